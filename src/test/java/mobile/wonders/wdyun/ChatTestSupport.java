package mobile.wonders.wdyun;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.b_2;

import org.robolectric.RuntimeEnvironment;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.LocalBackend;
import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobile.wonders.wdyun.config.APIConfig;
import mobile.wonders.wdyun.config.OctopusSDK;
import mobile.wonders.wdyun.po.UserInfo;
import mobile.wonders.wdyun.service.C2SService;
import stub.server.ChatRoutes;

/** Starts the backend, points the chat gateway and update check at it, and opens a fresh database. */
public final class ChatTestSupport {

	public static ChatRoutes start() throws Exception {
		LocalBackend.start();
		// Both addresses are read only after the backend has started.
		APIConfig.BASE_URL = AppConfig.serverAddress + "/octopus_clientgateway";
		AppConfig.checkUpdateUrl = AppConfig.serverAddress + "/api/rest/version/check";
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		b_2.a();
		ActiveAndroid.initialize(app);
		// These are the routes the backend has just registered. Tests read from them what the
		// server holds.
		return ChatRoutes.current;
	}

	/**
	 * Signs a seeded account in to the app, then does what the app does for it: initSDK with its
	 * username, then the platform user saved as current.
	 */
	public static UserInfo signIn(String username, String password) throws Exception {
		String uid = Screens.signIn(username, password).getUsername();
		// initSDK runs before the lookup, as the app does it. Both calls use the same uid and
		// channel.
		OctopusSDK.getInstance().initSDK(RuntimeEnvironment.getApplication(), uid, AppConfig.channelId);
		UserInfo user = C2SService.getInstance().getPlatformUserInfo(AppConfig.channelId, uid);
		return user.saveAsCurrentUser();
	}
}
