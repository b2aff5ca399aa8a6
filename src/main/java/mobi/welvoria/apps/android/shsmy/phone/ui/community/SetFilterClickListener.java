/*
 * Sets the current code of ChangeJionInCommunityActivity to "1", requeries through
 * CommunityQueryTask with no keyword and dismisses the popup. The code stays on the activity for
 * later searches.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

// Referenced classes of package mobi.welvoria.apps.android.shsmy.phone.ui.community:
// ChangeJionInCommunityActivity


final class SetFilterClickListener
	implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		activity.currentCode = "1";
		String as[] = new String[2];
		as[1] = activity.currentCode;
		(new CommunityQueryTask(activity)).execute(as);
		activity.popupWindow.dismiss();
	}

	final ChangeJionInCommunityActivity activity;

	SetFilterClickListener(ChangeJionInCommunityActivity changejionincommunityactivity)
	{
		activity = changejionincommunityactivity;
	}
}
