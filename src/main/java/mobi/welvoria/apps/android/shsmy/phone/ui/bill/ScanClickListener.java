/*
 * Starts the barcode CaptureActivity for a result under request code 1031. That code keeps its
 * result apart from the company picker (100) and group picker (200).
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.Intent;
import android.view.View;

import com.wonders.mobi.framework.barcode.CaptureActivity;

final class ScanClickListener implements View.OnClickListener {
	final BillSubscribeActivity activity;

	ScanClickListener(BillSubscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent it = new Intent(activity, CaptureActivity.class);
		activity.startActivityForResult(it, 1031);
	}
}
