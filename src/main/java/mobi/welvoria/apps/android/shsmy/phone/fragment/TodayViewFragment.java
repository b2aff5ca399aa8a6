/*
 * Shows today's news: the list's header holds a pull header and an image banner. The banner's
 * ViewFlipper cycles through newsList with one indicator dot per item, moved by fling gestures and
 * by a flip task posted on the handler. onCreateView and the scroll callbacks start loader
 * threads, and the static helpers let those threads set or clear the loaded, flipping and loading
 * flags. buildIndicators must run after newsList is filled, because showNewsAt indexes indicators
 * by the same positions.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.NewsInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.NewsAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ui.SHDynamicDetailActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

/**
 * 今日看点Fragment
 */
public class TodayViewFragment extends BaseFragment implements OnGestureListener,
	OnScrollListener{
	/**
	 * Touch-down points recorded by onDown are compared with the tap point in onSingleTapUp.
	 */
	private float touchDownX, touchDownY, touchUpX, touchUpY;
	ListView listView; // 热点新闻列表
	NewsAdapter adapter;
	LinearLayout headerLayout, footerLayout, indicatorLayout;

	// 手指左右滑动切换图片
	private LayoutInflater inflater;  
	FrameLayout imageContainer, titleContainer;
	private TextView titleView;
	private View bannerView;
	ViewFlipper flipper;
	
	// 读取是否完成标志
	boolean newsLoaded = false;
	boolean adLoaded = false;
	boolean headerRefreshing = false;
	boolean flipping = false;
	boolean topLoading = false;
	boolean bottomLoading = false;
	
	List<NewsInfo> newsList = new ArrayList<NewsInfo>();
	ImageView[] indicators;
	/**
	 * Banner position in newsList, kept in 0..size-1 by showNewsAt.
	 */
	int currentIndex = 0;

	private final int flipDelay = 100;
	/**
	 * False while a banner item is swapped and while paused or destroyed.
	 */
	boolean visible = false;

	Runnable flipTask = new TodayViewRefreshRunnable(this);
	final Handler handler = new TodayViewHandler(this);
	
	View.OnClickListener bannerClickListener = new TodayNewsClickListener(this);
	private View.OnTouchListener bannerTouchListener = new TodayViewTouchListener(this);
	
	/**
	 * Set by the list's onScroll; lastVisibleEnd is first + visible - 2.
	 */
	private int lastFirstVisible = -1;
	private int lastVisibleEnd = 0;
	GestureDetector gestureDetector;

	/**
	 * The detector reports to this fragment's own OnGestureListener methods below.
	 */
	public TodayViewFragment() {
		gestureDetector = new GestureDetector(getActivity(), this);
	}

	/**
	 * The index changes before the right-to-left animations are set and showNext runs.
	 */
	final void showNextNews() {
		showNewsAt(currentIndex + 1);
		flipper.setInAnimation(getActivity(), R.anim.in_rightleft);
		flipper.setOutAnimation(getActivity(), R.anim.out_rightleft);
		flipper.showNext(); // 左右切换的动画处理
	}

	/**
	 * Needs a non-empty newsList and indicators of matching size.
	 */
	final void showNewsAt(int position) {
		visible = false;
		View child = inflater.inflate(R.layout.flipper_ad_item, null);
		ImageView img = (ImageView) child.findViewById(R.id.imgv_newapps);
		// The old dot is unselected before currentIndex changes, or the wrong dot would be
		// cleared.
		indicators[currentIndex].setImageResource(R.drawable.news);
		currentIndex = position;
		// Wraps around: with 5 items, -1 becomes 4 and 5 becomes 0.
		if (currentIndex < 0)
			currentIndex = newsList.size() - 1;
		else if (currentIndex > newsList.size() - 1)
			currentIndex = 0;
		indicators[currentIndex].setImageResource(R.drawable.news_sel);		
		NewsInfo item = newsList.get(currentIndex);
		ImageCache.displayImage(getActivity(), img, item.getImage());
		titleView.setText(item.getTitle());
		// Keeps at most two children, the one on screen plus the new one, by dropping the oldest
		// first.
		if (flipper.getChildCount() > 1) {
			flipper.removeViewAt(0);
		}
		flipper.addView(child, flipper.getChildCount());
		visible = true;
	}

	// 根据新闻数量生成轮播指示点并显示当前新闻
	static void buildIndicators(TodayViewFragment fragment) {
		// A null list is skipped; an empty list builds no indicators and shows no item.
		if (fragment.newsList != null) {
			int size = fragment.newsList.size();
			try {
				fragment.indicatorLayout.removeAllViews();
				fragment.indicators = new ImageView[size];
				// One 16×16 px, centred params object is shared by every dot.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
				params.gravity = Gravity.CENTER;
				for (int i = 0; i < size; i++) {
					ImageView indicator = new ImageView(fragment.getActivity());
					indicator.setLayoutParams(params);
					indicator.setPadding(2, 2, 2, 2);
					fragment.indicators[i] = indicator;
					fragment.indicatorLayout.addView(indicator);
				}
				// Marks only the dot at currentIndex as selected.
				for (int i = 0; i < size; i++) {
					ImageView indicator = fragment.indicators[i];
					if (fragment.currentIndex == i)
						indicator.setImageResource(R.drawable.news_sel);
					else
						indicator.setImageResource(R.drawable.news);
				}
			} catch (Exception e) {
			}
			// Clamps after the list shrinks: index 7 with 5 items becomes 4, and with 0 items
			// becomes 0.
			if (fragment.currentIndex > fragment.newsList.size() - 1)
				fragment.currentIndex = Math.max(0, fragment.newsList.size() - 1);
			if (size > 0)
				fragment.showNewsAt(fragment.currentIndex);
			fragment.titleContainer.setVisibility(View.VISIBLE);
		}
	}

	static void markNewsLoaded(TodayViewFragment fragment) {
		fragment.newsLoaded = true;
	}

	static void markVisible(TodayViewFragment fragment) {
		fragment.visible = true;
	}

	static void startSyncThread(TodayViewFragment fragment) {
		new DelayedHeadlineLoader(fragment).start();
	}

	static void clearFlipping(TodayViewFragment fragment) {
		fragment.flipping = false;
	}

	static void markAdLoaded(TodayViewFragment fragment) {
		fragment.adLoaded = true;
	}

	static void startUpdateThread(TodayViewFragment fragment) {
		new DelayedNewsListLoader(fragment).start();
	}

	static void clearTopLoading(TodayViewFragment fragment) {
		fragment.topLoading = false;
	}

	static void clearBottomLoading(TodayViewFragment fragment) {
		fragment.bottomLoading = false;
	}

	@Override
	public void onActivityCreated(Bundle arg0) {	
		super.onActivityCreated(arg0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {	
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.shdynamic_todayview, container,
				false);
		listView = (ListView)view.findViewById(R.id.lstv_news);

		View headerView = inflater.inflate(R.layout.list_header, null, false);
		headerLayout = (LinearLayout)headerView.findViewById(R.id.ll_header);
		listView.addHeaderView(headerView);
	 
		// The banner becomes a second header after the pull header and stays GONE here.
		bannerView = View.inflate(getActivity(), R.layout.todayview_bigimageitem, null);
		indicatorLayout = (LinearLayout) bannerView.findViewById(R.id.shdt_img_num_con);
		imageContainer = (FrameLayout) bannerView.findViewById(R.id.imgv_news_cont);
		flipper = (ViewFlipper) bannerView.findViewById(R.id.imgv_viewflipper);
		titleView = (TextView) bannerView.findViewById(R.id.txtv_Title);
		titleContainer = (FrameLayout) bannerView.findViewById(R.id.fltitle_con);
		imageContainer.setOnTouchListener(bannerTouchListener); // 进行图片滑动的监听	
		imageContainer.setVisibility(View.GONE);
		listView.addHeaderView(bannerView);//将轮播图加入到列表的头
		 
		View footerView = inflater.inflate(R.layout.list_footer, null, false);
		footerLayout = (LinearLayout)footerView.findViewById(R.id.ll_footer);
		listView.addFooterView(footerView);
		
		listView.setOnScrollListener(this); 
		
		// Both flags are reset before the cache and network loaders start.
		newsLoaded = false;
		adLoaded = false;
		new TodayViewCacheLoadThread(this).start(); 
		new TodayNewsLoader(this).start();
		return view;
	}

	@Override
	public void onDestroy() {
		visible = false;
		try {
			// Stops the flip task from firing after destruction; any exception is ignored.
			handler.removeCallbacks(flipTask);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		touchDownX = arg0.getX();
		touchDownY = arg0.getY();
		return true;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		try {	
			// Positive when the finger moved left. The threshold is one twentieth of the banner
			// width: at 720 px, a 100 px swipe passes the 36 px limit.
			float deltaX = arg0.getX() - arg1.getX();
			float w = this.imageContainer.getMeasuredWidth();
			if (Math.abs(deltaX) > w / 20) {
				if (deltaX > 0) {
					// 触屏从右向左滑动,显示下一张图片
					this.showNextNews();
				} else {
					// 触屏从左向右滑动,显示上一张图片
					showNewsAt(currentIndex - 1);
					flipper.setInAnimation(getActivity(), R.anim.in_leftright);
					flipper.setOutAnimation(getActivity(),
							R.anim.out_leftright);
					// Previous goes the other way from showNextNews: the index and animations are
					// set, then showPrevious runs.
					flipper.showPrevious();
				}
				return true;
			}
			return false;
		} catch (Exception Ex) {
			return false;
		}
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
	}

	@Override
	public void onPause() {
		visible = false;
		super.onPause();
	}

	@Override
	public void onResume() {
		visible = true;
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastFirstVisible = firstVisibleItem;
		// For example, first 0 with 6 visible gives 4.
		lastVisibleEnd  = firstVisibleItem + visibleItemCount - 2;
	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A touch scroll near the bottom reveals the footer and returns; near the top it reveals
		// the header.
		if (lastVisibleEnd >= adapter.getCount() - 2) {
			if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
				if (footerLayout.getVisibility() == View.GONE){
					footerLayout.setVisibility(View.VISIBLE);
					return;
				}
			}		 
		} else if (lastFirstVisible == 0) {
			if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
				if (headerLayout.getVisibility() == View.GONE) {
					headerLayout.setVisibility(View.VISIBLE);
					return;
				}
			} 			
		} 
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			// With two header rows and 20 items the footer is position 22, so lastVisibleEnd
			// reaches 21 and passes 20 only while the footer shows.
			if (lastVisibleEnd > adapter.getCount()) {
				if (footerLayout.getVisibility() == View.VISIBLE && !bottomLoading) {
					this.bottomLoading = true;
					new LatestNewsLoader(this).start();
				}
			} else if (lastFirstVisible == 0) {
				// A top refresh starts two threads and sets three flags; headerRefreshing blocks a
				// repeat.
				if (headerLayout.getVisibility() == View.VISIBLE && !headerRefreshing) {
					headerRefreshing = true;
					flipping = true;
					new TodayViewNewsLoadThread(this).start();
					topLoading = true;
					new TodayViewMoreNewsThread(this).start();
				}
			}
		}
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		boolean isNewDetail = false;
		touchUpX = arg0.getX();
		touchUpY = arg0.getY();
		// A tap counts only if the finger moved under 3 px on each axis and currentIndex is within
		// the list. It returns true even when the item is null.
		if (Math.abs(touchDownX - touchUpX) < 3.0F
				&& Math.abs(touchDownY - touchUpY) < 3.0F && currentIndex < newsList.size()) {
			NewsInfo info = newsList.get(currentIndex);
			if (info != null) {
				Intent intent = new Intent(getActivity(),
						SHDynamicDetailActivity.class);
				intent.putExtra("typetitle", "今日看点");
				intent.putExtra("title", info.getTitle());
				intent.putExtra("subtitle", info.getSubtitle());
				intent.putExtra("imgurl", info.getImage());
				intent.putExtra("detail", info.getText());
				intent.putExtra("from", "来源:" + info.getFrom());
				intent.putExtra("time", "发布于:" + info.getTimestamp());
				getActivity().startActivity(intent);
			}
			isNewDetail = true;
		}
		return isNewDetail;
	}
}
