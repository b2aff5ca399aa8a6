/*
 * Acts on each pattern drawn on the activity's gesture view, in two phases set by
 * activity.settingNewPassword. Before that flag is set, the pattern must match the stored one. A
 * match clears the view, enters new-password mode, drops the retry-limit listener and shows the
 * save controls with new prompts. After that, every drawn pattern just replaces
 * activity.locusPassword, which the save button later stores.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.LocusDrawListener;
import mobi.welvoria.apps.android.shsmy.phone.views.LocusPatternListener;

final class LocusSetCallback implements LocusPatternListener
{
	final PersonLocusSetActivity activity;

	LocusSetCallback( PersonLocusSetActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onValueSelected(String passWord)
	{
		if (!activity.settingNewPassword)
		{
			if (activity.locusPassWordView.checkPassword(passWord))
			{
				activity.locusPassWordView.clearPassword();
				PersonLocusSetActivity.enableNewPasswordMode(activity);
				activity.locusPassWordView.setOnRetryLimitListener((LocusDrawListener) null);

				activity.passBtnLayout.setVisibility(View.VISIBLE);
				activity.passBtnTipView.setText("从任意一点出发，连续绘制一条经过至少3个点的线，作为登录密码保护个人信息，点击“保存”按钮保存");
				activity.passTipView.setText("请输入新的手势密码");
			}
			else
			{
				ToastUtils.showToast(activity, "手势密码输入错误,请重新输入",
						Toast.LENGTH_LONG).show();
				activity.locusPassWordView.clearPassword();
			}
		}
		else
		{
			activity.locusPassword = passWord;
		}
	}

}
