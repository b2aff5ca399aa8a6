/*
 * Lists street names from a string array and highlights one row, chosen through setSelectedIndex,
 * with an orange background and white text; -1 means no row is highlighted.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 街道列表适配器，选中项高亮显示
 */
public final class StreetListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private String[] items;
	private int selectedIndex = -1;

	public StreetListAdapter(Context _context, String[] _items) {
		context = _context;
		inflater = LayoutInflater.from(context);
		items = _items;

	}

	/**
	 * Only stores the index; a row shows the change the next time getView runs for it.
	 */
	public final void setSelectedIndex(int i) {
		this.selectedIndex = i;
	}

	@Override
	public final int getCount() {
		return items.length;
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the street name.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.sb_list_item_street_left, null);
		}

		// There is no holder here, so the text view is looked up on every call.
		TextView text = (TextView) convertView.findViewById(R.id.text1);
		text.setText(items[position]);
		// Both branches set the background and text colour because a recycled row may still carry
		// an earlier highlight.
		if (selectedIndex == position) {
			convertView.setBackgroundResource(R.color.sb_orange);
			text.setTextColor(Color.WHITE);
		} else {
			convertView.setBackgroundResource(R.color.sb_street_notselected);
			text.setTextColor(Color.BLACK);
		}

		return convertView;
	}

}
