/*
 * Validates the subscribe form and, if every check passes, starts the subscription through
 * BillSubscribeActivity.subscribe. The checks run in order: account present, company chosen,
 * account length, phone present, phone format. The first failure shows a toast and stops. The
 * locked flag allows only one request at a time, and SubscribeResultHandler clears it when the
 * reply arrives.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ValidationUtil;

final class SubscribeClickListener implements View.OnClickListener {
	final BillSubscribeActivity activity;

	SubscribeClickListener(BillSubscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String account = activity.accountInput.getText().toString();
		String phone = activity.mobileInput.getText().toString();
		if (account.length() == 0) {
			ToastUtils.showToast(activity, "请输入户号", Toast.LENGTH_LONG).show();
		} else if (activity.companyId.length() == 0) {
			ToastUtils.showToast(activity, "请选择缴费单位", Toast.LENGTH_LONG).show();
		} else {
			UnitInfo unit = BillingService.getInstance().getUnitById(activity.type, activity.companyId);
			if (unit != null) {
				int length = unit.getAccountLength();
				// With a known unit the length must match exactly; for example, a unit with length
				// 10 rejects a 9-digit account. With no unit, any length from 8 to 12 passes.
				if (account.length() != length) {
					ToastUtils.showToast(activity, "户号长度不对，请输入 " + length + " 个数字的户号", Toast.LENGTH_LONG).show();
					return;
				}
			} else {
				if ((account.length() > 12) || (account.length() < 8)) {
					ToastUtils.showToast(activity, "请输入 8 - 12 个数字的户号", Toast.LENGTH_LONG).show();
					return;
				}
			}
			if (phone.length() == 0) {
				ToastUtils.showToast(activity, "请输入手机号码", Toast.LENGTH_LONG).show();
			} else if (!ValidationUtil.isValidPhone(phone)) {
				ToastUtils.showToast(activity, "手机号码不符合输入要求，请重新输入", Toast.LENGTH_LONG).show();
			} else {
				if (!activity.locked) {
					// Lock and disable the button before sending, so a second tap cannot start a
					// duplicate request.
					activity.locked = true;
					activity.okLayout.setEnabled(!activity.locked && activity.available);
					BillSubscribeActivity.subscribe(activity, activity.type, activity.companyId, account, phone, activity.groupId);
				} else {
					ToastUtils.showToast(activity, "订阅请求正在发送中，请稍后......！", Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
