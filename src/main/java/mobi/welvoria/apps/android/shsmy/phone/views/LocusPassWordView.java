/*
 * Nine-dot gesture pattern view. onSizeChanged lays out the dots, onTouchEvent marks the dots the
 * finger passes, and onDraw paints their state. On release, a path of at least three dots becomes
 * a digit string for the complete listener. A shorter path is marked red and a timer task is
 * scheduled. checkPassword counts failed comparisons and calls the retry listener from the fifth
 * failure on.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringCipher;

/**
 * 九宫格手势密码控件
 */
public class LocusPassWordView extends View {

	/** 密码至少经过的点数 */
	private static final int MIN_POINTS = 3;

	/** 最多尝试次数 */
	private static final int MAX_RETRY = 5;

	/** 错误图案显示时长(毫秒) */
	private static final long CLEAR_DELAY = 1000;

	/**
	 * Null until the first layout, which is why every loop over points checks for null.
	 */
	private final LocusPoint[] points = new LocusPoint[9];

	private final List<LocusPoint> selected = new ArrayList<LocusPoint>();

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private float radius;

	private float moveX, moveY;

	private boolean drawing;

	private int retryCount;

	private Timer timer = new Timer();

	private LocusPatternListener completeListener;

	private LocusDrawListener retryLimitListener;

	public LocusPassWordView(Context context) {
		super(context);
	}

	public LocusPassWordView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 保存手势密码
	 *
	 * @param password 图案密码
	 */
	public static void savePassword(String password) {
		SharedPreferences prefs = UserSession.getInstance().getUserPrefs();
		if (prefs != null) {
			// Stores the encrypted pattern string, written at once with commit. Nothing is saved
			// when there is no user preference file.
			prefs.edit().putString("locuspassword", StringCipher.encrypt(password)).commit();
		}
	}

	/**
	 * 与已保存的手势密码比较；不一致时计数，达到最大次数时通知监听器
	 */
	public boolean checkPassword(String password) {
		UserInfo userInfo = UserSession.loadUserInfo();
		String stored = userInfo == null ? "" : userInfo.getLocusPassword();
		// An empty or missing stored pattern never matches, so with no saved pattern every attempt
		// counts as a failure.
		if (stored != null && stored.length() > 0 && stored.equals(password)) {
			retryCount = 0;
			return true;
		}
		retryCount++;
		// The count is not cleared here. The listener fires on the fifth failure and again on each
		// later one, until a match resets the count.
		if (retryCount >= MAX_RETRY && retryLimitListener != null) {
			retryLimitListener.onRetry();
		}
		return false;
	}

	/** 清除当前绘制的图案 */
	public void clearPassword() {
		reset();
		postInvalidate();
	}

	/** 所有点恢复一般状态 */
	public void reset() {
		for (LocusPoint p : points) {
			if (p != null) {
				p.state = LocusPoint.STATE_NORMAL;
			}
		}
		selected.clear();
		drawing = false;
	}

	/** 释放计时器与监听器 */
	public void release() {
		timer.cancel();
		completeListener = null;
		retryLimitListener = null;
	}

	public void setOnCompleteListener(LocusPatternListener listener) {
		completeListener = listener;
	}

	public void setOnRetryLimitListener(LocusDrawListener listener) {
		retryLimitListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		float side = Math.min(w, h);
		float cell = side / 3;
		float left = (w - side) / 2;
		float top = (h - side) / 2;
		// Dots sit at the cell centres of a centred square 3x3 grid. For 900x1200: side 900, cell
		// 300, top margin 150, radius 75, and dot 0 at (150, 300). A quarter-cell radius keeps the
		// hit circles apart.
		radius = cell / 4;
		for (int i = 0; i < 9; i++) {
			LocusPoint p = new LocusPoint(left + cell * (i % 3) + cell / 2, top + cell * (i / 3) + cell / 2);
			p.index = i;
			points[i] = p;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setStrokeWidth(radius / 4);
		for (int i = 1; i < selected.size(); i++) {
			LocusPoint a = selected.get(i - 1);
			LocusPoint b = selected.get(i);
			// Each segment takes the colour of the dot it ends at, so an errored path draws red.
			paint.setColor(b.state == LocusPoint.STATE_ERROR ? Color.RED : Color.CYAN);
			canvas.drawLine(a.x, a.y, b.x, b.y, paint);
		}
		if (drawing && !selected.isEmpty()) {
			LocusPoint last = selected.get(selected.size() - 1);
			paint.setColor(Color.CYAN);
			canvas.drawLine(last.x, last.y, moveX, moveY, paint);
		}
		for (LocusPoint p : points) {
			if (p == null) {
				continue;
			}
			if (p.state == LocusPoint.STATE_NORMAL) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(Color.GRAY);
			} else {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(p.state == LocusPoint.STATE_ERROR ? Color.RED : Color.CYAN);
			}
			canvas.drawCircle(p.x, p.y, radius, paint);
			paint.setStyle(Paint.Style.FILL);
		}
	}

	private LocusPoint pointAt(float x, float y) {
		for (LocusPoint p : points) {
			// Hit test by squared distance, which avoids a square root; the first dot within the
			// radius wins.
			if (p != null && (p.x - x) * (p.x - x) + (p.y - y) * (p.y - y) <= radius * radius) {
				return p;
			}
		}
		return null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		moveX = event.getX();
		moveY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			reset();
			drawing = true;
			// fall through: the touched point may already be selected
		case MotionEvent.ACTION_MOVE:
			LocusPoint p = pointAt(moveX, moveY);
			// Only normal dots are added, so each dot appears at most once in a pattern.
			if (drawing && p != null && p.state == LocusPoint.STATE_NORMAL) {
				p.state = LocusPoint.STATE_CHECKED;
				selected.add(p);
			}
			break;
		case MotionEvent.ACTION_UP:
			drawing = false;
			if (selected.size() >= MIN_POINTS) {
				StringBuilder password = new StringBuilder();
				for (LocusPoint s : selected) {
					// The pattern is the dot indices in touch order, numbered row by row from 0 at
					// top left. The top row followed by the centre dot gives "0124".
					password.append(s.index);
				}
				if (completeListener != null) {
					completeListener.onValueSelected(password.toString());
				}
			} else if (!selected.isEmpty()) {
				// 点数不足: 标记为错误，稍后清除
				for (LocusPoint s : selected) {
					s.state = LocusPoint.STATE_ERROR;
				}
				// selected is not cleared here, so the red path stays on screen. LocusRedrawTask
				// receives this view and runs after CLEAR_DELAY, one second.
				timer.schedule(new LocusRedrawTask(this), CLEAR_DELAY);
			}
			break;
		default:
			break;
		}
		invalidate();
		// Returning true claims the whole gesture, so the MOVE and UP events keep arriving.
		return true;
	}
}
