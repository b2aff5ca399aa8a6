/*
 * Negative-button listener for the dialog that WechatLoginListener shows. A click does nothing
 * beyond the dialog's own dismissal, and the stored listener is never read.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;

/**
 * @ClassName: WechatDialogCancelListener
 */
	
final class WechatDialogCancelListener implements DialogInterface.OnClickListener {   
	final WechatLoginListener wechatLoginListener;
	
	WechatDialogCancelListener(final WechatLoginListener l){
		this.wechatLoginListener = l;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
