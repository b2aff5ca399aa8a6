package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.LocalBackend;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;

/** What the sb tests share: the backend, a signed-in user, opening a screen, waiting. */
final class SbTesting {

	private SbTesting() {
	}

	/** Starts the backend and signs in the user with the given real-name level. */
	static void start(String username, String activetype) throws Exception {
		LocalBackend.start();
		UserSession.getInstance().init(RuntimeEnvironment.getApplication());
		UserInfo user = new UserInfo();
		user.setUserid(username);
		user.setToken("t");
		user.setUsername(username);
		user.setName("张三");
		user.setMobile("13812345678");
		user.setActivetype(activetype);
		user.setIdcard("310101199001010011");
		user.setHeadpic("");
		UserSession.getInstance().saveUserInfo(user, true);
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		Intent start = intent == null ? new Intent() : new Intent(intent);
		start.setClass(RuntimeEnvironment.getApplication(), type);
		T activity = Robolectric.buildActivity(type, start).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Idles the main looper until the condition holds (at most 5 s). */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/** What the server now answers on one of its paths under /ybsapp/. */
	static String server(String path) {
		return HttpUtils.get(AppUtils.appDataPath + path);
	}
}
