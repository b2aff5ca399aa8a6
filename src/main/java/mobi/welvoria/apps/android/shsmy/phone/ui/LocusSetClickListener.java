/*
 * Handles the save and reset buttons of the gesture password screen. Save stores
 * activity.locusPassword through LocusPassWordView only when it is not blank, then returns
 * RESULT_OK and finishes. Reset clears both the drawn pattern and the pending value so a new one
 * can be drawn.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.Activity;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.LocusPassWordView;

final class LocusSetClickListener implements View.OnClickListener
{
	final PersonLocusSetActivity activity;

	LocusSetClickListener( PersonLocusSetActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		if (v.getId() == R.id.tvSave)
		{
			if (StringUtils.isNotBlank(activity.locusPassword))
			{
				LocusPassWordView.savePassword(activity.locusPassword);
				PersonLocusSetActivity.showToast(activity, "手势密码设置成功,请记住密码.");
				activity.setResult(Activity.RESULT_OK);
				activity.releaseLocusView();
				activity.finish();
			}
			else
			{
				PersonLocusSetActivity.showToast(activity, "手势密码不能为空,请输入密码.");
			}
		}
		else if (v.getId() == R.id.tvReset)
		{
			activity.locusPassWordView.clearPassword();
			activity.locusPassword = "";
		}
	}

}
