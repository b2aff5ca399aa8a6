/*
 * Shows a pull-to-refresh list of bills. In onCreate the list is seeded from the billing service's
 * cached bills, and a background runnable is started. Loads run on BillListLoadThread and report
 * back through a handler bound to the main looper. That path ends in onBillsLoaded, which merges
 * the results into the shared bills list and advances pageNumber. OK results from the subscribe
 * and next screens, and from the account screen when it returns no data, call reload, which clears
 * paging state and loads in reset mode. A scan result is passed to a decode thread. The listeners,
 * handlers and threads are each constructed with this activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.bill.BillListAdapter;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.ActionListener;
import mobi.welvoria.apps.android.shsmy.phone.views.PullToRefreshListView;

public class BillListActivity extends BaseActivity {
	PullToRefreshListView billListView;
	private LinearLayout orderMoreLayout;
	private TextView scanButton;

	BillListAdapter adapter = null;
	List<BillInfo> bills = new ArrayList<BillInfo>();

	/**
	 * The three MODE values choose how onBillsLoaded merges a result, and the REQUEST codes are
	 * matched in onActivityResult.
	 */
	private final int MODE_REFRESH = 100;
	private final int MODE_MORE = 200;
	private final int MODE_RESET = 300;
	private final int REQUEST_ACCOUNT = 1000;
	private final int REQUEST_SUBSCRIBE = 2000;
	private final int REQUEST_NEXT = 3000;
	private final int REQUEST_SCAN = 1031;

	/**
	 * With a page size of 10000000, setHasMore gets true only when a page, or the whole merged
	 * list, holds at least ten million bills.
	 */
	int pageSize = 10000000;
	int pageNumber = 1;

	private View.OnClickListener scanClickListener = new BillListScanListener(
			this);

	private View.OnClickListener moreClickListener = new BillListSubscribeListener(
			this);

	/**
	 * Guards loadBills: while true, a requested load is dropped, not queued.
	 */
	boolean loading = false;

	/**
	 * Forces loading to false before the reset load, so this reload is never dropped by the guard
	 * in loadBills.
	 */
	final void reload() {
		bills.clear();
		pageNumber = 1;
		loading = false;
		loadBills(MODE_RESET);
	}

	final void loadBills(final int mode) {
		if (!loading) {

			// The handler uses the main looper, so the load thread's result is handled on the UI
			// thread.
			final Handler handler = new BillListRefreshHandler(
					BillListActivity.this, getMainLooper());
			new BillListLoadThread(BillListActivity.this, mode, handler)
					.start();
		}
	}

	final void resetPageNumber() {
		pageNumber = 1;
	}

	// 根据加载模式合并账单数据并刷新列表
	final void onBillsLoaded(List<BillInfo> list, int mode) {
		// Reset and refresh replace the list, while more appends to it; for example, a more load
		// of 5 bills after 20 leaves 25.
		if ((mode == MODE_RESET) || (mode == MODE_REFRESH)) {
			bills.clear();
		}
		if ((list != null) && (list.size() > 0)) {
			bills.addAll(list);
		}
		// pageNumber advances only when a load returned bills, so after an empty result the next
		// load asks for the same page again.
		if ((mode == MODE_REFRESH) || (mode == MODE_RESET)) {
			if ((list != null) && (list.size() != 0)) {
				pageNumber++;
			} else {
				ToastUtils.showToast(this, "没有查询到账单数据!", Toast.LENGTH_LONG).show();
			}
		} else if (mode == MODE_MORE) {
			if (list == null) {
				ToastUtils.showToast(this, "没有查询到账单数据!", Toast.LENGTH_LONG).show();
			} else if (list.size() == 0) {
				ToastUtils.showToast(this, "没有更多数据了!", Toast.LENGTH_LONG).show();
			} else {
				pageNumber++;
			}
		}

		// The first load builds the adapter and wires the click, long-click and refresh listeners.
		// Later loads pass the same bills list to replaceBills, and only a refresh re-attaches the
		// listeners.
		if (adapter == null) {
			adapter = new BillListAdapter(this, bills);
			billListView.setAdapterWithDate(adapter);
			adapter.setClickListener(itemClickListener);
			adapter.setLongClickListener(itemPayListener);
			billListView.setOnRefreshListener(refreshListener);
		} else {
			if (mode == MODE_REFRESH) {
				adapter.setClickListener(itemClickListener);
				adapter.setLongClickListener(itemPayListener);
				billListView.setOnRefreshListener(refreshListener);
			}
			adapter.replaceBills(bills);
		}
		billListView.setRefreshEnabled(true);
		// For a more load, hasMore depends on the size of the page just received; for reset and
		// refresh, it depends on the whole merged list.
		if ((mode != MODE_RESET) && (mode != MODE_REFRESH)) {
			billListView.setHasMore((list != null)
					&& (list.size() >= pageSize));
		} else {
			billListView.setHasMore(bills.size() >= pageSize);
		}
	}

	/**
	 * The unsubscribe runs on a worker thread, and its outcome arrives through a handler on the
	 * main looper.
	 */
	final void submitBill(BillInfo info) {
		Handler handler = new BillListUnsubscribeHandler(this, getMainLooper());
		new BillUnsubscribeThread(this, info, handler).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A scan result carries the barcode in the SCAN_RESULT extra, and decoding it runs off the
		// UI thread.
		if ((resultCode == Activity.RESULT_OK)
				&& (requestCode == REQUEST_SCAN)) {
			String barcode = data.getStringExtra("SCAN_RESULT");
			if (barcode != null) {

				Handler handler = new BillListDecodeHandler(this,
						getMainLooper());
				new BillDecodeThread(this, barcode, handler).start();
			}
		} else if ((resultCode == Activity.RESULT_OK)
				&& (requestCode == REQUEST_ACCOUNT)) {
			// With no result data the list is only reloaded. Otherwise the go extra picks the
			// subscribe screen or the bill item screen, forwarding account, companyId and type;
			// any other go value opens nothing.
			if (data == null)
				reload();
			else {
				String account = data.getStringExtra("account");
				String companyId = data.getStringExtra("companyId");
				String type = data.getStringExtra("type");
				String go = data.getStringExtra("go");

				if (go.equalsIgnoreCase("goSubcribe")) {
					Intent intent = new Intent(BillListActivity.this,
							BillSubscribeActivity.class);
					intent.putExtra("account", account);
					intent.putExtra("companyId", companyId);
					intent.putExtra("type", type);
					startActivityForResult(intent, REQUEST_SUBSCRIBE);
				} else if (go.equalsIgnoreCase("goNext")) {
					Intent intent = new Intent(BillListActivity.this,
							BillItemActivity.class);
					intent.putExtra("account", account);
					intent.putExtra("companyId", companyId);
					intent.putExtra("type", type);
					startActivityForResult(intent, REQUEST_NEXT);
				}
			}
		} else if ((resultCode == Activity.RESULT_OK)
				&& (requestCode == REQUEST_SUBSCRIBE)) {
			// An OK result from either the subscribe or the next screen reloads the list.
			reload();
		} else if ((resultCode == Activity.RESULT_OK)
				&& (requestCode == REQUEST_NEXT)) {
			reload();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	ActionListener refreshListener = new BillListRefreshCallback(this);

	// ListView item点击监听
	View.OnClickListener itemClickListener = new BillListItemClickListener(this);

	View.OnClickListener itemPayListener = new BillListUnsubscribeListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billlist);

		// The scheme extra is read without being kept and then removed, so a later look at this
		// intent no longer finds it.
		if (getIntent().getStringExtra("scheme") != null) {
			getIntent().getStringExtra("scheme");
			getIntent().removeExtra("scheme");
		}

		scanButton = (TextView) findViewById(R.id.btnscan);
		billListView = (PullToRefreshListView) findViewById(R.id.lstv_billList);
		orderMoreLayout = (LinearLayout) findViewById(R.id.ll_OrderMore);

		ImageView closeBtn = (ImageView) findViewById(R.id.btn_view_back);
		closeBtn.setOnClickListener(new BillListCloseListener(this));

		scanButton.setOnClickListener(scanClickListener);
		orderMoreLayout.setOnClickListener(moreClickListener);

		// Cached bills are shown at once, with refresh and has-more turned off; the delayed
		// runnable is told whether a cache was shown.
		boolean hasCachedList = false;
		List<BillInfo> cachedBills = BillingService.getInstance()
				.getCachedBillList();
		if ((cachedBills != null) && (cachedBills.size() > 0)) {
			hasCachedList = true;
			bills.addAll(cachedBills);
			adapter = new BillListAdapter(this, bills);
			this.billListView.setAdapterWithDate(this.adapter);
			this.billListView.setHasMore(false);
			this.billListView.setRefreshEnabled(false);
		}
		loading = false;

		final boolean hasData = hasCachedList;
		new Thread(new BillListDelayedRefreshRunnable(this, hasData)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
