/*
 * Exercises booking a slot, the office's affair picker, the date picker and the user's list of
 * appointments under Robolectric against the server. The booking form starts its pickers for a
 * result; answer() takes the pending request, checks which picker it went to and feeds a result
 * back as if that picker had returned. pickSlot then drains the recorded starts, so later
 * assertions see only what booking itself starts. Each test signs in for itself, because the
 * accounts lead to different outcomes, such as one without real-name verification. Server state is
 * read back through server() and HttpUtils to confirm what a screen sent.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.sb.ui.SbTesting.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.CalendarActivity;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.CalendarView;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;

/** Booking a slot at an office, the date picker, and the user's appointments. */
@RunWith(RobolectricTestRunner.class)
public class SbBookingTest {

	/** The extras GovernmentFragment opens the booking form with (a fixed office). */
	static Intent formIntent() {
		// Every test that uses this intent books at the same office code, which
		// bookingFormBooksASlot later looks for in the server's order list.
		return new Intent().putExtra("name", "康健街道").putExtra("servicetype", "AFFAIR_SERVICE").putExtra("county", "徐汇区")
				.putExtra("organcode", "310104013000").putExtra("organname", "康健街道社区事务受理中心").putExtra("chosen", true)
				.putExtra("organregion", "310104").putExtra("from", "main").putExtra("proxyService", "");
	}

	private static String alertMessage() {
		// Only the latest dialog counts, so each call must directly follow the click that shows
		// it.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return String.valueOf(shadowOf(dialog).getMessage());
	}

