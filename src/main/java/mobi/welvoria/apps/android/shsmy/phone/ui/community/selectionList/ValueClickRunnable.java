/*
 * Delivers a tapped row's SectionItem to the adapter's SectionItemListener on the UI thread; with
 * no listener set, the tap has no effect. Unlike a header tap, it does not scroll.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList;

final class ValueClickRunnable implements Runnable {
	final ValueClickListener clickListener;
    private final SectionItem item;
    private final int position;

    ValueClickRunnable( ValueClickListener clickListener, int position, SectionItem item ){
    	this.clickListener = clickListener;
    	this.item = item;
    	this.position = position;
    }

    @Override
    public final void run() {
    	if( clickListener.adapter.listener != null){
    		clickListener.adapter.listener.onSectionSelected( item );
    	}
    }
		
}
