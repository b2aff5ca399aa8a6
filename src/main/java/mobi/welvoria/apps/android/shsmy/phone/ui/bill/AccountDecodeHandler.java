/*
 * Handles the result of an account barcode decode on the activity's looper. AccountQueryThread
 * posts the scanBill map with what 0, and a "200" success code fills the form from that map. The
 * decoded type, company and account are written straight into BillSubscribeActivity fields. The
 * handler then clicks the matching type tab and sets the account length limit and hint from the
 * company's unit. Any other code shows a toast that carries the server message.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class AccountDecodeHandler extends Handler {
	final BillSubscribeActivity activity;

	AccountDecodeHandler(BillSubscribeActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			// If a key is missing, toString throws, and the catch below ends handling with no
			// message shown.
			Map<String, Object> result = (Map<String, Object>) msg.obj;
			try {
				if (result != null) {
					String success = result.get("success").toString();
					String message = result.get("message").toString();
					if (success != null && success.equalsIgnoreCase("200")) {
						String account = result.get("account").toString();
						String companyId = result.get("companyId").toString();
						String type = result.get("type").toString();
						activity.type = type;
						// Select the matching company type tab
						for (int i = 0; i < activity.companyTypeLayouts.size(); i++) {
							LinearLayout layout = (LinearLayout) activity.companyTypeLayouts
									.get(i);
							if (activity.type.equalsIgnoreCase(layout.getTag()
									.toString())) {
								// The tab click runs before the company lookup below, so the
								// decoded company and its length filter are applied last and
								// override anything the tab's listener chose.
								layout.performClick();
								break;
							}
						}
						if ((companyId != null) && (companyId.length() > 0)) {
							activity.companyId = companyId;
							UnitInfo unit = BillingService.getInstance()
									.getUnitById(activity.type,
											activity.companyId);
							if (unit != null) {
								String title = unit.getCompany();
								activity.companyText.setText(title);
								int length = unit.getAccountLength();
								activity.accountInput
										.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
												length) });
								activity.accountInput.setHint("户号请输入" + length
										+ "位的数字");
							} else {
								activity.accountInput
										.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
												12) });
								activity.accountInput.setHint("户号请输入8-12位的数字");
							}
						}
						// setText goes through the length filter set just above, so with an
						// account length of 10 a 12-digit decoded account keeps only its first 10
						// digits.
						activity.accountInput.setText(account);
					} else {
						ToastUtils.showToast(activity, "解码失败，服务器返回" + message,
								Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception e) {
				return;
			}
		}
	}
}
