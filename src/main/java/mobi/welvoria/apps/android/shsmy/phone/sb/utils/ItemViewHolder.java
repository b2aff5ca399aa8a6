/*
 * Holds the row views of an office list together with the OfficeAdapter they belong to, which is
 * fixed at construction.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	ImageView iconView;
	TextView nameView;
	ImageView arrowView;
	TextView distanceView;
	TextView telephoneView;
	TextView addressView;

	ItemViewHolder(OfficeAdapter officeAdapter) {
		adapter = officeAdapter;
	}

	final OfficeAdapter adapter;
}
