/*
 * Dialog button that starts the server join by calling CommunitySelectActivity.joinCommunity with
 * the stored county, community name and code.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.content.DialogInterface;

final class JoinConfirmAltListener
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
	 * Constructor order is county, name, code. JoinResultHandler takes code before name, so
	 * copying arguments across by position swaps those two.
	 */
	JoinConfirmAltListener(CommunitySelectActivity communityselectactivity, String s, String s1, String s2)
	{
		activity = communityselectactivity;
		countyName = s;
		communityName = s1;
		communityCode = s2;
	}
}
