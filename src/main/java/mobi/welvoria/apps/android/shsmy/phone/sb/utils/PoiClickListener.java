/*
 * Click handler for one office row. It opens Sb_mapcontrol with that row's entries from the
 * adapter's parallel lists, all read at the same position.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_mapcontrol;

/**
 * 事件侦听器
 */
final class PoiClickListener implements View.OnClickListener {
	final OfficeAdapter adapter;
	private final int position;

	PoiClickListener(OfficeAdapter officeAdapter, int position) {
		this.adapter = officeAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, Sb_mapcontrol.class);
		intent.putExtra("poiname", adapter.addresses.get(position));
		// The tags entry is sent as "longitude" and the codes entry as "latitude".
		intent.putExtra("longitude", adapter.tags.get(position));
		intent.putExtra("latitude", adapter.codes.get(position));
		intent.putExtra("organname", adapter.titles.get(position));
		adapter.context.startActivity(intent);
	}
}
