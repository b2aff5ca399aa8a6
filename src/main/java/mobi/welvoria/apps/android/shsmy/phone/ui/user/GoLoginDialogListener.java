/*
 * Positive-button listener for the already-registered dialog. It passes the phone and password
 * captured at check time to UserRegisterActivity.finishWithResult on the handler's activity,
 * whichever button index is reported.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;

import java.util.Map;

final class GoLoginDialogListener implements DialogInterface.OnClickListener {
	final PhoneCheckHandler handler;
	private final String phone;
	private final String password;
	private final Map result;

	GoLoginDialogListener(PhoneCheckHandler handler, String phone, String password, Map result) {
		this.handler = handler;
		this.phone = phone;
		this.password = password;
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		UserRegisterActivity.finishWithResult(this.handler.activity, this.phone,
				this.password);
	}
}
