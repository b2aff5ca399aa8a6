/*
 * Shows UnitInfo entries by company name, with a check image visible only on checked units, so the
 * user can choose one of them. Taps go to CompanyClickListener, which reads the package-private
 * units list and clickListener field. It moves the check to the tapped unit, refreshes the list
 * and then calls the outside listener.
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

import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;

public final class CompanyAdapter extends BaseAdapter {
	/**
	 * Package-private so CompanyClickListener can clear every unit's checked flag before checking
	 * the tapped one.
	 */
	List<UnitInfo> units = new ArrayList<UnitInfo>();
	
	private Context context;
	
	private TextView nameView;
	private ImageView checkView;
	
	public CompanyAdapter(Context context, List<UnitInfo> units)
	{
		this.context = context;
		
		this.units.clear();
		if (units != null)
			this.units.addAll(units);
	}
	
	public void replaceUnits(List<UnitInfo> units) {
		if (units != null) {
			this.units.clear();
			this.units.addAll(units);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return units.size();
	}

	@Override
	public Object getItem(int index) {
		return units.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		try {
			UnitInfo unit = units.get(index);
			
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.item_billcompany, null);
				// Attached only when a row is inflated. The tag set at the end of getView tells
				// the listener which unit a recycled row shows.
				convertView.setOnClickListener(itemClickListener);
			}
			
			nameView = (TextView) convertView.findViewById(R.id.txtv_Name);
			checkView = (ImageView) convertView.findViewById(R.id.btnbillchecked);
			
			nameView.setText(unit.getCompany());
	
			// GONE rather than INVISIBLE, so the check image takes no layout space on unchecked
			// rows.
			if (unit.isChecked())
				checkView.setVisibility(View.VISIBLE);
			else 
				checkView.setVisibility(View.GONE);
			
			convertView.setTag(unit);
		} catch (Exception e) {
		}
		
		return convertView;
	}
	
	private OnClickListener itemClickListener = new CompanyClickListener(this);
	OnClickListener clickListener;
	
	public void setClickListener(OnClickListener clickListener)
	{
		this.clickListener = clickListener;
	}
}
