/*
 * Lists working offices with a radio icon, name, address, phone and distance, reading parallel
 * lists by position; officeIds sets the row count. The selected row is kept in the static
 * selectedIndex, so every instance shares it. OfficeRadioListener changes that index and refreshes
 * the list, and getView copies it to Sb_workingoffice when it draws the selected row. Each row's
 * locate icon gets a PoiClickListener for its position.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_workingoffice;

// 工作所列表

public final class OfficeAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	ArrayList<String> officeIds;
	ArrayList<String> titles;
	ArrayList<String> regions;
	ArrayList<String> districts;
	ArrayList<String> latitudes;
	ArrayList<String> distances;
	ArrayList<String> telephones;
	ArrayList<String> addresses;
	ArrayList<String> tags;
	ArrayList<String> codes;
	Context context;
	/**
	 * Static, so a selection carries over to any new adapter unless setSelectedIndex is called; it
	 * starts at 0, the first row.
	 */
	static int selectedIndex = 0;

	public OfficeAdapter(Context context, ArrayList<String> officeIds,
			ArrayList<String> titles, ArrayList<String> regions,
			ArrayList<String> districts, ArrayList<String> latitudes,
			ArrayList<String> distances, ArrayList<String> telephones,
			ArrayList<String> addresses, ArrayList<String> tags,
			ArrayList<String> codes) {

		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.officeIds = officeIds;
		this.titles = titles;
		this.regions = regions;
		this.districts = districts;
		this.latitudes = latitudes;
		this.distances = distances;
		this.telephones = telephones;
		this.addresses = addresses;
		this.tags = tags;
		this.codes = codes;
	}

	public static void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	@Override
	public int getCount() {
		// Every other list is read at the same position, so each must hold at least as many
		// entries as officeIds.
		return officeIds.size();
	}


	@Override
	public Object getItem(int position) {
		return officeIds.get(position);
	}


	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			holder = new ItemViewHolder(this);
			convertView = inflater.inflate(
					R.layout.sb_list_item_office, null);

			holder.iconView = (ImageView) convertView.findViewById(R.id.radiobtn);
			holder.nameView = (TextView) convertView.findViewById(R.id.title);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.address_content);
			holder.telephoneView = (TextView) convertView
					.findViewById(R.id.tel_content);
			holder.distanceView = (TextView) convertView.findViewById(R.id.distance);

			holder.arrowView = (ImageView) convertView.findViewById(R.id.img_locate);
			// 由布局文件导入的View.

			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		// Sb_workingoffice.selectedIndex is written only when the selected row is bound, not at
		// the moment the selection changes.
		if (position == selectedIndex) {
			holder.iconView.setImageResource(R.drawable.sb_btn_radio_on);
			Sb_workingoffice.selectedIndex = selectedIndex;
		} else {
			holder.iconView.setImageResource(R.drawable.sb_btn_radio_off);
		}
		// A new listener on each bind ties the icon to this row's position even after the row is
		// recycled.
		holder.iconView.setOnClickListener(new OfficeRadioListener(this,
				position));

		if (position == selectedIndex) {
			holder.iconView.setImageResource(R.drawable.sb_btn_radio_on);
		} else {
			holder.iconView.setImageResource(R.drawable.sb_btn_radio_off);
		}
		holder.nameView.setText(titles.get(position));
		holder.addressView.setText(addresses.get(position));
		holder.telephoneView.setText(telephones.get(position));
		// E.g. a distance of 350 shows as 距离350米.
		holder.distanceView.setText("距离" + this.distances.get(position) + "米");
		holder.arrowView.setOnClickListener(new PoiClickListener(this,
				position));

		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		// Plain delegation; the rows are redrawn through getView, which repaints the radio icons
		// from selectedIndex.
		super.notifyDataSetChanged();
	}

}
