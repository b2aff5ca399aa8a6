package mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList;

/**
 * 字母选择监听器。
 */
public interface LetterSelectListener {

	/**
	 * 当字母被选择时触发
	 * @param letter 触发选中事件的字母
	 */
	void onLetterSelected( String letter );
	
}
