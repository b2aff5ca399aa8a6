package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.pay.PayCompanyListInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.pay.PayService;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class LoadCompanyTask extends AsyncTask<Void, Integer, Void> {

	final PayAddInfoActivity activity;
	private PayCompanyListInfo companyInfo;

	LoadCompanyTask(PayAddInfoActivity payaddinfoactivity) {
		companyInfo = null;
		activity = payaddinfoactivity;
	}

	@Override
	protected final Void doInBackground(Void... aobj) {
		PayService payservice = PayService.getInstance();
		companyInfo = payservice.getPayCompanies(activity.payType);
		return null;
	}

	protected final void onPostExecute(Void void1) {
		try {
			activity.progressDialog.dismiss();
		} catch (Exception exception) {
		}
		if (companyInfo != null) {
			activity.companyList = companyInfo;
			// The cache key is a fresh String copy of payType, the same value CompanyClickListener
			// looks up before deciding whether to reload.
			activity.companies.put(new String(activity.payType), companyInfo);
			// An empty or missing company list is still stored and cached but opens no dialog.
			if (activity.companyList.getData() != null
					&& activity.companyList.getData().size() > 0)
				PayAddInfoActivity.showCompanyDialog(activity, activity.companyList);
		} else {
			ToastUtils
					.showToast(
							activity,
							"\u83b7\u53d6\u7f34\u8d39\u516c\u53f8\u5931\u8d25",
							Toast.LENGTH_LONG)
					.show();
		}
	}

	protected final void onPreExecute() {
		activity.progressDialog
				.setMessage("\u6b63\u5728\u83b7\u53d6\u7f34\u8d39\u516c\u53f8");
		// The dialog may already be up from another task sharing it, so it is shown only if
		// hidden.
		if (!activity.progressDialog.isShowing()) {
			activity.progressDialog.show();
		}
	}
}
