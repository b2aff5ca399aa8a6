package mobile.wonders.wdyun;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.b_2;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.LocalBackend;
import mobile.wonders.wdyun.config.APIConfig;
import mobile.wonders.wdyun.config.OctopusSDK;
import mobile.wonders.wdyun.po.UserInfo;
import mobile.wonders.wdyun.service.C2SService;
import stub.server.ChatRoutes;

/** Starts the backend, points the chat gateway and update check at it, and opens a fresh database. */
public final class ChatTestSupport {

	public static ChatRoutes start() throws Exception {
		LocalBackend.start();
		APIConfig.BASE_URL = AppConfig.serverAddress + "/octopus_clientgateway";
		AppConfig.checkUpdateUrl = AppConfig.serverAddress + "/api/rest/version/check";
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		b_2.a();
		ActiveAndroid.initialize(app);
		return ChatRoutes.current;
	}

	/** What the app does for a signed-in user: initSDK, then the platform user saved as current. */
	public static UserInfo signIn(String uid) {
		OctopusSDK.getInstance().initSDK(RuntimeEnvironment.getApplication(), uid, AppConfig.channelId);
		UserInfo user = C2SService.getInstance().getPlatformUserInfo(AppConfig.channelId, uid);
		return user.saveAsCurrentUser();
	}

	/** Idles the main looper until the condition holds (at most about 5 s). */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out", condition.getAsBoolean());
	}
}
