/*
 * Scrolls the adapter's list so the row at position starts one pixel above the top;
 * scrollToSection posts it for the first row matching a one-letter keyword.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList;

final class ScrollToIndexRunnable implements Runnable {
    private final int position;
    final SectionListAdapter adapter;

    ScrollToIndexRunnable(SectionListAdapter adapter, int position) {
        this.adapter = adapter;
    	this.position = position;
    }

    @Override
    public final void run() {
    	adapter.listView.setSelectionFromTop(position, -1);
    }
		
}
