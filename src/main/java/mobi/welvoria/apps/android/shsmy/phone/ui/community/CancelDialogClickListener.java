package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.content.DialogInterface;

/**
 * 取消加入社区对话框
 */
final class CancelDialogClickListener implements DialogInterface.OnClickListener {

	final CommunityPickListener listener;
	
	CancelDialogClickListener(CommunityPickListener listener){
		this.listener = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		// Clearing the dialog lets the next pick build a new one.
		listener.activity.dialog = null;
		
	}
	
}
