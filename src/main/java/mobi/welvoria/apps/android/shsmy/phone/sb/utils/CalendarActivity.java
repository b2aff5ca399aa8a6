/*
 * Date-picker screen that may receive a serializable list of OrderTimeResultInfo under "data"; it
 * keeps their pre-order dates and shows a month calendar. CalendarDateListener writes the chosen
 * date and its weekend and past flags into the package-visible fields. CalendarClickListener reads
 * those fields to change the month, validate the choice and return it as the "date" result.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.po.OrderTimeResultInfo;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class CalendarActivity extends BaseActivity {
	CalendarView ca;
	/**
	 * A "yyyy-MM-dd" string that starts as today, so confirming without tapping a day validates
	 * today.
	 */
	String selectedDate;
	Context context;
	/**
	 * Stays empty unless the caller passed "data". When it is non-empty, it replaces the weekend,
	 * cutoff and past-date rules on confirm.
	 */
	List<String> preOrderDates;
	/**
	 * Both flags stay false until the first date is selected.
	 */
	boolean isWeekend;
	boolean isPastDate;
	private List<OrderTimeResultInfo> orderTimeArray;
	private View.OnClickListener clickListener = new CalendarClickListener(this);
	private TextView titleView;
	private ImageView backView;
	private ImageButton leftButton;
	private ImageButton rightButton;
	private Button confirmButton;

	// 返回中文星期名称，供周末判断使用
	public static String getWeekday(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Gives the full weekday name in Chinese, which CalendarDateListener compares with the
		// Saturday and Sunday names.
		SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.CHINA);
		return simpleDateformat.format(calendar.getTime());
	}

	void showDate(String[] date) {
		// Expects the year at index 0 and the month at index 1 of a "-"-split string.
		titleView.setText(date[0] + " 年 " + date[1] + " 月");
	}

	static boolean isPastDate(String givenDateString) {
		boolean before = true;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date cur_date = sdf.parse( AppUtils.getToday());
			Date date = sdf.parse(givenDateString);
			// True only when the given day is strictly before today. Today itself gives false, and
			// a parse failure leaves the initial true.
			before = cur_date.getTime() > date.getTime() ? true : false;
			if (before == true) {
				Log.i("before", "true");
			} else {
				Log.i("before", "false");
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return before;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.sb_calendar_main);
		selectedDate = AppUtils.getToday();
		preOrderDates = new ArrayList<String>();
		if(getIntent().getSerializableExtra("data")!=null){
			// The cast is unchecked. Each element's getPreOrderDate is collected below so the
			// listeners can match it against selectedDate strings.
			orderTimeArray = (List<OrderTimeResultInfo>) getIntent().getSerializableExtra("data");
			// 获取需要预约的日期，并存于列表中
			for(int i =0;i<orderTimeArray.size();i++){
				String preOrderDate = orderTimeArray.get(i).getPreOrderDate();
				preOrderDates.add(preOrderDate);
			}
		}
		ca = (CalendarView) findViewById(R.id.calendar);
		titleView = (TextView)findViewById(R.id.calendarCenter);
		backView = (ImageView) findViewById(R.id.back);
		leftButton = (ImageButton)findViewById(R.id.calendarLeft);
		rightButton = (ImageButton)findViewById(R.id.calendarRight);
		confirmButton = (Button)findViewById(R.id.btnok);
		// Runs after the views are found, so the title shows the calendar's starting month.
		showDate(ca.getYearAndMonth().split("-"));
		
		ca.setOnDateSelectedListener(new CalendarDateListener(this));
		leftButton.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		backView.setOnClickListener(clickListener);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
