/*
 * Shows service provider rows built from CSProviderInfo: a picture, the name, a labelled address,
 * phone and contact, a row of score icons and a labelled comment count. Each row's child views are
 * looked up once when the row is inflated and kept in a CSProviderHolder stored as the view's tag,
 * so recycled rows skip the lookups. A null text field shows as an empty value after its label.
 * setItems replaces the whole list and redraws.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.community.CSProviderInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

public final class CSProviderAdapter extends BaseAdapter
{
  private List<CSProviderInfo> items = new ArrayList<CSProviderInfo>();
  private Activity activity;

  public CSProviderAdapter(Activity activity, List<CSProviderInfo> items)
  {
    this.activity = activity;
    if (items != null)
    {
      this.items.addAll(items);
    }
  }

  /**
   * Lights the first score children of ll and dims the rest; every child must be an ImageView. An
   * empty or non-numeric score counts as 0. Example: score "3" with five children lights children
   * 0 to 2 and dims 3 and 4, and a score above the child count lights all of them.
   */
  private static void showScore(LinearLayout ll, String score)
  {
    Integer scoreInt = Integer.valueOf(0);
    try {
      scoreInt = Integer.valueOf(Integer.parseInt(score));
    } catch (Exception e) {
    }
    for (int i = 0; i < ll.getChildCount(); i++) {
      View view = ll.getChildAt(i);
      ImageView imgView = (ImageView)view;
      // Each child is reset first so a recycled row never keeps icons lit from an earlier entry.
      imgView.setBackgroundResource(R.drawable.ic_score_off);
      if (i < scoreInt.intValue())
        imgView.setBackgroundResource(R.drawable.ic_score_on);
    }
  }

  /**
   * Throws IndexOutOfBoundsException for any position outside 0 to getCount() - 1.
   */
  public CSProviderInfo getProvider(int i)
  {
    return (CSProviderInfo)this.items.get(i);
  }

  public void setItems(List<CSProviderInfo> list) {
    // Clears the list even when list is null, which leaves the adapter empty, and always redraws.
    this.items.clear();
    if (list != null) {
      this.items.addAll(list);
    }
    notifyDataSetChanged();
  }

  public int getCount()
  {
    return this.items.size();
  }

  public Object getItem(int position)
  {
    return getProvider(position);
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    CSProviderHolder holder = null;
    if (convertView == null) {
      convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_csprovider_list, null);
      holder = new CSProviderHolder(this);
      holder.imageView = ((ImageView)convertView.findViewById(R.id.imgPicture4ItemCSProviderList));
      holder.nameView = ((TextView)convertView.findViewById(R.id.txtvName4ItemCSProviderList));
      holder.addressView = ((TextView)convertView.findViewById(R.id.txtvAddress4ItemCSProviderList));
      holder.phoneView = ((TextView)convertView.findViewById(R.id.txtvTelephone4ItemCSProviderList));
      holder.contactView = ((TextView)convertView.findViewById(R.id.txtvContact4ItemCSProviderList));
      holder.scoreLayout = ((LinearLayout)convertView.findViewById(R.id.llayoutScore4ItemCSProviderList));
      holder.commentView = ((TextView)convertView.findViewById(R.id.txtvComment4ItemCSProviderList));

      // The tag holds the holder rather than the entry, so callers get entries through
      // getProvider.
      convertView.setTag(holder);
    } else {
      holder = (CSProviderHolder)convertView.getTag();
    }
    CSProviderInfo item = (CSProviderInfo)this.items.get(position);
    String name = item.getName() != null ? item.getName() : "";
    holder.nameView.setText(name);
    String address = item.getAddress() != null ? item.getAddress() : "";
    address = "地址 : " + address;
    holder.addressView.setText(address);
    String constactPhone = item.getConstactPhone() != null ? item.getConstactPhone() : "";
    constactPhone = "咨询电话 : " + constactPhone;
    holder.phoneView.setText(constactPhone);
    String contact = item.getContact() != null ? item.getContact() : "";
    contact = "联系人 : " + contact;
    holder.contactView.setText(contact);

    // Surrounding spaces are trimmed, so " 4 " becomes "4"; a blank or null score becomes "",
    // which showScore treats as 0.
    String score = (item.getScore() != null) && (!item.getScore().trim().equals("")) ? item.getScore().trim() : "";

    showScore(holder.scoreLayout, score);
    String discussCount = item.getDiscussCount() != null ? item.getDiscussCount() : "";
    discussCount = "评论 : " + discussCount;
    holder.commentView.setText(discussCount);

    // An empty icon sets a transparent drawable so that a recycled row's old picture is cleared.
    if ((item.getIcon() == null) || (item.getIcon().equalsIgnoreCase("")))
      holder.imageView.setImageDrawable(this.activity.getResources().getDrawable(R.color.color_transparent));
    else {
      ImageCache.displayImage(this.activity, holder.imageView, item.getIcon());
    }

    return convertView;
  }
}
