/*
 * Binds a list of BillInfo rows, each showing detail text, amount, a status label and a check
 * image, and lets the user pick one bill. Each row view carries its BillInfo as tag. The shared
 * BillClickListener reads that tag, updates the checked flags in the package-private bills list
 * and calls notifyDataSetChanged, after which getView redraws the check images. An outside
 * listener set through setClickListener is called only after that selection change.
 */
package mobi.welvoria.apps.android.shsmy.phone.adapater.bill;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.bill.BillConstants;

public final class BillAdapter extends BaseAdapter {
	/**
	 * Package-private so BillClickListener can clear and set checked flags on every bill. The
	 * adapter holds its own list object, so the caller's list can change without affecting the
	 * rows until replaceBills is called.
	 */
	List<BillInfo> bills = new ArrayList<BillInfo>();
	
	private Context context;
	
	private TextView timeView;
	private TextView numView;
	private TextView statusView;
	private ImageView checkView;
	
	public BillAdapter(Context context, List<BillInfo> bills)
	{
		this.context = context;
		
		this.bills.clear();
		
		if (bills != null)
			this.bills.addAll(bills);
	}

	/**
	 * A null argument is ignored and keeps the current rows, while an empty list clears them.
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
			
			// The click listener is attached only when a row is inflated. A recycled row keeps it,
			// and the tag set below tells it which bill the row now shows.
			if (convertView == null) { 
				convertView = View.inflate(context, R.layout.item_billitem, null);
				
				convertView.setOnClickListener(itemClickListener);
			}
			
			convertView.setTag(bill);
			
			timeView = (TextView) convertView.findViewById(R.id.txtv_billTime);
			numView = (TextView) convertView.findViewById(R.id.txtv_billNum);
			statusView = (TextView) convertView.findViewById(R.id.txtv_billStatus);
			checkView = (ImageView) convertView.findViewById(R.id.btnbillchecked);
			
			// Defaults used when the list holds a null entry: empty text, amount 0.0 and status
			// "00". Such a row still shows an unchecked, visible check image.
			String time = "";
			String status = "00";
			double number = 0.0;
			boolean isChecked = false;
			
			if (bill != null) {
				time = bill.getDetail();
				status = bill.getDetailStatus();
				number = bill.getAmount();
				isChecked = bill.isChecked();
			}
			
			timeView.setText(time);
			numView.setText(number+"元");

			statusView.setText(statusText(status));
			
			if (isChecked) {
				checkView.setImageResource(R.drawable.img_bill_checked);
			} else {
				checkView.setImageResource(R.drawable.img_bill_unchecked);
			}
			
			// Only bills in status "00" can be selected
			if ("00".equalsIgnoreCase(status)) {
				checkView.setVisibility(View.VISIBLE);
				statusView.setTextColor(context.getResources().getColor(R.color.color_bill_red_color));
			} else {
				checkView.setVisibility(View.GONE);
				statusView.setTextColor(context.getResources().getColor(R.color.color_bill_blue_color));
			}
			
		} catch (Exception e) {
		}
		
		return convertView;
	}
	
	/**
	 * Maps a status code to its label by position, pairing relationCodes[i] with
	 * billStatusNames[i]. A null or unmatched code falls back to billStatusNames[0].
	 */
	private static String statusText(String code)
	{
		for (int i = 0; i < BillConstants.relationCodes.length; i++) {
			if (code != null && code.equalsIgnoreCase(BillConstants.relationCodes[i])) {
				return BillConstants.billStatusNames[i];
			}
		}
		
		return BillConstants.billStatusNames[0];
	}
	
	/**
	 * Created by a field initializer, which runs before the constructor body, so it exists before
	 * the first getView.
	 */
	private OnClickListener itemClickListener = new BillClickListener(this);
	OnClickListener clickListener;
	
	public void setClickListener(OnClickListener clickListener)
	{
		this.clickListener = clickListener;
	}
}
