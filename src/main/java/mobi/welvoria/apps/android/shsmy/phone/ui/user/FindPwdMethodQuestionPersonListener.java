/*
 * Handles a two-row method list. Position 0 opens FindPwdByQuestionActivity with code 200, and
 * position 1 opens FindPwdByPersonActivity with code 300, matching the codes
 * FindPwdMethodItemListener uses.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class FindPwdMethodQuestionPersonListener implements AdapterView.OnItemClickListener {

	final FindPwdMethodActivity activity;

	FindPwdMethodQuestionPersonListener(FindPwdMethodActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent i;
		// Any position other than 0 or 1 is ignored.
		switch (position) {
		case 0:
			i = new Intent(activity, FindPwdByQuestionActivity.class);
			i.putExtra("question", activity.question);
			i.putExtra("username", activity.username);
			i.putExtra("isReal", activity.isReal);
			activity.startActivityForResult(i, 200);
			break;

		case 1:
			i = new Intent(activity, FindPwdByPersonActivity.class);
			i.putExtra("username", activity.username);
			i.putExtra("type", "1");
			activity.startActivityForResult(i, 300);
			break;
		}
	}
}
