/*
 * Lists distance choices as plain strings and colours the text of the selected position
 * differently from the others.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;

public final class CommunityDistanceAdapter extends BaseAdapter {
  private Activity activity;
  /**
   * Public, so outside code may change it directly, but it must then call notifyDataSetChanged
   * itself.
   */
  public List<String> items = new ArrayList<String>();
  /**
   * Starts at 0, so the first row is highlighted until another index is set.
   */
  private int selectedIndex;

  public CommunityDistanceAdapter(Activity activity, List<String> items) {
    this.activity = activity;
    this.items.clear();
    if (items != null)
      this.items.addAll(items);
  }

  public void setSelectedIndex(int selectedIndex) {
    // Does not redraw; the caller must call notifyDataSetChanged for the new highlight to show.
    this.selectedIndex = selectedIndex;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    try {
      String entry = items.get(position);
      if (view == null) {
        view = View.inflate(this.activity, R.layout.item_community_distance, null);
      }
      view.setTag(entry);

      TextView tv = (TextView)view.findViewById(R.id.txtv_community_distance);
      tv.setText(entry);

      // Background and text colour are set on every bind so that recycled rows lose an earlier
      // highlight.
      view.setBackgroundResource(R.color.sb_street_background);
      if (this.selectedIndex == position)
        tv.setTextColor(this.activity.getResources().getColor(R.color.color_tbar_bg_value));
      else
        tv.setTextColor(this.activity.getResources().getColor(R.color.color_community_font));
    }
    catch (Exception e)
    {
    }

    return view;
  }
}
