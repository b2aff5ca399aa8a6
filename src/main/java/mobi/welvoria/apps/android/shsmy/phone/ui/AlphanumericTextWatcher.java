package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

/**
 * Keeps the field to a leading letter or digit followed by letters, digits or underscores.
 */
final class AlphanumericTextWatcher implements TextWatcher {
	final PayAddInfoActivity activity;

	AlphanumericTextWatcher(PayAddInfoActivity payaddinfoactivity) {
		activity = payaddinfoactivity;
	}

	public final void afterTextChanged(Editable editable) {
		String s = editable.toString();
		Pattern pattern = Pattern.compile("^[a-zA-Z0-9]+[a-zA-Z0-9_]*$");
		// Empty text is allowed, so the field can be cleared.
		if (pattern.matcher(s).matches() || editable.length() <= 0)
			;
		else {
			// drop the last typed character when the text is not alphanumeric
			editable.delete(-1 + editable.length(), editable.length());
		}
	}

	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {
	}

	public final void onTextChanged(CharSequence charsequence, int i4, int j,
			int k) {
	}
}
