/*
 * Runs a text search over apps and shows the results in a paged list. onCreate copies the queryStr
 * extra into the input and clicks the search control, so the first search runs on the caller's
 * text without a tap. searchApps resets loadedCount for page 1, shows the loading bar and passes
 * page and text to LoadFirstPageThread. Later pages follow the same scroll rule as the type list:
 * near the end the footer appears, and an idle stop on the footer starts LoadNextPageThread with
 * the current input, guarded by loadingMore until finishLoadingMore clears it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.AppAdapter;

/**
 * App查询列表
 */
public class AppQueryListActivity extends BaseFragmentActivity implements
		OnScrollListener {
	LinearLayout loadingBar;
	EditText queryInput;
	ListView appList;
	private ImageView backButton;
	private ImageView cancelButton;
	private TextView queryButton;
	int page = 1;
	AppAdapter appAdapter = null;
	private final int PAGE_SIZE = 20;
	private final int MAX_PAGE_SIZE = 30;
	/**
	 * At -1 the scroll check returns early, so no next page is requested before a search has set
	 * the total.
	 */
	int totalCount = -1;
	int loadedCount = -1;

	LinearLayout footerView;
	// 底部刷新
	OnClickListener footerClickListener = new AppItemClickListener(this);

	/**
	 * The handler gets this activity, so it can reach the package-private fields.
	 */
	Handler handler = new AppQueryResultHandler(this);

	private OnClickListener backClickListener = new ClearAndFinishListener(this);
	private OnClickListener cancelClickListener = new ClearQueryListener(this);
	private OnClickListener queryClickListener = new SearchSubmitListener(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 10 matches openAppContent. The search is reloaded from page 1, and
		// "action" is passed up to the caller.
		if (resultCode == Activity.RESULT_OK && requestCode == 10) {
			boolean action = data.getBooleanExtra("action", false);
			if (action) {
				// Uses the text now in the input, so an edited but unsubmitted query is what gets
				// reloaded.
				String queryText = queryInput.getText().toString();
				searchApps(1, queryText);
				// 反馈给上一层
				Intent res = new Intent();
				res.putExtra("action", action);
				setResult(Activity.RESULT_OK, res);
			}
		}
	}

	/**
	 * 查询App
	 * 
	 * @param queryStr
	 */
	final void searchApps(int page, String queryStr) {
		// Only page 1 resets loadedCount; loadingMore is not set here, so this path is not blocked
		// by the scroll guard.
		if (page == 1) {
			loadedCount = 0;
		}

		loadingBar.setVisibility(View.VISIBLE);
		LoadFirstPageThread task = new LoadFirstPageThread(this, page, queryStr);
		task.start();
	}

	static void openAppContent(AppQueryListActivity activity, String appId) {
		Intent intent = new Intent(activity, ActivityAppContent.class);
		intent.putExtra("appId", appId);
		// Request code 10 is the one onActivityResult checks.
		activity.startActivityForResult(intent, 10);
	}

	static void finishLoadingMore(AppQueryListActivity activity) {
		// Clears the guard set in onScrollStateChanged, which allows the next idle stop on the
		// footer to load again.
		activity.loadingMore = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appquerylist);

		loadingBar = (LinearLayout) findViewById(R.id.pbar_content);
		backButton = (ImageView) this.findViewById(R.id.btn_back);
		queryInput = (EditText) this.findViewById(R.id.txtquery);
		cancelButton = (ImageView) this.findViewById(R.id.btncancel);
		queryButton = (TextView) this.findViewById(R.id.btnquery);
		appList = (ListView) this.findViewById(R.id.lstView_App);

		View footer = View.inflate(this, R.layout.list_footer, null);
		footerView = (LinearLayout) footer.findViewById(R.id.ll_footer);
		appList.addFooterView(footer);

		appList.setOnScrollListener(this);

		backButton.setOnClickListener(backClickListener);
		cancelButton.setOnClickListener(cancelClickListener);
		queryButton.setOnClickListener(queryClickListener);

		String qStr = getIntent().getStringExtra("queryStr");
		queryInput.setText(qStr);
		// performClick runs queryClickListener at once, so the passed text is searched as soon as
		// the screen is built.
		queryButton.performClick();
	}

	boolean loadingMore = false;
	private int lastVisibleIndex = 0;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Last visible position, footer included; first 5 with 6 visible gives 10.
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Returns when there is no adapter yet or totalCount is no greater than the rows shown or
		// loaded, which covers the starting -1.
		if (appAdapter == null || totalCount <= appAdapter.getCount()
				|| totalCount <= loadedCount) {
			return;
		}

		if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			// 只有在滚动条接近底部的时候才会有底部提示信息显示
			if (lastVisibleIndex >= appAdapter.getCount() - 2
					&& footerView.getVisibility() == View.GONE) {
				// 底部提示并滚动
				footerView.setVisibility(View.VISIBLE);
			}
		}
		// 滚动停止
		else if (scrollState == SCROLL_STATE_IDLE) {
			// The footer row's position equals the adapter count, so with 20 rows this needs
			// position 20 on screen after the scroll stops.
			if (lastVisibleIndex >= appAdapter.getCount()
					&& footerView.getVisibility() == View.VISIBLE
					&& !loadingMore) {
				// Set before the thread starts so repeated idle stops do not start more loads.
				loadingMore = true;
				loadingBar.setVisibility(View.VISIBLE);
				String qStr = queryInput.getText().toString();              
				LoadNextPageThread task = new LoadNextPageThread(this, qStr);
				task.start();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
