/*
 * Shows GroupInfo entries by name, with a check image only on checked groups, reusing the company
 * row layout so the user can choose one group. Taps go to GroupClickListener, which reads the
 * package-private groups list and clickListener field. It moves the check to the tapped group,
 * refreshes the list and then calls the outside listener.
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

import mobi.welvoria.adapter.android.shsmy.po.bill.GroupInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;

public final class GroupAdapter extends BaseAdapter {
	List<GroupInfo> groups = new ArrayList<GroupInfo>();
	
	private Context context;
	
	private TextView nameView;
	private ImageView checkView;
	
	/**
	 * A null list leaves the adapter empty; otherwise the entries are added to the adapter's own
	 * list.
	 */
	public GroupAdapter(Context context, List<GroupInfo> units)
	{
		this.context = context;
		
		this.groups.clear();
		if (units != null)
			this.groups.addAll(units);
	}
	
	public void replaceGroups(List<GroupInfo> units) {
		if (units != null) {
			this.groups.clear();
			this.groups.addAll(units);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int index) {
		return groups.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		try {
			GroupInfo group = groups.get(index);
			
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.item_billcompany, null);
				// Attached only when a row is inflated. The tag set at the end of getView tells
				// the listener which group a recycled row shows.
				convertView.setOnClickListener(itemClickListener);
			}
			
			nameView = (TextView) convertView.findViewById(R.id.txtv_Name);
			checkView = (ImageView) convertView.findViewById(R.id.btnbillchecked);
			
			nameView.setText(group.getName());
	
			if (group.isChecked())
				checkView.setVisibility(View.VISIBLE);
			else 
				checkView.setVisibility(View.GONE);
			
			convertView.setTag(group);
		} catch (Exception e) {
		}
		
		return convertView;
	}
	
	/**
	 * Built by a field initializer, which runs before the constructor body, so it is ready for the
	 * first getView.
	 */
	private OnClickListener itemClickListener = new GroupClickListener(this);
	OnClickListener clickListener;
	
	public void setClickListener(OnClickListener clickListener)
	{
		this.clickListener = clickListener;
	}
}
