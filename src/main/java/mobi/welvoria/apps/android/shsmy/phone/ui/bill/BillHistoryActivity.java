/*
 * Shows the bill history in a pull-to-refresh list, one page of pageSize rows at a time. onCreate
 * first shows any history cached by BillingService, then starts a HistoryLoadRunnable and tells it
 * whether the cache was shown. loadPage starts a load thread with a main-looper handler unless
 * loading is set. showHistories merges a page into billHistories according to its mode, advances
 * pageIndex after a non-empty page, and updates whether the list offers more rows.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillHistoryInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.bill.BillHistoryAdapter;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.ActionListener;
import mobi.welvoria.apps.android.shsmy.phone.views.PullToRefreshListView;
import mobi.welvoria.apps.android.shsmy.phone.views.RetryListener;

public class BillHistoryActivity extends BaseActivity {
	PullToRefreshListView listView;
	/**
	 * INIT and REFRESH replace the rows in the list, while LOAD_MORE appends to them.
	 */
	private final int MODE_INIT = 100;
	private final int MODE_LOAD_MORE = 200;
	private final int MODE_REFRESH = 300;
	BillHistoryAdapter adapter = null;
	
	List<BillHistoryInfo> billHistories = new ArrayList<BillHistoryInfo>();

	/**
	 * pageIndex starts at 1. resetPageIndex sets it back to 1, and showHistories adds one after
	 * each page that brings rows.
	 */
	int pageSize = 10;
	int pageIndex = 1;
	boolean loading = false;
	
	ActionListener refreshListener = new HistoryPullRefreshListener(this);
	RetryListener loadMoreListener = new HistoryLoadMoreListener(this);
	
	static void resetPageIndex(BillHistoryActivity activity) {
		activity.pageIndex = 1;
	}
	
	/**
	 * When loading is true the request is dropped without any notice to the caller.
	 */
	static void loadPage(BillHistoryActivity activity, int mode) {
		if(!activity.loading){
			BillHistoryHandler handler = new BillHistoryHandler(activity, activity.getMainLooper());
			new BillHistoryLoadThread(activity, mode, handler).start();
		}
	}
	
	static void showHistories(BillHistoryActivity activity, List<BillHistoryInfo> items, int mode) {
		try{
			// Clearing comes before adding, so a refresh or initial load never leaves stale rows
			// behind.
			if(mode==activity.MODE_REFRESH || mode==activity.MODE_INIT){
				activity.billHistories.clear();
			}
			if(items!=null && items.size()>0){
				activity.billHistories.addAll(items);
			}
			
			// Trace for LOAD_MORE: a null page shows one toast, an empty page shows another, and
			// only a page with rows advances pageIndex. For INIT or REFRESH, a page with rows
			// advances it and otherwise a toast is shown. Any other mode only appends the rows.
			if(mode!=activity.MODE_INIT && mode!=activity.MODE_REFRESH){
				if(mode==activity.MODE_LOAD_MORE){
					if(items==null){
						ToastUtils.showToast(activity, "\u6ca1\u6709\u67e5\u8be2\u5230\u6570\u636e!", Toast.LENGTH_LONG).show();
					}else if(items.size()==0){
						ToastUtils.showToast(activity, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86!", Toast.LENGTH_LONG).show();
					}else{
						activity.pageIndex++;
					}
				}
			}else if(items!=null && items.size()!=0){
				activity.pageIndex++;
			}else{
				ToastUtils.showToast(activity, "\u6ca1\u6709\u67e5\u8be2\u5230\u6570\u636e!", Toast.LENGTH_LONG).show();
			}
			
			// The first result builds the adapter and registers both listeners. When the cached
			// path in onCreate already built an adapter without listeners, an INIT result
			// registers them here.
			if(activity.adapter==null){
				activity.adapter = new BillHistoryAdapter(activity, activity.billHistories);
				activity.listView.setAdapterWithDate(activity.adapter);
				activity.listView.setOnRefreshListener(activity.refreshListener);
				activity.listView.setOnLoadMoreListener(activity.loadMoreListener);
			}else{
				if(mode==activity.MODE_INIT){
					activity.listView.setOnRefreshListener(activity.refreshListener);
					activity.listView.setOnLoadMoreListener(activity.loadMoreListener);
				}
				activity.adapter.replaceHistories(activity.billHistories);
			}
			
			activity.listView.onLoadComplete(true);
			// For load-more, a full page means more rows may exist: for example, 10 of 10 keeps it
			// on and 7 turns it off. For INIT and REFRESH the total list size is compared with
			// pageSize instead.
			if(mode!=activity.MODE_REFRESH && mode!=activity.MODE_INIT){
				activity.listView.setHasMore(items!=null && items.size()>=activity.pageSize);
			}else{
				activity.listView.setHasMore(activity.billHistories.size()>=activity.pageSize);
			}
		}catch(Exception e){
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billhistory);
		ImageView back = (ImageView) findViewById(R.id.btn_view_back);
		back.setOnClickListener(new BackClickListener(this));
		
		listView = (PullToRefreshListView) findViewById(R.id.lstv_billList);
		
		List<BillHistoryInfo> items = BillingService.getInstance().getCachedBillHistory();
		
		boolean loaded = false;
		// Cached rows are shown at once with has-more switched off until fresh data arrives.
		if(items!=null && items.size()>0){
			loaded = true;
			billHistories.addAll(items);
			adapter = new BillHistoryAdapter(BillHistoryActivity.this,billHistories);
			listView.setAdapterWithDate(adapter);
			listView.setHasMore(false);
			listView.onLoadComplete(false);
		}
		
		this.loading = false;
		// The loaded flag tells the runnable whether cached rows are already on screen.
		Thread loadThread = new Thread(new HistoryLoadRunnable(this, loaded));
		loadThread.start();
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
