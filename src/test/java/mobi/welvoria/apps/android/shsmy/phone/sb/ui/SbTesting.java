package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;

/** What the sb tests share: a signed-in user with a real-name level, and the server's answers. */
final class SbTesting {

	private SbTesting() {
	}

	/** Starts the backend and signs in the user with the given real-name level. */
	static void start(String username, String activetype) throws Exception {
		Screens.signIn(username, user -> {
			user.setName("张三");
			user.setMobile("13812345678");
			user.setActivetype(activetype);
			user.setIdcard("310101199001010011");
			user.setHeadpic("");
		});
	}

	/** What the server now answers on one of its paths under /ybsapp/. */
	static String server(String path) {
		return HttpUtils.get(AppUtils.appDataPath + path);
	}
}
