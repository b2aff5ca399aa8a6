/*
 * Watches the upgrade activity's ID-card field. After each edit it shows the third child of the
 * field's parent layout when there is text and hides it when the field is empty. It then asks the
 * activity to refresh whether submit is enabled.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

final class ClearButtonTextWatcher implements TextWatcher {
	final NewUpgradeUserActivity activity;
	ClearButtonTextWatcher(NewUpgradeUserActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void afterTextChanged(Editable s) {
		if (s.length() <= 0) {
			
			((LinearLayout)activity.idCardInput.getParent()).getChildAt(2).setVisibility(View.INVISIBLE);
		} else {
			
			((LinearLayout)activity.idCardInput.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
			((LinearLayout)activity.idCardInput.getParent()).getChildAt(2).setOnClickListener(new  ClearFieldOnClickListener(this));
			
		}

		// Runs on both branches, so the submit state follows every change, including a clear.
		activity.updateSubmitEnabled();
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
