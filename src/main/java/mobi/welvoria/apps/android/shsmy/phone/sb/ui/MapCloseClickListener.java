/*
 * Closes the owning Sb_mapcontrol screen when the attached view is clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.view.View;

/**
 * 关闭点击监听
 */
final class MapCloseClickListener implements View.OnClickListener {
	final Sb_mapcontrol activity;
	MapCloseClickListener(Sb_mapcontrol activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
