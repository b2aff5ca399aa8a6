/*
 * Closes the search box: hides the soft keyboard when the input method is active, clears the query
 * text and hides queryLayout.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 
 * @description SearchBox
 *
 */
final class BackClickListener2
  implements View.OnClickListener
{
  final AppStoreFragment fragment;

  BackClickListener2(AppStoreFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v)
  {
    InputMethodManager imm = (InputMethodManager)this.fragment.getActivity().getSystemService("input_method");
    if (imm.isActive())
      imm.hideSoftInputFromWindow(this.fragment.queryEdit.getWindowToken(), 0);
    // Cleared here so the next opening of the box starts empty.
    this.fragment.queryEdit.setText("");
    this.fragment.queryLayout.setVisibility(View.GONE);
  }
}
