/*
 * Fills app store list rows from a list of AppInfo entries, reusing recycled rows and passing row
 * clicks on to a listener set from outside. The adapter keeps its own copy of the entries.
 * appendItems, setItems and clearItems change that copy and call notifyDataSetChanged so the list
 * redraws. Each bind stores the entry as the row's tag, and that tag is how a listener reached
 * through AppItemClickForwarder learns which entry was tapped. displayMode chooses between a
 * rating view and a date view for every row, and the row view fields are shared across rows.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.AppInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;
import mobi.welvoria.apps.android.shsmy.phone.utils.StarRatingHelper;

public final class AppAdapter extends BaseAdapter
{
  private Context context;
  /**
   * Package-private so AppItemClickForwarder can read it at click time, which means rows already
   * built pick up a listener set later.
   */
  View.OnClickListener itemClickListener;
  private List<AppInfo> items = new ArrayList<AppInfo>();

  /**
   * 0 shows the rating, and any other value shows the online date; changing it redraws all rows.
   */
  private int displayMode = 0;
  /**
   * These view fields are overwritten on every getView call, so they only point at the views of
   * the row drawn last.
   */
  private ImageView iconView;
  private TextView nameView;
  private TextView typeView;
  private LinearLayout scoreLayout;
  private TextView countView;
  private TextView dateView;
  private ImageView installStatusView;
  /**
   * One shared forwarder instance is attached to every inflated row.
   */
  private View.OnClickListener innerClickListener = new AppItemClickForwarder(this);

  public AppAdapter(Context context, List<AppInfo> items)
  {
    this.context = context;
    this.items.clear();
    // A null list leaves the adapter empty; otherwise the entries are copied, so later changes to
    // the caller's list do not show until setItems or appendItems is called.
    if (items != null)
      this.items.addAll(items);
  }

  public void clearItems() {
    this.items.clear();
    notifyDataSetChanged();
  }

  public void setDisplayMode(int mode) {
    this.displayMode = mode;
    notifyDataSetChanged();
  }

  public void setItemClickListener(View.OnClickListener itemClickListener)
  {
    this.itemClickListener = itemClickListener;
  }

  public void appendItems(List<AppInfo> items)
  {
    // A null list is ignored and no redraw happens.
    if (items != null)
    {
      this.items.addAll(items);
      notifyDataSetChanged();
    }
  }

  public void setItems(List<AppInfo> items)
  {
    // Unlike clearItems, a null list keeps the current entries instead of emptying them.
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
    try {
      AppInfo entry = items.get(position);
      if (view == null) {
        view = View.inflate(this.context, R.layout.appstore_item, null);
        // The listener is set only when a row is first inflated; recycled rows keep it.
        view.setOnClickListener(innerClickListener);
      }
      // Set on every bind, recycled or not, so the tag always matches the entry now shown.
      view.setTag(entry);

      // 获取实例
      iconView = (ImageView)view.findViewById(R.id.app_icon);
      nameView = (TextView)view.findViewById(R.id.app_name);
      typeView = (TextView)view.findViewById(R.id.app_type);
      scoreLayout = (LinearLayout) view.findViewById(R.id.lineLayoutScore);
      countView = (TextView)view.findViewById(R.id.app_num);
      dateView = (TextView)view.findViewById(R.id.app_date);
      installStatusView = (ImageView)view.findViewById(R.id.app_install_status);

      // 数据设置
      String icon = "";
      String name = "";
      String type = "";
      String score = "";
      String usedcount = "";
      String onlinedate = "";
      boolean appIsContain = false;
      String appStoreId = "";
      // A null entry leaves every field at its empty default, which gives a blank row with the
      // install badge visible.
      if (entry != null) {
        icon = entry.getIcon();
        name = entry.getName();
        type = entry.getToptypename();
        score = String.valueOf(entry.getScore());
        usedcount = String.valueOf(entry.getUsedcount());
        onlinedate = String.valueOf(entry.getOnlineDate());
        appIsContain = entry.isContains();
        appStoreId = String.valueOf(entry.getId());
      }

      if (appIsContain)
        this.installStatusView.setBackgroundResource(R.drawable.ic_app_app_installed);
      else {
        this.installStatusView.setBackgroundResource(R.drawable.ic_app_app_uninstalled);
      }
      // For these three store ids the install badge is hidden whatever the installed state; for
      // example, id 127 becomes "127" and the badge is set to GONE.
      if ((appStoreId.equalsIgnoreCase("171")) ||
        (appStoreId.equalsIgnoreCase("127")) || (appStoreId.equalsIgnoreCase("126")))
      {
        this.installStatusView.setVisibility(View.GONE);
      } else {
        this.installStatusView.setVisibility(View.VISIBLE);
      }

      if ((iconView != null) && (icon != null) && (icon.length() > 0)) {
        ImageCache.displayImage(context, this.iconView, icon);
        iconView.setVisibility(View.VISIBLE);
      } else {
        iconView.setVisibility(View.GONE);
      }
      nameView.setText(name);
      typeView.setText(type);

      // Example: mode 0 shows the star layout and the count and hides the date, while mode 1 hides
      // both and shows onlinedate.
      if (displayMode == 0) {
        this.scoreLayout.setVisibility(View.VISIBLE);
        this.countView.setVisibility(View.VISIBLE);
        this.dateView.setVisibility(View.GONE);

        // The context must be an Activity here; otherwise the cast throws, and the catch below
        // returns the row only partly filled.
        StarRatingHelper.setStarRating(this.scoreLayout, score, (Activity) context);
        // The count text is still set, even though the line after this branch hides countView in
        // both modes.
        this.countView.setText("(" + usedcount + ")");
        this.dateView.setText("");
      } else {
        this.dateView.setVisibility(View.VISIBLE);
        this.scoreLayout.setVisibility(View.GONE);
        this.countView.setVisibility(View.GONE);
        this.dateView.setText(onlinedate);
      }

      // 始终隐藏使用次数
      countView.setVisibility(View.GONE);
      return view;
    }
    catch (Exception e) {
    }
    // Reached only after an exception; the view returned may be null or only partly bound.
    return view;
  }
}
