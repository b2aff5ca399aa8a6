/*
 * Accepts a date from the picker only if it is after today and writes it into owner.dateText as
 * year-month-day; today or an earlier date shows a toast and leaves the text unchanged.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import java.util.Calendar;

/**
日期选择回调函数
 */
final class DateSetListener
        implements DatePickerDialog.OnDateSetListener {
    final Sb_mycollection_det owner;

    DateSetListener(Sb_mycollection_det owner) {
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear,
                                int dayOfMonth) {
        // month shown to the user is 1-based, comparisons use the 0-based value
        int month = monthOfYear + 1;
        boolean flag = true;
        Calendar dalendar=java.util.Calendar.getInstance();
        int currentYear = dalendar.get(dalendar.YEAR);
        int currentMonth = dalendar.get(dalendar.MONTH);
        int currentDay = dalendar.get(dalendar.DATE);
        // Checks go year, then month, then day: a later year passes at once, the same year with a
        // later month passes, and in the current month only a day after today passes.
        if (year < currentYear){
            flag = false;
            Toast.makeText(owner.context,"请选择正确的预约日期",Toast.LENGTH_LONG).show();
        }
        else if (year <= currentYear){
            if (monthOfYear < currentMonth){
                flag = false;
                Toast.makeText(owner.context,"请选择正确的预约日期",Toast.LENGTH_LONG).show();
            }
            else if (monthOfYear <= currentMonth){
                if (dayOfMonth <= currentDay){
                    flag = false;
                    Toast.makeText(owner.context,"请选择正确的预约日期",Toast.LENGTH_LONG).show();
                }
            }
        }

        if (flag){
            // With monthOfYear 2 and dayOfMonth 5 the text ends in -3-5, because the parts are not
            // zero-padded.
            owner.dateText.setText(new StringBuilder().append(year).append("-")
                    .append(month).append("-")
                    .append(dayOfMonth).toString());
        }
    }
}
