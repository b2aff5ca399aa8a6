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
  /**
   * Reloads every section of the store page.
   */
  final AppStoreFragment fragment;

  RefreshClickListener(AppStoreFragment paramAppStoreFragment)
  {
    this.fragment = paramAppStoreFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.fragment.loadAll();
  }
}
