package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AlphanumericTextWatcher implements TextWatcher {
	final PayAddInfoActivity activity;

	AlphanumericTextWatcher(PayAddInfoActivity payaddinfoactivity) {
		activity = payaddinfoactivity;
	}

	public final void afterTextChanged(Editable editable) {
		String s = editable.toString();
		// Accepted text starts with a letter or digit, followed by letters, digits or underscores;
		// empty text is left alone.
		Pattern pattern = Pattern.compile("^[a-zA-Z0-9]+[a-zA-Z0-9_]*$");
		if (pattern.matcher(s).matches() || editable.length() <= 0)
			;
		else {
			// drop the first character that breaks the alphanumeric rule
			Matcher bad = Pattern.compile("^_|[^a-zA-Z0-9_]").matcher(s);
			// Example: "ab-c" finds "-" at index 2 and becomes "abc"; "__a" loses its leading
			// underscore. Deleting from the Editable fires this callback again, so several bad
			// characters are removed one pass at a time.
			if (bad.find())
				editable.delete(bad.start(), bad.end());
		}
	}

	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {
	}

	public final void onTextChanged(CharSequence charsequence, int i4, int j,
			int k) {
	}
}
