/*
 * Shows the question categories in a picker dialog once they are loaded, with
 * AskTypeSelectListener recording the choice.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.QuestionTypeInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;

final class AskTypeClickListener implements OnClickListener {
	final AskActivity activity;

	AskTypeClickListener(AskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// With no loaded names, a tap starts another category load and tells the user to retry, so
		// the dialog can only appear on a later tap.
		if (activity.categoryNames != null) {
			new AlertDialog.Builder(activity)
					.setTitle("分类列表")
					.setAdapter(
							new ArrayAdapter<QuestionTypeInfo>(activity,
									R.layout.item_typelist_askactivity,
									activity.categories),
							new AskTypeSelectListener(this)).create().show();
		} else {
			new LoadQuestionTypesTask(activity).execute();
			Toast.makeText(activity, "分类列表获取失败！请稍后重试！", Toast.LENGTH_LONG)
					.show();
		}
	}
}
