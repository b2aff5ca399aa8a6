/*
 * A focusable popup, sized to its content, whose layout holds a subMenu LinearLayout that callers
 * fill through addView or setView. Touches end at the popup's root view; a finger lifted above the
 * top edge of subMenu dismisses it.
 */
package mobile.wonders.wdyun.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import mobile.wonders.wdyun.R;

public class PopSubmenu extends PopupWindow {
	public View mSubmenu;
	private LinearLayout body;

	public PopSubmenu(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mSubmenu = inflater.inflate(R.layout.view_submenu, null);
		this.setContentView(mSubmenu);
		this.setWidth(LayoutParams.WRAP_CONTENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);

		body = (LinearLayout) this.getContentView().findViewById(R.id.subMenu);

		// 点击菜单上方区域时关闭
		mSubmenu.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// getTop is relative to the container's parent and event.getY to mSubmenu; for a
				// container top of 300, lifting at y 120 dismisses, while lifting at y 350 keeps
				// the popup open.
				int tempHeight = mSubmenu.findViewById(R.id.subMenu).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < tempHeight) {
						dismiss();
					}
				}
				// Every touch is consumed, so views under the touched area get none.
				return true;
			}
		});
	}

	public void addView(View item) {
		// Each item is added at the end of the container with its size set to wrap its content.
		ViewGroup.LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		body.addView(item, params);
	}

	public void setView(View item) {
		// Clears all earlier items so only the given view remains.
		body.removeAllViews();
		addView(item);
	}
}
