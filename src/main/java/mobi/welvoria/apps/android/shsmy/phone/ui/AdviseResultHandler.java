/*
 * Receives the result of a feedback submission on the thread that built this handler. When the
 * server reply is non-empty, it shows the reply as a long toast and clears the feedback input box.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * 意见结果
 *
 */
final class AdviseResultHandler extends Handler {

	final PersonAdviseActivity activity;

	AdviseResultHandler(final PersonAdviseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		// Only code 1 is handled, which is the code AdviseSubmitThread sends; any other code is
		// ignored.
		switch (msg.what) {
		case 1:
			final String response = (String) msg.obj;
			if (response != null && response.length() > 0) {
				ToastUtils.showToast(this.activity, response,
						Toast.LENGTH_LONG).show();
				this.activity.adviseContent.setText("");
			}
			break;
		}
	}

}
