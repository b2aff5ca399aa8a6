package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * Shows password recovery methods from three parallel arrays; titles and contents must be at least
 * as long as icons, which sets the count.
 */
public final class FindPwdMethodAdapter extends BaseAdapter
{
  private Context context;
  private int[] icons;
  private String[] titles;
  private String[] contents;

  public FindPwdMethodAdapter(Context paramContext, int[] paramArrayOfInt, String[] paramArrayOfString1, String[] paramArrayOfString2)
  {
    this.context = paramContext;
    this.icons = paramArrayOfInt;
    this.titles = paramArrayOfString1;
    this.contents = paramArrayOfString2;
  }

  public final int getCount()
  {
    // Icons alone set the row count; a shorter titles or contents array throws in getView.
    return this.icons.length;
  }

  public final Object getItem(int paramInt)
  {
    // The item is the icon resource id, boxed.
    return Integer.valueOf(this.icons[paramInt]);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // Every call inflates a new row and ignores the recycled view, so the holder tag is never read
    // back.
    paramView = View.inflate(this.context, R.layout.item_findpwd_method, null);
    NewsItemHolder localNewsItemHolder = new NewsItemHolder();
    localNewsItemHolder.titleView = ((TextView)paramView.findViewById(R.id.tv_method_title));
    localNewsItemHolder.subtitleView = ((TextView)paramView.findViewById(R.id.tv_method_content));
    localNewsItemHolder.iconView = ((ImageView)paramView.findViewById(R.id.iv_icon));
    localNewsItemHolder.titleView.setText(this.titles[paramInt]);
    localNewsItemHolder.subtitleView.setText(this.contents[paramInt]);
    localNewsItemHolder.iconView.setImageResource(this.icons[paramInt]);
    paramView.setTag(localNewsItemHolder);
    return paramView;
  }
}
