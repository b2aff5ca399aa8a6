/*
 * Turns a fetched BillDetail_DF_Info into the BillDetail_DLActivity screen, on the looper it is
 * given. A non-null result is copied into the activity's fields so later actions use it, then
 * every label is filled and the month buttons get their tags and listeners. A null result shows an
 * alert that closes the screen when the query text is empty, and a toast otherwise. Any exception
 * in this work is caught and dropped, which leaves the screen partly filled.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillDetail_DF_Info;
import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class BillDetailDLResultHandler extends Handler {
    final BillDetail_DLActivity activity;
    private final String queryText;

    /**
     * queryText only chooses how an empty result is reported; it is not used anywhere else.
     */
    BillDetailDLResultHandler(BillDetail_DLActivity activity, Looper looper, String queryText) {
        super(looper);
        this.activity = activity;
        this.queryText = queryText;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        UnitInfo company;
        // Only what 0 is handled; other messages are ignored.
        if (msg.what == 0) {
            BillDetail_DF_Info detail = (BillDetail_DF_Info) msg.obj;
            try {
                if (detail != null) {
                    // The content area is made visible before the fields are filled, so if a later
                    // step throws, the user sees a partly populated screen.
                    this.activity.contentLayout.setVisibility(View.VISIBLE);
                    // These fields are overwritten from the response, so the activity's state
                    // matches the month now displayed rather than the one originally requested.
                    this.activity.detailInfo = detail;
                    this.activity.account = detail.getAccount();
                    this.activity.companyId = detail.getCompanyId();
                    this.activity.type = detail.getType();
                    this.activity.billId = detail.getBillId();
                    this.activity.detailId = detail.getDetailId();
                    this.activity.month = detail.getMonth();
                    company = BillingService.getInstance().getUnitById(this.activity.type, this.activity.companyId);
                    // If the unit lookup finds nothing, companyName and the company label keep
                    // their previous values.
                    if (company != null) {
                        this.activity.companyName = company.getCompany();
                        this.activity.companyView.setText(this.activity.companyName);
                    }

                    // 上一个月
                    String prevMonth = detail.getPrevMonth();
                    // The raw month value goes into the tag for the click listener attached below,
                    // while the label shows a shortened form.
                    this.activity.preMonthButton.setTag(prevMonth);
                    String month1 = "";
                    if(prevMonth != null && prevMonth.length()>0){
                        // substring(4) drops the first four characters, so a six-character value
                        // keeps its last two and gets 月 appended; otherwise the value is used
                        // unchanged.
                        month1 = prevMonth.substring(4)+"月";
                    } else {
                        month1 = prevMonth;
                    }
                    this.activity.preMonthButton.setText("< " + month1);

                    // 当前
                    this.activity.nowMonthButton.setText(detail.getMonth());

                    //下一个月
                    String nextMonth = detail.getNextMonth();
                    this.activity.nextMonthButton.setTag(nextMonth);
                    String month2 = "";
                    // Same shortening as for the previous month.
                    if(nextMonth != null && nextMonth.length()>0){
                        month2 = nextMonth.substring(4)+"月";
                    } else {
                        month2 = nextMonth;
                    }
                    this.activity.nextMonthButton.setText(month2 + " >");


                    // 户号
                    this.activity.accountView.setText(StringUtils.maskString(this.activity.account, 3, 3));
                    // 地址
                    this.activity.addressView.setText(detail.getAddress());
                    // 当前账单（金额
                    double amount = 0;
                    amount = detail.getAmount();
                    // Rounded to two decimals, so 56.3 (5629.999... cents) shows as 56.3.
                    amount = Math.round(amount*100);
                    amount = amount/100;
                    // String.valueOf prints the rounded double as is, so 12.5 shows as ￥12.5 with
                    // no trailing zero, and 3.0 shows as ￥3.0.
                    this.activity.billNumView.setText("￥"+String.valueOf(amount));
                    //缴费截至
                    this.activity.billDeadlineView.setText(detail.getLastPayDate());
                    //账单状态
                    String billStatus = detail.getDetailStatus();
                    this.activity.billStatusView.setText(BillDetail_DLActivity.labelForCode(billStatus));
                    // Status "00", compared ignoring case, is shown in the red colour; every other
                    // code uses the blue colour.
                    if (!billStatus.equalsIgnoreCase("00")) {
                        this.activity.billStatusView.setTextColor(this.activity.getResources().getColor(R.color.color_bill_blue_color));
                    } else {
                        this.activity.billStatusView.setTextColor(activity.getResources().getColor(R.color.color_bill_red_color));
                    }
                    //提示信息
                    this.activity.remarkView.setText(detail.getRemark());
                    //下次抄表时间
                    this.activity.nextCopyView.setText(detail.getNextCopy());

                    // 高阶
                    String feeGTotal = detail.getTopCount();
                    this.activity.gaoFeeView.setText(feeGTotal);
                    String ngUse = detail.getTopNowNum();
                    this.activity.gaoMonthNumView.setText(ngUse);
                    String nBegin = detail.getTopPrveNum();
                    this.activity.gaoPreMonthNumView.setText(nBegin);
                    String nEnd = detail.getTopCost();
                    this.activity.gaoNumView.setText(nEnd);
                    String nPrice = detail.getTopPrice();
                    this.activity.gaoPriceView.setText(nPrice);

                    // 低阶
                    String feeDTotal = detail.getLowCount();
                    this.activity.diFeeView.setText(feeDTotal);
                    String dgUse = detail.getLowNowNum();
                    this.activity.diMonthNumView.setText(dgUse);
                    String dBegin = detail.getLowPrveNum();
                    this.activity.diPreMonthNumView.setText(dBegin);
                    String dEnd = detail.getLowCost();
                    this.activity.diNumView.setText(dEnd);
                    String dPrice = detail.getLowPrice();
                    this.activity.diPriceView.setText(dPrice);


                    // The month navigation listeners are attached only after a successful load, so
                    // the buttons do nothing until some detail has been shown.
                    this.activity.preMonthButton.setOnClickListener(this.activity.preMonthClickListener);
                    this.activity.nextMonthButton.setOnClickListener(this.activity.nextMonthClickListener);
                } else if (this.queryText.length() == 0) {
                    try {
                        new AlertDialog.Builder(this.activity).setTitle("提示").setMessage("暂无详单信息").setPositiveButton("确定",
                                new BillDetailDLErrorOkListener(this)).create().show();
                    } catch (Exception e2) {
                    }
                } else {
                    // With a non-empty query text, an empty result only shows a long toast and the
                    // screen stays open.
                    ToastUtils.showToast(this.activity, "没有查到数据或暂无出账记录!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {

            }
        }
    }
}
