/*
 * Delayed task that hides the letter overlay of ChangeJionInCommunityActivity, but only if the
 * activity's selectedIndex is still 0 when it runs.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

// Referenced classes of package mobi.welvoria.apps.android.shsmy.phone.ui.community:
// ChangeJionInCommunityActivity


final class HideLetterOverlayRunnable
	implements Runnable
{

	public final void run()
	{
		if(activity.selectedIndex == 0)
			activity.overlayLayout.setVisibility(View.GONE);
	}

	final ChangeJionInCommunityActivity activity;

	private HideLetterOverlayRunnable(ChangeJionInCommunityActivity changejionincommunityactivity)
	{
		activity = changejionincommunityactivity;
	}

	 /**
	  * The byte parameter is ignored; it only gives package code a constructor to call while the
	  * one-argument form stays private.
	  */
	 HideLetterOverlayRunnable(ChangeJionInCommunityActivity changejionincommunityactivity, byte byte0)
	{
		this(changejionincommunityactivity);
	}
}
