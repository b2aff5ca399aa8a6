/*
 * Runs on the UI thread after a header tap and scrolls the adapter's ListView so the tapped row
 * sits at the top, with an offset of -1 putting its top edge one pixel above the list's top.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList;

final class ItemClickRunnable implements Runnable {
	final ItemClickListener clickListener;
    private final SectionItem item;
    private final int position;

    ItemClickRunnable( ItemClickListener clickListener, int position, SectionItem item){
    	this.clickListener = clickListener;
    	this.item = item;
    	this.position = position;
    }

    @Override
    public final void run() {
		//列表滚动到选中的位置
		clickListener.adapter.listView.setSelectionFromTop(position, -1);
		if( clickListener.adapter.listener != null){
			//点击字头只滚动列表，不通知监听器
    	}
    	
    }
		
}
