/*
 * Hands each news row click to the adapter's itemClickListener when one is set, and ignores it
 * otherwise.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.view.View;

final class NewsItemClickForwarder
  implements View.OnClickListener
{
  final NewsAdapter adapter;

  NewsItemClickForwarder(NewsAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onClick(View v)
  {
    if (this.adapter.itemClickListener != null)
      this.adapter.itemClickListener.onClick(v);
  }
}
