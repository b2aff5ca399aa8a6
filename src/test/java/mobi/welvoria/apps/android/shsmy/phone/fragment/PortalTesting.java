package mobi.welvoria.apps.android.shsmy.phone.fragment;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the portal and Q&A tests share: waiting past missing views, texts, started screens. */
final class PortalTesting {

	private PortalTesting() {
	}

	/**
	 * Screens.waitFor, but a condition that throws (a fragment or view not there yet) counts as not
	 * holding yet.
	 */
	static void waitForIgnoringExceptions(BooleanSupplier condition) throws InterruptedException {
		// Only RuntimeException is swallowed. A failed assertion, which is an Error, still ends
		// the test.
		waitFor(() -> {
			try {
				return condition.getAsBoolean();
			} catch (RuntimeException notYet) {
				return false;
			}
		});
	}

	/** The texts of the TextViews under the view, in layout order. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// The view's own text comes before its children's, in depth-first order.
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** The view under the root whose TextView shows the text, or null. */
	static View withText(View root, String text) {
		// Text must match in full. The first match in depth-first order wins.
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The class name of the next screen the activity started. */
	static Intent next(Activity activity) {
		// getNextStartedActivity takes the intent off the queue, so each call sees the next screen
		// started.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null) {
			fail("no screen started");
		}
		return intent;
	}
}
