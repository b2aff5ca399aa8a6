/*
 * Loads more questions: page advances only while searching is set, then loadingMore is set and a
 * new LoadQuestionsTask is executed.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import mobi.welvoria.apps.android.shsmy.phone.views.RetryListener;

/**
 * 
 * @description Question Load More
 * 
 */
final class QuestionLoadMoreListener
		implements RetryListener {
	final AskFragment fragment;

	QuestionLoadMoreListener(AskFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * 加载更多数据时的监听事件
	 */
	@Override
	public final void onRetry() {
		if (this.fragment.searching) {
			AskFragment askFragment = this.fragment;
			// When searching is false, the task runs again with the current page number.
			askFragment.page = (1 + askFragment.page);
		}
		this.fragment.loadingMore = true;
		new LoadQuestionsTask(this.fragment).execute(new Void[0]);
	}
}
