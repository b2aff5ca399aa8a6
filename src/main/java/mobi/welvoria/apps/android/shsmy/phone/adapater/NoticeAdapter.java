/*
 * Lists community notices by title, one row per NoticeDataInfo, and stores the entry as each row's
 * tag for the click listener. setItems posts the replacement of the list to the activity's UI
 * thread, so the list change and the redraw happen together on that thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.community.NoticeDataInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;

public final class NoticeAdapter extends BaseAdapter
{
  private Activity activity;
  /**
   * Public, so outside code can change it; any such change needs to happen on the UI thread and be
   * followed by notifyDataSetChanged.
   */
  public List<NoticeDataInfo> items = new ArrayList<NoticeDataInfo>();
  View.OnClickListener itemClickListener;
  private View.OnClickListener innerClickListener = new AdapterClickListener(this);

  public NoticeAdapter(Activity activity, List<NoticeDataInfo> items)
  {
    this.activity = activity;
    this.items.clear();
    if (items != null)
      this.items.addAll(items);
  }

  public void setItemClickListener(View.OnClickListener itemClickListener)
  {
    this.itemClickListener = itemClickListener;
  }

  /**
   * The list changes and the refresh goes out on the UI thread, so this may be called from a
   * background thread.
   */
  public void setItems(final List<NoticeDataInfo> items) {
    // When called off the UI thread, the change is queued, so getCount keeps returning the old
    // size until the runnable runs.
    this.activity.runOnUiThread(new Runnable() {
      public void run() {
        NoticeAdapter.this.items.clear();
        // A null list leaves the adapter empty.
        if (items != null)
          NoticeAdapter.this.items.addAll(items);
        notifyDataSetChanged();
      }
    });
  }

  public int getCount()
  {
    return this.items.size();
  }

  public Object getItem(int position)
  {
    return (NoticeDataInfo)this.items.get(position);
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    try {
      NoticeDataInfo entry = (NoticeDataInfo)this.items.get(position);
      if (view == null) {
        view = View.inflate(this.activity, R.layout.item_community_notice_info, null);
        view.setOnClickListener(this.innerClickListener);
      }

      view.setTag(entry);

      TextView txt = (TextView)view.findViewById(R.id.txtv_community_notice_content);
      txt.setText(entry.getTitle());
    }
    catch (Exception e) {
      // A null entry or a missing text view ends up here; the position is logged under a fixed tag
      // and the view is returned as it is.
      Log.e("社区公告", String.valueOf(position));
    }

    return view;
  }
}
