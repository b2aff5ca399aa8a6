/*
 * Handles the message that JoinCommunityThread posts for CommunitySelectActivity. On a "200"
 * status it closes the dialog, stores the new county, community code and name in the user record,
 * and refreshes account info on a UserSyncThread. It then finishes the activity with RESULT_OK and
 * joinType "2"; on any other outcome it closes the dialog and shows a long toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.JoinResultInfo;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

// Referenced classes of package mobi.welvoria.apps.android.shsmy.phone.ui.community:
// CommunitySelectActivity, UserSyncThread

final class JoinResultHandler extends Handler
{

	JoinResultHandler(CommunitySelectActivity communityselectactivity, Looper looper, UserInfo userinfo, String s, String s1, String s2)
	{
		// handleMessage runs on this looper's thread, which must be the UI thread for the dialog
		// and activity calls below.
		super(looper);
		activity = communityselectactivity;
		userInfo = userinfo;
		countyName = s;
		communityCode = s1;
		communityName = s2;
	}

	public final void handleMessage(Message message)
	{
		super.handleMessage(message);
		// Only what 0 is handled; any other message is ignored.
		switch(message.what)
		{
		case 0: // '\0'
			JoinResultInfo joinresultinfo = (JoinResultInfo)message.obj;
			if(joinresultinfo != null && joinresultinfo.getStatus().equalsIgnoreCase("200"))
			{
				activity.dialog.dismiss();
				userInfo.setCounty_name(countyName);
				userInfo.setSocietycode(communityCode);
				userInfo.setSociety(communityName);
				// The user record is saved before the sync thread starts and before the activity
				// finishes.
				userInfo.save();
				(new UserSyncThread(this)).start();
				activity.lastCode = "2";
				Intent intent = new Intent();
				intent.putExtra("joinType", activity.lastCode);
				intent.putExtra("countyName", countyName);
				intent.putExtra("communityName", communityName);
				intent.putExtra("communityCode", communityCode);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			} else
			{
				// The dialog is dismissed in both branches, so it never stays open after a reply.
				activity.dialog.dismiss();
				ToastUtils.showToast(activity, "\u52A0\u5165\u793E\u533A\u5931\u8D25\uFF0C\u7F51\u7EDC\u6216\u670D\u52A1\u5668\u5F02\u5E38\u3002", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}

	final CommunitySelectActivity activity;
	private final String communityCode;
	private final String communityName;
	private final String countyName;
	private final UserInfo userInfo;
}
