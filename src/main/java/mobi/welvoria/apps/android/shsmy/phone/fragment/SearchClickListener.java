/*
 * Calls showSearch on AskFragment's activity. The cast throws ClassCastException unless that
 * activity is a QuAnsActivity, and a detached fragment's null activity causes a
 * NullPointerException.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.ui.QuAnsActivity;

/**
 * 
 * @description Search
 * 
 */
final class SearchClickListener
		implements View.OnClickListener {
	final AskFragment fragment;

	SearchClickListener(AskFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * 点击搜索按钮触发的事件
	 */
	@Override
	public final void onClick(View v) {
		((QuAnsActivity) this.fragment.getActivity()).showSearch();
	}
}
