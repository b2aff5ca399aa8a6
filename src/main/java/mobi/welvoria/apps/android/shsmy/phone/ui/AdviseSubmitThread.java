/*
 * Sends the feedback text to UserService off the UI thread. It then posts the reply string to the
 * activity's adviseHandler as a message with what set to 1, and that handler shows the reply on
 * its own thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Message;

import mobi.welvoria.apps.android.shsmy.phone.service.UserService;

/**
 * 反馈提交线程
 *
 */
final class AdviseSubmitThread extends Thread {

	final AdviseSubmitClickListener parent;
	private final String content;

	AdviseSubmitThread(final AdviseSubmitClickListener parent,
			final String content) {
		super();
		this.parent = parent;
		this.content = content;
	}

	@Override
	public final void run() {
		UserService.getInstance();
		final String response = UserService.submitFeedback(
				this.content, this.parent.activity);
		final Message message = new Message();
		message.obj = response;
		message.what = 1;
		this.parent.activity.adviseHandler.sendMessage(message);
	}

}
