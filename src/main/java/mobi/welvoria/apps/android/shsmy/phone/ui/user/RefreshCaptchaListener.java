/*
 * Replaces the captcha image with a freshly created one and stores its code in activity.authCode.
 * The image is created before the code is read from the same CaptchaGenerator instance. The typed
 * input is then cleared so NextStepListener compares a new entry.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.utils.CaptchaGenerator;

final class RefreshCaptchaListener implements View.OnClickListener {
	
	final ForgetPwdActivity activity;
	
	RefreshCaptchaListener(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.authCodeImage.setImageBitmap(CaptchaGenerator.getInstance().createImage());
		activity.authCode = CaptchaGenerator.getInstance().getCode();
		activity.authCodeInput.setText(null);
	}

}
