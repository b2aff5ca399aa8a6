/*
 * Click handler attached by ClearButtonTextWatcher; it reaches the upgrade activity through that
 * watcher and empties its ID-card field.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

final class ClearFieldOnClickListener  implements OnClickListener {
	final ClearButtonTextWatcher owner;
	ClearFieldOnClickListener(ClearButtonTextWatcher owner) {
		this.owner =owner;
	}
	@Override
	public final void onClick(View v) {
		owner.activity.idCardInput.setText(null);
	}
}
