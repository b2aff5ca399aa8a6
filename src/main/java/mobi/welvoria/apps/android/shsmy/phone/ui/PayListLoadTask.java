/*
 * Loads the billing list in the background and swaps the pay list screen from a progress bar to
 * its scrolling content. onPreExecute hides the content, doInBackground fills listInfo, and
 * onPostExecute runs back on the UI thread. There it either stores the list on the activity and
 * renders it, or clears the list container when nothing came back.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.pay.PayListInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.pay.PayService;

/**
 * 列表加载任务
 *
 */
final class PayListLoadTask extends AsyncTask<Object, Object, Object> {

	final PayListActivity activity;
	/**
	 * Written on the background thread and read only in onPostExecute, which AsyncTask runs after
	 * doInBackground has returned.
	 */
	private PayListInfo listInfo = null;

	PayListLoadTask(final PayListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(final Object... arg0) {
		this.listInfo = PayService.getInstance().getBillingList();
		return null;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		if (this.listInfo != null) {
			this.activity.pbarContent.setVisibility(View.GONE);
			this.activity.scrollContent.setVisibility(View.VISIBLE);
			this.activity.payListInfo = this.listInfo;
			PayListActivity.showPayList(this.activity,
					this.activity.payListInfo, this.activity.paylistContent);
		} else {
			this.activity.pbarContent.setVisibility(View.GONE);
			this.activity.scrollContent.setVisibility(View.VISIBLE);
			this.activity.paylistContent.removeAllViews();
		}
	}

	@Override
	protected final void onPreExecute() {
		this.activity.pbarContent.setVisibility(View.VISIBLE);
		this.activity.scrollContent.setVisibility(View.GONE);
		this.activity.textContent.setVisibility(View.GONE);
	}

}
