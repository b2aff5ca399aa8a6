/*
 * Clears the captcha input of the ForgetPwdActivity reached through its CodeWatcher, and serves as
 * the clear button's click handler.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ClearCodeListener implements View.OnClickListener {

	final CodeWatcher watcher;

	ClearCodeListener(CodeWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public void onClick(View v) {
		watcher.activity.authCodeInput.setText(null);
	}

}
