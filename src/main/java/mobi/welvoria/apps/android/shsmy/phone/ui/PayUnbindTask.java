/*
 * Removes a billing account binding on a background thread while the activity's shared progress
 * dialog is shown, then reports the outcome by toast. On success it starts a new PayListLoadTask
 * so the list is reloaded. A null reply, or any success value other than "true", is reported as a
 * failure.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.pay.PayCommonInfo;
import mobi.welvoria.adapter.android.shsmy.po.pay.PayItemInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.pay.PayService;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * 解绑任务
 *
 */
final class PayUnbindTask extends AsyncTask<Object, Object, Object> {

	final PayListActivity activity;
	private PayCommonInfo commonInfo = null;
	private PayItemInfo itemInfo = null;

	public PayUnbindTask(final PayListActivity activity,
			final PayItemInfo itemInfo) {
		super();
		this.activity = activity;
		this.itemInfo = itemInfo;
	}

	@Override
	protected final Object doInBackground(final Object... arg0) {
		// Sends both the item's info id and its hthHh value; itemInfo must be non-null at this
		// point.
		this.commonInfo = PayService.getInstance().deleteBillingAccount(
				this.itemInfo.getInfoId(), this.itemInfo.getHthHh());
		return null;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		// A failed dismiss is caught and dropped, so the result toast and the list reload still
		// run.
		try {
			this.activity.progressDialog.dismiss();
		} catch (final Exception e) {
		}
		if (this.commonInfo != null) {
			// The comparison ignores case, so "True" or "TRUE" also count as success.
			if (this.commonInfo.getSuccess().equalsIgnoreCase("true")) {
				ToastUtils.showToast(this.activity, "解除缴费绑定成功",
						Toast.LENGTH_LONG).show();
				new PayListLoadTask(this.activity).execute();
			} else {
				ToastUtils.showToast(this.activity, "解除缴费绑定失败",
						Toast.LENGTH_LONG).show();
			}
		} else {
			ToastUtils.showToast(this.activity, "解除缴费绑定失败",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected final void onPreExecute() {
		this.activity.progressDialog.setMessage("正在解除缴费绑定信息");
		if (!this.activity.progressDialog.isShowing())
			this.activity.progressDialog.show();
	}

}
