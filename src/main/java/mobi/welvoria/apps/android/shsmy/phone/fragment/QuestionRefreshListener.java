/*
 * Refreshes the question list: resets page to 1 and executes a new LoadQuestionsTask. Unlike
 * QuestionLoadMoreListener, it leaves loadingMore as it is.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import mobi.welvoria.apps.android.shsmy.phone.views.ActionListener;

/**
 * 
 * @description Question Refresh
 * 
 */
final class QuestionRefreshListener
		implements ActionListener {
	final AskFragment fragment;

	QuestionRefreshListener(AskFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * 刷新按钮的点击事件，即加载问题初次显示的内容
	 */
	@Override
	public final void onAction() {
		this.fragment.page = 1;
		new LoadQuestionsTask(this.fragment).execute(new Void[0]);
	}
}
