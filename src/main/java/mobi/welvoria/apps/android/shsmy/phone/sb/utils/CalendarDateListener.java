/*
 * Records each tapped calendar day into CalendarActivity: the "yyyy-MM-dd" string, whether it
 * falls on Saturday or Sunday, and whether it is before today. It then shows the weekday name in a
 * toast. If the activity holds a date list, it also warns at once when the day is not in it, and
 * the confirm button enforces that rule.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.util.Log;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

final class CalendarDateListener implements OnDateSelectedListener {
    final CalendarActivity activity;

    CalendarDateListener(CalendarActivity calendarActivity) {
        activity = calendarActivity;
    }

    @Override
    public final void onDateSelected(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        this.activity.selectedDate = formatter.format(date);
        Log.i("getweek", CalendarActivity.getWeekday(date));
        // Matches the Chinese full names that getWeekday returns, so it depends on the
        // Locale.CHINA format there.
        if (CalendarActivity.getWeekday(date).equals("星期六") || CalendarActivity.getWeekday(date).equals("星期日")) {
            this.activity.isWeekend = true;

        } else {
            this.activity.isWeekend = false;
        }
        if (CalendarActivity.isPastDate(this.activity.selectedDate)) {
            this.activity.isPastDate = true;
        } else {
            this.activity.isPastDate = false;
        }
        Toast.makeText(this.activity.getApplicationContext(),
                CalendarActivity.getWeekday(date), Toast.LENGTH_LONG).show();
        if (this.activity.preOrderDates.size() > 0 && this.activity.preOrderDates != null) {
            if (!this.activity.preOrderDates.contains(this.activity.selectedDate)) {
                Toast.makeText(this.activity.getApplicationContext(),
                        "所选的日期不支持预约", Toast.LENGTH_LONG).show();
            }
        }
    }
}
