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
 * Lists street names and highlights the single selected row.
 */
public final class StreetAdapter extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  private ArrayList<String> items;
  /**
   * -1 means no row is selected, since positions start at 0.
   */
  private int selectedPosition = -1;

  public StreetAdapter(Context paramContext, ArrayList<String> paramArrayList)
  {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(this.context);
    // The caller's list is kept by reference, not copied; changing it needs notifyDataSetChanged.
    this.items = paramArrayList;
  }

  /**
   * Takes effect only after the list redraws.
   */
  public final void setSelectedPosition(int paramInt)
  {
    this.selectedPosition = paramInt;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    // The item is its position, not the street name.
    return Integer.valueOf(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (paramView == null)
      paramView = this.inflater.inflate(R.layout.sb_list_item_street_left, null);
    TextView localTextView = (TextView)paramView.findViewById(R.id.text1);
    localTextView.setText(this.items.get(paramInt));
    // Both branches set background and text colour, so recycled rows never keep a stale highlight.
    if (this.selectedPosition == paramInt)
    {
      paramView.setBackgroundResource(R.color.sb_orange);
      // -1 is opaque white as an ARGB int.
      localTextView.setTextColor(-1);
    }
    else
    {
      paramView.setBackgroundResource(R.color.sb_street_notselected);
      // -16777216 is 0xFF000000, opaque black.
      localTextView.setTextColor(-16777216);
    }
    return paramView;
  }
}
