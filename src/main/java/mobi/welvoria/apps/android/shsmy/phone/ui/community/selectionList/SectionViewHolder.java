/*
 * Caches a row's header, name and county TextViews in the row view's tag, so getView can rebind
 * recycled rows without looking them up.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList;

import android.widget.TextView;

public final class SectionViewHolder {
	
	public TextView letter;
	
	//FYI: 1个item可以表现成2个子项
	
	public TextView name;
	public TextView county;
	
	final SectionListAdapter adapter;
	
	public SectionViewHolder( SectionListAdapter adapter ) {
		this.adapter = adapter;
	}
	
}
