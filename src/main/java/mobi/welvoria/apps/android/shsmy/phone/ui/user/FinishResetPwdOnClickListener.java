/*
 * Click handler that finishes the reset-password activity without a result, unlike ResetPwdTask's
 * success path, which returns the username.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

final class  FinishResetPwdOnClickListener  implements OnClickListener {
	final ResetPwdActivity owner;
	FinishResetPwdOnClickListener(ResetPwdActivity owner){
		this.owner =owner;
	}
	@Override
	public final void onClick(View v) {
		owner.finish();

	}
}
