/*
 * Validates the entered account and the selected company, then either verifies the account or acts
 * on the outcome saved from the last check. Verification runs while accountDirty is false. The
 * dialog listeners of BillInfoHandler later set that flag, and submitting decides between moving
 * on and repeating the no-bill prompt.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class SubmitAccountListener implements View.OnClickListener {

	final BillConfirmActivity activity;

	@Override
	public final void onClick(View v) {
		Editable e = activity.accountEdit.getText();
		String account = e.toString();

		if (account.length() == 0) {
			ToastUtils.showToast(activity, "请输入户号", Toast.LENGTH_LONG).show();
			return;
		}
		// companyId must be non-null here; an empty one means no company has been chosen yet.
		if (activity.companyId.length() == 0) {
			ToastUtils.showToast(activity, "请选择缴费单位", Toast.LENGTH_LONG).show();
			return;
		}

		UnitInfo unitInfo = BillingService.getInstance().getUnitById(activity.type, activity.companyId);
		if (unitInfo != null) {
			int accountLength = unitInfo.getAccountLength();
			// A known unit fixes the exact length: if the unit's length is 10, only an account of
			// 10 characters passes.
			if (account.length() != accountLength) {
				ToastUtils.showToast(activity, "户号长度不对，请输入 " + accountLength + " 个数字的户号", Toast.LENGTH_LONG).show();
				return;
			}
		} else {
			// Without unit info only a length range applies: 8 to 12 characters pass, so 7 or 13
			// characters are rejected.
			if (account.length() > 12 || account.length() < 8) {
				ToastUtils.showToast(activity, "请输入 8 - 12 个数字的户号", Toast.LENGTH_LONG).show();
				return;
			}
		}

		if (!activity.accountDirty) {
			BillConfirmActivity.verifyAccount(activity, account, activity.companyId, activity.type);
		} else if (activity.submitting) {
			BillConfirmActivity.finishGoNext(activity);
		} else {
			try {
				new AlertDialog.Builder(activity)
						.setTitle("提示")
						.setMessage("您输入的账单本月尚未开账或已经支付，暂无账单")
						.setPositiveButton("确定", new AcknowledgeListener(this)).create().show();
			} catch (Exception ex) {
			}
		}
	}

	SubmitAccountListener(BillConfirmActivity activity) {
		this.activity = activity;
	}
}
