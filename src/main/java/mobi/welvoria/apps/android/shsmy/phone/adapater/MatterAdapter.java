/*
 * Shows a list of strings with one text row per item, and reuses recycled rows. The list is held
 * by reference rather than copied, so the caller's changes show after notifyDataSetChanged.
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

public final class MatterAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  private ArrayList<String> items;

  public MatterAdapter(Context context, ArrayList<String> items)
  {
    this.inflater = LayoutInflater.from(context);
    this.items = items;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    // Returns the position boxed as an Integer, not the string, so callers that want the text must
    // read it from their own list.
    return Integer.valueOf(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A recycled row is reused as is, and only its text1 view is rewritten below.
    if (convertView == null)
      convertView = this.inflater.inflate(R.layout.sb_list_item_matter, null);
    ((TextView)convertView.findViewById(R.id.text1)).setText(this.items.get(position));
    return convertView;
  }
}
