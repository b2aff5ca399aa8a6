/*
 * Clears the activity's accountDirty flag whenever the account text changes. The next submit in
 * SubmitAccountListener then verifies the edited account again instead of reusing the outcome of
 * the earlier check.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.text.Editable;
import android.text.TextWatcher;

final class ClearSubscribeFlagWatcher implements TextWatcher {

	final BillConfirmActivity activity;
	
	ClearSubscribeFlagWatcher(BillConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		activity.accountDirty = false;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
