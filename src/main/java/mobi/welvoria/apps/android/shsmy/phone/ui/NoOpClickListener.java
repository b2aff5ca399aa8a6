/*
 * Consumes clicks without doing anything; the held activity is not used.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class NoOpClickListener implements OnClickListener {
	final AskActivity activity;

	NoOpClickListener(AskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	}
}
