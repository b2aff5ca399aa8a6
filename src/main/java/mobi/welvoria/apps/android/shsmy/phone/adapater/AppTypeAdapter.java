/*
 * Lists app categories by name, one text row per AppTypeInfo, and forwards clicks through
 * AppTypeClickForwarder to the listener set by setItemClickListener. Each row's tag holds its
 * entry so the listener can tell which category was tapped. The list is fixed after construction,
 * because no method here changes it.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.AppTypeInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;

public final class AppTypeAdapter extends BaseAdapter
{
  private Context context;
  View.OnClickListener itemClickListener;
  private List<AppTypeInfo> items = new ArrayList<AppTypeInfo>();
  private View.OnClickListener innerClickListener = new AppTypeClickForwarder(this);
  /**
   * Overwritten on each getView, so it refers only to the last row bound.
   */
  private TextView nameView;

  public AppTypeAdapter(Context context, List<AppTypeInfo> items) {
    this.context = context;
    this.items.clear();
    if (items != null)
      this.items.addAll(items);
  }

  public void setItemClickListener(View.OnClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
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
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    try {
      AppTypeInfo entry = items.get(position);
      if (view == null) {
        view = View.inflate(this.context, R.layout.apptype_item, null);
        // Attached once per inflated row; recycled rows keep it.
        view.setOnClickListener(innerClickListener);
      }
      view.setTag(entry);

      nameView = ((TextView)view.findViewById(R.id.type_name));

      // A null entry shows an empty name.
      String name = "";
      if (entry != null) {
        name = entry.getName();
      }

      nameView.setText(name);

      return view;
    }
    catch (Exception e) {
    }
    // Reached only after an exception, and returns the recycled or null view as it was.
    return view;
  }
}
