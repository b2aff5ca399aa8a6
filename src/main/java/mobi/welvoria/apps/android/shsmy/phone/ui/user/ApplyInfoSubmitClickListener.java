/*
 * Validates the apply-info form in ApplyInfoActivity and starts SubmitApplyTask with six string
 * parameters from the activity only after every check passes. Each failed check shows a long toast
 * and returns, so one click shows at most one message.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ValidationUtil;

final class ApplyInfoSubmitClickListener implements View.OnClickListener {
    final ApplyInfoActivity activity;

    ApplyInfoSubmitClickListener(final ApplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (activity.et_realName.getText() == null || activity.et_realName.getText().toString().equals("")) {
            ToastUtils.showToast(activity, "请输入您的真实姓名！", Toast.LENGTH_LONG).show();
            return;
        }

        if (activity.et_idCard.getText() == null || activity.et_idCard.getText().toString().equals("")) {
            ToastUtils.showToast(activity, "请输入您的身份证号码！", Toast.LENGTH_LONG).show();
            return;
        }

        // Length is checked before the ID format, so an entry of 17 or 19 characters gets the
        // length toast.
        if (activity.et_idCard.getText().toString().length() != 18) {
            ToastUtils.showToast(activity, "您输入的身份证号码长度不是18位！", Toast.LENGTH_LONG).show();
            return;
        }

        activity.tempUsername = activity.et_realName.getEditableText().toString();
        activity.tempType = activity.et_idCard.getEditableText().toString();

        if (!ValidationUtil.isValidIdCard(activity.tempType)) {
            ToastUtils.showToast(activity, "身份证不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
            return;
        }

        // Array order is tempMobile, username, entered name, entered ID number, type, imageUrl,
        // and the task receives them in this order through execute.
        String[] params = new String[6];
        params[0] = activity.tempMobile;
        params[1] = activity.username;
        params[2] = activity.tempUsername;
        params[3] = activity.tempType;
        params[4] = activity.type;
        params[5] = activity.imageUrl;

        // The photo check runs after the array is built, and a null imageUrl stops the submit
        // before any task starts.
        if (activity.imageUrl == null) {
            ToastUtils.showToast(activity, "请确认是否已添加本人与证件合照", Toast.LENGTH_LONG).show();
            return;
        }

        new SubmitApplyTask(activity).execute(params);
    }
}
