package mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList;

/**
 * Receives the item whose name text was clicked in the list.
 */
public interface SectionItemListener {

	/**
	 * 当某一个项被选择时触发
	 * @param item 触发选中事件的项
	 */
	void onSectionSelected( SectionItem item );
	
}
