/*
 * Reloads ActionFragment's data only when loadingSpinner reports progress 100; clicks at any lower
 * progress do nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

final class BackClickListener
  implements View.OnClickListener
{
  final ActionFragment fragment;

  BackClickListener(ActionFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v)
  {
    if (100 == this.fragment.loadingSpinner.getProgress())
      this.fragment.loadData();
  }
}
