/*
 * Runs a question search off the UI thread through SearchFragment's shared fields. The background
 * step picks a QuestionService query from the page tab and stores the response in fragment.result.
 * onPostExecute then reads that field on the main thread, highlights the keyword and either
 * appends to or replaces fragment.questions, depending on hasMore. keyword, selectedType, page,
 * pageNumber and pageSize must all be set before execute().
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;

final class SearchTask extends AsyncTask<Void, Void, Void> {
	final SearchFragment fragment;
	
	SearchTask(final SearchFragment searchFragment) {
		this.fragment = searchFragment;
	}

	private Void searchInBackground() {
		try {

			// A selectedType of -1 sends an empty identifier, meaning no type filter; type 3 would
			// be sent as "3".
			String identifier = "";
			if (fragment.selectedType != -1) {
				identifier = String.valueOf(fragment.selectedType);
			}
			// A page value outside 0 to 2 runs no query and leaves fragment.result as it was.
			switch (fragment.page) {
			case 0:
				fragment.result = QuestionService.getInstance()
						.loadSearchResults(
								fragment.keyword,
								identifier,
								fragment.pageNumber,
								fragment.pageSize);
				break;
			case 1:
				// 已解决
				fragment.result = QuestionService.getInstance()
						.searchFinishedQuestions(
								fragment.keyword,
								identifier,
								fragment.pageNumber,
								fragment.pageSize);
				break;
			case 2:
				// 未解决
				fragment.result = QuestionService.getInstance()
						.searchUnfinishedQuestions(
								fragment.keyword,
								identifier,
								fragment.pageNumber,
								fragment.pageSize);
				break;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	@Override
	protected final Void doInBackground(final Void... arg0) {
		return searchInBackground();
	}

	@Override
	protected final void onPostExecute(final Void result) {
		List<QuestionInfo> questions = null;
		// A null result gives an empty list and clears searching, so the next load-more does not
		// advance the page number.
		if (fragment.result == null) {
			questions = new ArrayList<QuestionInfo>();
			fragment.searching = false;
		} else {

			List<QuestionInfo> questionsFiltered = fragment.result.getList();
			questions = SearchFragment.highlightKeyword(fragment, questionsFiltered);
			fragment.searching = true;
		}
		// In append mode an empty page shows a notice instead of adding rows; hasMore is then
		// reset so the next load replaces the list.
		if (fragment.hasMore) {
			if (questions.size() == 0) {
				Toast.makeText(fragment.getActivity(), "没有更多结果",
						Toast.LENGTH_LONG).show();
			} else {
				fragment.questions.addAll(questions);
			}

			fragment.hasMore = false;
		} else {
			fragment.questions = questions;
		}

		fragment.adapter.setQuestions(fragment.questions);

		SearchFragment.hideSoftInput(fragment);

		fragment.listView.onLoadComplete(true);
		fragment.listView.setHasMore(true);
		SearchFragment.resetLoading(fragment);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
