/*
 * Handles a two-row method list. Position 0 opens FindPwdByMobileActivity with request code 100,
 * and position 1 opens FindPwdByPersonActivity with code 300, the same codes
 * FindPwdMethodItemListener uses for those screens.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class FindPwdMethodMobilePersonListener implements AdapterView.OnItemClickListener {

	final FindPwdMethodActivity activity;

	FindPwdMethodMobilePersonListener(FindPwdMethodActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent i;
		// Any other position matches no case and is ignored.
		switch (position) {
		case 0:
			i = new Intent(activity, FindPwdByMobileActivity.class);
			i.putExtra("mobile", activity.mobile);
			i.putExtra("username", activity.username);
			i.putExtra("isReal", activity.isReal);
			activity.startActivityForResult(i, 100);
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
