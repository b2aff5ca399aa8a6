/*
 * Shows or hides the third child of the real-name field's parent layout after each edit, so that
 * child is visible only while the field holds text.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

final class ApplyInfoTextWatcher2 implements TextWatcher {
	final UserAuthApplyInfoActivity owner;
	
	ApplyInfoTextWatcher2(UserAuthApplyInfoActivity owner) {
		this.owner =owner;
	}
	@Override
	public final void afterTextChanged(Editable s) {
		// Zero length hides with INVISIBLE rather than GONE, so the child keeps its space and the
		// row does not shift.
		if (s.length() <= 0) {
			((LinearLayout)owner.realNameInput.getParent()).getChildAt(2).setVisibility(View.INVISIBLE);
		} else {
			
			((LinearLayout)owner.realNameInput.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
			
		}

	}

	@Override
	public final void beforeTextChanged(CharSequence s, 
			int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, 
			int before, int count) {
	}
}
