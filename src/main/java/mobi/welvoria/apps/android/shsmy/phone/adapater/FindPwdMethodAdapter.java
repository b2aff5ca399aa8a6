/*
 * Lists choices from three parallel arrays, so row i shows icons[i], titles[i] and contents[i].
 * Each call to getView builds a new row from the item_findpwd_method layout.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;

public final class FindPwdMethodAdapter extends BaseAdapter
{
  private Context context;
  private int[] icons;
  private String[] titles;
  private String[] contents;

  public FindPwdMethodAdapter(Context context, int[] icons, String[] titles, String[] contents)
  {
    this.context = context;
    this.icons = icons;
    this.titles = titles;
    this.contents = contents;
  }

  public final int getCount()
  {
    // The count comes from icons alone, so titles and contents need at least as many entries, or
    // getView throws ArrayIndexOutOfBoundsException.
    return this.icons.length;
  }

  public final Object getItem(int position)
  {
    return Integer.valueOf(this.icons[position]);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A fresh row is inflated on every call and convertView is never reused. The NewsItemHolder
    // set as the tag is not read back here.
    convertView = View.inflate(this.context, R.layout.item_findpwd_method, null);
    NewsItemHolder holder = new NewsItemHolder();
    holder.titleView = ((TextView)convertView.findViewById(R.id.tv_method_title));
    holder.subtitleView = ((TextView)convertView.findViewById(R.id.tv_method_content));
    holder.iconView = ((ImageView)convertView.findViewById(R.id.iv_icon));
    holder.titleView.setText(this.titles[position]);
    holder.subtitleView.setText(this.contents[position]);
    holder.iconView.setImageResource(this.icons[position]);
    convertView.setTag(holder);
    return convertView;
  }
}
