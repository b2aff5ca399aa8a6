/*
 * After each edit in the search box of CommunitySelectActivity, passes the whole current text to
 * the adapter's scrollToSection; the before-change and during-change callbacks do nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.text.Editable;
import android.text.TextWatcher;

final class CommunitySearchTextWatcher
	implements TextWatcher
{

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

	final CommunitySelectActivity activity;

	CommunitySearchTextWatcher(CommunitySelectActivity communityselectactivity)
	{
		activity = communityselectactivity;
	}
}
