package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Shows the clear button of one field's row only while the field has text, and asks the activity
 * to re-check its OK button on every edit.
 */
final class FillDataClearWatcher implements TextWatcher {
	final UserFillDataActivity activity;
	private EditText editText;

	public FillDataClearWatcher(UserFillDataActivity paramUserFillDataActivity, EditText paramEditText) {
		this.activity = paramUserFillDataActivity;
		this.editText = paramEditText;
	}

	@Override
	public final void afterTextChanged(Editable paramEditable) {
		// the third child of the field's row is its clear button
		View localView = ((LinearLayout) this.editText.getParent())
				.getChildAt(2);
		// 0 is VISIBLE and 4 is INVISIBLE, so the hidden button still keeps its space in the row.
		if (paramEditable.length() > 0) {
			localView.setVisibility(View.VISIBLE);
		} else {
			localView.setVisibility(View.INVISIBLE);
		}
		this.activity.updateOkButton();
	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}
}
