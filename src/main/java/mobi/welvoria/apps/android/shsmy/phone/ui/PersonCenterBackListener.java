/*
 * Back button of the person-center screen; any click finishes the activity without setting a
 * result.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

/**
 * 返回
 */
final class PersonCenterBackListener implements View.OnClickListener {

	final PersonCenterActivity activity;

	PersonCenterBackListener(final PersonCenterActivity activity) {
		this.activity = activity;
	}

	/**
	 * 关闭当前界面
	 */
	@Override
	public final void onClick(final View v) {
		this.activity.finish();
	}

}
