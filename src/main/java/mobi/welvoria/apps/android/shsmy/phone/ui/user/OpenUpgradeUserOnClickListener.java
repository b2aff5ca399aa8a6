/*
 * Click handler that starts NewUpgradeUserActivity, then sets RESULT_OK on the apply-info activity
 * and finishes it, so the caller sees success while the upgrade screen takes over.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

 final class OpenUpgradeUserOnClickListener  implements OnClickListener {
	final UserAuthApplyInfoActivity owner;
	OpenUpgradeUserOnClickListener(UserAuthApplyInfoActivity owner ) {
		this.owner =owner;
	}
	@Override
	public final void onClick(View v) {
		Intent intent=new Intent(owner,NewUpgradeUserActivity.class);
		owner.startActivity(intent);
		owner.setResult(Activity.RESULT_OK);
		owner.finish();
	}
}
