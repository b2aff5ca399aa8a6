package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class PayTypeClickListener implements View.OnClickListener {
	final PayAddInfoActivity activity;

	PayTypeClickListener(PayAddInfoActivity payaddinfoactivity) {
		activity = payaddinfoactivity;
	}

	public final void onClick (View view) {
		// Until LoadPayTypesTask has stored a list, the click does nothing.
		if (activity.payTypeList == null)
			return;
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				activity);
		builder.setTitle("\u7F34\u8D39\u7C7B\u522B");
		// Each entry is cast to CharSequence, so the data list must hold strings; row i maps back
		// to index i.
		java.lang.CharSequence acharsequence[] = new java.lang.CharSequence[activity.payTypeList
				.getData().size()];
		for (int i = 0; i < activity.payTypeList.getData().size(); i++)
			acharsequence[i] = (java.lang.CharSequence) activity.payTypeList
					.getData().get(i);

		builder.setItems(acharsequence, new PayTypeItemClickListener(this));
		builder.show();
	}

}
