/*
 * Fills news rows with an image, title, subtitle and timestamp from a list of NewsInfo entries.
 * Rows are inflated once and reused, and each bind stores the entry as the row's tag. Clicks go
 * through NewsItemClickForwarder to the listener set by setItemClickListener, which reads that
 * tag. appendItems adds entries and setItems replaces them, and both redraw, while a null list
 * leaves the data untouched.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.NewsInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

public final class NewsAdapter extends BaseAdapter
{
  private Context context;

  private List<NewsInfo> items = new ArrayList<NewsInfo>();
  /**
   * Package-private so NewsItemClickForwarder can read it when a row is clicked.
   */
  View.OnClickListener itemClickListener;
  /**
   * These views are reassigned on each getView, so they refer only to the last row bound.
   */
  private ImageView imageView;
  private TextView titleView;
  private TextView subtitleView;
  private TextView timeView;
  private View.OnClickListener innerClickListener = new NewsItemClickForwarder(this);

  public NewsAdapter(Context context, List<NewsInfo> items)
  {
    this.context = context;
    this.items.clear();
    if (items != null)
      this.items.addAll(items);
  }

  public void setItemClickListener(View.OnClickListener itemClickListener)
  {
    this.itemClickListener = itemClickListener;
  }

  public void appendItems(List<NewsInfo> items)
  {
    if (items != null)
    {
      this.items.addAll(items);
      notifyDataSetChanged();
    }
  }

  public void setItems(List<NewsInfo> items)
  {
    if (items != null)
    {
      this.items.clear();
      this.items.addAll(items);
      notifyDataSetChanged();
    }
  }

  @Override
  public int getCount()
  {
    return items.size();
  }

  @Override
  public Object getItem(int position)
  {
    return items.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    try
    {
      NewsInfo entry = items.get(position);

      // 未实例化，则实例化对应条目
      if (view == null)
      {
        view = View.inflate(this.context, R.layout.todayview_item, null);
        // Only newly inflated rows get the listener; recycled rows already carry it.
        view.setOnClickListener(this.innerClickListener);
      }
      view.setTag(entry);
      imageView = (ImageView) view.findViewById(R.id.item_img);
      titleView = (TextView) view.findViewById(R.id.txtv_title);
      subtitleView = (TextView) view.findViewById(R.id.txtv_subtitle);
      timeView = (TextView) view.findViewById(R.id.txtv_time);

      String image = "";
      String title = "";
      String subtitle = "";
      String timestamp = "";
      // A null entry leaves all four texts empty and hides the image.
      if (entry != null)
      {
        image = entry.getImage();
        title = entry.getTitle();
        subtitle = entry.getSubtitle();
        timestamp = entry.getTimestamp();
      }

      // A null or empty image URL hides the image view entirely instead of leaving an old picture
      // in place.
      if ((imageView != null) && (image != null) && (image.length() > 0))
      {
        ImageCache.displayImage(context, imageView, image);
        imageView.setVisibility(View.VISIBLE);
      }
      else
      {
        imageView.setVisibility(View.GONE);
      }
      titleView.setText(title);
      subtitleView.setText(subtitle);
      timeView.setText(timestamp);

      return view;
    }
    catch (Exception e)
    {
      // Logs only the failing position under a fixed tag, then falls through to return the view as
      // it was.
      Log.e("今日看点", String.valueOf(position));
    }

    return view;
  }
}
