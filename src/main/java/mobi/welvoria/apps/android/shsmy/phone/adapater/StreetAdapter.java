/*
 * Shows a list of strings with one row, chosen by setSelectedPosition, highlighted by an orange
 * background and white text. Every other row gets the not-selected background and black text. The
 * list is held by reference, and recycled rows are reused.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.welvoria.apps.android.shsmy.phone.R;

public final class StreetAdapter extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  private ArrayList<String> items;
  /**
   * -1 matches no position, so no row is highlighted until one is chosen.
   */
  private int selectedPosition = -1;

  public StreetAdapter(Context context, ArrayList<String> items)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
    this.items = items;
  }

  public final void setSelectedPosition(int position)
  {
    // Does not refresh by itself, so call notifyDataSetChanged afterwards for the highlight to
    // move.
    this.selectedPosition = position;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return Integer.valueOf(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
      convertView = this.inflater.inflate(R.layout.sb_list_item_street_left, null);
    TextView textView = (TextView)convertView.findViewById(R.id.text1);
    textView.setText(this.items.get(position));
    // Both branches set the background and the text colour, since a recycled row still carries the
    // colours of the row it showed before.
    if (this.selectedPosition == position)
    {
      convertView.setBackgroundResource(R.color.sb_orange);
      // As an ARGB int, -1 is 0xFFFFFFFF, opaque white, and -16777216 below is 0xFF000000, opaque
      // black.
      textView.setTextColor(-1);
    }
    else
    {
      convertView.setBackgroundResource(R.color.sb_street_notselected);
      textView.setTextColor(-16777216);
    }
    return convertView;
  }
}
