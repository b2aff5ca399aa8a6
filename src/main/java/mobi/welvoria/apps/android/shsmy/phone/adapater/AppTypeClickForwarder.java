/*
 * Forwards a category row click to the adapter's itemClickListener, which is read at click time,
 * and ignores the click while that listener is null.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.view.View;

final class AppTypeClickForwarder
  implements View.OnClickListener
{
  final AppTypeAdapter adapter;

  AppTypeClickForwarder(AppTypeAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onClick(View v)
  {
    if (this.adapter.itemClickListener != null)
      this.adapter.itemClickListener.onClick(v);
  }
}
