package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

import mobi.welvoria.adapter.android.shsmy.po.pay.PayCompanyItemInfo;
import mobi.welvoria.adapter.android.shsmy.po.pay.PayCompanyListInfo;

final class CompanyItemClickListener implements DialogInterface.OnClickListener {

	final PayAddInfoActivity activity;
	private final PayCompanyListInfo info;

	CompanyItemClickListener(PayAddInfoActivity payaddinfoactivity,
			PayCompanyListInfo paycompanylistinfo) {
		activity = payaddinfoactivity;
		info = paycompanylistinfo;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		// i is the clicked row, so the dialog items must be built in the same order as this info's
		// data list.
		PayAddInfoActivity.setCompany(activity, (PayCompanyItemInfo) info.getData().get(i));
		PayAddInfoActivity.resetAccountNo(activity);
	}
}
