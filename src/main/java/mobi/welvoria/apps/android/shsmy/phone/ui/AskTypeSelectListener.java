/*
 * Records the picked category: its id goes into the activity's credits field and its name onto the
 * category button.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

import mobi.welvoria.adapter.android.shsmy.po.QuestionTypeInfo;

final class AskTypeSelectListener implements DialogInterface.OnClickListener {
	final AskTypeClickListener owner;

	AskTypeSelectListener(AskTypeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int position) {
		// SubmitQuestionTask treats credits of 0 as no category chosen, so an id of 0 would fail
		// validation.
		owner.activity.credits = ((QuestionTypeInfo) owner.activity.categories.get(position)).getId();
		owner.activity.categoryButton.setText(((QuestionTypeInfo) owner.activity.categories.get(
				position)).getName());
	}
}
