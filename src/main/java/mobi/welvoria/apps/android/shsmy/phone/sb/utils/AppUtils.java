/*
 * Static helpers for the booking screens: read the logged-in user's fields from the session, check
 * phone numbers, show a one-button alert, and handle dates as "yyyy-MM-dd" strings. getToday is
 * the shared reference day, and isTomorrow and CalendarActivity.isPastDate parse it with the same
 * pattern, so their comparisons run between midnights in the default time zone.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;

public final class AppUtils {

    /**
     * Built once when the class is initialised from AppConfig.serverAddress, so a later change to
     * that address does not reach this value.
     */
    public static String appDataPath = AppConfig.serverAddress + "/ybsapp/";
    public static String version = "1";

    /**
     * Each getter asks the session to load the user info again on every call.
     */
    public static String getRealName() {
        return UserSession.getInstance().loadUserInfo().getName();
    }

    public static String getIdCard() {
        return UserSession.getInstance().loadUserInfo().getIdcard();
    }

    public static String getUserName() {
        return UserSession.getInstance().loadUserInfo().getUsername();
    }

    public static String getHeadPic() {
        return UserSession.getInstance().loadUserInfo().getHeadpic();
    }

    public static boolean isValidMobile(String mobiles) {
        Pattern p;
        Matcher m;

        // The pattern is anchored: a 1, then 3, 4, 5 or 8, then nine digits, for 11 in all.
        // "13812345678" passes, while "12812345678" and any twelve-digit string fail.
        String regex = "^[1](3|4|5|8)[0-9]{9}$";
        p = Pattern.compile(regex);
        m = p.matcher(mobiles);
        return m.find();
    }

    public static void showAlertDialog(Context c, String title, String desc, String cancel) {
        new AlertDialog.Builder(c).setTitle(title)
                .setMessage(desc)
                .setPositiveButton(cancel,
                        new NoOpDialogListener())
                .create()
                .show();
    }

    public static boolean isAfterCutoff() {
        Calendar ca = Calendar.getInstance();
        int hours = ca.get(Calendar.HOUR_OF_DAY);
        Log.i("hour", String.valueOf(hours));
        int minutes = ca.get(Calendar.MINUTE);
        Log.i("minute", String.valueOf(minutes));
        hours = hours * 60;
        // Compares minutes since midnight with 930, which is 15:30. At 15:29 the sum is 929 and
        // the result is false; at 15:30 it is 930 and the result is true.
        return hours + minutes >= 15 * 60 + 30;
    }

    public static boolean isTomorrow(String preOrderDate) {
        boolean istomorrow = true;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date cur_date = sdf.parse(AppUtils.getToday());
            Date date = sdf.parse(preOrderDate);
            // Both dates parse to midnight, so a date exactly one day later differs by 86,400,000
            // ms. A parse failure leaves the initial true.
            if (date.getTime() - cur_date.getTime() == 24 * 3600 * 1000) {
                istomorrow = true;
                Log.i("istomorrow", "true");
            } else {
                istomorrow = false;
                Log.i("istomorrow", "false");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return istomorrow;
    }

    public static String getToday() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String date = formatter.format(curDate);
        Log.i("date", date);
        return date;
    }
}
