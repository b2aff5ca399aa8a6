/*
 * Sends each report row click to the adapter's item listener, read at click time, and does nothing
 * while it is null.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.adapter;

import android.view.View;

/**
 * 内置监听器
 * 
 */
final class ReportClickListener implements View.OnClickListener {
	final ReportAdapter adapter;

	ReportClickListener(ReportAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onClick(view);
		}
	}
}
