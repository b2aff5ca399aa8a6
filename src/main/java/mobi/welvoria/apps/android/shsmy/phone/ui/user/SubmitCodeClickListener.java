package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class SubmitCodeClickListener implements View.OnClickListener {
	final UserFillValidCodeActivity activity;

	SubmitCodeClickListener(UserFillValidCodeActivity paramUserFillValidCodeActivity) {
		this.activity = paramUserFillValidCodeActivity;
	}

	@Override
	public final void onClick(View paramView) {
		String str = this.activity.checkCodeEdit.getText().toString();
		// An empty code is rejected here and never reaches the server.
		if (str.length() == 0) {
			ToastUtils.showToast(this.activity, "请输入验证码", Toast.LENGTH_LONG).show();
			return;
		}
		UserFillValidCodeActivity.verifyCode(this.activity, str);
	}
}
