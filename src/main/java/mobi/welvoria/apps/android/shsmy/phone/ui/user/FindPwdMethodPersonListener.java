/*
 * Handles a one-row method list: position 0 opens FindPwdByPersonActivity with the username, type
 * "1" and request code 300.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class FindPwdMethodPersonListener implements AdapterView.OnItemClickListener {

	final FindPwdMethodActivity activity;

	FindPwdMethodPersonListener(FindPwdMethodActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent i;
		// Only position 0 is handled, so taps on any other row do nothing.
		switch (position) {
		case 0:
			i = new Intent(activity, FindPwdByPersonActivity.class);
			i.putExtra("username", activity.username);
			i.putExtra("type", "1");
			activity.startActivityForResult(i, 300);
			break;
		}
	}
}
