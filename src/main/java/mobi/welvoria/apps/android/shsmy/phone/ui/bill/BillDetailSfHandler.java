/*
 * Receives the SF bill detail posted by BillDetailSfFetchThread and fills BillDetail_SFActivity
 * with it on the handler's looper. For a non-null detail it stores the detail and its ids on the
 * activity, resolves the company name and formats months, amount and status. It then fills the
 * reading, feed and drainage figures and wires the month buttons. For a null detail it shows
 * either a dialog that finishes the screen or a toast, chosen by the query string.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillDetail_SF_Info;
import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class BillDetailSfHandler extends Handler {
	
	/**
	 * An empty string selects the finishing dialog when no detail arrives; any other value selects
	 * the toast.
	 */
	private final String query;

	final BillDetail_SFActivity activity;
	
	BillDetailSfHandler(BillDetail_SFActivity activity,
			Looper looper, String query) {
		super(looper);
		this.activity = activity;
		this.query = query;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what == 0) {
			BillDetail_SF_Info detail = (BillDetail_SF_Info) msg.obj;

			if (detail != null) {
				activity.contentLayout.setVisibility(View.VISIBLE);
				
				// detailInfo is what BarCodeClickListener reads when building the barcode screen,
				// so it must be set before that button is useful.
				activity.detailInfo = detail;

				// The next fetch reads these fields, so prev/next navigation stays on the account
				// and company of the detail just shown.
				activity.account = detail.getAccount();
				activity.companyId = detail.getCompanyId();
				activity.type = detail.getType();
				activity.billId = detail.getBillId();
				activity.detailId = detail.getDetailId();
				activity.month = detail.getMonth();
				
				// 获取单位信息
				UnitInfo info = BillingService.getInstance().getUnitById(activity.type, activity.companyId);
				if ( info != null ) {
					// company is also forwarded as an extra by BarCodeClickListener; it keeps its
					// earlier value when the unit lookup returns null.
					activity.company = info.getCompany();
					activity.companyText.setText(activity.company);
				}

				// 前一个月
				String preMonth = detail.getPrevMonth();
				// The tag holds the raw month for PrevMonthClickListener, while the label drops
				// the first four characters. For example, a tag of 201503 is shown as "< 03月".
				activity.preMonthButton.setTag(preMonth);
				if ( preMonth != null && preMonth.length() > 0 ) {
					preMonth = preMonth.substring(4) + "月"; 
				}
				activity.preMonthButton.setText( "< " + preMonth );

				// 当月
				String month = detail.getMonth();
				activity.nowMonthButton.setText( month );

				// 后一个月
				String nextMonth = detail.getNextMonth();
				activity.nextMonthButton.setTag(nextMonth);
				if ( nextMonth != null && nextMonth.length() > 0 ) {
					nextMonth = nextMonth.substring(4) + "月"; 
				}
				activity.nextMonthButton.setText( nextMonth + " >" );


				// 账号
				String account = StringUtils.maskString(activity.account, 3, 3);
				activity.accountText.setText(account);

				// 地址
				String address = detail.getAddress();
				activity.addressText.setText(address);

				// 账单总额
				String amount = "￥" + String.valueOf( Math.round(detail.getAmount() * 100) / 100.0 );
				activity.billNumText.setText(amount);

				// 账单最后限期
				String deadline = detail.getLastPayDate();
				activity.billDeadlineText.setText(deadline);

				// 账单状态
				String status = detail.getDetailStatus();
				activity.billStatusText.setText(BillDetail_SFActivity.getStatusName(status));
				// The status text comes from getStatusName. Code 00 is drawn in red and every
				// other code in blue.
				if ( status.equalsIgnoreCase("00") ) {
					activity.billStatusText.setTextColor(
							activity.getResources().getColor(R.color.color_bill_red_color));
				} else {
					activity.billStatusText.setTextColor(
							activity.getResources().getColor(R.color.color_bill_blue_color));
				}
				
				// 缴费通知
				String remark = detail.getRemark();
				activity.remarkText.setText( remark );

				// 抄表时间
				String nextCopyTime = detail.getNextCopy();
				activity.nextCopyText.setText( nextCopyTime );

				// 当月读数
				String monthNum = detail.getNowNum();
				activity.monthNumText.setText( monthNum );
				
				// 本期用水
				String num = detail.getCost();
				activity.numText.setText( num );
				
				// 入账户数
				String inAccount = detail.getFeedCount();
				activity.inAccountText.setText( inAccount );
				
				// 本期用水
				String inNum = detail.getFeedCost();
				activity.inNumText.setText( inNum );

				// 标准
				String inPrice = detail.getFeedPrice();
				activity.inPriceText.setText( inPrice );
				
				// 出账户数
				String outAccount = detail.getDrainageCount();
				activity.outAccountText.setText( outAccount );
				
				// 本期用水
				String outNum = detail.getDrainageCost();
				activity.outNumText.setText( outNum );
				
				// 标准
				String outPrice = detail.getDrainagePrice();
				activity.outPriceText.setText( outPrice );
				
				// The month listeners are attached only after the tags above are set, so a click
				// always finds a tag from this detail.
				activity.preMonthButton.setOnClickListener( activity.preMonthClickListener );
				activity.nextMonthButton.setOnClickListener( activity.nextMonthClickListener );
			} else {
				if ( query.length() == 0 ) {
					try {
						AlertDialog dialog = new AlertDialog.Builder(activity)
								.setTitle("提示")
								.setMessage("暂无详单信息")
								.setPositiveButton("确定",
										new FinishDialogListener( this ))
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
