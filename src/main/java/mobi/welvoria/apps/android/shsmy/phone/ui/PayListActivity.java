/*
 * Shows the user's bound water, electricity and gas bills as a list of rows and hands unpaid bills
 * to the Alipay wallet. onStart starts a fresh PayListLoadTask each time the screen becomes
 * visible, and showPayList rebuilds the container's rows from a PayListInfo. The static helpers
 * take the activity as an explicit argument and read or replace its fields. Rows get click and
 * long-click listeners from separate listener classes. showPayDialog and showUnbindDialog each
 * keep at most one dialog in their field, and startAlipay builds an alipays URI from an item and
 * the stored user.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.pay.PayItemInfo;
import mobi.welvoria.adapter.android.shsmy.po.pay.PayListInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.PackageUtils;

public class PayListActivity extends BaseActivity {
	/**
	 * View references found once in onCreate.
	 */
	ScrollView scrollContent;
	LinearLayout paylistContent;
	LinearLayout pbarContent;
	LinearLayout textContent;
	
	ProgressDialog progressDialog;
	/**
	 * These labels are compared, ignoring case, with each item's payType to pick the row icon and
	 * caption.
	 */
	String waterType="水费";
	String electricType="电力";
	String gasType="燃气";
	PayListInfo payListInfo=null;
	/**
	 * Holds the pay dialog last shown, so the next call can dismiss it before building another.
	 */
	AlertDialog payDialog=null;
	AlertDialog unbindDialog=null;
	
	/**
	 * Any earlier pay dialog is dismissed first so two never stack. An exception from dismiss is
	 * swallowed so a stale dialog cannot block the new one.
	 */
	static void showPayDialog(PayListActivity activity, PayItemInfo item) {
		if (activity.payDialog != null) {
			try {
				activity.payDialog.dismiss();
			} catch (Exception e) {
			}
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The confirm action depends on whether the Alipay wallet package is installed. If it is,
		// PayItemDeleteListener gets the item. If not, AlipayHelpClickListener gets only the
		// activity. Cancel is the same in both cases.
		if (PackageUtils.isPackageInstalled("com.eg.android.AlipayGphone", activity)) {
			builder.setTitle("支付提示");
			builder.setMessage("您要使用支付宝对当前账单进行支付吗？");
			builder.setNeutralButton("确定", new PayItemDeleteListener(activity, item));
		} else {
			// 未安装支付宝钱包时引导到官方网站
			builder.setTitle("支付环境提示");
			builder.setMessage("您需要安装支付宝钱包以完成支付，点击确定进入支付宝钱包官方网站");
			builder.setNeutralButton("确定", new AlipayHelpClickListener(activity));
		}
		builder.setNegativeButton("取消", new PayListCancelListener(activity));
		// Stored before show so a later call can find and dismiss it.
		activity.payDialog = builder.create();
		activity.payDialog.show();
	}
	
	static void showPayList(PayListActivity activity, PayListInfo listInfo, LinearLayout container) {
		try {
			// Clearing first makes repeated calls replace the rows rather than append to them.
			// Errors are ignored.
			container.removeAllViews();
		} catch (Exception e) {
		}
		// A null listInfo or null data leaves the container empty.
		if (listInfo != null && listInfo.getData() != null) {
			List<PayItemInfo> items = listInfo.getData();
			for (int index = 0; index < items.size(); index++) {
				PayItemInfo item = items.get(index);
				// Inflated with the container as parent but not attached, so the row keeps its
				// layout params and is added explicitly at the end of the loop.
				LinearLayout itemLayout = (LinearLayout) activity.getLayoutInflater()
						.inflate(R.layout.item_pay_item, container, false);
				ImageView typeImage = (ImageView) itemLayout.findViewById(R.id.imgType);
				ImageView statusImage = (ImageView) itemLayout.findViewById(R.id.imgStatus);
				TextView typeText = (TextView) itemLayout.findViewById(R.id.txtType);
				TextView companyNameText = (TextView) itemLayout.findViewById(R.id.textCompanyName);
				TextView userNoText = (TextView) itemLayout.findViewById(R.id.textUserNo);
				TextView detailText = (TextView) itemLayout.findViewById(R.id.textDetail);
				// A null type shows the water icon with an unknown caption. A non-null type that
				// matches none of the three labels leaves the icon and caption at their layout
				// defaults.
				if (item.getPayType() != null) {
					if (item.getPayType().equalsIgnoreCase(activity.waterType)) {
						typeImage.setImageResource(R.drawable.ic_pay_water);
						typeText.setText("水费");
					} else if (item.getPayType().equalsIgnoreCase(activity.gasType)) {
						typeImage.setImageResource(R.drawable.ic_pay_gas);
						typeText.setText("燃气");
					} else if (item.getPayType().equalsIgnoreCase(activity.electricType)) {
						typeImage.setImageResource(R.drawable.ic_pay_elec);
						typeText.setText("电力");
					}
				} else {
					typeImage.setImageResource(R.drawable.ic_pay_water);
					typeText.setText("未知");
				}
				if (item.getInfoName() != null) {
					companyNameText.setText(item.getInfoName());
				} else {
					companyNameText.setText("缴费公司未知");
				}
				if (item.getHthHh() != null) {
					userNoText.setText("户号:" + item.getHthHh());
				} else {
					userNoText.setText("户号未知");
				}
				// Detail lines are joined with newlines and no trailing break, so ["A","B"]
				// becomes "A\nB". A null or empty list shows a placeholder instead.
				List<String> detail = item.getDetail();
				if (detail != null && detail.size() > 0) {
					String detailString = "";
					for (int line = 0; line < detail.size(); line++) {
						if (line == 0) {
							detailString = detailString + detail.get(line);
						} else {
							detailString = detailString + "\n" + detail.get(line);
						}
					}
					detailText.setText(detailString);
				} else {
					detailText.setText("暂无数据");
				}
				// 未缴费的项目可点击支付
				if (item.getPay() != null && item.getPay().equalsIgnoreCase("false")) {
					statusImage.setVisibility(View.VISIBLE);
					itemLayout.setOnClickListener(new PayItemClickListener(activity, item));
				}
				itemLayout.setOnLongClickListener(new PayItemLongClickListener(activity, item));
				container.addView(itemLayout);
			}
		}
	}
	
	/**
	 * Uses the same dismiss-then-replace pattern as showPayDialog, with its own field.
	 */
	static void showUnbindDialog(PayListActivity activity, PayItemInfo item) {
		if (activity.unbindDialog != null) {
			try {
				activity.unbindDialog.dismiss();
			} catch (Exception e) {
			}
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("解除绑定提示");
		builder.setMessage("您将解除当前缴费项目与户号的绑定，点击确定继续");
		builder.setNeutralButton("确定", new PayUnbindConfirmListener(activity, item));
		builder.setNegativeButton("取消", new PayListDismissListener(activity));
		activity.unbindDialog = builder.create();
		activity.unbindDialog.show();
	}
	
	/**
	 * Every parameter begins with "&", so the final query reads "startapp?&appId=...". Item and
	 * user values are appended as they are, without URL encoding; only returnUrl is encoded.
	 * getInstance is called before the static loadUserInfo, and its return value is not used.
	 */
	static void startAlipay(PayListActivity activity, PayItemInfo item) {
		StringBuffer params = new StringBuffer().append("&appId=" + item.getApppId()).append("&actionType=fillform")
				.append("&outTradeNo=" + item.getOuttradeno()).append("&billKey=" + item.getHthHh());
		UserSession.getInstance();
		params = params.append("&ownerName=" + UserSession.loadUserInfo().getName())
				.append("&chargeCompanySname=" + item.getInfoJc()).append("&city=上海")
				.append("&chargeInstName=" + item.getInfoName());
		// With DEFAULT flags, Base64 output can contain '+', '/', '=' and a trailing newline.
		// URL-encoding it keeps these from breaking the query string. If encoding throws, the raw
		// Base64 string is used.
		String returnUrl = Base64.encodeToString("shsmoapay://success".getBytes(), Base64.DEFAULT);
		try {
			returnUrl = URLEncoder.encode(returnUrl, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String query = params.append("&returnUrl=" + returnUrl).toString();
		Uri uri = Uri.parse("alipays://platformapi/startapp?" + query);
		// If no app handles the alipays scheme, the exception is caught and logged, and the user
		// sees nothing.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Starts the add screen without requesting a result. If this activity was stopped meanwhile,
	 * onStart reloads the list on return.
	 */
	public void onAddPayItem(View v){
		Intent intent=new Intent(this, PayAddInfoActivity.class);
		this.startActivity(intent);
	}
	
	public void onBackClick(View v){
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paylist);
		
		// Built once per activity and not cancelable by the back key.
		progressDialog=new ProgressDialog(this);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		
		scrollContent=(ScrollView)this.findViewById(R.id.scroll_content);
		paylistContent=(LinearLayout)this.findViewById(R.id.paylist_content);
		pbarContent=(LinearLayout)this.findViewById(R.id.pbar_content);
		textContent=(LinearLayout)this.findViewById(R.id.text_content);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// A new task is created on every start because an AsyncTask instance can be executed only
		// once.
		PayListLoadTask task=new PayListLoadTask(this);
		task.execute();
	}
}
