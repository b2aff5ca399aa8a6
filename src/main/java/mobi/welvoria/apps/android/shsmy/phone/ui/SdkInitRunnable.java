/*
 * Initialises the user session, ActiveAndroid and Tencent statistics for CustomApplication, in
 * that order. An exception from any step is printed and skips the steps after it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import com.activeandroid.ActiveAndroid;
import com.tencent.stat.StatService;

import mobi.welvoria.adapter.android.shsmy.session.UserSession;

final class SdkInitRunnable implements Runnable
{
	final CustomApplication application;

	SdkInitRunnable(CustomApplication application)
	{
		this.application = application;
	}

	public final void run()
	{
		try
		{
			UserSession.getInstance().init(this.application);
			ActiveAndroid.initialize(this.application);
			StatService.startStatService(this.application, this.application.appKey, "1.8.0");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
