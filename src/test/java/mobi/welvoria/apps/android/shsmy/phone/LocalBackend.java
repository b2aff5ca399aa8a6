/*
 * Keeps one Backend for all starts that share this class's static field: the first start launches
 * it and moves the app's address settings to its port, and every later start resets it instead.
 * Both paths then rewrite the pay service's port file, so tests can call start before each run and
 * always find the settings, the file and the backend's state matching.
 */
package mobi.welvoria.apps.android.shsmy.phone;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import stub.server.Backend;

/**
 * Starts the backend stand-in on a free port and points the app's settings at it; once it runs,
 * brings every area back to its seed state, so that each test starts from the seeds.
 */
public final class LocalBackend {

	/**
	 * Null until the first start; after that, every start resets this same instance and never
	 * launches a second one.
	 */
	private static Backend backend;

	public static synchronized Backend start() throws Exception {
		if (backend == null) {
			String before = AppConfig.serverAddress;
			backend = Backend.start(0);
			System.setProperty("shsmy.server", "127.0.0.1:" + backend.port());
			String now = "http://127.0.0.1:" + backend.port();
			// Every address setting that was built from the old server address moves with it.
			for (Field field : AppConfig.class.getFields()) {
				// getFields returns only public fields, so only public static String settings
				// move; null values and values that don't begin with the old address stay as they
				// are.
				if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
					String value = (String) field.get(null);
					if (value != null && value.startsWith(before)) {
						field.set(null, now + value.substring(before.length()));
					}
				}
			}
		} else {
			backend.reset();
		}
		// The pay service takes the port from the app's asset Config.properties: the tests' copy,
		// found before the app's on the class path, names the backend's. Each start writes it again,
		// as a test in another sandbox (another graphics mode) runs a backend of its own.
		Path config = Paths.get(LocalBackend.class.getResource("/robolectric.properties").toURI())
				.resolveSibling("assets/Config.properties");
		Files.createDirectories(config.getParent());
		// The whole file is replaced, so it holds only this PORT line.
		Files.writeString(config, "PORT=" + backend.port() + "\n");
		return backend;
	}
}
