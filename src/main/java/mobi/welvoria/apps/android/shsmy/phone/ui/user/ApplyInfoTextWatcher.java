/*
 * Watches the et_idCard field of ApplyInfoActivity. After each edit it shows or hides the clear
 * button at child 2 of the field's parent LinearLayout, then asks the activity to recompute
 * whether submitting is allowed.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

/**
 * @ClassName: ApplyInfoTextWatcher
 */
	
final class ApplyInfoTextWatcher implements TextWatcher
{
	final ApplyInfoActivity activity;
	
	ApplyInfoTextWatcher(final ApplyInfoActivity activity1)
	{
		this.activity = activity1;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		if(s.length() <= 0){
			LinearLayout ll=(LinearLayout)activity.et_idCard.getParent();
			View iv = ll.getChildAt(2);
			iv.setVisibility(View.INVISIBLE);
		}else{
			LinearLayout ll=(LinearLayout)activity.et_idCard.getParent();
			View iv = ll.getChildAt(2);
			iv.setVisibility(View.VISIBLE);
			// A new ClearSearchOnClickListener is set on every non-empty edit, and each one
			// replaces the previous one.
			iv.setOnClickListener(new ClearSearchOnClickListener(this));
		}
		
		activity.updateSubmitState();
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
