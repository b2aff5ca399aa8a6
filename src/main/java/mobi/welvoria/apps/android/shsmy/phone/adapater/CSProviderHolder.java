/*
 * Keeps the child views of one provider row, found once at inflation, plus the adapter that built
 * it.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CSProviderHolder
{
  ImageView imageView;
  TextView nameView;
  TextView addressView;
  TextView phoneView;
  TextView contactView;
  LinearLayout scoreLayout;
  TextView commentView;

  final CSProviderAdapter adapter;

  CSProviderHolder(CSProviderAdapter adapter)
  {
    this.adapter = adapter;
  }
}
