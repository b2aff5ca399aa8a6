package mobi.welvoria.apps.android.shsmy.phone.ioc.model;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views kept in a list or grid cell's tag by the adapters, so each is looked up only once.
 */
public class ViewHolder {
	/**
	 * The fields stay null until the adapter sets them after inflating the row.
	 */
	public TextView text1;
	public TextView text2;
	public TextView text3;
	public ImageView image1;
}
