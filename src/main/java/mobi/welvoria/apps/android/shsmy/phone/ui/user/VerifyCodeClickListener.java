/*
 * Reads the entered code. When it is empty it shows a prompt toast and stops; otherwise it hands
 * the code to the static FindPwdByMobileActivity.submitCode.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * 下一步的单击事件监听器
 * 
 */
final class VerifyCodeClickListener implements View.OnClickListener {
    final FindPwdByMobileActivity activity;

    VerifyCodeClickListener(FindPwdByMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        //从输入框拿验证码
        String code = activity.et_code.getText().toString();
        // Only an empty string is rejected; input made only of spaces is still submitted.
        if(code.length()==0){
            ToastUtils.showToast(activity, "请输入验证码", Toast.LENGTH_LONG).show();
            return;
        }
        //验证码请求
        FindPwdByMobileActivity.submitCode(activity, code);
    }
}
