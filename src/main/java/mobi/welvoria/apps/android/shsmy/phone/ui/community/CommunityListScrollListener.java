/*
 * Keeps the index header of CommunitySelectActivity in step with scrolling. The first visible
 * item's section letter drives the title text, the letter overlay and the section tool.
 * Scroll-state changes either show the overlay or schedule the region loader.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;
import android.widget.AbsListView;

import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionItem;

final class CommunityListScrollListener
	implements android.widget.AbsListView.OnScrollListener
{

	public final void onScroll(AbsListView abslistview, int i, int j, int k)
	{
		if(activity.items.size() > 0)
		{
			// i is the first visible position, so this is the section that the top row belongs to.
			SectionItem sectionitem = (SectionItem)activity.items.get(i);
			// 0 is View.VISIBLE, so the title becomes visible on the first scroll that has data.
			if(activity.listTitleText.getVisibility() != 0)
				activity.listTitleText.setVisibility(View.VISIBLE);
			if(!activity.listTitleText.getText().toString().equalsIgnoreCase(sectionitem.getLetter()))
				activity.listTitleText.setText(sectionitem.getLetter());
			if(!activity.overlayText.getText().toString().equalsIgnoreCase(sectionitem.getLetter()))
			{
				String s = sectionitem.getLetter();
				String s1 = s.substring(0, 1);
				activity.overlayText.setText(s1);
			}
			activity.sectionTool.selectLetter(sectionitem.getLetter());
		}
	}

	public final void onScrollStateChanged(AbsListView abslistview, int i)
	{
		// The scroll state, not a row index, is stored in selectedIndex.
		activity.selectedIndex = i;
		// State 0 is SCROLL_STATE_IDLE. Removing any pending run first means the region loader
		// fires once, one second after the last stop; in every other state the overlay is shown.
		if(i == 0)
		{
			activity.handler.removeCallbacks(activity.regionLoader);
			activity.handler.postDelayed(activity.regionLoader, 1000L);
		} else
		{
			activity.overlayLayout.setVisibility(View.VISIBLE);
		}
	}

	final CommunitySelectActivity activity;

	CommunityListScrollListener(CommunitySelectActivity communityselectactivity)
	{
		activity = communityselectactivity;
	}
}
