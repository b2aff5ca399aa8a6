/*
 * Closes the owning Sb_expandable screen when the attached view is clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.view.View;

/**
 * 结束页面点击
 */
final class FinishClickListener implements View.OnClickListener {
	final Sb_expandable activity;
	FinishClickListener(Sb_expandable activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
