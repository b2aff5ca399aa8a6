package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Bundle;
import android.widget.Toast;

/**
 * The shop's web page (extras "webURL", "urlFlag"). A payment started from the page comes back
 * through WXPayEntryActivity, which hands the answer to the open instance.
 */
public class LeyouActivity extends AppActivity {

	/**
	 * Static so the payment answer can reach the open page. Only the last created instance is
	 * held.
	 */
	private static LeyouActivity instance = null;

	public static LeyouActivity getInstance() {
		return instance;
	}

	/**
	 * Shows the outcome of the payment (errCode a: 0 paid, -2 cancelled, other failed) and
	 * reloads the page, which then shows the order's new state.
	 */
	public final void onPayResponse(com.tencent.b.b.d.b resp) {
		String result;
		if (resp.a == 0) {
			result = "支付成功";
		} else if (resp.a == -2) {
			result = "用户取消";
		} else {
			result = "支付失败";
		}
		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		// The reload runs for every outcome, including cancel.
		webView.reload();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

	@Override
	protected void onDestroy() {
		// Cleared on destroy, so getInstance returns null after the page closes. Callers must
		// check for null.
		instance = null;
		super.onDestroy();
	}
}
