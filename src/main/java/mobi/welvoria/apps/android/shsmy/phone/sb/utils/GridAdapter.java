/*
 * Adapter for the service grid: position i shows iconIds[i] and labels[i] in an inflated
 * sb_grid_item cell.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.obj.ItemViewHolder;

// 服务模块的九宫格：图标与名称按位置一一对应

public final class GridAdapter extends BaseAdapter {
	private final int[] iconIds;
	private final String[] labels;
	private final LayoutInflater inflater;

	public GridAdapter(int[] iconIds, String[] labels, Context context) {
		this.iconIds = iconIds;
		this.labels = labels;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		// The icon array sets the count, so labels must be at least as long, or getView fails with
		// an index out of range.
		return iconIds.length;
	}

	@Override
	public final Object getItem(int position) {
		return labels[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		// A new cell is inflated once and its two views are cached in an ItemViewHolder tag.
		// Recycled cells reuse that holder and skip the lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sb_grid_item, null);
			holder = new ItemViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		// Both views are set on every call, since a recycled cell still shows the last position it
		// held.
		holder.icon.setImageResource(iconIds[position]);
		holder.title.setText(labels[position]);
		return convertView;
	}
}
