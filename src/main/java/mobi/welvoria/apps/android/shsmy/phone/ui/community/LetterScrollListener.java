/*
 * Jumps the list of ChangeJionInCommunityActivity to a chosen index letter and briefly shows the
 * letter overlay.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.LetterSelectListener;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionItem;

public final class LetterScrollListener
	implements LetterSelectListener
{

	public LetterScrollListener(ChangeJionInCommunityActivity changejionincommunityactivity)
	{
		activity = changejionincommunityactivity;
	}

	@Override
	public final void onLetterSelected(String s)
	{
		// Linear scan for the first item whose letter matches, ignoring case. With sections A at 0
		// and B at 4, selecting "b" gives 4.
		int i = 0;
		while(true)
		{
			// falls back to the top of the list when no section matches
			if(i >= activity.items.size())
			{
				i = 0;
				break;
			}
			if(((SectionItem)activity.items.get(i)).getLetter().equalsIgnoreCase(s))
				break;
			i++;
		}
		// Offset -1 places the row one pixel above the list's top edge.
		activity.listView.setSelectionFromTop(i, -1);
		activity.overlayLayout.setVisibility(View.VISIBLE);
		// Removing the pending run first means repeated picks push the data loader back, so it
		// runs one second after the last pick.
		activity.handler.removeCallbacks(activity.dataLoader);
		activity.handler.postDelayed(activity.dataLoader, 1000L);
	}

	final ChangeJionInCommunityActivity activity;
}
