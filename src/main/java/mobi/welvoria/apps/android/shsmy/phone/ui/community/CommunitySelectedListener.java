/*
 * Turns a tapped section entry in CommunitySelectActivity into a join prompt by passing the
 * community's county, name and code to showCommunityDialog.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import mobi.welvoria.adapter.android.shsmy.po.community.CommunityInfo;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionItem;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionItemListener;

// Referenced classes of package mobi.welvoria.apps.android.shsmy.phone.ui.community:
// CommunitySelectActivity


final class CommunitySelectedListener
	implements SectionItemListener
{

	@Override
	public final void onSectionSelected(SectionItem sectionitem)
	{
		// The item's data must be a CommunityInfo; any other type fails this cast with a
		// ClassCastException.
		CommunityInfo communityinfo = (CommunityInfo)sectionitem.getData();
		String s = communityinfo.getCounty();
		String s1 = communityinfo.getName();
		String s2 = communityinfo.getCode();
		// Argument order is county, name, code, the same order the join confirm listeners take in
		// their constructors.
		activity.showCommunityDialog(s, s1, s2);
	}

	final CommunitySelectActivity activity;

	CommunitySelectedListener(CommunitySelectActivity communityselectactivity)
	{
		activity = communityselectactivity;
	}
}
