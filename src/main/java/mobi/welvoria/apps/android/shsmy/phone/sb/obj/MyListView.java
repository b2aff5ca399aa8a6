package mobi.welvoria.apps.android.shsmy.phone.sb.obj;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that reports its full content height, so it can sit inside a scrolling parent without
 * its own scrolling.
 */
public class MyListView extends ListView {

	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public MyListView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
	}

	/**
	 * MeasureSpec keeps the size in the low 30 bits and the mode in the top two, so a size shifted
	 * right by 2 cannot spill into the mode.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Same as MyGridView: a large AT_MOST height lets the list measure every row.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		// Every row is laid out at once, so views are not recycled. This suits short lists only.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
