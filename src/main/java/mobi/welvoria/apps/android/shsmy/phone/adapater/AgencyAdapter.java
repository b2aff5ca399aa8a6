/*
 * Backs a list of agency entries, each shown as a name and a picture. The adapter keeps its own
 * list, filled by copying the caller's list in the constructor or in setAgencies, so later changes
 * to the caller's list do not show until setAgencies runs again. getView reuses a recycled row
 * through an AgencyViewHolder stored in the row's tag. It loads the icon through ImageCache, or
 * uses a default picture when there is no icon.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.community.AgencyDataInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

public final class AgencyAdapter extends BaseAdapter
{
  /**
   * Public and mutable, so code that edits it directly must call notifyDataSetChanged itself, and
   * do so on the UI thread.
   */
  public List<AgencyDataInfo> agencies = new ArrayList<AgencyDataInfo>();
  private Activity activity;

  public AgencyAdapter(Activity activity, List<AgencyDataInfo> agencies)
  {
    this.activity = activity;
    this.agencies.clear();
    if (agencies != null)
      this.agencies.addAll(agencies);
  }

  public final AgencyDataInfo getAgency(int position)
  {
    return this.agencies.get(position);
  }

  /**
   * Replaces the contents and refreshes on the UI thread, so this may be called from a background
   * thread.
   */
  public final void setAgencies(final List<AgencyDataInfo> agencies)
  {
    // The clear, the add and the refresh run in one UI-thread task, so the list view never sees a
    // count that differs from the data. The passed list is read when the task runs, not at the
    // call.
    this.activity.runOnUiThread(new Runnable() {
      public void run() {
        AgencyAdapter.this.agencies.clear();
        if (agencies != null)
          AgencyAdapter.this.agencies.addAll(agencies);
        notifyDataSetChanged();
      }
    });
  }

  public final int getCount()
  {
    return this.agencies.size();
  }

  public final Object getItem(int position)
  {
    return getAgency(position);
  }

  public final long getItemId(int position)
  {
    // The position doubles as the id, so ids do not follow an agency across setAgencies calls.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    AgencyViewHolder holder;
    // A null convertView means there is no row to recycle, so one is inflated and its views are
    // cached in a holder in its tag. Otherwise the holder from that earlier inflation is reused.
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_community_agency_block, null);
      holder = new AgencyViewHolder(this);
      holder.nameView = ((TextView)convertView.findViewById(R.id.txtv_community_agency_name));
      holder.picView = ((ImageView)convertView.findViewById(R.id.img_community_agency_pic));
      convertView.setTag(holder);
    }
    else
      holder = (AgencyViewHolder)convertView.getTag();
    holder.nameView.setText(this.agencies.get(position).getName());
    // A null or empty icon sets the default picture explicitly, which also replaces any image left
    // on a recycled row.
    if ((this.agencies.get(position).getIcon() == null) || (this.agencies.get(position).getIcon().equalsIgnoreCase("")))
      holder.picView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.img_community_pic_default));
    else
      ImageCache.displayImage(this.activity, holder.picView, this.agencies.get(position).getIcon());
    return convertView;
  }
}
