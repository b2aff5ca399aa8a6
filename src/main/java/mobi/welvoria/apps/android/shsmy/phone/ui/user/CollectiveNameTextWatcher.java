/*
 * Watches the mobile number input. Any text shows the sibling at index 2 of its parent layout and
 * wires it to CollectiveNameClearListener; empty text makes that sibling INVISIBLE.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

final class CollectiveNameTextWatcher implements TextWatcher {
	final UserAuthByCollectiveActivity activity;

	 CollectiveNameTextWatcher(UserAuthByCollectiveActivity userAuthByCollectiveActivity) {
		this.activity = userAuthByCollectiveActivity;
	}

	public final void afterTextChanged(Editable s) {
		// The clear listener is recreated on each non-empty edit, so only the latest instance
		// stays attached.
		if (s.length() > 0) {
			((LinearLayout) activity.mobileInput.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
			((LinearLayout) activity.mobileInput.getParent()).getChildAt(2).setOnClickListener(new CollectiveNameClearListener(this));
		} else {
			((LinearLayout) activity.mobileInput.getParent()).getChildAt(2).setVisibility(View.INVISIBLE);
		}
		
		// Runs after every edit, so the activity's updateSubmitEnabled sees the field's current
		// text.
		activity.updateSubmitEnabled();
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