	/** Answers the form's request of the given class with a result. */
	private static void answer(Activity form, Class<?> requested, Intent result) {
		// Takes the oldest pending start-for-result, checks that it went to the expected class,
		// and delivers RESULT_OK with the given extras to the form; if nothing was started,
		// reading request.intent throws.
		ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(requested.getName(), request.intent.getComponent().getClassName());
		shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, result);
	}

	private static void pickAffair(Sb_mycollection_det form, String type, String name) {
		// Tapping the affair row starts the affair picker, whose answer carries the type code and
		// the name.
		form.findViewById(R.id.rl_affair_det).performClick();
		answer(form, Sb_street_matter_list.class, new Intent().putExtra("affairstype", type).putExtra("affairsname", name));
	}

	private static void pickDate(Sb_mycollection_det form, String date) {
		// The date picker's answer is a yyyy-MM-dd string under "date".
		form.findViewById(R.id.rl_date_det).performClick();
		answer(form, CalendarActivity.class, new Intent().putExtra("date", date));
	}

	private static void pickSlot(Sb_mycollection_det form, int position) {
		Spinner slots = (Spinner) form.findViewById(R.id.sp_time);
		// Calls the spinner's listener directly, passing no view and the position again as the row
		// id.
		slots.getOnItemSelectedListener().onItemSelected(slots, null, position, position);
		// Drains every recorded start, including the pickers opened by pickAffair and pickDate, so
		// that the next peek or get sees only what booking starts.
		while (shadowOf(form).getNextStartedActivity() != null) {
			// forget the pickers opened so far
		}
	}

	@Test
	public void officeAffairPickerListsTheOfficeAffairsByLine() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		// The office is chosen by name and code, and its affairs are listed on the right.
		Sb_street_matter_list screen = open(Sb_street_matter_list.class, new Intent().putExtra("name", "康健街道").putExtra("organcode", "310104013000"));
		ListView affairs = (ListView) screen.findViewById(R.id.list_right);
		waitFor(() -> affairs.getAdapter() != null);
		assertEquals(2, affairs.getAdapter().getCount());
		// Choosing the fourth line on the left reloads the right list; the wait holds until it
		// shows that line's three affairs.
		shadowOf((ListView) screen.findViewById(R.id.list_left)).performItemClick(3);
		waitFor(() -> affairs.getAdapter().getCount() == 3);
		// Tapping an affair must hand its type and name back as the result and finish the picker.
		shadowOf(affairs).performItemClick(2);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals("SHSB003", shadowOf(screen).getResultIntent().getStringExtra("affairstype"));
		assertEquals("失业保险金申领", shadowOf(screen).getResultIntent().getStringExtra("affairsname"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void bookingFormBooksASlot() throws Exception {
		Screens.signIn("eshimin0003", "wang789");
		Sb_mycollection_det form = open(Sb_mycollection_det.class, formIntent());
		// The phone field is already filled in for this account before anything is typed.
		assertEquals("15912345678", ((EditText) form.findViewById(R.id.ed_tel)).getText().toString());
		pickAffair(form, "SHSB001", "社会保障卡申领");
		pickDate(form, "2030-03-04");
		Spinner slots = (Spinner) form.findViewById(R.id.sp_time);
		// A future date offers seven slots, and the one at position 3 must reach the server as
		// TIME_17_00_TO_17_30.
		assertEquals(7, slots.getAdapter().getCount());
		assertEquals("17:00-17:30", slots.getAdapter().getItem(3));
		pickSlot(form, 3);
		form.findViewById(R.id.btnappoint).performClick();
		// Booking runs in the background; the wait ends once the form starts the appointments
		// list, and peek leaves that intent to be read on the next line.
		waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
		assertEquals(Sb_appointment.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		String orders = server("rest/ebs/affairsorder/list/eshimin0003/ORDER_CREATED");
		assertTrue(orders, orders.contains("\"affairstype\":\"SHSB001\"") && orders.contains("\"orderdate\":\"2030-03-04\"")
				&& orders.contains("\"ordertime\":\"TIME_17_00_TO_17_30\"") && orders.contains("\"organcode\":\"310104013000\""));
	}

	@Test
	public void bookingFormRules() throws Exception {
		Screens.signIn("lisi02", "pass888");
		// This account is not verified, so after the affair is picked the form stops at the
		// verification message; the checks answer one at a time, in the order the form makes them.
		Sb_mycollection_det form = open(Sb_mycollection_det.class, formIntent());
		form.findViewById(R.id.btnappoint).performClick();
		assertEquals("请选择办事事项", alertMessage());
		pickAffair(form, "SHSB001", "社会保障卡申领");
		form.findViewById(R.id.btnappoint).performClick();
		assertEquals("请先进行实名认证后再进行事项预约", alertMessage());

		// Signing in again as a verified user lets the same open form pass the verification check,
		// so the user is looked up on each press.
		Screens.signIn("zhangsan01", "abc123");
		form.findViewById(R.id.btnappoint).performClick();
		assertEquals("请选择预约日期", alertMessage());
		// a booking for today offers only the evening slots
		pickDate(form, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		// Today's date gives four slots, against seven for a future date.
		assertEquals(4, ((Spinner) form.findViewById(R.id.sp_time)).getAdapter().getCount());
		pickDate(form, "2030-03-04");
		pickSlot(form, 0);
		((EditText) form.findViewById(R.id.ed_tel)).setText("12345678901");
		// An eleven-digit number starting with 12 must fail the phone check before any request is
		// sent.
		form.findViewById(R.id.btnappoint).performClick();
		assertEquals("请输入正确的手机号", alertMessage());

		// the server refuses a second booking of the same affair on the same day
		((EditText) form.findViewById(R.id.ed_tel)).setText("13812345678");
		form.findViewById(R.id.btnappoint).performClick();
		// The refusal comes from the server, so the test waits for the alert and then checks that
		// no next screen was started.
		waitFor(() -> "您当天已预约该事项，请勿重复预约".equals(alertMessage()));
		assertNull(shadowOf(form).peekNextStartedActivity());
	}

	/** Taps a day of the month the calendar shows. */
	private static void tapDay(CalendarView calendar, Calendar day) {
		// Finds the grid cell of the day as (day - 1) + (weekday of the 1st - SUNDAY), then the
		// centre of that cell, with one header row above six week rows and all rows of equal
		// height. For example, if the 1st is a Wednesday (4) and the day is the 10th, the cell is
		// 9 + 3 = 12: column 5 and week row 1, so x = 5.5 * width / 7 and y = 2.5 * height / 7.
		Calendar first = (Calendar) day.clone();
		first.set(Calendar.DAY_OF_MONTH, 1);
		int cell = day.get(Calendar.DAY_OF_MONTH) - 1 + first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f;
		float y = (cell / 7 + 1.5f) * calendar.getHeight() / 7f;
		long t = SystemClock.uptimeMillis();
		// Only an up event is sent at that point, and the test relies on it alone to select the
		// day.
		calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * Starts on the 1st of next month, steps to the first day with the given weekday, then adds
	 * nth - 1 weeks; setting the day to 1 before adding a month keeps a 31st from being clamped
	 * into the wrong month.
	 */
	private static Calendar nextMonthDay(int weekday, int nth) {
		Calendar day = Calendar.getInstance();
		day.set(Calendar.DAY_OF_MONTH, 1);
		day.add(Calendar.MONTH, 1);
		while (day.get(Calendar.DAY_OF_WEEK) != weekday) {
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		day.add(Calendar.DAY_OF_MONTH, 7 * (nth - 1));
		return day;
	}

	@Test
	public void datePickerAllowsOnlyComingWeekdays() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		CalendarActivity picker = open(CalendarActivity.class, null);
		CalendarView calendar = (CalendarView) picker.findViewById(R.id.calendar);
		// A positive width shows that the view was laid out, which tapDay needs to compute its
		// coordinates.
		assertTrue(calendar.getWidth() > 0);
		picker.findViewById(R.id.calendarLeft).performClick();
		// The 15th of last month, moved past any weekend, is a past weekday, so the refusal can
		// only be for a date in the past.
		Calendar past = Calendar.getInstance();
		past.add(Calendar.MONTH, -1);
		past.set(Calendar.DAY_OF_MONTH, 15);
		while (past.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || past.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			past.add(Calendar.DAY_OF_MONTH, 1);
		}
		tapDay(calendar, past);
		picker.findViewById(R.id.btnok).performClick();
		assertEquals("请预约当天及当天以后的工作日", alertMessage());

		// Two steps right from last month reach next month, whose year and month the header must
		// show.
		picker.findViewById(R.id.calendarRight).performClick();
		picker.findViewById(R.id.calendarRight).performClick();
		assertEquals(new SimpleDateFormat("yyyy").format(nextMonthDay(Calendar.MONDAY, 2).getTime()) + " 年 "
				+ new SimpleDateFormat("MM").format(nextMonthDay(Calendar.MONDAY, 2).getTime()) + " 月",
				((TextView) picker.findViewById(R.id.calendarCenter)).getText().toString());
		// The first Saturday of next month lies in the future, so it fails only the weekday rule,
		// and the picker stays open.
		tapDay(calendar, nextMonthDay(Calendar.SATURDAY, 1));
		picker.findViewById(R.id.btnok).performClick();
		assertEquals("预约日期仅限周一到周五", alertMessage());
		assertFalse(picker.isFinishing());

		// The second Monday always falls on the 8th to the 14th, so it lies in the month shown;
		// choosing it must finish the picker with that date as its result.
		Calendar monday = nextMonthDay(Calendar.MONDAY, 2);
		tapDay(calendar, monday);
		picker.findViewById(R.id.btnok).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(monday.getTime()),
				shadowOf(picker).getResultIntent().getStringExtra("date"));
	}

	/**
	 * The adapter's items are order ids; -1 means the order is no longer listed.
	 */
	private static int rowOf(ListView list, String orderId) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (orderId.equals(list.getAdapter().getItem(i))) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void appointmentsAreListedCancelledAndCertified() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		Sb_appointment screen = open(Sb_appointment.class, new Intent().putExtra("fromMain", true));
		ListView list = (ListView) screen.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter() != null);
		// Rows are found by order id rather than by position, since their order comes from the
		// server.
		int row = rowOf(list, "SB000002");
		View view = list.getAdapter().getView(row, null, list);
		assertEquals("户口迁移", ((TextView) view.findViewById(R.id.title)).getText().toString());
		assertEquals("2030-03-05 17:00-17:30", ((TextView) view.findViewById(R.id.time_content)).getText().toString());

		// Cancelling needs the positive button of the confirmation dialog; afterwards the row must
		// be gone and the server must list the order as cancelled.
		view.findViewById(R.id.cancel).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "取消预约成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(-1, rowOf(list, "SB000002"));
		assertTrue(server("rest/ebs/affairsorder/list/zhangsan01/ORDER_CANCELED").contains("SB000002"));

		// The certificate button passes the order id, and the certificate screen loads its details
		// in the background.
		list.getAdapter().getView(rowOf(list, "SB000001"), null, list).findViewById(R.id.certificate).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals("SB000001", next.getStringExtra("orderId"));
		Sb_appoint_certificate certificate = open(Sb_appoint_certificate.class, next);
		TextView affair = (TextView) certificate.findViewById(R.id.tv_affair_content);
		waitFor(() -> affair.getText().length() > 0);
		assertEquals("社会保障卡申领", affair.getText().toString());
		assertEquals("康健街道社区事务受理中心", ((TextView) certificate.findViewById(R.id.tv_institution_content)).getText().toString());
		assertTrue(((TextView) certificate.findViewById(R.id.tv_time_content)).getText().toString().startsWith("2030-03-04 "));

		// The handled tab reloads the list; once SB000004 is at row 0, it must be the only row,
		// with rl_btn hidden.
		screen.findViewById(R.id.rl_havehandled).performClick();
		waitFor(() -> rowOf(list, "SB000004") == 0);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.rl_btn).getVisibility());
	}

	@Test
	public void cancelRefusedByServerKeepsTheRow() throws Exception {
		Screens.signIn("eshimin0003", "wang789");
		Sb_appointment screen = open(Sb_appointment.class, new Intent().putExtra("fromMain", true));
		ListView list = (ListView) screen.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter() != null);
		// cancelled meanwhile from elsewhere
		assertNotNull(HttpUtils.post(AppUtils.appDataPath + "rest/ebs/affairsorder/cancel/", Arrays.<NameValuePair>asList(
				new BasicNameValuePair("orderid", "SB000005"), new BasicNameValuePair("account", "eshimin0003"))));
		// The row still shows the order that the server has already cancelled, so cancelling it is
		// refused and the row stays at position 0.
		list.getAdapter().getView(rowOf(list, "SB000005"), null, list).findViewById(R.id.cancel).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "该预约不能取消".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, rowOf(list, "SB000005"));
	}

	@Test
	public void confirmationShowsTheOrderAndOpensTheList() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		// The confirmation screen loads the order by its id and shows its date with a half-day
		// label in place of the slot.
		Sb_appoint_remind screen = open(Sb_appoint_remind.class, new Intent().putExtra("orderId", "SB000001"));
		TextView time = (TextView) screen.findViewById(R.id.tv_time_content);
		waitFor(() -> time.getText().length() > 0);
		assertEquals("2030-03-04 上午", time.getText().toString());
		assertEquals("社会保障卡申领", ((TextView) screen.findViewById(R.id.tv_matter_content)).getText().toString());
		assertEquals("021-64360000", ((TextView) screen.findViewById(R.id.tv_telephone_content)).getText().toString());
		screen.findViewById(R.id.confirm).performClick();
		assertEquals(Sb_appointment.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void certificateOfAnUnknownOrderReportsTheFailure() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		Sb_appoint_certificate certificate = open(Sb_appoint_certificate.class, new Intent().putExtra("orderId", "SB999999"));
		waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
		// After the failure, the progress dialog must no longer be showing.
		assertFalse(certificate.progressDialog.isShowing());
	}

	@Test
	public void aProviderBookingAtTenOClockIsConfirmedAsMorning() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		// This service type gets its slots from preordertime rather than a fixed list, so position
		// 1 books the ten o'clock slot.
		Sb_mycollection_det form = open(Sb_mycollection_det.class, new Intent().putExtra("servicetype", "OTHER_SERVICE")
				.putExtra("from", "main").putExtra("chosen", true).putExtra("organcode", "310101002000").putExtra("organregion", "310101")
				.putExtra("organname", "南京路养老驿站").putExtra("name", "南京路养老驿站").putExtra("county", "黄浦区")
				.putExtra("preordertime", new String[] {"TIME_09_00_TO_09_30", "TIME_10_00_TO_10_30"}));
		pickDate(form, "2030-03-04");
		pickSlot(form, 1);
		((EditText) form.findViewById(R.id.ed_tel)).setText("13812345678");
		form.findViewById(R.id.btnappoint).performClick();
		waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
		// form.orderId holds the id of the order that the form has just created.
		Sb_appoint_remind remind = open(Sb_appoint_remind.class, new Intent().putExtra("orderId", form.orderId));
		TextView time = (TextView) remind.findViewById(R.id.tv_time_content);
		waitFor(() -> time.getText().length() > 0);
		assertEquals("2030-03-04 上午", time.getText().toString());
	}

	@Test
	public void infoEntryPassesWhatWasTyped() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		// The typed name, id number, date and slot must all be passed unchanged to the booking
		// form, along with the affair type.
		Sb_infoentry screen = open(Sb_infoentry.class, new Intent().putExtra("affairstype", "SHSB001").putExtra("organcode", "310104013000"));
		((EditText) screen.findViewById(R.id.ed_name)).setText("张三");
		((EditText) screen.findViewById(R.id.ed_idno)).setText("310101199001010011");
		((EditText) screen.findViewById(R.id.ed_date)).setText("2030-03-04");
		((EditText) screen.findViewById(R.id.ed_time)).setText("TIME_07_00_TO_07_30");
		screen.findViewById(R.id.entry_appoint_or_handle).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(Sb_mycollection_det.class.getName(), next.getComponent().getClassName());
		assertEquals("张三", next.getStringExtra("name"));
		assertEquals("310101199001010011", next.getStringExtra("idno"));
		assertEquals("2030-03-04", next.getStringExtra("orderdate"));
		assertEquals("TIME_07_00_TO_07_30", next.getStringExtra("ordertime"));
		assertEquals("SHSB001", next.getStringExtra("affairstype"));
	}
}
