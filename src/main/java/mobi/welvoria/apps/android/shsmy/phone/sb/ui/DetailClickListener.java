/*
 * Opens Sb_mycollection_det from the Sb_infoentry form, passing the entered date, time, name and
 * ID number as text extras along with the matter type and organ code.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.content.Intent;
import android.view.View;

/**
 * 点击详情进入我的收藏
 */
final class DetailClickListener implements View.OnClickListener {
	final Sb_infoentry activity;

	DetailClickListener(Sb_infoentry activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context, Sb_mycollection_det.class);
		intent.putExtra("orderdate", activity.dateEdit.getText().toString());
		intent.putExtra("ordertime", activity.timeEdit.getText().toString());
		intent.putExtra("name", activity.nameEdit.getText().toString());
		intent.putExtra("idno", activity.idNoEdit.getText().toString());
		intent.putExtra("affairstype", activity.affairsType);
		intent.putExtra("organcode", activity.organCode);		
		// Started without a result request, so the form screen stays below and gets nothing back.
		activity.startActivity(intent);
	}
}
