/*
 * Callback that reports the day the user tapped on the calendar.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import java.util.Date;

public abstract interface OnDateSelectedListener {
	
	void onDateSelected(Date date);	
}
