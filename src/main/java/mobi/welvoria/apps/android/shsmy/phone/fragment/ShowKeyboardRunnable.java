/*
 * Runs off the main thread and sleeps 200 ms before calling showSoftInput, so the request comes
 * after QueryShowClickListener has made queryEdit visible and focused.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardRunnable
  implements Runnable
{
  final QueryShowClickListener searchBox;

  ShowKeyboardRunnable(QueryShowClickListener searchBox)
  {
    this.searchBox = searchBox;
  }

  @Override
  public final void run()
  {
    try
    {
      // An interrupt prints the stack trace, and the keyboard request still goes ahead.
      Thread.sleep(200L);
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
    InputMethodManager imm = (InputMethodManager)this.searchBox.fragment.getActivity().getSystemService("input_method");
    imm.showSoftInput(this.searchBox.fragment.queryEdit, 0);
  }
}
