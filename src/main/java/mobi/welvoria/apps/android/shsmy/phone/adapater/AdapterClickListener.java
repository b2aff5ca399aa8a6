/*
 * Forwards a click on a row view to the owning NoticeAdapter's itemClickListener, and does nothing
 * while that listener is null.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.view.View;

final class AdapterClickListener
  implements View.OnClickListener
{
  final NoticeAdapter adapter;

  AdapterClickListener(NoticeAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View v)
  {
    if (this.adapter.itemClickListener != null)
      this.adapter.itemClickListener.onClick(v);
  }
}
