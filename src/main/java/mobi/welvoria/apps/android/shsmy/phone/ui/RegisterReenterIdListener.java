/*
 * Negative-button handler of RegisterTask's already-registered dialog. It only shows a long toast
 * asking the user to enter the ID number again, and the registration activity stays open.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * registration dialog: click listener
 */
final class RegisterReenterIdListener implements DialogInterface.OnClickListener {

	final RegisterTask task;

	RegisterReenterIdListener(RegisterTask registerTask) {
		task = registerTask;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ToastUtils.showToast(task.activity, "请重新输入身份证号码后再注册", Toast.LENGTH_LONG).show();
	}
}
