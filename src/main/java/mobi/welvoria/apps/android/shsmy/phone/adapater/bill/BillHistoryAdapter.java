/*
 * Binds one row per BillHistoryInfo, showing its month, its rounded total and a nested list of its
 * BillInfo entries, which is rebuilt inside a LinearLayout on every bind. For each entry it looks
 * up a type name through parallel code and name arrays. It fetches the unit from BillingService to
 * load a thumbnail through ImageCache, and it shows a rounded amount plus a payment status label
 * and color. Rows carry no click listener, and the tag holds the history.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater.bill;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillHistoryInfo;
import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;
import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.ui.bill.BillConstants;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

public final class BillHistoryAdapter extends BaseAdapter {
	private List<BillHistoryInfo> histories = new ArrayList<BillHistoryInfo>();
	
	private Context context;
	
	/**
	 * These view fields point at the widgets of the row, or of the nested entry, that was bound
	 * last; getView reassigns them every time.
	 */
	private TextView monthView;
	private TextView amountView;
	
	private TextView typeView;
	private TextView detailView;
	private TextView billNumView;
	private TextView timeView;
	private TextView statusView;
	
	private LinearLayout itemsContainer;
	
	public BillHistoryAdapter(Context context, List<BillHistoryInfo> histories)
	{
		this.context = context;
		
		this.histories.clear();
		if (histories != null)
			this.histories.addAll(histories);
	}
	
	public void replaceHistories(List<BillHistoryInfo> histories) {
		if (histories != null) {
			this.histories.clear();
			this.histories.addAll(histories);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return histories.size();
	} 

	@Override
	public Object getItem(int index) {
		return histories.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		try {
			BillHistoryInfo history = histories.get(index);
			
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.item_billhistory, null);
			}
			
			monthView = (TextView) convertView.findViewById(R.id.txtv_month);
			amountView = (TextView) convertView.findViewById(R.id.txtv_sum);
			itemsContainer = (LinearLayout) convertView.findViewById(R.id.ll_Data);
			
			// Example for the total below: 7.2 becomes 720.0, rounds to 720 and prints as "7.2",
			// because String.valueOf does not pad to two places.
			monthView.setText(history.getMonth());
			
			// Round to two decimal places
			amountView.setText(String.valueOf(Math.round(history.getAmount() * 100.0) / 100.0));

			// A recycled row still holds the entries of the history it showed before, so they are
			// removed before the list is rebuilt.
			itemsContainer.removeAllViews();
			
			List<BillInfo> list = history.getList();
			for (int i = 0; i < list.size(); i++) {
				// A separator goes before every entry except the first, so n entries give n - 1
				// separators.
				if (i > 0) {
					View billSep = View.inflate(context, R.layout.item_billhistorysep, null);
					itemsContainer.addView(billSep);
				}
				
				BillInfo info = list.get(i);
				
				View billItem = View.inflate(context, R.layout.item_billhistoryitem, null);

				ImageView imgView = (ImageView) billItem.findViewById(R.id.imgType);
				typeView = (TextView) billItem.findViewById(R.id.txtv_type);
				detailView = (TextView) billItem.findViewById(R.id.txtv_detail);
				billNumView = (TextView) billItem.findViewById(R.id.txtv_billnum);
				timeView = (TextView) billItem.findViewById(R.id.txtv_time);
				statusView = (TextView) billItem.findViewById(R.id.txtv_billstatus);
				
				String temp = info.getType();
				String type = BillConstants.utilityTypeNames[0];
				// billTypeCodes[j] pairs with utilityTypeNames[j]. The first case-insensitive
				// match wins, and an unknown code keeps utilityTypeNames[0].
				for (int j = 0; j < BillConstants.billTypeCodes.length; j++) {
					if (temp.equalsIgnoreCase(BillConstants.billTypeCodes[j])) {
						type = BillConstants.utilityTypeNames[j];
						break;
					}
				}
				
				String detail = info.getDetail();
				String time = info.getTime();
				String status = info.getOrderStatus();
				double bill = info.getBill();
				
				String companyId = info.getCompanyId();
				// The raw type code and the company id select the unit. With no unit the path
				// stays empty, no image is requested and the freshly inflated item keeps its
				// layout's default image.
				UnitInfo unit = BillingService.getInstance().getUnitById(temp, companyId);
				String imgPath = "";
				if(unit!=null){
					imgPath =unit.getThumbPath();
				}
				
				if(null!=imgView && null!=imgPath && imgPath .length()>0)
					ImageCache.displayImage(context, imgView, imgPath);
				
				typeView.setText(type);
				detailView.setText(detail);
				timeView.setText(time);
				// Rounded to two decimal places. For example, 12.349 becomes 12.35.
				billNumView.setText("￥"+String.valueOf((double) (Math.round(bill * 100))  / 100));
				
				statusView.setText(statusText(status));
				// The color follows the raw status code, not its label. A case-insensitive match
				// with this literal gives blue, and anything else gives red.
				if (status.equalsIgnoreCase("已付费")) {
					statusView.setTextColor(context.getResources().getColor(R.color.color_bill_blue_color));
				} else {
					statusView.setTextColor(context.getResources().getColor(R.color.color_bill_red_color));
				}

				itemsContainer.addView(billItem);
			}
			
			// Set last, so the tag is only reached when binding finishes without an exception.
			convertView.setTag(history);
		} catch (Exception e) {
		}
		
		return convertView;
	}
	
	/**
	 * paymentResultCodes[i] pairs with paymentStatusNames[i], and an unmatched code falls back to
	 * paymentStatusNames[0].
	 */
	private static String statusText(String code)
	{
		for (int i = 0; i < BillConstants.paymentResultCodes.length; i++) {
			if (code.equalsIgnoreCase(BillConstants.paymentResultCodes[i])) {
				return BillConstants.paymentStatusNames[i];
			}
		}
		
		return BillConstants.paymentStatusNames[0];
	}
	
}
