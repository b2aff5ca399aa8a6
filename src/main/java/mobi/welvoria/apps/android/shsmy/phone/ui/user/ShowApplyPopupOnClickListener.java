/*
 * Click handler that builds a popup filling the parent from the activity's example view and shows
 * it over applyInfoLayout.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

 final class  ShowApplyPopupOnClickListener  implements OnClickListener {
	final UserAuthApplyInfoActivity owner;
	ShowApplyPopupOnClickListener(UserAuthApplyInfoActivity owner ) {
		this.owner =owner;
	}
	@Override
	public final void onClick(View v) {
		// A new PopupWindow is created on every click and replaces popupWindow, the field both
		// dismiss listeners close.
		owner.popupWindow = new PopupWindow(owner.examplePopView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		owner.popupWindow.setOutsideTouchable(true);
		owner.popupWindow.setFocusable(true);
		owner.popupWindow.showAtLocation(owner.applyInfoLayout, Gravity.LEFT, 0, 0);
	}
}
