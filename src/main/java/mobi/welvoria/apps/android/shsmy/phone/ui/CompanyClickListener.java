package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.pay.PayCompanyListInfo;

final class CompanyClickListener implements View.OnClickListener {

	final PayAddInfoActivity activity;

	CompanyClickListener(PayAddInfoActivity payaddinfoactivity) {
		activity = payaddinfoactivity;
	}

	@Override
	public final void onClick(View view) {
		PayCompanyListInfo paycompanylistinfo = activity.companies
				.get(activity.payType);
		// On a cache miss LoadCompanyTask fetches and caches the list and then opens the dialog
		// itself.
		if (paycompanylistinfo != null)
			PayAddInfoActivity.showCompanyDialog(activity, paycompanylistinfo);
		else
			(new LoadCompanyTask(activity)).execute(new Void[0]);
	}
}
