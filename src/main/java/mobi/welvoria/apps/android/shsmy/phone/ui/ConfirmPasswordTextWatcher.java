/*
 * Checks the confirm-password field after every edit. Non-empty text that fails
 * RegisterActivity.isValidPassword raises a long toast, and clearRetryPasswordButton is shown or
 * hidden by whether the field holds text.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class ConfirmPasswordTextWatcher implements TextWatcher {


    final RegisterActivity activity;

    ConfirmPasswordTextWatcher(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    @Override
    public final void afterTextChanged(Editable editable) {

        // Empty text skips validation, so clearing the field raises no toast. Otherwise the check
        // runs on each edit, so the toast repeats on every keystroke while the text stays invalid.
        if (editable.length() > 0) {

            // 密码格式不符合要求时提示
            if(!RegisterActivity.isValidPassword(editable.toString())){
                ToastUtils.showToast(activity, "密码只能包含数字 、字母、下划线, 请输入正确的密码！", Toast.LENGTH_LONG).show();
            }
            activity.clearRetryPasswordButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearRetryPasswordButton.setVisibility(View.INVISIBLE);
        }
    }
}
