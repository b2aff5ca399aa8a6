/*
 * Shows a paged list of the latest tasks. loadPage starts a LastedQueryThread, and its result
 * returns through a LastedResultHandler on the main thread to onTasksLoaded, which updates items,
 * pageIndex and the has-more state. The listener classes work on the package-private fields
 * loading and pageIndex. The mode codes 100, 200 and 300 must match the literals they use.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.fragment.BaseFragment;
import mobi.welvoria.apps.android.shsmy.phone.smxs.adapter.ReportAdapter;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.ActionListener;
import mobi.welvoria.apps.android.shsmy.phone.views.PullToRefreshListView;
import mobi.welvoria.apps.android.shsmy.phone.views.RetryListener;

public class LastedViewFragment extends BaseFragment {
	PullToRefreshListView listView;
	ReportAdapter adapter;

	List<Task2> items = new ArrayList<Task2>();
	boolean loading;

	final void loadPage(int mode) {
		// Each accepted call needs the fragment attached, for the main looper, and creates a new
		// handler and thread.
		if (!this.loading) {
			Handler handler = new LastedResultHandler(this, this.getActivity().getMainLooper());
			new LastedQueryThread(this, mode, handler).start();
		}
	}

	// 处理查询结果：更新列表、页码和加载更多状态
	void onTasksLoaded(List<Task2> result, int mode) {
		// Refresh and first load rebuild the list from this page, while load more appends.
		// pageIndex advances only after a non-empty page.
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
			// After a refresh, more is offered when the list holds at least pageSize items. After
			// a load more, the page itself must be full: a page of 10 keeps hasMore true, and a
			// page of 4 or null turns it off.
			if (mode == MODE_REFRESH || mode == MODE_FIRST_LOAD) {
				listView.setHasMore(items.size() < pageSize ? false : true);
			} else {
				listView.setHasMore(result == null || result.size() < pageSize ? false : true);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The listeners and LastedResultHandler use these numbers as literals, so any change must be
	 * made there too.
	 */
	private final int MODE_FIRST_LOAD = 100, MODE_LOAD_MORE = 200, MODE_REFRESH = 300;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.smxs_fragment_lastedview, container, false);
		this.listView = (PullToRefreshListView) view.findViewById(R.id.listv_data);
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
	 * pageIndex is the 1-based page the next query asks for.
	 */
	int pageSize = 10;
	int pageIndex = 1;

	private ActionListener refreshListener = new LastedRefreshListener(this);
	private RetryListener loadMoreListener = new LastedLoadMoreListener(this);
	private OnClickListener itemClickListener = new LastedItemClickListener(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
