/*
 * Clears the search box text but leaves the box and keyboard as they are, unlike
 * BackClickListener2, which also closes the box.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

/**
 * 
 * @description SearchBox
 *
 */
final class CancelClickListener
  implements View.OnClickListener
{
  final AppStoreFragment fragment;

  CancelClickListener(AppStoreFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v)
  {
    this.fragment.queryEdit.setText("");
  }
}
