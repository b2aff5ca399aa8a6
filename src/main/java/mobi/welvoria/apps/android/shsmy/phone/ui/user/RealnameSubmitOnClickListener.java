/*
 * Validates the real-name form and starts RealnameVerifyTask. The name must be non-empty, and the
 * ID number must be non-empty, exactly 18 characters before trimming, and accepted by
 * ValidationUtil.isValidIdCard after trimming. Each failure shows a long toast and returns without
 * sending any request.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ValidationUtil;

final class RealnameSubmitOnClickListener implements OnClickListener {
	final NewUpgradeUserActivity owner;
	RealnameSubmitOnClickListener(NewUpgradeUserActivity owner )
	{
		this.owner =owner;
	}
	@Override
	public final void onClick(View v) {
			if (owner.realNameInput.getText() == null
					|| owner.realNameInput.getText().toString()
							.equals("")) {
				ToastUtils.showToast(owner, "请输入您的真实姓名！",Toast.LENGTH_LONG).show();
				return;
			} else if (owner.idCardInput.getText() == null
					|| owner.idCardInput.getText().toString().equals("")) {
				ToastUtils.showToast(owner, "请输入您的身份证号码！",Toast.LENGTH_LONG).show();
				return;
			} else {
				// The length is checked on the raw text, so 17 digits plus a trailing space pass
				// here, but the value is trimmed to 17 characters before isValidIdCard sees it.
				if(owner.idCardInput.getText().toString().length() != 18){
					ToastUtils.showToast(owner, "您输入的身份证号码长度不是18位！",Toast.LENGTH_LONG).show();
					return;
				} else {
					// Both values are saved on the activity so that RealnameVerifyTask and
					// RestoreInputDialogListener can read them later.
					owner.realName = owner.realNameInput.getEditableText().toString()
							.trim();
					owner.idCardNumber = owner.idCardInput.getEditableText().toString().trim();
					
					
					if (!ValidationUtil.isValidIdCard(owner.idCardNumber)) {
						ToastUtils.showToast(owner, "身份证不符合输入要求，请重新输入",Toast.LENGTH_LONG).show();
						return;
					}else{
						RealnameVerifyTask task = new RealnameVerifyTask(owner);
						// The ID goes first and the name second, the order in which the task reads
						// its arguments.
						task.execute(owner.idCardNumber, owner.realName);
					}
				}
			
			}
	


	}
}
