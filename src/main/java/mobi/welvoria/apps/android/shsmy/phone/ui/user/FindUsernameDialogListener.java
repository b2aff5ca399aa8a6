/*
 * Button handler for the occupied-ID alert raised by RealnameVerifyTask; it opens
 * FindUsernameActivity from the task's upgrade activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

final class FindUsernameDialogListener implements OnClickListener {
	final RealnameVerifyTask owner;
	FindUsernameDialogListener(RealnameVerifyTask owner){
		this.owner =owner;
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		Intent intent = new Intent(owner.owner, FindUsernameActivity.class);
		
		// Request code 200 differs from the 100 that RealnameVerifyTask uses for the
		// authentication-method screen.
		owner.owner.startActivityForResult(intent, 200);
	}
}
