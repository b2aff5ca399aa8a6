/*
 * Waits 200 ms on a background thread, then asks the input method to show the keyboard for the
 * search input, so the request comes after the panel has been shown and focused.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardRunnable implements Runnable {
	final ShowSearchListener owner;

	ShowKeyboardRunnable(ShowSearchListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			// An interruption only cuts the wait short; the keyboard is still requested.
			e.printStackTrace();
		}
		((InputMethodManager) owner.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
				owner.activity.queryInput, 0);
	}

}
