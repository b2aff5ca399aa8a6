/*
 * Button handler for the occupied-ID alert; it writes the saved real name and ID number back into
 * the upgrade activity's input fields so the user can edit them.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class RestoreInputDialogListener implements OnClickListener {
	final RealnameVerifyTask owner;
	RestoreInputDialogListener(RealnameVerifyTask owner){
		this.owner =owner;
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		owner.owner.realNameInput.setText(owner.owner.realName);
		owner.owner.idCardInput.setText(owner.owner.idCardNumber);
	}
}
