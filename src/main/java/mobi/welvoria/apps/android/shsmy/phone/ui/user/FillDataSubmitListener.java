/*
 * Reads the seven profile fields and checks only the name and ID card, both optional and validated
 * only when non-empty. It then passes all seven to submitData in a fixed order.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ValidationUtil;

final class FillDataSubmitListener implements View.OnClickListener {
    final UserFillDataActivity activity;

    FillDataSubmitListener(UserFillDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 获取信息
        String sbCard = this.activity.sbCardEdit.getText().toString();
        // These card fields are sent exactly as typed, with no check.
        String ybCard = this.activity.ybCardEdit.getText().toString();
        String gjjCard = this.activity.gjjCardEdit.getText().toString();
        String driveCard = this.activity.driveCardEdit.getText().toString();
        String carCard = this.activity.carCardEdit.getText().toString();
        String name = this.activity.nameCardEdit.getText().toString();
        if (name.length() > 0) {
            char[] chars = name.toCharArray();
            boolean allChinesCharacter = true;
            // Each character must pass StringUtils.isChineseChar; the loop stops at the first one
            // that fails, so a name whose second character fails is rejected there without
            // checking the rest.
            for (int i = 0; i < name.length(); i++) {
                if (StringUtils.isChineseChar(chars[i])) {
                    continue;
                } else {
                    allChinesCharacter = false;
                    break;
                }
            }

            if ( ! allChinesCharacter) {
                ToastUtils.showToast(this.activity, "用户姓名只能输入中文", Toast.LENGTH_LONG).show();
                return;
            }
        }
        String idCard = this.activity.idCardEdit.getText().toString();
        if (idCard.length() > 0) {
            // ValidationUtil.isValidIdCard decides the ID format; an empty ID skips the check and
            // is submitted as an empty string.
            if ( ! ValidationUtil.isValidIdCard(idCard)) {
                ToastUtils.showToast(this.activity, "身份证不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // 如果各个值都正确，那么进行提交
        UserFillDataActivity.submitData(this.activity, sbCard, ybCard, gjjCard, driveCard, carCard, name, idCard);
    }
}
