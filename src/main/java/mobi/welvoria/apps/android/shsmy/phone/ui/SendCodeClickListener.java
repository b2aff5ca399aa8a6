/*
 * Handles the get-code tap. It checks the ID number and then the mobile number, and the first
 * failure shows a toast and stops. On success it stamps the start time and disables the button
 * through the handler. It then starts the shared per-second timer if no countdown is running and
 * finally launches SendAuthCodeTask.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.Date;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ValidationUtil;

// 获取验证码
final class SendCodeClickListener implements View.OnClickListener {

    final RegisterActivity activity;

   SendCodeClickListener(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // 验证身份证不能为空
        if (activity.idInput.getText().toString() == null || "".equals(activity.idInput.getText().toString())) {
            ToastUtils.showToast(activity, "请输入用户身份证号!", Toast.LENGTH_LONG).show();
            return ;
        }

        // 验证身份证合法
        if(!ValidationUtil.isValidIdCard(activity.idInput.getText().toString())){
            ToastUtils.showToast(activity, "身份证号码不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
            return;
        }

        // 验证手机号码不能为空
        if (activity.mobileInput.getText().toString() == null || "".equals(activity.mobileInput.getText().toString())) {
            ToastUtils.showToast(activity, "请输入手机号码!", Toast.LENGTH_LONG).show();
            return ;
        }

        // 验证手机号合法
        if(!ValidationUtil.isValidPhone(activity.mobileInput.getText().toString())){
            ToastUtils.showToast(activity, "手机号码不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
            return;
        }

        // Mobile comes first and ID second, matching the indexes SendAuthCodeTask reads.
        String[] _params = {activity.mobileInput.getText().toString(), activity.idInput.getText().toString()};

        // Every valid tap resets the stamp, so a countdown already in progress restarts from the
        // full secondsLeft.
        RegisterActivity.countdownDeadline = new Date().getTime();

        // 启动倒计时
        Message msgLabel = new Message();
        msgLabel.what = 0;
        activity.handler.sendMessage(msgLabel);

        // counting is set before scheduling. The guard keeps the same CountdownTask from being
        // scheduled twice, which Timer rejects with IllegalStateException, and any such exception
        // is printed.
        if(!activity.counting){
            try{
                activity.counting = true;
                activity.timer.schedule(activity.countdownTask, 1000L, 1000L);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // 发送验证码
        new SendAuthCodeTask(activity).execute(_params);
    }
}
