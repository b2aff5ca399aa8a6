/*
 * After each edit to the search text of ChangeJionInCommunityActivity, scrolls the adapter to the
 * section named by the whole text; the other two TextWatcher callbacks are empty.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
	final ChangeJionInCommunityActivity activity;

	SearchTextWatcher(ChangeJionInCommunityActivity changejionincommunityactivity)
	{
		activity = changejionincommunityactivity;
	}

	public final void afterTextChanged(Editable editable)
	{
		activity.adapter.scrollToSection(editable.toString());
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}
}
