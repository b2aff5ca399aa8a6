/*
 * Month calendar view: a weekday header row sits over six rows of seven day cells, laid out from
 * the first day of the shown month. The month field is the shared state. previousMonth and
 * nextMonth move it and redraw, and onDraw and onTouchEvent both map cells to dates through dayAt.
 * A tap on a day of the shown month stores it as selectedDate, circles it and tells the listener.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 月历：首行为星期（日至六），其下六行为当月日期；点击某一天时通知 OnDateSelectedListener。
 */
public class CalendarView extends View {

	private static final String[] WEEK_NAMES = { "日", "一", "二", "三", "四", "五", "六" };
	private static final int ROWS = 7;

	/** 当前显示月份的第一天 */
	private final Calendar month = Calendar.getInstance();
	private Date selectedDate = new Date();
	private OnDateSelectedListener onDateSelectedListener;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CalendarView(Context context) {
		this(context, null);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Pinning the day to 1 keeps add(MONTH, ±1) from clamping a day such as the 31st. It also
		// gives dayAt the weekday to start from.
		month.set(Calendar.DAY_OF_MONTH, 1);
		textPaint.setTextAlign(Paint.Align.CENTER);
		selectedPaint.setColor(Color.rgb(0xFF, 0x8C, 0x00));
	}

	public void setOnDateSelectedListener(OnDateSelectedListener listener) {
		this.onDateSelectedListener = listener;
	}

	/** 当前显示的年月，形如 2015-03 */
	public String getYearAndMonth() {
		return new SimpleDateFormat("yyyy-MM").format(month.getTime());
	}

	public String previousMonth() {
		month.add(Calendar.MONTH, -1);
		invalidate();
		return getYearAndMonth();
	}

	public String nextMonth() {
		month.add(Calendar.MONTH, 1);
		invalidate();
		return getYearAndMonth();
	}

	/** 第 cell 格（0 起，自第一行日期起按行数）对应的日期 */
	private Calendar dayAt(int cell) {
		Calendar day = (Calendar) month.clone();
		// The offset is the weekday of the 1st, counted from Sunday. If the 1st is a Wednesday
		// (DAY_OF_WEEK 4), cell 0 is three days earlier, the Sunday, and cell 3 is the 1st. The 42
		// cells cover the largest offset (6) plus the longest month (31).
		day.add(Calendar.DAY_OF_MONTH, cell - (month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
		return day;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cellWidth = getWidth() / 7f;
		float cellHeight = getHeight() / (float) ROWS;
		textPaint.setTextSize(cellHeight * 0.4f);
		Calendar selected = Calendar.getInstance();
		selected.setTime(selectedDate);
		for (int i = 0; i < 7; i++) {
			textPaint.setColor(Color.GRAY);
			canvas.drawText(WEEK_NAMES[i], cellWidth * (i + 0.5f), cellHeight * 0.65f, textPaint);
		}
		for (int cell = 0; cell < 7 * (ROWS - 1); cell++) {
			Calendar day = dayAt(cell);
			float x = cellWidth * (cell % 7 + 0.5f);
			// Row 0 holds the weekday names, so day rows start one cell height down.
			float y = cellHeight * (cell / 7 + 1);
			if (day.get(Calendar.YEAR) == selected.get(Calendar.YEAR)
					&& day.get(Calendar.DAY_OF_YEAR) == selected.get(Calendar.DAY_OF_YEAR)) {
				canvas.drawCircle(x, y + cellHeight / 2, Math.min(cellWidth, cellHeight) * 0.45f, selectedPaint);
			}
			// Days of the neighbouring months are drawn grey. Comparing MONTH alone is enough
			// because every cell lies within six weeks of the 1st.
			textPaint.setColor(day.get(Calendar.MONTH) == month.get(Calendar.MONTH) ? Color.BLACK : Color.LTGRAY);
			canvas.drawText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), x, y + cellHeight * 0.65f, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
			int column = (int) (event.getX() / (getWidth() / 7f));
			// Subtracting one skips the header row. With a height of 700 the cells are 100 high,
			// so a tap at y=250 gives day row 1.
			int row = (int) (event.getY() / (getHeight() / (float) ROWS)) - 1;
			if (row >= 0 && row < ROWS - 1 && column >= 0 && column < 7) {
				Calendar day = dayAt(row * 7 + column);
				// 只响应当月的日期
				if (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
					selectedDate = day.getTime();
					invalidate();
					if (onDateSelectedListener != null) {
						onDateSelectedListener.onDateSelected(selectedDate);
					}
				}
			}
		}
		return true;
	}
}
