/*
 * Loads the icon for AuthorizationActivity from its appImageUrl off the UI thread and puts it on
 * appImage.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class LoadIconTask extends AsyncTask {
	final AuthorizationActivity activity;

	LoadIconTask(AuthorizationActivity authorizationActivity) {
		this.activity = authorizationActivity;
	}

	protected final Object doInBackground(final Object[] params) {
		return AuthorizationActivity.loadDrawable(this.activity.appImageUrl);
	}

	protected final void onPostExecute(final Object drawable) {
		super.onPostExecute((Drawable) drawable);
		// On a null result the launcher icon becomes the background, and the null image set below
		// clears the foreground, leaving that background visible.
		if (drawable == null) {
			this.activity.appImage.setBackgroundResource(R.drawable.ic_launcher);
		}
		this.activity.appImage.setImageDrawable((Drawable) drawable);
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
