/*
 * Sends message 100 to the fragment's handler, which TodayViewHandler treats as one banner flip
 * tick.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

final class TodayViewRefreshRunnable implements Runnable {
	final TodayViewFragment fragment;
	
	TodayViewRefreshRunnable(final TodayViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		Message msg = new Message();
		msg.what = 100;
		fragment.handler.sendMessage(msg);
	}
}
