/*
 * Robolectric tests of CheckUpdateService.checkUpdateInfo against the stub server, where
 * server.release decides which release the check sees. Each check runs on a worker thread. The
 * main looper is then idled so that dialogs and toasts posted there exist before the asserts run.
 * Tests that swap server.release put the previous value back in a finally block.
 */
package com.welvoria.mobile.base.core.service.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobile.wonders.wdyun.ChatTestSupport;
import stub.server.ChatRoutes;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateServiceTest {

	private ChatRoutes server;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		server = ChatTestSupport.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Checks as the app's update threads do: off the main thread, against AppConfig.checkUpdateUrl. */
	private boolean check() throws Exception {
		// A one-element array is used because the lambda can only write into an effectively final
		// holder. found[0] stays false if the thread has not finished within the join.
		boolean[] found = new boolean[1];
		Thread thread = new Thread(() -> found[0] = CheckUpdateService.getInstance()
				.checkUpdateInfo(activity, "shsmy", AppConfig.checkUpdateUrl, null, null));
		thread.start();
		// Waits at most 5 s. join returns after that even if the check is still running.
		thread.join(5000);
		// Runs what the check posted to the main thread, such as the dialog or a toast.
		shadowOf(Looper.getMainLooper()).idle();
		return found[0];
	}

	@Test
	public void newerReleaseOffersTheUpdate() throws Exception {
		assertTrue(check());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		String message = shadowOf(dialog).getMessage().toString();
		assertTrue(message, message.contains("1.9.0") && message.contains("修复已知问题"));

		// Pressing the neutral button must start UpdateService and set INSTALL_APK_URL to the
		// server address plus the release's url.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
		assertEquals(AppConfig.serverAddress + "/download/shsmy-1.9.0.apk", UpdateService.INSTALL_APK_URL);
	}

	@Test
	public void twoDigitMinorReleaseIsNewerThanTheInstalledOne() throws Exception {
		ChatRoutes.Release latest = server.release;
		try {
			ChatRoutes.Release tenth = new ChatRoutes.Release();
			tenth.version = tenth.versionname = "1.10.0";
			tenth.forced = "0";
			tenth.msg = "修复已知问题";
			tenth.url = "/download/shsmy-1.10.0.apk";
			// This passes only if versions are compared number by number. Compared as strings,
			// "1.10.0" sorts before "1.8.0".
			server.release = tenth; // the installed app is 1.8.0
			assertTrue(check());
			String message = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
			assertTrue(message, message.contains("1.10.0"));
		} finally {
			server.release = latest;
		}
	}

	@Test
	public void sameReleaseOrServerErrorOffersNothing() throws Exception {
		ChatRoutes.Release latest = server.release;
		try {
			ChatRoutes.Release same = new ChatRoutes.Release();
			same.version = same.versionname = "1.8.0";
			same.forced = "0";
			server.release = same;
			assertFalse(check());
			assertNull(ShadowAlertDialog.getLatestDialog());

			// Exactly one toast is expected across both checks, so the same-release case must show
			// no toast at all.
			server.release = null; // the server answers an error code, shown to the user
			assertFalse(check());
			assertNull(ShadowAlertDialog.getLatestDialog());
			assertEquals(1, ShadowToast.shownToastCount());
		} finally {
			server.release = latest;
		}
	}
}
