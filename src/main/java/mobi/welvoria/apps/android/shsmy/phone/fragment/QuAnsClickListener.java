/*
 * Click listener that asks the hosting activity to show its search view. It casts the activity, so
 * the fragment must be hosted by a QuAnsActivity.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.ui.QuAnsActivity;

final class QuAnsClickListener implements View.OnClickListener {
	final SearchFragment fragment;
	
	QuAnsClickListener(final SearchFragment searchFragment) {
		this.fragment = searchFragment;
	}
	
	@Override
	public final void onClick(final View v) {
		((QuAnsActivity) fragment.getActivity()).showSearch();
	}
}
