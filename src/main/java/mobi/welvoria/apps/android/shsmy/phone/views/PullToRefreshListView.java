/*
 * Extends ListView with a pull-down header that triggers a refresh and a footer that shows whether
 * more data can be loaded. init inflates and measures the header, then hides it with a top padding
 * of minus its height. onTouchEvent relies on the first visible position that onScroll records,
 * moves a small state machine through DONE, ARROW_DOWN, ARROW_UP and REFRESHING, and grows that
 * padding as the finger drags. Releasing past the threshold calls the ActionListener. The caller
 * then calls onLoadComplete, which hides the header, stamps the time and adds or removes the
 * footer.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 自定义ListView
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

	// 下拉刷新状态：松开可刷新、下拉中、刷新中、完成、加载中
	private static final int STATE_ARROW_UP = 0;

	private static final int STATE_ARROW_DOWN = 1;

	private static final int STATE_REFRESHING = 2;

	private static final int STATE_DONE = 3;

	private static final int STATE_LOADING = 4;

	private LayoutInflater inflater;

	private LinearLayout headView;

	private LinearLayout footView;

	private TextView tipsTextView;

	private TextView lastUpdatedTextView;

	private ImageView arrowImageView;

	private TextView infoPlaceText;

	LinearLayout infoPlace;

	LinearLayout loadingPlace;

	private ProgressBar progressBar;

	private RotateAnimation rotateUpAnim;

	private RotateAnimation rotateDownAnim;

	// 用于保证startY的值在一个完整的touch事件中只被记录一次
	private boolean isPulling;

	private int headWidth;

	/**
	 * Measured header height in pixels; a third of the drag is compared with it, and minus it is
	 * the hiding padding.
	 */
	private int headHeight;

	/**
	 * Y of the touch where the pull began; every drag distance is measured from it.
	 */
	private int startY;

	/**
	 * Adapter position of the top visible row; 0 means the header row is on top, the only case
	 * where a pull may start.
	 */
	private int firstVisibleItem;

	private int state;

	/**
	 * Set on entering ARROW_UP so that dropping back to ARROW_DOWN plays the reverse arrow flip;
	 * cleared on finger up.
	 */
	private boolean isBack;

	private ActionListener refreshListener;

	RetryListener loadMoreListener;

	boolean hasMore;

	/**
	 * Stays false until setOnRefreshListener or setRefreshEnabled(true) is called. Until then onTouchEvent only forwards to
	 * ListView.
	 */
	private boolean refreshEnabled;

	/**
	 * Formats the last-update label using the device's default locale and time zone.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Don't do any of the regular initialization if we are in the layout
		// editor.
		if (isInEditMode()) {
			return;
		}
		init(context);
	}

	/**
	 * 初始化组件
	 * 
	 * @param context
	 *            ：上下文
	 */
	private void init(Context context) {
		setCacheColorHint(context.getResources().getColor(
				android.R.color.transparent));
		inflater = LayoutInflater.from(context);

		// Inflated with a null root, so it has no layout params and the fallback below supplies
		// fill width and wrapped height.
		headView = (LinearLayout) inflater.inflate(R.layout.pull_list_head,
				null);

		arrowImageView = (ImageView) headView
				.findViewById(R.id.head_arrowImageView);
		arrowImageView.setMinimumWidth(70);
		arrowImageView.setMinimumHeight(50);
		progressBar = (ProgressBar) headView
				.findViewById(R.id.head_progressBar);
		tipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);
		lastUpdatedTextView = (TextView) headView
				.findViewById(R.id.head_lastUpdatedTextView);

		ViewGroup.LayoutParams params = headView.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT); // default params
		}

		// Measures the header before it is attached so its height is known; a positive explicit
		// height is measured exactly, and any other height is measured unbounded.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0,
				params.width);
		int lpHeight = params.height;

		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		headView.measure(childWidthSpec, childHeightSpec);
		headHeight = headView.getMeasuredHeight();
		headWidth = headView.getMeasuredWidth();
		// A negative top padding equal to the height hides the header fully, e.g. a 60 px header
		// gets -60.
		headView.setPadding(0, headHeight * (-1), 0, 0);
		headView.invalidate();

		footView = (LinearLayout) inflater.inflate(R.layout.pull_list_foot, null);
		infoPlace = (LinearLayout) footView.findViewById(R.id.infoPlace);
		infoPlace.setOnClickListener(new RetryClickListener(this));
		infoPlaceText = (TextView) footView.findViewById(R.id.infoPlaceText);
		loadingPlace = (LinearLayout) footView.findViewById(R.id.loadingPlace);
		// Added as a non-selectable row at position 0, which is why a pull requires
		// firstVisibleItem == 0.
		addHeaderView(headView, null, false);
		setOnScrollListener(this);

		rotateUpAnim = new RotateAnimation(0.0f, -180.0f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnim.setInterpolator(new LinearInterpolator());
		rotateUpAnim.setDuration(250);
		rotateUpAnim.setFillAfter(true);
		rotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnim.setInterpolator(new LinearInterpolator());
		rotateDownAnim.setDuration(200);
		rotateDownAnim.setFillAfter(true);
		state = STATE_DONE;
		refreshEnabled = false;
	}

	/**
	 * 当状态改变时调用
	 */
	private void updateHeader() {
		// Only REFRESHING and DONE set the padding; in the arrow states onTouchEvent resizes the
		// header on every move.
		switch (state) {
		case STATE_ARROW_UP:
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(rotateUpAnim);
			tipsTextView.setText("松开可以刷新");
			break;
		case STATE_ARROW_DOWN:
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.VISIBLE);
			// 是由RELEASE_To_REFRESH状态转变来的
			if (isBack) {
				isBack = false;
				arrowImageView.clearAnimation();
				// The flip back plays only when the state comes down from ARROW_UP, not on the
				// first entry from DONE.
				arrowImageView.startAnimation(rotateDownAnim);
				tipsTextView.setText("下拉可以刷新");
			} else {
				tipsTextView.setText("下拉可以刷新");
			}
			break;

		case STATE_REFRESHING:
			headView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			tipsTextView.setText("加载中...");
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			break;
		case STATE_DONE:
			headView.setPadding(0, headHeight * (-1), 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			arrowImageView.setImageResource(R.drawable.arrow);
			tipsTextView.setText("");
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * 触发下拉刷新事件
	 */
	public final void refresh() {
		// Without a listener nothing changes here.
		if (refreshListener != null) {
			state = STATE_REFRESHING;
			updateHeader();
			refreshListener.onAction();
		}
	}

	/**
	 * 设置数据源，更新刷新时间
	 * 
	 * @param adapter
	 *            ：适配器对象
	 */
	public final void setAdapterWithDate(BaseAdapter adapter) {
		lastUpdatedTextView.setText(dateFormat.format(new Date()));
		super.setAdapter(adapter);
	}

	/**
	 * 设置加载回调方法
	 */
	public final void setOnLoadMoreListener(RetryListener listener) {
		loadMoreListener = listener;
	}

	/**
	 * 设置刷新回调方法
	 */
	public final void setOnRefreshListener(ActionListener listener) {
		// Setting a listener also enables pulling; setRefreshEnabled(false) afterwards disables it
		// and keeps the listener.
		refreshListener = listener;
		refreshEnabled = true;
	}

	/**
	 * 设置是否可以下拉刷新
	 */
	public final void setRefreshEnabled(boolean enabled) {
		refreshEnabled = enabled;
	}

	/**
	 * 当刷新或加载完成时调用
	 */
	public final void onLoadComplete(boolean hasMore) {
		state = STATE_DONE;
		lastUpdatedTextView.setText(dateFormat.format(new Date()));
		updateHeader();
		if (hasMore) {
			// The count check stops repeated calls from adding the footer twice, but any other
			// footer also blocks it.
			if (getFooterViewsCount() == 0) {
				addFooterView(footView, null, false);
			}
		} else {
			// Any failure while removing a footer that is not attached is ignored.
			try {
				removeFooterView(footView);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 设置是否有更多数据
	 */
	public final void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
		infoPlace.setVisibility(View.VISIBLE);
		loadingPlace.setVisibility(View.GONE);
		if (hasMore) {
			footView.setVisibility(View.VISIBLE);
			infoPlaceText.setText("更多");
		} else {
			infoPlace.setVisibility(View.GONE);
			footView.setVisibility(View.GONE);
			infoPlaceText.setText("已是最后一页");
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When disabled, every event goes straight to ListView.
		if (refreshEnabled) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// isPulling limits this to one startY per gesture, taken only while the list is at
				// its top.
				if (firstVisibleItem == 0 && !isPulling) {
					isPulling = true;
					startY = (int) ev.getY();
				}
				break;

			case MotionEvent.ACTION_UP:
				// Release is ignored while refreshing or loading, so a drag during a refresh
				// cannot start another.
				if (state != STATE_REFRESHING
						&& state != STATE_LOADING) {
					if (state == STATE_ARROW_DOWN) {
						state = STATE_DONE;
						updateHeader();
					}
					// Past the threshold the header is shown fully and the listener runs;
					// ARROW_DOWN has already become DONE above, so at most one of these two ifs
					// acts.
					if (state == STATE_ARROW_UP) {
						state = STATE_REFRESHING;
						updateHeader();
						refresh();
					}
				}
				isPulling = false;
				isBack = false;
				break;

			case MotionEvent.ACTION_MOVE:
				int tempY = (int) ev.getY();
				// Handles a drag that began further down: the pull starts at the first move that
				// finds the top row visible, with that Y as origin.
				if (!isPulling && firstVisibleItem == 0) {
					isPulling = true;
					startY = tempY;
				}
				if (state != STATE_REFRESHING && isPulling
						&& state != STATE_LOADING) {
					if (state == STATE_ARROW_UP) {
						// Pins the list at its first row while the header is being dragged.
						setSelection(0);
						// The drag is divided by 3 with truncation; with headHeight 60, a 150 px
						// drag gives 50, under 60, so the state returns to ARROW_DOWN.
						if ((tempY - startY) / 3 < headHeight
								&& (tempY - startY) > 0) {
							state = STATE_ARROW_DOWN;
							updateHeader();
						} else if (tempY - startY <= 0) {
							state = STATE_DONE;
							updateHeader();
						}
					}
					if (state == STATE_ARROW_DOWN) {
						setSelection(0);
						// With headHeight 60, the state flips at a drag of 180 px or more, since
						// 180 / 3 = 60.
						if ((tempY - startY) / 3 >= headHeight) {
							state = STATE_ARROW_UP;
							isBack = true;
							updateHeader();
						} else if (tempY - startY <= 0) {
							state = STATE_DONE;
							updateHeader();
						}
					}
					if (state == STATE_DONE && (tempY - startY) > 0) {
						state = STATE_ARROW_DOWN;
						updateHeader();
					}
					// With headHeight 60, a 90 px drag gives padding -60 + 30 = -30, so half the
					// header is visible.
					if (state == STATE_ARROW_DOWN) {
						headView.setPadding(0, headHeight * (-1)
								+ (tempY - startY) / 3, 0, 0);
					}
					// Beyond the threshold the padding becomes positive, e.g. a 210 px drag gives
					// 70 - 60 = 10.
					if (state == STATE_ARROW_UP) {
						headView.setPadding(0, (tempY - startY) / 3 - headHeight, 0, 0);
					}
				}
				break;
			default:
				break;
			}
		}
		// Always forwards the event so normal scrolling and clicks keep working.
		return super.onTouchEvent(ev);
	}
}
