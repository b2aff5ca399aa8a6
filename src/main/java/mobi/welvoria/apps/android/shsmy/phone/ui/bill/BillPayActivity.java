/*
 * Shows the checked bills from a JSON bill passed in the intent, their total and the available pay
 * modes, then drives payment by one of two routes. Pay type "2" opens an alipays URI built from
 * the unit's settings and the order code. Any other type fetches signed parameters on a worker
 * thread and sends a request through wxApi; onPayResponse maps the response to a status and label
 * for createOrder. An intent with a scheme extra, whether at creation or through onNewIntent, goes
 * to handleScheme, which calls createOrder for the stored order. orderInfo and billInfo are
 * static, so they are shared across instances. Each network step runs on its own thread and
 * answers through a handler on the main looper.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;
import mobi.welvoria.adapter.android.shsmy.po.bill.BillOrderInfo;
import mobi.welvoria.adapter.android.shsmy.po.bill.PaymodeInfo;
import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.bill.BillPayAdapter;
import mobi.welvoria.apps.android.shsmy.phone.adapater.bill.PaymodeAdapter;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.PackageUtils;

public class BillPayActivity extends BaseActivity {
	private static BillInfo billInfo = null;
	private ListView billListView;
	com.tencent.b.b.g.a wxApi;
	String account = "";
	String companyId = "";
	String billType = "";
	String billId = "";
	double amount = 0;
	String month = "";
	String detailId = "";
	private String barcode = "";
	TextView companyText;
	private TextView accountText;
	private TextView billNumText;
	ListView payModeListView;
	private LinearLayout payLayout;
	private BillPayAdapter billAdapter = null;
	private List<BillInfo> bills = new ArrayList<BillInfo>();
	/**
	 * Static, so an order fetched before leaving the screen is still here when handleScheme runs;
	 * onCreate resets it for each new bill set.
	 */
	static BillOrderInfo orderInfo = null;
	PaymodeAdapter payModeAdapter = null;
	List<PaymodeInfo> payModes = null;

	/**
	 * Set in onCreate and cleared in onDestroy, so getInstance returns null while no activity is
	 * live.
	 */
	private static BillPayActivity instance = null;

	public static BillPayActivity getInstance() {
		return instance;
	}

	private View.OnClickListener payClickListener = new BillPaySubmitListener(
			this);

	// 在对照表中查找对应值，找不到时返回第一个值
	static String mapCode(String code) {
		// Matching ignores case and the first matching key wins; code must not be null, because
		// equalsIgnoreCase is called on it.
		for (int i = 0; i < BillCodeMapping.keys.length; i++) {
			if (code.equalsIgnoreCase(BillCodeMapping.keys[i])) {
				return BillCodeMapping.values[i];
			}
		}
		return BillCodeMapping.values[0];
	}

	final void startPay(String appId, String feeCode, String payType) {
		// Pay type "2" takes the URI route; every other type goes through PayParamsFetchThread.
		if (payType.equalsIgnoreCase("2")) {
			try {
				UnitInfo unit = BillingService.getInstance().getUnitById(
						billType, companyId);
				// If no unit matches, nothing is launched. Any exception while building or
				// launching ends the attempt silently in the outer catch.
				if (unit != null) {
					String method = unit.getPayMethod();
					StringBuffer param = new StringBuffer();

					param.append("&appId=" + unit.getAlipayAppId());
					param.append("&actionType=" + "fillform");
					// orderInfo must be set here; preparePay calls this directly only when an
					// order already exists.
					param.append("&outTradeNo=" + orderInfo.getOrderCode());
					param.append("&ownerName=" + "市民云");
					param.append("&city=" + "上海");

					// Pay method "0" uses the barcode as the bill key, and any other method uses
					// the account number; the institution name is tagged to match.
					if (method.equalsIgnoreCase("0")) {
						param.append("&billKey=" + barcode);
						param.append("&chargeInstName=" + unit.getCompany()
								+ "（条码）");
					} else {
						param.append("&billKey=" + account);
						param.append("&chargeInstName=" + unit.getCompany()
								+ "（户号）");
					}
					param.append("&chargeCompanySname=" + unit.getAlipayCode());

					// The return address is Base64-encoded with flags 0, the default mode, which
					// ends the text with a newline. It is then URL-encoded to fit in a query
					// value; if that encoding fails, the Base64 text is used as is.
					String alipayUrl = Base64.encodeToString(
							("shsmoapayback://success").getBytes(), 0);
					try {
						alipayUrl = URLEncoder.encode(alipayUrl, "UTF-8");
					} catch (UnsupportedEncodingException e1) {
					}

					param.append("&returnUrl=" + alipayUrl);

					// Every parameter starts with '&', so the finished query begins "?&appId=".
					String appURI = "alipays://platformapi/startapp?";
					appURI = appURI + param.toString();
					Uri alipayUri = Uri.parse(appURI);

					try {
						Intent intent = new Intent("android.intent.action.VIEW",
								alipayUri);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
			}
		} else {
			final Handler handler = new PaySignHandler(
					BillPayActivity.this, getMainLooper(), payType);
			new PayParamsFetchThread(
					BillPayActivity.this, feeCode, appId, payType, handler)
					.start();
		}
	}

	/**
	 * BillPaySubmitThread receives the order id, pay type and status and text.
	 * BillPayResultHandler gets its outcome on the main looper.
	 */
	private void createOrder(String appId, String payType,
			String paySynStatus, String paySynResultStr) {
		final Handler handler = new BillPayResultHandler(
				BillPayActivity.this, getMainLooper());
		new BillPaySubmitThread(BillPayActivity.this, appId, payType,
				paySynStatus, paySynResultStr, handler).start();

	}

	/**
	 * Both routes first check that the paying app's package is installed. If it is, confirming
	 * goes to BillPayConfirmListener; if not, confirming goes to a help or download listener. Pay
	 * types other than "1" and "2" show no dialog.
	 */
	final void confirmPay(String appId, String feeCode, String payType) {
		if (payType.equalsIgnoreCase("2")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			if (PackageUtils.isPackageInstalled("com.eg.android.AlipayGphone", this)) {
				builder.setTitle("支付宝支付提示");
				builder.setMessage("您要使用支付宝对当前账单进行支付吗？");
				builder.setNeutralButton("确定", new BillPayConfirmListener(this,
						appId, feeCode, payType));
			} else {
				builder.setTitle("支付环境提示");
				builder.setMessage("您需要安装支付宝钱包以完成支付，点击确定进入支付宝钱包官方网站");
				builder.setNeutralButton("确定", new BillPayHelpListener(this));
			}
			builder.setNegativeButton("取消", new BillPayCancelListener(this));
			builder.create().show();
		} else if (payType.equalsIgnoreCase("1")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			if (PackageUtils.isPackageInstalled("com.tencent.mm", this)) {
				builder.setTitle("微信支付提示");
				builder.setMessage("您要使用微信对当前账单进行支付吗？");
				builder.setNeutralButton("确定", new BillPayConfirmListener(this,
						appId, feeCode, payType));
			} else {
				builder.setTitle("支付环境提示");
				builder.setMessage("您需要安装微信以完成支付，点击确定进入微信官方网站");
				builder.setNeutralButton("确定", new WeixinDownloadListener(this));
			}
			builder.setNegativeButton("取消", new BillPayCancelListener(this));
			builder.create().show();
		}
	}

	/**
	 * The request is filled from AppConfig, the fixed "Sign=WXPay" string and the four arguments,
	 * then handed to wxApi.
	 */
	final void sendWeixinPayRequest(String prepayId, String nonceStr,
			String timeStamp, String sign) {
		com.tencent.b.b.f.a request = new com.tencent.b.b.f.a();
		request.c = AppConfig.weixinAppId;
		request.d = AppConfig.weixinPartnerId;
		request.h = "Sign=WXPay";
		request.e = prepayId;
		request.f = nonceStr;
		request.g = timeStamp;
		request.i = sign;
		wxApi.a(request);
	}

	/**
	 * Removing the scheme extra keeps a second call for the same intent from submitting the order
	 * again. The order is reported with pay type "2" and status "1".
	 */
	private void handleScheme() {
		if (getIntent().getExtras().containsKey("scheme")) {
			getIntent().getStringExtra("scheme");
			getIntent().removeExtra("scheme");

			if (orderInfo != null) {
				createOrder(orderInfo.getOrderId(), "2", "1", "");
			}
		}
	}

	// 没有订单时先获取订单，再发起支付
	final void preparePay(String appId, String feeCode, String payType) {
		// BillOrderHandler carries appId, feeCode and payType through the order fetch, along with
		// the pay type given to the thread.
		if (orderInfo == null) {
			Handler handler = new BillOrderHandler(this, getMainLooper(),
					appId, feeCode, payType);
			new BillOrderFetchThread(this, payType, handler).start();
		} else {
			startPay(appId, feeCode, payType);
		}
	}

	private boolean loadPayModes() {
		payModes = BillingService.getInstance().getCachedPaymodeList();
		if ((payModes != null) && (payModes.size() > 0)) {
			payModeAdapter = new PaymodeAdapter(this, payModes);
			payModeListView.setAdapter(this.payModeAdapter);
			// The list height is set to the sum of its measured rows plus the dividers between
			// them. For example, 3 rows of 60px with 1px dividers give 180 + 2 = 182.
			int totalHeight = 0;
			for (int i = 0; i < this.payModeAdapter.getCount(); i++) {
				View listItem = this.payModeAdapter.getView(i, null,
						payModeListView);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = payModeListView.getLayoutParams();
			params.height = (totalHeight + payModeListView.getDividerHeight()
					* (this.payModeAdapter.getCount() - 1));
			payModeListView.setLayoutParams(params);

			return true;
		} else {
			return false;
		}
	}

	public final void onPayResponse(com.tencent.b.b.d.b resp) {
		// Handled only when an order exists and resp.a() returns 5. Field a values 0 to -5 map to
		// status "1" for 0 and "-1" for the rest, each with a label; any other value leaves both
		// empty.
		if ((orderInfo != null) && (resp.a() == 5)) {
			String resultCode = "";
			String paySynStatus = "";
			if (resp.a == 0) {
				resultCode = "支付成功";
				paySynStatus = "1";
			} else if (resp.a == -1) {
				resultCode = "通信错误";
				paySynStatus = "-1";
			} else if (resp.a == -2) {
				resultCode = "用户取消";
				paySynStatus = "-1";
			} else if (resp.a == -3) {
				resultCode = "支付失败";
				paySynStatus = "-1";
			} else if (resp.a == -4) {
				resultCode = "授权失败";
				paySynStatus = "-1";
			} else if (resp.a == -5) {
				resultCode = "不支持";
				paySynStatus = "-1";
			}
			createOrder(
					orderInfo.getOrderId(), "1", paySynStatus, resultCode);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = com.tencent.b.b.g.c.a(this, AppConfig.weixinAppId);
		wxApi.a(AppConfig.weixinAppId);
		// Set before the layout is inflated, so getInstance returns this activity from this point
		// on.
		instance = this;
		setContentView(R.layout.activity_billpay);

		ImageView closeBtn = (ImageView) findViewById(R.id.btn_view_back);
		closeBtn.setOnClickListener(new BillPayCloseListener(this));

		companyText = (TextView) findViewById(R.id.txtv_company);
		accountText = (TextView) findViewById(R.id.txtv_account);
		billListView = (ListView) findViewById(R.id.lstv_billList);
		billNumText = (TextView) findViewById(R.id.txtv_billnum);
		payModeListView = (ListView) findViewById(R.id.lstv_billPayModeList);
		payLayout = (LinearLayout) findViewById(R.id.ll_PayOK);

		payLayout.setOnClickListener(payClickListener);

		// A fresh bill set is read only when there is no scheme extra; with one, only handleScheme
		// runs and the bill fields stay at their defaults.
		if (!getIntent().getExtras().containsKey("scheme")) {
			String billInfostr = getIntent().getStringExtra("billInfo");

			Gson gson = new Gson();
			billInfo = gson.fromJson(billInfostr, BillInfo.class);

			amount = getIntent().getDoubleExtra("amount", 0.0D);

			// A missing bill and a null inner list both end up as an empty list.
			bills = (billInfo == null ? null : billInfo.getList());
			if (bills == null) {
				bills = new ArrayList<BillInfo>();
			}

			// 去掉没被选的帐单
			for (int i = bills.size() - 1; i >= 0; i--) {
				// Walking backwards keeps the indices of unvisited entries valid while items are
				// removed.
				if (!bills.get(i).isChecked()) {
					bills.remove(i);
				}
			}

			if (billAdapter == null) {
				billAdapter = new BillPayAdapter(BillPayActivity.this, bills);
				billListView.setAdapter(billAdapter);
			} else {
				billAdapter.replaceBills(bills);
			}
			// Same height calculation as in loadPayModes, so the bill list shows every row.
			int totalHeight = 0;
			for (int i = 0; i < this.billAdapter.getCount(); i++) {
				View listItem = this.billAdapter.getView(i, null, billListView);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = this.billListView.getLayoutParams();
			params.height = (totalHeight + this.billListView.getDividerHeight()
					* (this.billAdapter.getCount() - 1));
			this.billListView.setLayoutParams(params);

			// Account, company, type and bill id come from the outer bill, while month, barcode
			// and detailId come only from the first checked bill.
			if ((billInfo != null) && (bills.size() > 0)) {
				account = billInfo.getAccount();
				companyId = billInfo.getCompanyId();
				billType = billInfo.getType();
				billId = billInfo.getBillId();

				accountText.setText(account);

				UnitInfo unit = BillingService.getInstance().getUnitById(
						billType, companyId);
				if (unit != null) {
					companyText.setText(unit.getCompany());
				}

				billNumText.setText("￥" + amount);

				BillInfo firstBill = bills.get(0);
				month = firstBill.getMonth();
				barcode = firstBill.getBarcode();
				detailId = firstBill.getDetailId();
			}

			// Cached pay modes are used when present; otherwise they are fetched on a worker
			// thread and delivered through PayModeListHandler.
			if (!loadPayModes()) {
				final Handler handler = new PayModeListHandler(
						BillPayActivity.this, getMainLooper());
				new PayModeFetchThread(BillPayActivity.this, handler).start();
			}
			// Clearing the static order makes preparePay fetch a new order for this bill set, not
			// reuse one from an earlier screen.
			orderInfo = null;
		} else {
			handleScheme();
		}
	}

	@Override
	protected void onDestroy() {
		// Clears the static reference, so getInstance no longer returns a destroyed activity.
		instance = null;

		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes handleScheme read this new intent's extras, not those of the intent that
		// created the activity.
		setIntent(intent);

		handleScheme();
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
