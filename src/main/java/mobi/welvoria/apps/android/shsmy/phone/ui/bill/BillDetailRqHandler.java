/*
 * Receives the RQ bill detail posted by BillDetailRqFetchThread and fills BillDetail_RQActivity
 * with it on the handler's looper. For a non-null detail it copies the detail's ids into activity
 * fields, looks up the company name, and formats the neighbouring months, amount and status; it
 * then wires the month buttons. For a null detail it shows either a dialog that closes the screen
 * or a toast, depending on the query string.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillDetail_RQ_Info;
import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class BillDetailRqHandler extends Handler {
	
	/**
	 * An empty string selects the closing dialog when no detail arrives; any other value selects
	 * the toast and leaves the screen open.
	 */
	private final String query;

	final BillDetail_RQActivity activity;

	BillDetailRqHandler(BillDetail_RQActivity activity,
			Looper looper, String query) {
		super(looper);
		this.activity = activity;
		this.query = query;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what == 0) {
			BillDetail_RQ_Info detail = (BillDetail_RQ_Info) msg.obj;

			if (detail != null) {
				activity.contentLayout.setVisibility(View.VISIBLE);

				activity.detail = detail;

				// These fields are what the next fetch thread reads, so later month navigation
				// queries with the account and company of the detail just shown.
				activity.account = detail.getAccount();
				activity.companyId = detail.getCompanyId();
				activity.type = detail.getType();
				activity.billId = detail.getBillId();
				activity.detailId = detail.getDetailId();
				activity.month = detail.getMonth();
				
				// 获取单位信息
				UnitInfo info = BillingService.getInstance().getUnitById(activity.type, activity.companyId);
				// If the unit lookup returns null, the company label and companyName keep their
				// previous values.
				if ( info != null ) {
					activity.companyName = info.getCompany();
					activity.companyView.setText( activity.companyName );
				}

				// 前一个月
				String preMonth = detail.getPrevMonth();
				// The tag keeps the raw month value for the month click listener, and only the
				// label is shortened. For example, a tag of 201503 is shown as "< 03月".
				activity.preMonthButton.setTag( preMonth );
				if ( preMonth != null && preMonth.length() > 0 ) {
					preMonth = preMonth.substring(4) + "月"; 
				}
				activity.preMonthButton.setText( "< " + preMonth );

				// 当月
				String nowMonth = detail.getMonth();
				activity.nowMonthButton.setText( nowMonth );
				
				// 后一个月
				String nextMonth = detail.getNextMonth();
				activity.nextMonthButton.setTag( nextMonth );
				if ( nextMonth != null && nextMonth.length() > 0 ) {
					nextMonth = nextMonth.substring(4) + "月";
				}
				activity.nextMonthButton.setText( nextMonth + " >" );

				// 账号
				String account = StringUtils.maskString(activity.account, 3, 3);
				activity.accountView.setText(account);

				// 地址
				String address = detail.getAddress();
				activity.addressView.setText(address);

				// 账单总额
				String amount = "￥" + String.valueOf( Math.round(detail.getAmount() * 100) / 100.0 );
				activity.billNumView.setText(amount);

				// 账单最后限期
				String deadline = detail.getLastPayDate();
				activity.billDeadlineView.setText(deadline);

				// 账单状态
				String status = detail.getDetailStatus();
				activity.billStatusView.setText(BillDetail_RQActivity.labelForCode(status));
				// Status code 00 is drawn in the red bill colour and every other code in blue; the
				// text itself comes from labelForCode.
				if ( status.equalsIgnoreCase("00") ) {
					activity.billStatusView.setTextColor(
							activity.getResources().getColor(R.color.color_bill_red_color));
				} else {
					activity.billStatusView.setTextColor(
							activity.getResources().getColor(R.color.color_bill_blue_color));
				}

				// 缴费通知
				String remark = detail.getRemark();
				activity.remarkView.setText( remark );
				
				// 抄表时间
				String nextCopyTime = detail.getNextCopy();
				activity.nextCopyView.setText( nextCopyTime );
				
				// 当月读数
				String monthNum = detail.getNowNum();
				activity.monthNumView.setText( monthNum );
				
				// 上月读数
				String preMonthNum = detail.getPrveNum();
				activity.preMonthNumView.setText( preMonthNum );
				
				// 本期用水
				String num = detail.getCost();
				activity.numView.setText( num );
				
				// 销售金额
				String price = detail.getPrice();
				activity.priceView.setText( price );
				
				// The month listeners are attached only after a detail has been applied, so the
				// button tags they read are already set.
				activity.preMonthButton.setOnClickListener( activity.preMonthClickListener );
				activity.nextMonthButton.setOnClickListener( activity.nextMonthClickListener );
			} else {
				if ( query.length() == 0 ) {
					try {
						AlertDialog dialog = new AlertDialog.Builder(activity)
								.setTitle("提示")
								.setMessage("暂无详单信息")
								.setPositiveButton("确定",
										new CloseDialogListener( this ))
								.create();
						dialog.show();
					} catch ( Exception e) { }
				} else {
					Toast toast = ToastUtils.showToast(activity, "没有查到数据或暂无出账记录!", Toast.LENGTH_LONG);
					toast.show();
				}
			}
		}
	}
}
