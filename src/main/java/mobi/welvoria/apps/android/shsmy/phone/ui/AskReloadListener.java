package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class AskReloadListener implements OnClickListener {
	final AskActivity activity;

	AskReloadListener(AskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Closes the form; the question list refreshes on return.
		AskActivity.finishWithRefresh(activity);
	}

}
