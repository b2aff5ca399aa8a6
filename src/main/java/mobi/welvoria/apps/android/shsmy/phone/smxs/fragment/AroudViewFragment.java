/*
 * Shows a paged list of tasks near the device. loadPage needs a location from the application;
 * without one it shows a toast and sets pendingLoad, which onResume retries. With one, it starts
 * an AroudQueryThread whose result returns through an AroudResultHandler on the main thread to
 * onTasksLoaded. onTasksLoaded updates items, pageIndex and the has-more state. The listener
 * classes work on the package-private fields loading and pageIndex.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MyLocationData;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.fragment.BaseFragment;
import mobi.welvoria.apps.android.shsmy.phone.smxs.adapter.ReportAdapter;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;
import mobi.welvoria.apps.android.shsmy.phone.ui.CustomApplication;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.ActionListener;
import mobi.welvoria.apps.android.shsmy.phone.views.PullToRefreshListView;
import mobi.welvoria.apps.android.shsmy.phone.views.RetryListener;

public class AroudViewFragment extends BaseFragment {
	PullToRefreshListView listView;
	ReportAdapter adapter;

	/**
	 * The adapter receives this same list at construction and again through setReports.
	 */
	List<Task2> items = new ArrayList<Task2>();
	/**
	 * Set by the result handler when a page arrives and cleared by the refresh and load-more
	 * listeners; while it is true, loadPage returns at once.
	 */
	boolean loading;
	private CustomApplication app;

	private LocationClient locationClient;
	private MyLocationData locationData;
	double latitude;
	double longitude;
	double lonSpan = 0.0641455;
	double latSpan = 0.057424;
	private boolean located = false;

	/**
	 * Set when a load was asked for before any location was known.
	 */
	private boolean pendingLoad = false;

	final void loadPage(int mode) {
		// Reads the location again here, so a fix that arrives after onCreate is picked up. Each
		// accepted call needs the fragment attached for the main looper and creates a new handler
		// and thread.
		if (!this.loading) {
			if (!this.located) {
				readLocation();
			}
			if (!this.located) {
				ToastUtils.showToast(getActivity(), "尚未完成定位，请稍后......!", Toast.LENGTH_LONG).show();
				pendingLoad = true;
			} else {
				pendingLoad = false;
				Handler handler = new AroudResultHandler(this, this.getActivity().getMainLooper());
				new AroudQueryThread(this, mode, handler).start();
			}
		}
	}

	// 处理查询结果：更新列表、页码和加载更多状态
	void onTasksLoaded(List<Task2> result, int mode) {
		// Refresh and first load rebuild the list from this page, while load more appends.
		// pageIndex advances only after a non-empty page, so it stays the next page to request.
		try {
			if (mode == MODE_REFRESH || mode == MODE_FIRST_LOAD) {
				// 刷新就需要重新赋值
				items.clear();
			}
			if (result != null && result.size() > 0) {
				items.addAll(result);
			}
			if (mode == MODE_FIRST_LOAD || mode == MODE_REFRESH) {
				if (result == null || result.size() == 0) {
					ToastUtils.showToast(getActivity(), "没有查询到数据!", Toast.LENGTH_LONG).show();
				} else {
					pageIndex++;
				}
			} else if (mode == MODE_LOAD_MORE) {
				if (result == null) {
					ToastUtils.showToast(getActivity(), "没有查询到数据!", Toast.LENGTH_LONG).show();
				} else if (result.size() == 0) {
					ToastUtils.showToast(getActivity(), "没有更多数据了!", Toast.LENGTH_LONG).show();
				} else {
					pageIndex++;
				}
			}
			adapter.setReports(items);
			listView.setRefreshEnabled(true);
			// More is offered only after a full page of pageSize: a first load of 10 gives
			// pageIndex 2 and hasMore true. A later load of 4 gives pageIndex 3 and hasMore false.
			// An empty load more shows the no-more-data toast and leaves pageIndex unchanged.
			if (mode == MODE_REFRESH || mode == MODE_FIRST_LOAD) {
				listView.setHasMore(items.size() < pageSize ? false : true);
			} else {
				listView.setHasMore(result == null || result.size() < pageSize ? false : true);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The listeners and AroudResultHandler use these numbers as literals, so any change must be
	 * made there too.
	 */
	private final int MODE_FIRST_LOAD = 100, MODE_LOAD_MORE = 200, MODE_REFRESH = 300;

	/**
	 * Starts the application's location only if it has none yet, then tries to read it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		app = CustomApplication.getInstance();
		if (app.locationData == null) {
			app.startLocation();
		}
		readLocation();
	}

	// Takes the application's location, once it has one, as the centre of the query.
	private void readLocation() {
		locationData = app.locationData;
		if (locationData != null) {
			latitude = locationData.latitude;
			longitude = locationData.longitude;
			located = true;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.smxs_fragment_lastedview, container, false);
		this.listView = (PullToRefreshListView) view.findViewById(R.id.listv_data);
		app = CustomApplication.getInstance();

		this.adapter = new ReportAdapter(this.getActivity(), this.items);
		this.listView.setAdapterWithDate(adapter);
		this.listView.setOnRefreshListener(this.refreshListener);
		this.listView.setOnLoadMoreListener(this.loadMoreListener);
		this.listView.setRefreshEnabled(true);
		this.adapter.setOnItemClickListener(itemClickListener);
		this.loadPage(MODE_FIRST_LOAD);
		return view;
	}

	/**
	 * pageSize is used here only for the has-more test; pageIndex is the 1-based page the next
	 * query asks for.
	 */
	int pageSize = 10;
	int pageIndex = 1;

	private ActionListener refreshListener = new AroudRefreshListener(this);
	private RetryListener loadMoreListener = new AroudLoadMoreListener(this);
	private OnClickListener itemClickListener = new AroudItemClickListener(this);

	@Override
	public void onDestroy() {
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Retries the first load only when an earlier call was deferred and the application now
		// holds a location.
		if (pendingLoad && app.locationData != null) {
			this.loadPage(MODE_FIRST_LOAD);
		}
	}
}
