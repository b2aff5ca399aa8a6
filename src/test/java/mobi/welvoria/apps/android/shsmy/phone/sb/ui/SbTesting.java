package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;

/** What the sb tests share: a signed-in user and the server's answers. */
final class SbTesting {

	private SbTesting() {
	}

	/** Starts the backend and signs in a seeded account. */
	static void start(String username, String password) throws Exception {
		Screens.signIn(username, password);
	}

	/** What the server now answers on one of its paths under /ybsapp/. */
	static String server(String path) {
		return HttpUtils.get(AppUtils.appDataPath + path);
	}
}
