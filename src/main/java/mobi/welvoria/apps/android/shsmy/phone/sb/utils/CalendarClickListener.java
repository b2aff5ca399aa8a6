/*
 * Handles CalendarActivity's four buttons by view id. Back closes the screen, the arrows move the
 * calendar one month and refresh the title, and confirm validates selectedDate. An accepted date
 * is returned with RESULT_OK under "date" before the screen finishes.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class CalendarClickListener implements View.OnClickListener {
    final CalendarActivity activity;

    CalendarClickListener(CalendarActivity calendarActivity) {
        activity = calendarActivity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.back) {
            this.activity.finish();
        } else if (v.getId() == R.id.calendarLeft) {
            // previousMonth returns the new "year-month" string, which showDate splits for the
            // title.
            String date[] = this.activity.ca.previousMonth().split("-");
            this.activity.showDate(date);
        } else if (v.getId() == R.id.calendarRight) {
            String date[] = this.activity.ca.nextMonth().split("-");
            this.activity.showDate(date);
        } else if (v.getId() == R.id.btnok) {
            // When a date list was supplied, membership is the only test. The weekend, cutoff and
            // past checks apply only when the list is empty.
            if (this.activity.preOrderDates.size() > 0 && this.activity.preOrderDates != null) {
                if (this.activity.preOrderDates.contains(this.activity.selectedDate)) {
                    Intent result = new Intent();
                    result.putExtra("date", this.activity.selectedDate);
                    this.activity.setResult(Activity.RESULT_OK, result);
                    this.activity.finish();
                } else {
                    AppUtils.showAlertDialog(this.activity.context, "提示", "所选的日期不支持预约，请选择正确的日期", "确定");
                }
            } else {
                if (this.activity.isWeekend) {
                    AppUtils.showAlertDialog(this.activity.context, "提示", "预约日期仅限周一到周五", "确定");
                } else {
                    // The checks run in order: weekend, then the same day after 15:30, then past.
                    // A past weekday therefore gets the third message.
                    if (this.activity.selectedDate.equals(AppUtils.getToday()) && AppUtils.isAfterCutoff()) {
                        AppUtils.showAlertDialog(this.activity.context, "提示", "若要预约当天，请于15：30之前预约。", "确定");
                    } else if (this.activity.isPastDate) {
                        AppUtils.showAlertDialog(this.activity.context, "提示", "请预约当天及当天以后的工作日", "确定");
                    } else {
                        Intent result = new Intent();
                        result.putExtra("date", this.activity.selectedDate);
                        this.activity.setResult(Activity.RESULT_OK, result);
                        this.activity.finish();
                    }
                }
            }
        }
    }
}
