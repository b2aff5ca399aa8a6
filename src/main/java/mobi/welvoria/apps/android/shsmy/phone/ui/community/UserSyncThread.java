/*
 * Background thread started by JoinResultHandler after a successful join. It calls
 * AccountService.getBasicInfo once, off the UI thread, and discards the result.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

// Referenced classes of package mobi.welvoria.apps.android.shsmy.phone.ui.community:
// JoinResultHandler

final class UserSyncThread extends Thread
{

	public final void run()
	{
		AccountService accountservice = AccountService.getInstance();
		accountservice.getBasicInfo();
	}

	final JoinResultHandler joinHandler;

	UserSyncThread(JoinResultHandler joinresulthandler)
	{
		joinHandler = joinresulthandler;
	}
}
