/*
 * Opens Sb_matter_list for the tapped grid cell, passing gridCodes[position] as line and
 * gridLabels[position] as title.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 菜单项的点击监听
 */
final class MainItemClickListener implements AdapterView.OnItemClickListener {
	final Sb_main activity;
	MainItemClickListener(Sb_main activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent it_gridView = new Intent(activity.context, Sb_matter_list.class);
		// Both arrays need an entry for every grid position, or the lookup throws.
		it_gridView.putExtra("line", activity.gridCodes[position]);
		it_gridView.putExtra("title", activity.gridLabels[position]);
		activity.startActivity(it_gridView);
	}
}
