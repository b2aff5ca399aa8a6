/*
 * Closes the owning Sb_infoentry screen when the attached view is clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.view.View;

/**
 * 点击关闭监听
 */
final class CloseClickListener2 implements View.OnClickListener{
	final Sb_infoentry activity;

	CloseClickListener2(Sb_infoentry activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();		
	}
}
