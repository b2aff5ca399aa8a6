/*
 * Scrolls the community list to the section of a letter picked in the index bar and shows the
 * overlay for about a second.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.LetterSelectListener;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionItem;

/**
 * Listener for index select.
 */
public final class IndexSelectListener
        implements LetterSelectListener
{
    final CommunitySelectActivity activity;

    public IndexSelectListener(CommunitySelectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onLetterSelected(String letter)
    {
        int i = 0;

        // First item of the selected section, or the top when none matches
        while (true)
        {
            if (i >= activity.items.size())
            {
                i = 0;
                break;
            }

            // The letter comparison ignores case.
            if (((SectionItem) activity.items.get(i)).getLetter().equalsIgnoreCase(letter))
                break;

            ++i;
        }

        // An offset of -1 places the row one pixel above the top of the list.
        activity.listView.setSelectionFromTop(i, -1);
        activity.overlayLayout.setVisibility(View.VISIBLE);
        // Removing the pending callback first restarts the 1000 ms delay on every pick, so rapid
        // picks keep the overlay visible.
        activity.handler.removeCallbacks(activity.regionLoader);
        activity.handler.postDelayed(activity.regionLoader, 1000L);
    }
}
