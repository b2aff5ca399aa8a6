/*
 * Validates the password field after every edit. Non-empty text that fails
 * RegisterActivity.isValidPassword triggers a long toast, and clearPasswordButton is visible only
 * while the field has text.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

// 注册界面密码框事件监听
final class PasswordTextWatcher2 implements TextWatcher {

    final RegisterActivity activity;

   PasswordTextWatcher2(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Empty text skips validation, so clearing the field raises no toast. Otherwise the toast
        // repeats on every edit while the text is invalid.
        if (editable.length() > 0) {
            // 密码格式不符合要求时提示
            if(!RegisterActivity.isValidPassword(editable.toString())){
                ToastUtils.showToast(activity, "密码只能包含数字 、字母、下划线, 请输入正确的密码！", Toast.LENGTH_LONG).show();
            }
            activity.clearPasswordButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearPasswordButton.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
