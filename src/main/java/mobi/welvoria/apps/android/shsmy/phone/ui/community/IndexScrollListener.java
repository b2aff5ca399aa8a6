/*
 * Keeps the section index in step with the scrolling community list. While scrolling, it updates
 * the sticky title, the overlay letter and the side section tool from the first visible item. When
 * scrolling stops, it schedules activity.dataLoader.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;
import android.widget.AbsListView;

import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionItem;

final class IndexScrollListener implements AbsListView.OnScrollListener {

	final ChangeJionInCommunityActivity activity;
	
	IndexScrollListener(ChangeJionInCommunityActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		if (activity.items.size() > 0) {
			// Takes the section letter from the item at the first visible position of
			// activity.items.
			SectionItem sectionItem = (SectionItem) activity.items.get(firstVisibleItem);
			if (activity.listTitleText.getVisibility() != View.VISIBLE) {
				activity.listTitleText.setVisibility(View.VISIBLE);
			}
			if (!activity.listTitleText.getText().toString().equalsIgnoreCase(sectionItem.getLetter())) {
				activity.listTitleText.setText(sectionItem.getLetter());
			}
			if (!activity.overlayText.getText().toString().equalsIgnoreCase(sectionItem.getLetter())) {
				// The overlay shows only the first character of the letter.
				activity.overlayText.setText(sectionItem.getLetter().substring(0, 1));
			}
			activity.sectionTool.selectLetter(sectionItem.getLetter());
		}	
		
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {

		// Stores the scroll state in selectedIndex, which the idle check below reads.
		activity.selectedIndex = scrollState;
		if ((activity.selectedIndex == SCROLL_STATE_IDLE)) {
			// Removing pending runs first leaves one dataLoader queued, one second after the list
			// comes to rest, however many idle events arrive.
			activity.handler.removeCallbacks(activity.dataLoader);
			activity.handler.postDelayed(activity.dataLoader, 1000L);
		} else {
			activity.overlayLayout.setVisibility(View.VISIBLE);
		}
		
	}
	
}
