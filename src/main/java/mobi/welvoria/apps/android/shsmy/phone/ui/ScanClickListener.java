package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.wonders.mobi.framework.barcode.CaptureActivity;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class ScanClickListener implements View.OnClickListener {

	final PayAddInfoActivity activity;

	ScanClickListener(PayAddInfoActivity payaddinfoactivity) {
		activity = payaddinfoactivity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.payType == null) {
			ToastUtils.showToast(activity,
					"\u8bf7\u9009\u62e9\u7f34\u8d39\u7c7b\u522b", Toast.LENGTH_LONG)
					.show();
		} else if (activity.company == null) {
			ToastUtils.showToast(activity,
					"\u8bf7\u9009\u62e9\u7f34\u8d39\u516c\u53f8", Toast.LENGTH_LONG)
					.show();
		} else {
			Intent intent = new Intent(activity, CaptureActivity.class);
			// The scan result comes back to the add-info activity's onActivityResult under request
			// code 1031, which that handler must match.
			activity.startActivityForResult(intent,
					1031);
		}
	}
}
