/*
 * Shows a plain list of matter names, one string per row, in the sb_list_item_matter layout.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.welvoria.apps.android.shsmy.phone.R;

// 设置事项列表

public final class MatterAdapter extends BaseAdapter{

	public MatterAdapter(Context context,
			ArrayList<String> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}


	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the string at that position.
		return Integer.valueOf(position);
	}


	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		// Recycled rows are reused; text1 is looked up on every bind because no holder is kept,
		// and its text is set from items by position.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sb_list_item_matter, null);
		}
		TextView textView = (TextView) convertView
				.findViewById(R.id.text1);
		textView.setText(this.items.get(position));
		return convertView;
	}

	private LayoutInflater inflater;
	private ArrayList<String> items;
}
