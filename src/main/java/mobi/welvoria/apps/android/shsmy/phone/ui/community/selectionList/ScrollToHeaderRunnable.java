/*
 * Scrolls the adapter's list so the row at position starts one pixel above the top;
 * scrollToSection posts it when the matched row shows its letter header.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList;

final class ScrollToHeaderRunnable implements Runnable {
    private final int position;
    final SectionListAdapter adapter;

    ScrollToHeaderRunnable(SectionListAdapter adapter, int position) {
        this.adapter = adapter;
    	this.position = position;
    }

    @Override
    public final void run() {
    	adapter.listView.setSelectionFromTop(position, -1);
    }
		
}
