/*
 * Opens the search box: shows queryLayout and focuses queryEdit, then starts ShowKeyboardRunnable
 * on a new thread, which waits before requesting the soft keyboard.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

/**
 * 
 * @description SearchBox
 *
 */
final class QueryShowClickListener
  implements View.OnClickListener
{
  final AppStoreFragment fragment;

  QueryShowClickListener(AppStoreFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v)
  {
    this.fragment.queryLayout.setVisibility(View.VISIBLE);
    this.fragment.queryEdit.requestFocus();
    new Thread(new ShowKeyboardRunnable(this)).start();
  }
}
