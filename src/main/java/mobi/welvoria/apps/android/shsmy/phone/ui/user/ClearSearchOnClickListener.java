/*
 * Click handler that clears the et_idCard field of the activity it reaches through the given
 * ApplyInfoTextWatcher.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

final class ClearSearchOnClickListener  implements OnClickListener {
	final ApplyInfoTextWatcher owner;
	ClearSearchOnClickListener(ApplyInfoTextWatcher owner) {
		this.owner =owner;
	}
	@Override
	public final void onClick(View v) {
		owner.activity.et_idCard.setText(null);
	}
}
