/*
 * Validates the real-name application form and, when every check passes, starts
 * ApplyInfoSubmitTask with the collected values. Checks run in a fixed order and stop at the first
 * failure with a long toast. The order is name present, ID present, ID exactly 18 characters, ID
 * format, then an attached photo.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ValidationUtil;

final class ApplyInfoSubmitListener implements View.OnClickListener {
	final UserAuthApplyInfoActivity activity;

	 ApplyInfoSubmitListener(UserAuthApplyInfoActivity userAuthApplyInfoActivity) {
		this.activity = userAuthApplyInfoActivity;
	}

	public final void onClick(View v) {
        // 提交审核资料
        if (activity.realNameInput.getText() == null || activity.realNameInput.getText().toString().equals("")) {
            ToastUtils.showToast(activity, "请输入您的真实姓名！", Toast.LENGTH_LONG).show();
            return;
        }
        if (activity.idCardInput.getText() == null || activity.idCardInput.getText().toString().equals("")) {
            ToastUtils.showToast(activity, "请输入您的身份证号码！", Toast.LENGTH_LONG).show();
            return;
        }
        // 身份证号码必须为18位
        if (activity.idCardInput.getText().toString().length() != 18) {
            ToastUtils.showToast(activity, "您输入的身份证号码长度不是18位！", Toast.LENGTH_LONG).show();
            return;
        }

        // realName and idCard are stored before the format check, so they are updated even when
        // that check rejects the input; the retry listener reads these fields.
        activity.realName = activity.realNameInput.getEditableText().toString();
        activity.idCard = activity.idCardInput.getEditableText().toString();

        // 验证身份证格式
        boolean idCardIsValid = ValidationUtil.isValidIdCard(activity.idCard);
        if (!idCardIsValid) {
            ToastUtils.showToast(activity, "身份证不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
            return;
        }

        // Order realName, idCard, username, imageUrl matches the indexes ApplyInfoSubmitTask
        // reads.
        String[] array = {activity.realName, activity.idCard, activity.username, activity.imageUrl};

        // imageUrl is filled in by ApplyInfoImageLoadTask once a photo is saved; while it is null,
        // no submission starts.
        if (activity.imageUrl == null) {
            ToastUtils.showToast(activity, "请确认是否已添加本人与证件合照", Toast.LENGTH_LONG).show();
            return;
        }

        new ApplyInfoSubmitTask(activity).execute(array);
	}
}
