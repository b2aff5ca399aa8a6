/*
 * Shows question categories as rows with a name, an icon and a background, built from
 * QuestionTypeInfo entries given through setItems. Child views are looked up once per inflated row
 * and kept in a QuestionTypeHolder stored as the tag. One category name, matched exactly, is drawn
 * as a special row with its icon hidden and its own background colour.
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

import mobi.welvoria.adapter.android.shsmy.po.QuestionTypeInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;

public final class QuestionTypeAdapter extends BaseAdapter
{
  private List<QuestionTypeInfo> items = new ArrayList<QuestionTypeInfo>();
  private Activity activity;

  public QuestionTypeAdapter(Activity activity) {
    this.activity = activity;
  }

  public void setItems(List<QuestionTypeInfo> items) {
    // A null list is ignored, and the current rows are kept.
    if (items != null) {
      this.items.clear();
      this.items.addAll(items);
      notifyDataSetChanged();
    }
  }

  public int getCount() {
    return this.items.size();
  }

  public Object getItem(int i) {
    return this.items.get(i);
  }

  public long getItemId(int i)
  {
    // Every row reports id 0, so ids cannot tell rows apart.
    return 0L;
  }

  public View getView(int i, View convertView, ViewGroup viewgroup) {
    QuestionTypeHolder holder = null;

    if (convertView == null)
    {
      LayoutInflater inflater = LayoutInflater.from(this.activity);
      convertView = inflater.inflate(R.layout.item_category_list, null);
      holder = new QuestionTypeHolder(this);

      holder.nameView = ((TextView)convertView.findViewById(R.id.textviewtext4itemcategory));
      holder.iconView = ((ImageView)convertView.findViewById(R.id.imageview4itemcategory));
      holder.background = ((LinearLayout)convertView.findViewById(R.id.lly4itemcategory));

      convertView.setTag(holder);
    }
    else {
      holder = (QuestionTypeHolder)convertView.getTag();
    }

    // The name must not be null, because equals is called on it below.
    String name = ((QuestionTypeInfo)this.items.get(i)).getName();

    holder.nameView.setText(name);

    if (name.equals("全部分类")) {
      // INVISIBLE keeps the icon's space, so the name stays aligned with the other rows.
      holder.iconView.setVisibility(View.INVISIBLE);
      holder.background.setBackgroundColor(this.activity.getResources()
        .getColor(R.color.all_category_bg));
    } else {
      // Both branches set visibility and colour so that a recycled row drops the other style.
      holder.iconView.setVisibility(View.VISIBLE);

      holder.background.setBackgroundColor(this.activity.getResources()
        .getColor(R.color.btn_text_color));
    }
    return convertView;
  }
}
