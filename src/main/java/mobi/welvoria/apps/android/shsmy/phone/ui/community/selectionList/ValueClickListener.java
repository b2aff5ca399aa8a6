/*
 * Click handler for a row's name: when the adapter's clickEnabled flag is set, it posts a
 * ValueClickRunnable with the row's position and item to the activity's UI thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList;

import android.view.View;

final class ValueClickListener implements View.OnClickListener{
	
    private final SectionItem item;
    private final int position;
    final SectionListAdapter adapter;

	ValueClickListener(SectionListAdapter adapter, int position, SectionItem item){
		this.adapter = adapter;
    	this.item = item;
    	this.position = position;
    }

    @Override
    public final void onClick(View view) {
    	if( adapter.clickEnabled ){
    		adapter.activity.runOnUiThread(new ValueClickRunnable(this, position, item));
    	}
    }
    
}
