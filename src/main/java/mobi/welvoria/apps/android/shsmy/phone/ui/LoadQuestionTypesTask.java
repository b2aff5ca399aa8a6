/*
 * Fetches question types for AskActivity on a worker thread and stores the list together with a
 * parallel array of names, so categoryNames[i] is the name of categories.get(i).
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;

import mobi.welvoria.adapter.android.shsmy.po.QuestionTypeInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class LoadQuestionTypesTask extends AsyncTask
{
	final AskActivity activity;

	LoadQuestionTypesTask(AskActivity activity)
	{
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params)
	{
		this.activity.categories = QuestionService.getInstance().loadQuestionTypes();
		// A null list also sets categoryNames to null; an empty list gives an empty array.
		if (this.activity.categories != null)
		{
			int len = this.activity.categories.size();
			this.activity.categoryNames = new String[len];
			for (int i = 0; i < len; i++)
			{
				QuestionTypeInfo categorie = (QuestionTypeInfo) this.activity.categories.get(i);
				this.activity.categoryNames[i] = categorie.getName();
			}
		}
		else
			this.activity.categoryNames = null;

		return null;
	}
}
