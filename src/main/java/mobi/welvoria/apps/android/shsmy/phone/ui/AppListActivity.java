/*
 * Shows a paged list of apps filtered by a chosen type and sort order, with a type panel that
 * opens and closes and a search bar. onCreate binds the views, gives each control its own listener
 * object, clicks the order control once and starts AppTypeLoadThread. The static helpers let those
 * listener and loader classes change this activity's fields. Each page load goes through loadApps,
 * which shows the loading bar, resets loadedCount on page 1 and passes page, type id and order to
 * AppInfoLoadThread. Scrolling near the end shows the footer, and an idle stop on it starts
 * AppListLoadThread while loadingFlag blocks repeats.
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

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.AppTypeInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.AppAdapter;
import mobi.welvoria.apps.android.shsmy.phone.adapater.AppTypeAdapter;

public class AppListActivity extends BaseFragmentActivity implements
		OnScrollListener {
	private ImageView showQueryButton;
	// 查询组
	LinearLayout queryLayout;
	ImageView backButton;
	EditText queryInput;
	private ImageView cancelQueryButton;
	private TextView queryButton;
	// 列表组
	private LinearLayout typeLayout;
	ImageView typeImage;
	LinearLayout typeListLayout;
	ListView typeList;
	AppTypeAdapter typeAdapter = null;

	TextView titleText;
	ListView appList;
	private LinearLayout orderLayout;
	private LinearLayout dateOrderLayout;
	private LinearLayout editorOrderLayout;
	TextView orderText;
	TextView dateOrderText;
	TextView editorOrderText;
	ImageView orderSelectImage;
	ImageView dateSelectImage;
	ImageView editorSelectImage;

	// 加载组
	LinearLayout loadingBar;

	List<AppTypeInfo> appTypes = null;
	/**
	 * Stays -1 until selectType stores the id of the chosen type, and is passed as typeId on every
	 * reload.
	 */
	int selectedTypeId = -1;
	/**
	 * Starting sort key handed to loadApps as order; the first reload after selectType or a
	 * returned action uses it unless a listener changes it.
	 */
	String sortOrder = "usedcount";
	int page = 1;

	AppAdapter appAdapter = null;

	boolean typeListShown = false;
	boolean loadingMore = false;

	private final int PAGE_SIZE = 10;
	private final int MAX_PAGE_SIZE = 20;
	private final int REQUEST_APP_CONTENT = 30;

	/**
	 * Both counts start at -1, so onScrollStateChanged returns at once until a load sets
	 * totalCount above the adapter count; -1 is never above a count of zero or more.
	 */
	int totalCount = -1;
	int loadedCount = -1;

	/**
	 * The handler gets this activity, so whatever it handles can reach the package-private fields
	 * above.
	 */
	Handler handler = new AppListHandler(this);
	private OnClickListener typeListClickListener = new HidePanelListener(
			this);
	private OnClickListener typeSelectClickListener = new TogglePanelListener(
			this);
	private OnClickListener orderClickListener = new SortByUsedCountListener(this);
	private OnClickListener dateOrderClickListener = new SortByOnlineDateListener(this);
	private OnClickListener editorOrderClickListener = new SortByOnlineDateTabListener(
			this);
	private OnClickListener showQueryClickListener = new ShowSearchListener(this);
	private OnClickListener backClickListener = new HideSearchListener(this);
	private OnClickListener cancelQueryClickListener = new ClearSearchTextListener(
			this);
	private OnClickListener queryClickListener = new SearchClickListener(this);

	LinearLayout footerView;
	// 底部刷新
	OnClickListener footerClickListener = new AppTypeClickListener(this);

	// 顶部刷新
	OnClickListener titleClickListener = new AppInfoClickListener(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 10 is the one openAppContent uses; on RESULT_OK with action true the list
		// reloads from page 1 with the current type and order, and action is passed up as this
		// activity's own result.
		if (resultCode == Activity.RESULT_OK && requestCode == 10) {
			boolean action = data.getBooleanExtra("action", false);
			if (action) {
				loadApps(1, selectedTypeId, sortOrder);
				// 反馈给上一层
				Intent res = new Intent();
				res.putExtra("action", action);
				setResult(Activity.RESULT_OK, res);
			}
		}
	}

	boolean loadingFlag = false;
	/**
	 * The page parameter shadows the field of the same name, so the field is not changed here;
	 * loadingFlag is not checked, so a call during a scroll load starts a second thread.
	 */
	final void loadApps(int page, int typeId, String order) {

		loadingBar.setVisibility(View.VISIBLE);
		if (page == 1) {
			// Only page 1 resets loadedCount, so a fresh list counts from zero while later pages
			// add to the old count.
			loadedCount = 0;
		}
		AppInfoLoadThread task = new AppInfoLoadThread(this, page, typeId, order);
		task.start();
	}

	// 选中类型后重新加载第一页
	static void selectType(AppListActivity activity, AppTypeInfo info) {
		// Besides reloading, this shows the type name as the title, hides the type panel and sets
		// the arrow back to the down image.
		activity.titleText.setText(info.getName());
		activity.selectedTypeId = info.getId();
		activity.page = 1;
		activity.loadApps(activity.page, activity.selectedTypeId,
				activity.sortOrder);
		activity.typeListLayout.setVisibility(View.GONE);
		activity.typeImage.setImageResource(R.drawable.img_type_down);
	}

	static void openAppContent(AppListActivity activity, String appId) {
		Intent intent = new Intent(activity, ActivityAppContent.class);
		intent.putExtra("appId", appId);
		// Starting with request code 10 is what lets onActivityResult react when the detail screen
		// returns.
		activity.startActivityForResult(intent, 10);
	}

	static void markTypeListShown(AppListActivity activity) {
		activity.typeListShown = true;
	}

	static void finishLoadingMore(AppListActivity activity) {
		// Clears loadingFlag, the guard read by onScrollStateChanged, so the next idle stop on the
		// footer can start another page load.
		activity.loadingFlag = false;
	}

	static void markLoadingMore(AppListActivity activity) {
		activity.loadingMore = true;
	}

	// 类型列表尚未加载时，点击类型栏先加载类型，加载完成后展开
	static void loadTypeList(AppListActivity activity) {
		markLoadingMore(activity);
		new AppTypeLoadThread(activity).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_applist);

		titleText = (TextView) this.findViewById(R.id.txtv_title);

		ImageView viewBackButton = (ImageView) this
				.findViewById(R.id.btn_view_back);
		viewBackButton.setOnClickListener(new BackClickListener4(this));

		loadingBar = (LinearLayout) findViewById(R.id.pbar_content);
		// 查询组
		showQueryButton = (ImageView) this.findViewById(R.id.btn_showquery);
		queryLayout = (LinearLayout) this.findViewById(R.id.ll_query);
		backButton = (ImageView) this.findViewById(R.id.btn_back);
		queryInput = (EditText) this.findViewById(R.id.txtquery);
		cancelQueryButton = (ImageView) this.findViewById(R.id.btncancel);
		queryButton = (TextView) this.findViewById(R.id.btnquery);

		// 列表组
		appList = (ListView) this.findViewById(R.id.lstView_App);
		typeImage = (ImageView) this.findViewById(R.id.imgv_type);
		typeLayout = (LinearLayout) this.findViewById(R.id.ll_type);
		typeListLayout = (LinearLayout) this
				.findViewById(R.id.ll_lstView_Type);
		typeList = (ListView) this.findViewById(R.id.lstView_Type);
		orderLayout = (LinearLayout) this.findViewById(R.id.btnorder);
		orderText = (TextView) this.findViewById(R.id.txtorder);
		orderSelectImage = (ImageView) this.findViewById(R.id.img_sel);
		dateOrderLayout = (LinearLayout) this.findViewById(R.id.btndateorder);
		editorOrderLayout = (LinearLayout) this
				.findViewById(R.id.btneditororder);
		dateSelectImage = (ImageView) this.findViewById(R.id.img_sel_date);
		editorSelectImage = (ImageView) this.findViewById(R.id.img_sel_editor);
		dateOrderText = (TextView) this.findViewById(R.id.txtdateorder);
		editorOrderText = (TextView) this.findViewById(R.id.txteditororder);

		// 加载更多组
		View footer = View.inflate(this, R.layout.list_footer, null);
		footerView = (LinearLayout) footer.findViewById(R.id.ll_footer);
		// The footer is added as the last list row, so its position equals appAdapter.getCount();
		// the scroll checks below rely on this.
		appList.addFooterView(footer);

		appList.setOnScrollListener(this);

		// 布局Listener
		typeListLayout.setOnClickListener(typeListClickListener);
		typeLayout.setOnClickListener(typeSelectClickListener);
		orderLayout.setOnClickListener(orderClickListener);
		dateOrderLayout.setOnClickListener(dateOrderClickListener);
		editorOrderLayout.setOnClickListener(editorOrderClickListener);
		showQueryButton.setOnClickListener(showQueryClickListener);
		backButton.setOnClickListener(backClickListener);
		cancelQueryButton.setOnClickListener(cancelQueryClickListener);
		queryButton.setOnClickListener(queryClickListener);

		// performClick runs orderClickListener at once, as a tap would, before the type list has
		// loaded.
		orderLayout.performClick();

		// 加载所有类型
		AppTypeLoadThread task = new AppTypeLoadThread(this);
		task.start();
	}

	private int lastVisibleIndex = 0;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Position of the last row on screen, footer included; for example first 5 and 6 visible
		// give 10.
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
	}

	

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// No more pages are asked for when there is no adapter yet or totalCount is no greater
		// than the rows shown or loaded.
		if (appAdapter == null || totalCount <= appAdapter.getCount()
				|| totalCount <= loadedCount) {
			return;
		}

		// With 10 rows, a touch scroll that reaches index 8 or more shows the footer, if it is
		// hidden.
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
			// With 10 rows at 0 to 9, the footer sits at 10, so this holds only when the footer
			// row is on screen after the scroll stops.
			if (lastVisibleIndex >= appAdapter.getCount()
					&& footerView.getVisibility() == View.VISIBLE
					&& !loadingFlag) {
				// Set before the thread starts so further idle stops are ignored until
				// finishLoadingMore clears it.
				loadingFlag = true;
				loadingBar.setVisibility(View.VISIBLE);
				AppListLoadThread task = new AppListLoadThread(this);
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
