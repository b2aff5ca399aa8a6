/*
 * Confirm handler that passes the county, community name and community code captured at
 * construction to the static joinCommunity of CommunitySelectActivity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.content.DialogInterface;

// Referenced classes of package mobi.welvoria.apps.android.shsmy.phone.ui.community:
// CommunitySelectActivity


final class JoinConfirmDialogListener
	implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		CommunitySelectActivity.joinCommunity(activity, countyName, communityName, communityCode);
	}

	final CommunitySelectActivity activity;
	private final String communityCode;
	private final String communityName;
	private final String countyName;

	/**
	 * The three strings are kept exactly as given and not checked. Unlike this order,
	 * JoinResultHandler expects the code before the name.
	 */
	JoinConfirmDialogListener(CommunitySelectActivity communityselectactivity, String s, String s1, String s2)
	{
		activity = communityselectactivity;
		countyName = s;
		communityName = s1;
		communityCode = s2;
	}
}
