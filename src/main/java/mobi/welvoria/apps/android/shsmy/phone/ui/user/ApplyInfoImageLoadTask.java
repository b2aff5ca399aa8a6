/*
 * Downloads the image at the activity's imgUrl on a background thread and saves it under the app
 * folder in external storage. It then loads a drawable and shows it in the activity's image view.
 * The saved file path goes into activity.imageUrl, which the submit listeners send as the photo.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

final class ApplyInfoImageLoadTask extends AsyncTask {
	final UserAuthApplyInfoActivity activity;

	ApplyInfoImageLoadTask(final UserAuthApplyInfoActivity userAuthApplyInfoActivity) {
		super();
		this.activity = userAuthApplyInfoActivity;
	}

	private Drawable loadDrawable() {
		try {
			String myAddrStr = ImageCache.getExternalStoragePath();
			String PATH = myAddrStr + File.separator + AppConfig.sdAppRoot;
			// The filename is the text after the last slash, so ".../a/photo.jpg" gives
			// "photo.jpg"; with no slash, lastIndexOf returns -1 and the whole string is used.
			String filename = activity.imgUrl.substring(activity.imgUrl.lastIndexOf("/") + 1);
			URL url = new URL(activity.imgUrl);
			File file = ImageCache.saveStreamToFile(PATH, filename, url.openStream());
			// imageUrl is set only when the save succeeds; on an exception it keeps its old value.
			activity.imageUrl = file.getPath();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached even after a failed download, because errors are only printed; the drawable is
		// looked up by imgUrl.
		return ImageCache.loadCachedDrawable(activity, activity.imgUrl);
	}

	protected final Object doInBackground(Object... arg0) {

		return loadDrawable();
	}

	protected final void onPostExecute(Object result) {
		super.onPostExecute((Drawable) result);

		activity.imageView.setImageDrawable((Drawable) result);
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
