/*
 * Joins the user to one community in the background for ChangeJionInCommunityActivity. The worker
 * step loads the session user, sends the join with the community code and username, and on success
 * refreshes the account's basic info. The main-thread step closes the activity with RESULT_OK when
 * the server reports success, or shows the server's message on failure.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CommunityInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.JoinResultInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;
import mobi.welvoria.apps.android.shsmy.phone.service.CommunityRepository;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

// Referenced classes of package mobi.welvoria.apps.android.shsmy.phone.ui.community:
// ChangeJionInCommunityActivity


final class JoinCommunityTask extends AsyncTask
{

	protected final Object doInBackground(Object aobj[])
	{
		JoinResultInfo joinresultinfo;
		UserSession.getInstance();
		UserInfo userinfo = UserSession.loadUserInfo();
		// With no stored user the result is null, which onPostExecute treats as a silent failure.
		if(userinfo == null)
			joinresultinfo = null;
		else
		{
			String s = userinfo.getUsername();
			String s1 = communityInfo.getCode();
			CommunityRepository communityrepository = CommunityRepository.getInstance();
			JoinResultInfo joinresultinfo1 = communityrepository.joinCommunity(s1, s);
			joinresultinfo = joinresultinfo1;
			// Success means a status of "200", compared ignoring case.
			if(joinresultinfo != null && joinresultinfo.getStatus().equalsIgnoreCase("200"))
			{
				AccountService accountservice = AccountService.getInstance();
				// A second fetch is made only when the first one returns null; neither result is
				// kept here.
				if(accountservice.getBasicInfo() == null)
				{
					AccountService accountservice1 = AccountService.getInstance();
					accountservice1.getBasicInfo();
				}
			}
		}
		return joinresultinfo;
	}

	protected final void onPostExecute(Object obj)
	{
		// A null result shows nothing. A non-200 result shows the server's message as a long
		// toast, and the activity stays open.
		if(obj == null || !((JoinResultInfo)obj).getStatus().equalsIgnoreCase("200"))
		{
			if(obj != null)
				ToastUtils.showToast(activity, ((JoinResultInfo)obj).getMsg(), Toast.LENGTH_LONG).show();
		}
		else
		{
			// No result data Intent is passed, only the OK code.
			activity.setResult(Activity.RESULT_OK, null);
			activity.finish();
		}
	}

	protected final void onPreExecute()
	{
	}

	final ChangeJionInCommunityActivity activity;
	private CommunityInfo communityInfo;

	public JoinCommunityTask(ChangeJionInCommunityActivity changejionincommunityactivity, CommunityInfo communityinfo)
	{
		activity = changejionincommunityactivity;
		communityInfo = communityinfo;
	}
}
