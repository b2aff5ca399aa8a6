/*
 * Click handler that dismisses whatever popup the apply-info activity currently holds in
 * popupWindow, the same action as the cancel listener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

 final class DismissApplyPopupOnClickListener   implements  OnClickListener {
	final UserAuthApplyInfoActivity owner;
	DismissApplyPopupOnClickListener(UserAuthApplyInfoActivity owner ) {
		this.owner =owner;
	}
	@Override
	public final void onClick(View v) {
		owner.popupWindow.dismiss();
	}
}
