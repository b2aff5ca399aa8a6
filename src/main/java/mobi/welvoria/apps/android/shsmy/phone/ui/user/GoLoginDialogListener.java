package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;

import java.util.Map;

/**
 * Goes to login with the phone and password that were checked; the result map is held but not
 * read.
 */
final class GoLoginDialogListener implements DialogInterface.OnClickListener {
	final PhoneCheckHandler handler;
	private final String phone;
	private final String password;
	private final Map result;

	GoLoginDialogListener(PhoneCheckHandler paramPhoneCheckHandler, String paramString1, String paramString2, Map paramMap) {
		this.handler = paramPhoneCheckHandler;
		this.phone = paramString1;
		this.password = paramString2;
		this.result = paramMap;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		UserRegisterActivity.finishWithResult(this.handler.activity, this.phone,
				this.password);
	}
}
