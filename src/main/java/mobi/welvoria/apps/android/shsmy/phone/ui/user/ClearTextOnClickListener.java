/*
 * Click handler that empties the real-name field of the activity it reaches through the given
 * UpgradeUserTextWatcher.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

final class ClearTextOnClickListener implements OnClickListener {
	final UpgradeUserTextWatcher owner;
	ClearTextOnClickListener(UpgradeUserTextWatcher owner) {
		this.owner =owner;
	}
	@Override
	public final void onClick(View v) {
		owner.activity.realNameInput.setText(null);
	}
}
