/*
 * The click's only action is fragment.loadAll(); the listener keeps no state of its own.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

/**
 * 
 * @description Refresh
 *
 */
final class RefreshClickListener
  implements View.OnClickListener
{
  final AppStoreFragment fragment;

  RefreshClickListener(AppStoreFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v)
  {
    this.fragment.loadAll();
  }
}
