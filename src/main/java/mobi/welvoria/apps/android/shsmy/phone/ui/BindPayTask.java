package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.pay.PayCommonInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.pay.PayService;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class BindPayTask extends AsyncTask<Void, Integer, Void> {
	private String accountNumber;
	private String bindCode;
	final PayAddInfoActivity activity;
	/**
	 * Written in doInBackground and read in onPostExecute; AsyncTask orders these two calls, so
	 * the field needs no extra locking.
	 */
	private PayCommonInfo result;

	public BindPayTask(PayAddInfoActivity payaddinfoactivity, String s,
			String s1) {
		result = null;
		activity = payaddinfoactivity;
		accountNumber = s;
		bindCode = s1;
	}

	protected final Void doInBackground(Void avoid[]) {
		PayService payservice = PayService.getInstance();
		result = payservice.addBillingAccount(accountNumber, bindCode);
		return null;
	}

	protected final void onPostExecute(Void void1) {
		try {
			activity.progressDialog.dismiss();
		} catch (Exception exception) {
		}
		// A null result gets a fixed failure toast; a non-null result whose success value is not
		// "true" (case ignored) shows the server's own message instead.
		if (result != null) {
			if (result.getSuccess().equalsIgnoreCase("true")) {
				activity.finish();
				ToastUtils
						.showToast(
								activity,
								"\u7ed1\u5b9a\u7f34\u8d39\u4fe1\u606f\u6210\u529f",
								Toast.LENGTH_LONG).show();
			} else {
				ToastUtils.showToast(activity, result.getMessage(), Toast.LENGTH_LONG).show();
			}
		} else {
			ToastUtils.showToast(activity, "\u7ed1\u5b9a\u7f34\u8d39\u4fe1\u606f\u5931\u8d25",
					Toast.LENGTH_LONG).show();
		}
	}

	protected final void onPreExecute() {
		activity.progressDialog
				.setMessage("\u6b63\u5728\u63d0\u4ea4\u7ed1\u5b9a\u4fe1\u606f");
		// Other tasks share this dialog, so it may already be visible; it is shown only when
		// hidden.
		if (!activity.progressDialog.isShowing())
			activity.progressDialog.show();
	}
}
