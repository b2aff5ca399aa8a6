/*
 * Runs a keyword search in ChangeJionInCommunityActivity using the current filter code.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class SearchClickListener implements View.OnClickListener {
	final ChangeJionInCommunityActivity activity;

	SearchClickListener(ChangeJionInCommunityActivity changejionincommunityactivity)
	{
		activity = changejionincommunityactivity;
	}

	public final void onClick(View view)
	{
		String s = activity.searchEdit.getEditableText().toString();
		// Empty text shows a long toast and starts no query; text made only of spaces passes this
		// check.
		if(s != null && !s.equals(""))
		{
			String as[] = new String[2];
			as[0] = s;
			// currentCode holds the last choice made by the set or clear filter buttons, so
			// searches keep that filter.
			as[1] = activity.currentCode;
			(new CommunityQueryTask(activity)).execute(as);
			return;
		} else
		{
			ToastUtils.showToast(activity, "请输入搜索关键字!", Toast.LENGTH_LONG).show();
			return;
		}
	}
}
