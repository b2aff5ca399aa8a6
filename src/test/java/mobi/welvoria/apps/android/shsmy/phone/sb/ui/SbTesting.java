package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;

/** What the sb tests share: the server's answers. */
final class SbTesting {

	private SbTesting() {
	}

	/** What the server now answers on one of its paths under /ybsapp/. */
	static String server(String path) {
		// The path is appended to AppUtils.appDataPath as is, so it takes no leading slash.
		return HttpUtils.get(AppUtils.appDataPath + path);
	}
}
