package mobi.welvoria.apps.android.shsmy.phone.adapater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * Shows a plain list of strings, one per row.
 */
public final class MatterAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  private ArrayList<String> items;

  public MatterAdapter(Context paramContext, ArrayList<String> paramArrayList)
  {
    this.inflater = LayoutInflater.from(paramContext);
    // Held by reference; the caller must call notifyDataSetChanged after changing it.
    this.items = paramArrayList;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    // The item is its position, not the string.
    return Integer.valueOf(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (paramView == null)
      paramView = this.inflater.inflate(R.layout.sb_list_item_matter, null);
    ((TextView)paramView.findViewById(R.id.text1)).setText(this.items.get(paramInt));
    return paramView;
  }
}
