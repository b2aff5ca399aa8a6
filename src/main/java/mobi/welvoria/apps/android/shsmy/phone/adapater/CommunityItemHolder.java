/*
 * Holds the name, address, phone and score views of one row, plus the adapter that built it.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.widget.LinearLayout;
import android.widget.TextView;

final class CommunityItemHolder
{
  TextView nameView;
  TextView addressView;
  TextView phoneView;
  LinearLayout scoreLayout;


  final CommentAdapter adapter;

  CommunityItemHolder(CommentAdapter adapter)
  {
    this.adapter = adapter;
  }
}
