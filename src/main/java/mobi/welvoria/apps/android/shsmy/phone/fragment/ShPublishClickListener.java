/*
 * Click listener that holds a ShPublishFragment reference; a click on its view produces no action.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

final class ShPublishClickListener implements View.OnClickListener {
	final ShPublishFragment fragment;

	ShPublishClickListener(final ShPublishFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public final void onClick(final View view) {
		
	}
}
