/*
 * Binds one row per BillInfo with the unit's company name and icon, a relation label with the
 * account, the time and amount, and a colored status label. The unit comes from BillingService by
 * type and company id, and images load through ImageCache. Taps and long taps on a row go to
 * BillListClickListener and BillListLongClickListener. Both only forward the tagged view to
 * outside listeners set with setClickListener and setLongClickListener, and the adapter keeps no
 * selection.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater.bill;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;
import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.ui.bill.BillConstants;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

public final class BillListAdapter extends BaseAdapter {
	private List<BillInfo> bills = new ArrayList<BillInfo>();
	
	private Context context;
	
	private ImageView iconView;
	private TextView companyView;
	private TextView accountView;
	private TextView timeView;
	private TextView statusView;
	
	public BillListAdapter(Context context, List<BillInfo> bills)
	{
		this.context = context;
		
		this.bills.clear();
		if (bills != null)
			this.bills.addAll(bills);
	}
	
	public void replaceBills(List<BillInfo> bills) {
		if (bills != null) {
			this.bills.clear();
			this.bills.addAll(bills);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return bills.size();
	}

	@Override
	public Object getItem(int index) {
		return bills.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		try {
			BillInfo bill = bills.get(index);
			
			// Both listeners are attached only when a row is inflated. Recycled rows keep them,
			// and the tag set next names the bill the row now shows.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.item_billlist, null);
				
				convertView.setOnClickListener(innerClickListener);
				convertView.setOnLongClickListener(innerLongClickListener);
			}
			
			convertView.setTag(bill);
			
			iconView = (ImageView) convertView.findViewById(R.id.imgv_biilicon);
			companyView = (TextView) convertView.findViewById(R.id.txtv_company);
			accountView = (TextView) convertView.findViewById(R.id.txtv_account);
			timeView = (TextView) convertView.findViewById(R.id.txtv_billTime);
			statusView = (TextView) convertView.findViewById(R.id.txtv_billStatus);
			
			// Defaults for a null entry are status "00" and group 1, so such a row gets the labels
			// at those codes and a red status.
			String companyId = "";
			String account = "";
			String type = "";
			String status = "00";
			double amount = 0.0;
			String time = "";
			int groupId = 1;
			
			if (bill != null) {
				companyId = bill.getCompanyId();
				account = bill.getAccount();
				type = bill.getType();
				status = bill.getDetailStatus();
				amount = bill.getAmount();
				time = bill.getTime();
				groupId = bill.getGroupId();
			}
			
			UnitInfo unit = BillingService.getInstance().getUnitById(type, companyId);
			
			String companyName = "";
			String iconUrl = "";
			
			// With no unit, the company name stays empty and no icon is requested. In the shown
			// name, 13 or more characters become the first 11 plus "...", so a 15-character name
			// shows as 14 characters, while a 12-character name shows unchanged.
			if (unit != null) {
				companyName = unit.getCompany();
				iconUrl = unit.getThumbPath();
			}
			
			// Shorten long company names
			companyView.setText(companyName.length() >= 13 ? companyName.substring(0,11) + "..." : companyName);
			// The label comes from groupLabel, so an unknown group id shows relationNames[0]
			// before the colon.
			accountView.setText(groupLabel(groupId) + ":" + account);
			
			// A null time shows as empty text, so with amount 30.5 the text is "-30.5".
			timeView.setText((time == null ? "" : time)+"-"+amount);

			statusView.setText(statusLabel(status));
	
			// A null, empty or "00" status is shown in red, and any other status in blue.
			if (status != null && status.length() != 0 && !status.equalsIgnoreCase("00")) {
				statusView.setTextColor(context.getResources().getColor(R.color.color_bill_blue_color));
			} else {
				statusView.setTextColor(context.getResources().getColor(R.color.color_bill_red_color));
			}
			// Status "03" replaces the time and amount text set above with a fixed message.
			if("03".equalsIgnoreCase(status)){
				 timeView.setText("本月暂无出账信息");
			}
			
			if(null!=iconView && null != iconUrl && iconUrl.length()>0)
				ImageCache.displayImage(context, iconView, iconUrl);
			
		} catch (Exception e) {
		}
		
		return convertView;
	}
	
	/**
	 * relationTypes[i] pairs with relationNames[i], and an unmatched id falls back to
	 * relationNames[0].
	 */
	private static String groupLabel(int type)
	{
		for (int i = 0; i < BillConstants.relationTypes.length; i++) {
			if (type == BillConstants.relationTypes[i]) {
				return BillConstants.relationNames[i];
			}
		}
		
		return BillConstants.relationNames[0];
	}
	
	/**
	 * Same mapping as BillAdapter's status label: relationCodes[i] maps to billStatusNames[i], and
	 * a null or unmatched code gives billStatusNames[0].
	 */
	private static String statusLabel(String code)
	{
		for (int i = 0; i < BillConstants.relationCodes.length; i++) {
			if (code != null && code.equalsIgnoreCase(BillConstants.relationCodes[i])) {
				return BillConstants.billStatusNames[i];
			}
		}
		
		return BillConstants.billStatusNames[0];
	}

	private OnClickListener innerClickListener = new BillListClickListener(this);
	OnClickListener clickListener;
	
	public void setClickListener(OnClickListener clickListener)
	{
		this.clickListener = clickListener;
	}
	
	private OnLongClickListener innerLongClickListener = new BillListLongClickListener(this);
	/**
	 * This is an OnClickListener, not an OnLongClickListener; BillListLongClickListener calls its
	 * onClick with the long-pressed row.
	 */
	OnClickListener longClickListener;
	
	public void setLongClickListener(OnClickListener longClickListener)
	{
		this.longClickListener = longClickListener;
	}
}
