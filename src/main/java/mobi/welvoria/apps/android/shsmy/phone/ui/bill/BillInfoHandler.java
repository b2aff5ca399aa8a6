/*
 * Reacts to the BillInfo that BillInfoThread posts with what set to 0, running on the thread of
 * the given Looper, and picks the next step in BillConfirmActivity. A bill counts as found when
 * the list's first entry exists and its detail status is not "03" in any letter case. With
 * checkOnly set, a found bill moves straight on through finishGoNext and a missing bill shows a
 * closing prompt. Without checkOnly, either case offers a subscription, and the listener of the
 * chosen button records the outcome in the activity's accountDirty and submitting flags.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;

final class BillInfoHandler extends Handler {

	final BillConfirmActivity activity;

	private final boolean checkOnly;

	BillInfoHandler(BillConfirmActivity activity, Looper looper, boolean checkOnly) {
		super(looper);
		this.activity = activity;

		this.checkOnly = checkOnly;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			BillInfo billInfo = (BillInfo) msg.obj;
			try {
				if (billInfo != null && billInfo.getList() != null && billInfo.getList().size() != 0
						&& billInfo.getList().get(0) != null && !billInfo.getList().get(0).getDetailStatus().equalsIgnoreCase("03")) {

					if (checkOnly) {
						BillConfirmActivity.finishGoNext(activity);
					} else {
						new AlertDialog.Builder(activity).setTitle("提示").setMessage("建议订阅该电子账单，获得账单明细和缴费提醒").setPositiveButton("订阅", new SubscribeOkListener(this))
								.setNegativeButton("取消", new SkipSubscribeListener(this)).create().show();
					}
				} else {
					if (checkOnly) {
						new AlertDialog.Builder(activity).setTitle("提示").setMessage("您输入的账单本月尚未开账或已经支付，暂无账单").setPositiveButton("确定", new ClosePromptListener(this))
								.create().show();
					} else {
						new AlertDialog.Builder(activity).setTitle("提示").
								setMessage("建议订阅该电子账单，获得账单明细和缴费提醒")
								.setPositiveButton("订阅", new SubscribeNowListener(this))
								.setNegativeButton("取消", new DeclineSubscribeListener(this)).create().show();
					}
				}

			} catch (Exception ex) {
			}
		}
	}
}
