/*
 * Worker thread for CommunitySelectActivity. It sends a join request with a community code and the
 * user's name, then posts the outcome as a message to the given handler.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.os.Handler;
import android.os.Message;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.JoinResultInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.CommunityRepository;

// Referenced classes of package mobi.welvoria.apps.android.shsmy.phone.ui.community:
// CommunitySelectActivity

final class JoinCommunityThread extends Thread
{

	public final void run()
	{
		CommunityRepository communityrepository = CommunityRepository.getInstance();
		String s = communityCode;
		// userInfo must be non-null, because its username identifies the joining user.
		String s1 = userInfo.getUsername();
		JoinResultInfo joinresultinfo = communityrepository.joinCommunity(s, s1);
		Message message = new Message();
		// what 0 is the only case JoinResultHandler handles. obj may be null, which that handler
		// treats as a failure.
		message.what = 0;
		message.obj = joinresultinfo;
		handler.sendMessage(message);
	}

	final CommunitySelectActivity activity;
	private final String communityCode;
	private final Handler handler;
	private final UserInfo userInfo;

	JoinCommunityThread(CommunitySelectActivity communityselectactivity, String s, UserInfo userinfo, Handler handler1)
	{
		activity = communityselectactivity;
		communityCode = s;
		userInfo = userinfo;
		handler = handler1;
	}
}
