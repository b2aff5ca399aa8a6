/*
 * Routes a tap in a three-row list of recovery methods to the matching screen, copying the
 * username and method data from FindPwdMethodActivity. Positions 0, 1 and 2 open
 * FindPwdByMobileActivity (code 100), FindPwdByQuestionActivity (code 200) and
 * FindPwdByPersonActivity (code 300).
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class FindPwdMethodItemListener implements AdapterView.OnItemClickListener {

	final FindPwdMethodActivity activity;

	FindPwdMethodItemListener(FindPwdMethodActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent i;
		// Positions above 2 match no case and do nothing. The person screen always gets the type
		// extra "1".
		switch (position) {
		case 0:
			i = new Intent(activity, FindPwdByMobileActivity.class);
			i.putExtra("mobile", activity.mobile);
			i.putExtra("username", activity.username);
			i.putExtra("isReal", activity.isReal);
			activity.startActivityForResult(i, 100);
			break;

		case 1:
			i = new Intent(activity, FindPwdByQuestionActivity.class);
			i.putExtra("question", activity.question);
			i.putExtra("username", activity.username);
			i.putExtra("isReal", activity.isReal);
			activity.startActivityForResult(i, 200);
			break;

		case 2:
			i = new Intent(activity, FindPwdByPersonActivity.class);
			i.putExtra("username", activity.username);
			i.putExtra("type", "1");
			activity.startActivityForResult(i, 300);
			break;

		}
	}
}
