/*
 * Keeps the clear control beside FindPwdIdCardInfoActivity's ID card field in step with its text,
 * and asks the activity to refresh its next button after every edit.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

final class FindPwdIdCardWatcher implements TextWatcher {
	final FindPwdIdCardInfoActivity activity;

	FindPwdIdCardWatcher(FindPwdIdCardInfoActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable s) {
		// Child 2 of the field's parent LinearLayout is hidden when the text is empty and shown
		// otherwise. A new FindPwdIdCardClearListener is attached on every non-empty edit.
		if (s.length() <= 0) {
			((LinearLayout) activity.et_idcard.getParent()).getChildAt(2).setVisibility(View.INVISIBLE);
		} else {
			((LinearLayout) activity.et_idcard.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
			((LinearLayout) activity.et_idcard.getParent()).getChildAt(2).setOnClickListener(
					new FindPwdIdCardClearListener(this));
		}
		// Called on both branches, so the button state also updates when the field is cleared.
		activity.updateNextButton();
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
