package mobi.welvoria.apps.android.shsmy.phone;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import stub.server.Backend;

/** Starts the backend stand-in on a free port and points the app's settings at it. */
public final class LocalBackend {

	private static Backend backend;

	public static synchronized Backend start() throws Exception {
		if (backend == null) {
			backend = Backend.start(0);
			System.setProperty("shsmy.server", "127.0.0.1:" + backend.port());
			AppConfig.serverAddress = "http://127.0.0.1:" + backend.port();
		}
		return backend;
	}
}
