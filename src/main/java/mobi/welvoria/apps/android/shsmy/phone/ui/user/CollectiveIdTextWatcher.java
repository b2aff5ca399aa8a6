/*
 * Watches the activation code input. Non-empty text shows the sibling at index 2 of its parent
 * layout and attaches CollectiveIdClearListener to it; empty text hides that sibling.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

final class CollectiveIdTextWatcher implements TextWatcher {
	final UserAuthByCollectiveActivity activity;

	 CollectiveIdTextWatcher(UserAuthByCollectiveActivity userAuthByCollectiveActivity) {
		this.activity = userAuthByCollectiveActivity;
	}

	public final void afterTextChanged(Editable s) {
		// A fresh listener is attached on every change that leaves text, replacing the previous
		// one.
		if (s.length() > 0) {
			((LinearLayout) activity.activeCodeInput.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
			((LinearLayout) activity.activeCodeInput.getParent()).getChildAt(2).setOnClickListener(new CollectiveIdClearListener(this));
		} else {
			((LinearLayout) activity.activeCodeInput.getParent()).getChildAt(2).setVisibility(View.INVISIBLE);
		}
		
		// Called on every change, empty or not, so the activity's submit state is rechecked.
		activity.updateSubmitEnabled();
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
