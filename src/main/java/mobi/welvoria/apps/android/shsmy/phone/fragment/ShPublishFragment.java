/*
 * Shows a published news list with a header row and a footer row around the adapter's items.
 * onCreateView adds both rows and starts an initial load thread. When a touch scroll starts near
 * either end, the scroll callbacks reveal the footer or header. When scrolling stops with that row
 * visible, they start a range-load or reload thread. The footerLoading and headerLoading flags
 * keep one thread of each kind at a time, and static helpers clear them.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.SsdtAdapter;
import mobi.welvoria.apps.android.shsmy.phone.service.NewsCache;

/**
* 热点资讯发布列表类
*/
public class ShPublishFragment extends BaseFragment implements OnScrollListener{
	ListView listView;
	SsdtAdapter adapter;
	LinearLayout headerLayout, footerLayout;
	/**
	 * Built with this fragment, so the load threads can report back on the UI thread.
	 */
	final Handler handler = new ShPublishHandler(this);
	boolean footerLoading = false;
	boolean headerLoading = false;
	OnClickListener clickListener = new ShPublishClickListener(this);


	/**
	 * List positions recorded by onScroll; they count the header row.
	 */
	private int firstVisibleItem = -1;
	private int lastVisibleItem = 0;

	/**
	 * Static helpers for the loader and handler classes, which take this fragment.
	 */
	static void startSyncThread(ShPublishFragment fragment) {
		new ShPublishDelayedLoadThread(fragment).start();
	}

	static void finishHeaderLoading(ShPublishFragment fragment) {
		fragment.headerLoading = false;
	}

	static void finishFooterLoading(ShPublishFragment fragment) {
		fragment.footerLoading = false;
	}
 
	@Override
	public void onActivityCreated(Bundle arg0) {
		super.onActivityCreated(arg0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.shdynamic_shpublish, container,
				false);
		listView = (ListView)view.findViewById(R.id.lstv_news);

		View headerView = inflater.inflate(R.layout.list_header, null, false);
		headerLayout = (LinearLayout)headerView.findViewById(R.id.ll_header);
		listView.addHeaderView(headerView);

		View footerView = inflater.inflate(R.layout.list_footer, null, false);
		footerLayout = (LinearLayout)footerView.findViewById(R.id.ll_footer);
		listView.addFooterView(footerView);

		listView.setOnScrollListener(this);
		new ShPublishLoadThread(this).start();	
		return view;
	}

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

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		// Last visible list position; for example, first 5 with 8 visible gives 12.
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {	
		if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			// adapter.getCount() counts data rows only. With 20 items the footer is revealed once
			// position 18 or later is visible.
			if (lastVisibleItem >= adapter.getCount() - 2) {
				if (footerLayout.getVisibility() == View.GONE)
					footerLayout.setVisibility(View.VISIBLE);
			} else if (this.firstVisibleItem == 0) {
				if (headerLayout.getVisibility() == View.GONE)
					headerLayout.setVisibility(View.VISIBLE);
			}
		} else if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			// With a header and 20 items the footer is position 21, so this holds only when the
			// footer itself is on screen.
			if (lastVisibleItem > adapter.getCount()) {
				if (footerLayout.getVisibility() == View.VISIBLE && !footerLoading) {
					footerLoading = true;
					// The range thread gets the cached last id and last time as its bounds.
					long newsBegin = NewsCache.getInstance().getSsdtLastId();
					long newsEnd = NewsCache.getInstance().getSsdtLastTime();
					new ShPublishRangeLoadThread(this, newsBegin, newsEnd)
							.start();
				}
			} else if (this.firstVisibleItem == 0) {
				// The reload starts only if the header row was revealed and no reload is running.
				if (headerLayout.getVisibility() == View.VISIBLE) 
					if (!headerLoading) {
						headerLoading = true;
						new ShPublishReloadThread(this).start();
					}
			}
		}
	}	
}
