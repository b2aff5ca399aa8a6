/*
 * Click handler that closes the upgrade-user activity by calling finish, without setting any
 * result.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

final class FinishActivityOnClickListener  implements OnClickListener {
	final NewUpgradeUserActivity owner;
	FinishActivityOnClickListener(NewUpgradeUserActivity owner) {
		this.owner =owner;
	}
	@Override
	public final void onClick(View v) {
		owner.finish();

	}
}
