/*
 * Passes a row click on to the adapter's current itemClickListener, and does nothing while none is
 * set.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.view.View;

final class AppItemClickForwarder
  implements View.OnClickListener
{
  final AppAdapter adapter;

  AppItemClickForwarder(AppAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onClick(View v)
  {
    if (this.adapter.itemClickListener != null)
      this.adapter.itemClickListener.onClick(v);
  }
}
