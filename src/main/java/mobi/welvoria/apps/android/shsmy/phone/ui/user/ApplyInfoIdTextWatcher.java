/*
 * Shows or hides a sibling view beside the ID-card input, depending on whether the field currently
 * holds any text.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

final class ApplyInfoIdTextWatcher implements TextWatcher {
	final UserAuthApplyInfoActivity activity;

	 ApplyInfoIdTextWatcher(UserAuthApplyInfoActivity userAuthApplyInfoActivity) {
		this.activity = userAuthApplyInfoActivity;
	}

	public final void afterTextChanged(Editable s) {
		// The sibling is the child at index 2 of the input's parent LinearLayout; INVISIBLE rather
		// than GONE keeps its space, so the row does not shift.
		if (s.length() > 0) {
			((LinearLayout) activity.idCardInput.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
		} else {
			((LinearLayout) activity.idCardInput.getParent()).getChildAt(2).setVisibility(View.INVISIBLE);
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
