/*
 * Holds the icon, title and subtitle views of one news row.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.widget.ImageView;
import android.widget.TextView;

final class NewsItemHolder
{
  public ImageView iconView;
  public TextView titleView;
  public TextView subtitleView;
}
