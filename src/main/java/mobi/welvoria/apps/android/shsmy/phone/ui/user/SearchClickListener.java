/*
 * Validates the real name and ID card number on FindUsernameActivity, then starts
 * FindUsernameTask. The checks run in order: name present, ID present, length exactly 18, then
 * ValidationUtil. The first failing check shows its toast and stops.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ValidationUtil;

final class SearchClickListener implements View.OnClickListener {

	final FindUsernameActivity activity;
	
	SearchClickListener(FindUsernameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.realNameInput.getText() != null && !activity.realNameInput.getText().toString().equals("")) {
			// 获取用户输入的身份证号码
			if(activity.idCardInput.getText() != null && !activity.idCardInput.getText().toString().equals(""))
			{
				// 判断身份证长度
				if(activity.idCardInput.getText().toString().length() != 18) {
					// 身份证不符合要求
					ToastUtils.showToast(activity, "您输入的身份证号码长度不是18位！", Toast.LENGTH_LONG).show();					
				} else {
					// 执行用户名查找
					activity.realName = activity.realNameInput.getEditableText().toString();
					// Both values are stored on the activity before validation, so they hold the
					// latest entry even when the format check below fails.
					activity.idCard = activity.idCardInput.getEditableText().toString();
					
					// 校验身份证号码是否符合要求
					if(ValidationUtil.isValidIdCard(activity.idCard))
					{
						// The order must match FindUsernameTask.doInBackground: index 0 is the
						// name and index 1 is the ID card.
						String params[] = { activity.realName, activity.idCard };
						new FindUsernameTask(activity).execute(params);
					}
					else{
						ToastUtils.showToast(activity, "身份证不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
					}
				}
			} else {
				// 请输入身份证号码
				ToastUtils.showToast(activity, "请输入您的身份证号码！", Toast.LENGTH_LONG).show();					
			}
		} else {
			// 请输入真实姓名
			ToastUtils.showToast(activity, "请输入您的真实姓名！", Toast.LENGTH_LONG).show();
		}
	}

}
