/*
 * Handles taps on the nickname row and the OK button. The row moves focus to the edit field. OK
 * checks that the typed name is not empty and that its weighted length is at most 20. When a user
 * is loaded in the session, it then passes that user's username and the new nickname to
 * PersonNickNameActivity.updateNickName.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class NickNameClickListener implements View.OnClickListener
{	
	final PersonNickNameActivity activity;

	NickNameClickListener( PersonNickNameActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.ll_nickname)
		{
			activity.nickNameEdit.requestFocus();
			activity.nickNameEdit.setFocusable(true);
		}
		else if (id == R.id.ll_ok)
		{
			String nickName = activity.nickNameEdit.getText().toString();

			if (nickName.length() == 0)
			{
				ToastUtils.showToast(activity, "请输入名字",
						Toast.LENGTH_LONG).show();
				return;
			}

			// 中文字符按2个字符计算长度
			int nameLength = 0;
			int nickNameLen = nickName.length();
			char charr;
			for (int i = 0; i < nickNameLen; i++)
			{
				charr = nickName.charAt(i);
				if (StringUtils.isChineseChar(charr))
				{
					nameLength += 2;
				}
				else
				{
					nameLength += 1;
				}
			}
			// Example: four Chinese characters plus "ab" weigh 4×2+2 = 10 and pass; eleven Chinese
			// characters weigh 22 and are rejected.
			if (nameLength > 20)
			{
				ToastUtils.showToast(activity, "名字不能超过20个字符，请重新输入",
						Toast.LENGTH_LONG).show();
				return;
			}

			UserSession uSession = UserSession.getInstance();
			UserInfo uInfo = uSession.loadUserInfo();
			// With no cached user, nothing is sent and no message is shown.
			if (uInfo != null)
			{
				String userName = uInfo.getUsername();
				PersonNickNameActivity.updateNickName(activity, userName, nickName);
			}
		}
	}
}
