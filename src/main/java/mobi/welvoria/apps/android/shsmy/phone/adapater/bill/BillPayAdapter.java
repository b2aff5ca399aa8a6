/*
 * Binds a read-only list of BillInfo rows, each showing the bill's detail text and its amount with
 * a fixed suffix. Rows get no click handling and carry their BillInfo as tag.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater.bill;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;

public final class BillPayAdapter extends BaseAdapter {
	private List<BillInfo> bills = new ArrayList<BillInfo>();
	private Context context;
	
	private TextView timeView;
	private TextView amountView;
	
	public BillPayAdapter(Context context, List<BillInfo> bills)
	{
		this.context = context;
		
		this.bills.clear();
		
		if (bills != null)
			this.bills.addAll(bills);
	}

	/**
	 * A null argument leaves the rows as they are, while a non-null list replaces them and
	 * triggers a redraw.
	 */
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
			
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.item_billpayitem, null);
			}
			
			timeView = (TextView) convertView.findViewById(R.id.txtv_billTime);
			timeView.setText(bill.getDetail());
			
			amountView = (TextView) convertView.findViewById(R.id.txtv_billnum);
			// The double is joined to the suffix by string concatenation with no rounding, so 12.5
			// shows as "12.5" followed by the suffix.
			amountView.setText(bill.getAmount()+"元");
			
			// Set after the texts, so a bind that throws leaves the earlier tag on a recycled row.
			convertView.setTag(bill);
		} catch (Exception e) { 
		}
		
		return convertView;
	}

}
