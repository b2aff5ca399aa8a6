package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

/**
 * Applies the chosen pay type from the picker.
 */
final class PayTypeItemClickListener implements DialogInterface.OnClickListener {
	final PayTypeClickListener listener;

	PayTypeItemClickListener(PayTypeClickListener paytypeclicklistener) {
		listener = paytypeclicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		// i indexes the same list the dialog items were built from.
		PayAddInfoActivity.setPayType(listener.activity, (String) listener.activity.payTypeList
						.getData().get(i));
		// Clears the company selection because companies belong to a pay type.
		PayAddInfoActivity.setCompany(listener.activity, null);
		PayAddInfoActivity.resetAccountNo(listener.activity);
	}
}
