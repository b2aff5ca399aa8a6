/*
 * Click handler that empties the apply-info activity's ID-card field; setText(null) leaves the
 * field with empty text.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

final class ClearApplyFieldOnClickListener  implements OnClickListener {
	final UserAuthApplyInfoActivity owner;
	ClearApplyFieldOnClickListener(UserAuthApplyInfoActivity owner) {
		this.owner =owner;
	}
	@Override
	public final void onClick(View v) {
		owner.idCardInput.setText(null);
	}
}
