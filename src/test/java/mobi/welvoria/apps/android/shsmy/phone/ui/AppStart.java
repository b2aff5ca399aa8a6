/*
 * Starts the local backend, launches the launcher screen under Robolectric, follows it to
 * whichever screen it starts, and prints that screen's visible text. launch drives the main looper
 * in steps until the welcome screen starts another activity, dismissing any update dialog along
 * the way. It then builds that activity from the captured intent. print walks the view tree
 * depth-first.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.LocalBackend;

/**
 * The README's start command: starts the backend stand-in, then the app from its launcher screen
 * under Robolectric, and prints what the screen it reaches shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/** Opens the launcher screen and follows it to the screen it starts. */
	public static Activity launch() throws Exception {
		LocalBackend.start();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, main).setup().get();
		Intent next = null;
		// There are at most 250 rounds of 20 ms real sleep plus 100 ms of looper time, so about 5
		// s real and 25 s simulated before it gives up.
		for (int i = 0; i < 250 && next == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			next = shadowOf(welcome).getNextStartedActivity();
			AlertDialog update = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			// An update dialog holds up the start, and pressing its negative button lets the
			// welcome screen go on.
			if (next == null && update != null && update.isShowing()) {
				System.out.println("Update offered: " + shadowOf(update).getMessage() + " -> 下次再说");
				update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			}
		}
		if (next == null) {
			// When nothing was started, the welcome screen itself is returned and printed.
			return welcome;
		}
		// The started intent's component is resolved to a class, so the next screen is built with
		// that same intent and its extras.
		Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		Activity reached = Robolectric.buildActivity(screen, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return reached;
	}

	private static void print(View view, String indent) {
		// A hidden or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Prints the text, or else the hint in brackets; a view with neither prints nothing.
			String shown = text.getText().length() > 0 ? text.getText().toString()
					: text.getHint() != null ? "(" + text.getHint() + ")" : "";
			if (shown.length() > 0) {
				System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent);
			}
		}
	}

	@Test
	public void start() throws Exception {
		Activity screen = launch();
		System.out.println("Server: " + AppConfig.serverAddress);
		System.out.println("Screen: " + screen.getClass().getName());
		print(screen.getWindow().getDecorView(), "  ");
	}
}
