/*
 * Caches the name and picture views of one agency row, so getView can fill a recycled row without
 * looking them up again.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.widget.ImageView;
import android.widget.TextView;

final class AgencyViewHolder
{
  TextView nameView;
  ImageView picView;
  final AgencyAdapter adapter;

  AgencyViewHolder(AgencyAdapter adapter)
  {
    this.adapter = adapter;
  }
}
