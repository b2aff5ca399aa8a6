/*
 * Scrolls the adapter's list back to its first row, one pixel above the top edge; posted for a
 * blank keyword.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList;

final class ScrollToTopRunnable implements Runnable {
	final SectionListAdapter adapter;

    ScrollToTopRunnable( SectionListAdapter adapter ){
    	this.adapter = adapter;
    }

    @Override
    public final void run() {
    	adapter.listView.setSelectionFromTop(0, -1);
    }
		
}
