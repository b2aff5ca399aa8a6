/*
 * Click listener for a company type tab: the tab's tag becomes the activity type. The first unit
 * of that type becomes the default company, with its account length limit and hint, and the tab
 * styling marks this tab as selected. With no units for the type, the company and account are
 * cleared and the 8 to 12 digit default applies.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class UnitSelectClickListener implements View.OnClickListener {
	final BillSubscribeActivity activity;

	UnitSelectClickListener(BillSubscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.type = v.getTag().toString();
		List<UnitInfo> units = BillingService.getInstance().getUnitsByType(activity.type);
		if ((units != null) && (units.size() > 0)) {
			// The first unit in the service's list is the default; for a type whose list holds
			// units A then B, A is chosen.
			UnitInfo u = (UnitInfo) units.get(0);
			activity.companyId = u.getId();
			String title = u.getCompany();
			activity.companyText.setText(title);
			int length = u.getAccountLength();
			activity.accountInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
			activity.accountInput.setHint("户号请输入" + length + "位的数字");
		} else {
			activity.companyId = "";
			activity.companyText.setText("");
			// Only this branch clears typed account text. The other branch keeps it, and the new
			// length filter applies only to later edits.
			activity.accountInput.setText("");
			activity.accountInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) });
			activity.accountInput.setHint("户号请输入8-12位的数字");
		}
		// Highlight the selected type, reset all others
		LinearLayout layoutOut = (LinearLayout) v.findViewById(R.id.ll_out_item);
		layoutOut.setBackgroundColor(activity.getResources().getColor(R.color.color_tbar_bg_value));
		LinearLayout layoutInner = (LinearLayout) v.findViewById(R.id.ll_in_item);
		TextView text = (TextView) v.findViewById(R.id.txtv_item);
		layoutInner.setBackgroundColor(activity.getResources().getColor(R.color.color_white));
		text.setTextColor(activity.getResources().getColor(R.color.color_bill_blue_color));
		// The loop compares by reference, so every tab except the clicked view is set back to the
		// unselected colours.
		for (int i = 0; i < activity.companyTypeLayouts.size(); i++) {
			LinearLayout layout = (LinearLayout) activity.companyTypeLayouts.get(i);
			if (layout != v) {
				LinearLayout lOut = (LinearLayout) layout.findViewById(R.id.ll_out_item);
				lOut.setBackgroundColor(activity.getResources().getColor(R.color.color_bill_border_color));
				LinearLayout lInner = (LinearLayout) layout.findViewById(R.id.ll_in_item);
				TextView t = (TextView) layout.findViewById(R.id.txtv_item);
				lInner.setBackgroundColor(activity.getResources().getColor(R.color.color_bill_bg_color));
				t.setTextColor(activity.getResources().getColor(R.color.color_bill_text_color));
			}
		}
	}
}
