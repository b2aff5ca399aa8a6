package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.pay.PayTypeListInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.pay.PayService;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class LoadPayTypesTask extends AsyncTask<Void, Integer, Void> {

	final PayAddInfoActivity activity;
	private PayTypeListInfo payTypeInfo;

	LoadPayTypesTask(PayAddInfoActivity payaddinfoactivity) {
		payTypeInfo = null;
		activity = payaddinfoactivity;
	}

	@Override
	protected final Void doInBackground(Void... aobj) {
		PayService payservice = PayService.getInstance();
		payTypeInfo = payservice.getPayTypes();
		return null;
	}

	protected final void onPostExecute(Void void1) {
		try {
			activity.progressDialog.dismiss();
		} catch (Exception exception) {
		}
		if (payTypeInfo != null) {
			// PayTypeClickListener builds its dialog from this field; until it is set, that click
			// does nothing.
			activity.payTypeList = payTypeInfo;
			// The first entry becomes the default only while payType is null, so reloading never
			// overrides a choice already made.
			if (activity.payType == null && activity.payTypeList.getData() != null
					&& activity.payTypeList.getData().size() > 0)
				PayAddInfoActivity.setPayType(activity, (String) activity.payTypeList.getData().get(0));
		} else {
			ToastUtils.showToast(activity, "\u83b7\u53d6\u7f34\u8d39\u7c7b\u522b\u5931\u8d25",
					Toast.LENGTH_LONG).show();
		}
	}

	protected final void onPreExecute() {
		activity.progressDialog.setMessage("\u6b63\u5728\u83b7\u53d6\u7f34\u8d39\u7c7b\u522b");
		if (!activity.progressDialog.isShowing())
			activity.progressDialog.show();
	}
}
