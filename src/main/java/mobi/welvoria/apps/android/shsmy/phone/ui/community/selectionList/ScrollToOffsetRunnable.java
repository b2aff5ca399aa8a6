/*
 * Scrolls the adapter's list so a matched row whose letter header is hidden sits below the top
 * edge, leaving a gap scaled by screen density.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList;

import android.util.DisplayMetrics;

final class ScrollToOffsetRunnable implements Runnable {
    private final int position;
    final SectionListAdapter adapter;

    ScrollToOffsetRunnable(SectionListAdapter adapter, int position) {
        this.adapter = adapter;
    	this.position = position;
    }

    @Override
    public final void run() {
    	//根据当前屏幕dpi转换偏移量
    	DisplayMetrics dm = new DisplayMetrics();
    	adapter.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
    	float density = dm.density;
    	
    	// The gap is 35 dp in pixels minus one: density 2.0 gives 69, and density 1.5 gives 51.5,
    	// truncated to 51.
    	adapter.listView.setSelectionFromTop(position, (int) (-1 + 35 * density));
    }
		
}
