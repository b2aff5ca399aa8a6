/*
 * Watches realNameInput of NewUpgradeUserActivity. After each edit it hides the clear button at
 * child 2 of the field's parent LinearLayout when the text is empty and shows it otherwise. It
 * then lets the activity recompute whether submitting is enabled.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

// 用户升级
final class UpgradeUserTextWatcher implements TextWatcher
{
	final NewUpgradeUserActivity activity;
	
	UpgradeUserTextWatcher(final NewUpgradeUserActivity activity1)
	{
		this.activity = activity1;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		if(s.length() <= 0){
			LinearLayout ll=(LinearLayout)activity.realNameInput.getParent();
			View iv = ll.getChildAt(2);
			iv.setVisibility(View.INVISIBLE);
		}else{
			LinearLayout ll=(LinearLayout)activity.realNameInput.getParent();
			View iv = ll.getChildAt(2);
			iv.setVisibility(View.VISIBLE);
			// Each non-empty edit attaches a new ClearTextOnClickListener, which replaces the
			// previous one.
			iv.setOnClickListener(new ClearTextOnClickListener(this));
		}
		
		activity.updateSubmitEnabled();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
}
