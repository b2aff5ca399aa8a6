/*
 * Shows an app-store page with a flipping ad banner and its dot indicators, a list of top apps, a
 * row of monthly ad icons, and search and refresh controls. onCreateView binds the views and wires
 * listener objects that each hold a reference back to the fragment. It then starts an init task
 * and calls loadAll, which starts three loader threads. Those helpers call back through the static
 * package methods (mark*, finish*, show*) to set the load flags and rebuild views, so the
 * fragment's fields are state they share. Ad changes all go through showAd, driven by flings and
 * taps that a GestureDetector reports. Opening an app starts ActivityAppContent for a result, and
 * a true "action" extra refreshes the portal fragment.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.AdAppInfo;
import mobi.welvoria.adapter.android.shsmy.po.AppInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.ActivityAppContent;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

public class AppStoreFragment extends BaseFragment implements
		OnGestureListener {

	private LayoutInflater inflater;
	ImageView[] indicators;
	ImageView backButton;
	LinearLayout contestLayout, queryLayout;
	EditText queryEdit;
	LinearLayout indicatorLayout;
	FrameLayout titleLayout;
	ViewFlipper adFlipper;
	private LinearLayout newAppsLayout;
	LinearLayout top10Layout, monthLayout;
	/**
	 * Position in adList of the ad on screen. showAd wraps it into range, and showAds clamps it
	 * after the list changes size.
	 */
	int currentIndex = 0;

	List<AdAppInfo> adList =new ArrayList<AdAppInfo>();
	List<AppInfo> top10Apps =new ArrayList<AppInfo>();
	List<AdAppInfo> monthAds =new ArrayList<AdAppInfo>();

	private final int stepSize = 1;
	/**
	 * Passed to startActivityForResult in openApp. onActivityResult compares against the literal
	 * 10, so the two must change together.
	 */
	private final int requestCode = 10;

	private final int delayTwenty = 20;
	private final int delayThirty = 30;
	private final int delayForty = 40;
	private final int delayFifty = 50;
	private final int delaySixty = 60;
	private final int delaySeventy = 70;
	private final int delayEighty = 80;
	private final int delayNinety = 90;
	private final int delayHundred = 100;
	/**
	 * Loader threads set these through the mark* methods, and loadAll clears each one just before
	 * starting its thread.
	 */
	boolean adsLoaded =false;
	boolean top10Loaded =false;
	boolean monthLoaded =false;
	/**
	 * Guards for the three fetch* methods. A flag stays set until its finish* method clears it.
	 */
	boolean newAppsLoading =false;
	boolean contestLoading =false;
	boolean allAppsLoading =false;
	private TextView showAllAppsButton;
	boolean resumed =false;
	/**
	 * Cleared while showAd swaps the flipper's views and on pause or destroy. Set again when
	 * showAd completes and on resume.
	 */
	boolean flipping =false;
	private ImageView refreshButton;
	private ImageView showQueryButton;
	private ImageView cancelButton;
	private TextView queryButton;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	String query ="";
	private boolean refreshRequested;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request code 10 is handled. When the content screen returns
		// "action" true, the fragment tagged "myPortalFragment" is refreshed, and nothing happens
		// when no fragment has that tag.
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == 10){
				refreshRequested =data.getBooleanExtra("action", false);
				if(refreshRequested){
					FragmentManager fmanger = getActivity().getSupportFragmentManager();
					MyPortalFragment portalFrag =(MyPortalFragment) fmanger.findFragmentByTag("myPortalFragment");
					if(portalFrag !=null){
						portalFrag.refresh();
					}
				}
			}
		}
	}

	/**
	 * The runnables and the handler all receive this fragment. onDestroy removes both runnables
	 * from this handler so neither runs after the fragment is gone.
	 */
	Runnable adRotateRunnable = new AppStoreMessageRunnable(this);

	private OnClickListener contestClickListener = new ContestClickListener(this);

	Handler handler =new AdHandler(this);

	public AppStoreFragment() {

		// The fragment itself is the gesture listener, so onDown, onFling and onSingleTapUp below
		// receive the detected gestures.
		gestureDetector = new GestureDetector(getActivity(), this);
	}

	/**
	 * Each flag is cleared right before its thread starts, so it turns true only when that thread
	 * calls the matching mark method.
	 */
	final void loadAll(){
		adsLoaded =false;
		new AdsLoadTask(this).start();
		top10Loaded =false;
		new TopAppsLoadTask(this).start();
		monthLoaded =false;
		new MonthAppsLoadTask(this).start();
	}

	// Each fetch starts only when no fetch of the same list is running.
	static void fetchAds(AppStoreFragment fragment, long time){
		if(!fragment.newAppsLoading){
			fragment.newAppsLoading =true;
			// The time value is handed to the delay task, and newAppsLoading stays true until
			// finishAdsFetch runs.
			new PrevDelayTask(fragment, time).start();
		}
	}

	static void fetchTopApps(AppStoreFragment fragment, long time){
		if(!fragment.contestLoading){
			fragment.contestLoading =true;
			new NextDelayTask(fragment, time).start();
		}
	}

	static void fetchMonthApps(AppStoreFragment fragment, long time){
		if(!fragment.allAppsLoading){
			fragment.allAppsLoading =true;
			new FlipDelayTask(fragment, time).start();
		}
	}

	static void markAdsLoaded(AppStoreFragment fragment){
		fragment.adsLoaded =true;
	}

	static void enableFlipping(AppStoreFragment fragment){
		fragment.flipping =true;
	}

	static void finishAdsFetch(AppStoreFragment fragment){
		fragment.newAppsLoading =false;
	}

	static void markTop10Loaded(AppStoreFragment fragment){
		fragment.top10Loaded =true;
	}

	static void finishTopAppsFetch(AppStoreFragment fragment){
		fragment.contestLoading =false;
	}

	static void markMonthLoaded(AppStoreFragment fragment){
		fragment.monthLoaded =true;
	}

	static void finishMonthAppsFetch(AppStoreFragment fragment){
		fragment.allAppsLoading =false;
	}

	// Rebuilds the page indicators for the ad list and shows the current ad.
	static void showAds(AppStoreFragment fragment){
		if(fragment.adList !=null){
			int size =fragment.adList.size();
			try{
				fragment.indicatorLayout.removeAllViews();
				fragment.indicators =new ImageView[size];
				// Each dot is 16 by 16 pixels, centred in the row, with 2 pixels of padding on
				// every side.
				LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(16, 16);
				params.gravity =Gravity.CENTER;
				for(int i=0;i<size;i++){
					ImageView dot =new ImageView(fragment.getActivity());
					dot.setLayoutParams(params);
					dot.setPadding(2, 2, 2, 2);
					fragment.indicators[i] =dot;
					fragment.indicatorLayout.addView(dot);
				}
				for(int i=0;i<size;i++){
					ImageView dot =fragment.indicators[i];
					if(fragment.currentIndex ==i){
						dot.setImageResource(R.drawable.news_sel);
					}else{
						dot.setImageResource(R.drawable.news);
					}
				}
			}catch(Exception ex){

			}
			// Keeps the index valid when the list has shrunk. With currentIndex 4 and 3 ads it
			// becomes 2, and an empty list gives 0 with no ad shown, although the title bar is
			// still made visible.
			if(fragment.currentIndex > fragment.adList.size()-1){
				fragment.currentIndex =Math.max(0, fragment.adList.size()-1);
			}
			if(size >0){
				fragment.showAd(fragment.currentIndex);
			}
			fragment.titleLayout.setVisibility(View.VISIBLE);
		}
	}

	static void showTop10Apps(AppStoreFragment fragment){
		if(fragment.top10Apps !=null){
			// Clearing first makes repeated calls replace the rows instead of appending
			// duplicates.
			fragment.top10Layout.removeAllViews();
			for(int i=0;i<fragment.top10Apps.size();i++){
				AppInfo app =fragment.top10Apps.get(i);
				View item =View.inflate(fragment.getActivity(), R.layout.app_item, null);
				ImageView icon =(ImageView) item.findViewById(R.id.app_icon);
				((TextView) item.findViewById(R.id.app_name)).setText(app.getName());
				// The AppInfo tag lets the single shared click listener tell which app was tapped.
				icon.setTag(app);
				icon.setOnClickListener(fragment.appIconClickListener);
				ImageCache.displayImage(fragment.getActivity(), icon, app.getIcon());
				fragment.top10Layout.addView(item);
			}
		}
	}

	static void showMonthApps(AppStoreFragment fragment){
		if(fragment.monthAds !=null){
			fragment.monthLayout.removeAllViews();
			for(int i=0;i<fragment.monthAds.size();i++){
				AdAppInfo ad =fragment.monthAds.get(i);
				View item =View.inflate(fragment.getActivity(), R.layout.app_icon, null);
				ImageView icon =(ImageView) item.findViewById(R.id.app_icon);
				// The tag carries the AdAppInfo for adIconClickListener, and the icon image is
				// loaded from the ad's URL.
				icon.setTag(ad);
				icon.setOnClickListener(fragment.adIconClickListener);
				ImageCache.displayImage(fragment.getActivity(), icon, ad.getUrl());
				fragment.monthLayout.addView(item);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_appstore, container,
				false);
		// Kept for showAd, which inflates a new banner view on every ad change.
		this.inflater = inflater;

		refreshButton = (ImageView) view.findViewById(R.id.btn_refresh);
		showQueryButton = (ImageView) view.findViewById(R.id.btn_showquery);
		queryLayout = (LinearLayout) view.findViewById(R.id.ll_query);
		backButton = (ImageView) view.findViewById(R.id.btn_back);
		queryEdit =(EditText) view.findViewById(R.id.txtquery);
		cancelButton=(ImageView) view.findViewById(R.id.btncancel);
		queryButton=(TextView) view.findViewById(R.id.btnquery);
		contestLayout = (LinearLayout) view.findViewById(R.id.ll_appcontest_cont);
		newAppsLayout = (LinearLayout) view.findViewById(R.id.ll_newapps_cont);
		indicatorLayout = (LinearLayout) view.findViewById(R.id.shdt_img_num_con);
		titleLayout = (FrameLayout) view.findViewById(R.id.fltitle_con);

		adFlipper = (ViewFlipper) view.findViewById(R.id.imgv_viewflipper);
		top10Layout = (LinearLayout) view.findViewById(R.id.ll_top10apps);
		monthLayout = (LinearLayout) view.findViewById(R.id.ll_monthapps);
		showAllAppsButton= (TextView) view.findViewById(R.id.btn_showallapps);
		contestLayout.setOnClickListener(contestClickListener);
		newAppsLayout.setOnTouchListener(flingTouchListener);
		refreshButton.setOnClickListener(refreshClickListener);
		showQueryButton.setOnClickListener(queryShowClickListener);
		backButton.setOnClickListener(backClickListener);
		cancelButton.setOnClickListener(cancelClickListener);
		queryButton.setOnClickListener(queryClickListener);
		showAllAppsButton.setOnClickListener(allAppsClickListener);
		// The init task is started before the three list loaders that loadAll launches.
		new InitTask(this).start();
		loadAll();
		return view;
	}

	private OnClickListener refreshClickListener = new RefreshClickListener(this);
	private OnClickListener queryShowClickListener = new QueryShowClickListener(this);
	private OnClickListener backClickListener = new BackClickListener2(this);
	private OnClickListener cancelClickListener = new CancelClickListener(this);
	private OnClickListener queryClickListener = new QueryClickListener(this);

	private OnClickListener allAppsClickListener = new AllAppsClickListener(this);

	/**
	 * Uses requestCode so the result comes back to onActivityResult.
	 */
	private void openApp(String appId){

		Intent i =new Intent(getActivity(), ActivityAppContent.class);
		i.putExtra("appId", appId);
		startActivityForResult(i, requestCode);
	}

	static void showAppContent(AppStoreFragment fragment, String appId){
		fragment.openApp(appId);
	}

	OnClickListener appIconClickListener = new AppItemClickListener(this);

	OnClickListener adIconClickListener = new AdAppClickListener(this);

	/**
	 * Resets the old dot, then wraps the requested index. With 5 ads, -1 becomes 4 and 5 becomes
	 * 0. It marks the new dot, loads that ad's image into a freshly inflated view and appends the
	 * view to the flipper.
	 */
	private void showAd(int index){
		flipping =false;
		View adView =inflater.inflate(R.layout.flipper_ad_item, null);
		ImageView img =(ImageView) adView.findViewById(R.id.imgv_newapps);
		indicators[currentIndex].setImageResource(R.drawable.news);
		currentIndex = index;
		if(index<0){
			currentIndex = adList.size()-1;
		}else if (index > (adList.size()-1)) {
			currentIndex = 0;
		}

		indicators[currentIndex].setImageResource(R.drawable.news_sel);
		AdAppInfo ad=adList.get(currentIndex);
		ImageCache.displayImage(getActivity(), img, ad.getUrl());
		// The flipper holds at most two children, the outgoing and incoming ads. The oldest is
		// dropped before the new view is added, so showNext or showPrevious animates between
		// exactly those two.
		if(adFlipper.getChildCount()>1){
			adFlipper.removeViewAt(0);
		}
		adFlipper.addView(adView, adFlipper.getChildCount());
		flipping=true;
	}

	Runnable adFlipRunnable =new AppStorePollRunnable(this);

	/**
	 * The new view is in place before the right-to-left animations are set and the flipper
	 * advances.
	 */
	final void showNextAd(){
		showAd(currentIndex+1);
		adFlipper.setInAnimation(getActivity(), R.anim.in_rightleft);
		adFlipper.setOutAnimation(getActivity(), R.anim.out_rightleft);
		adFlipper.showNext();
	}

	@Override
	public void onDestroy() {

		resumed =false;
		flipping =false;
		try{
			// Any exception from removing the callbacks is ignored so super.onDestroy still runs.
			handler.removeCallbacks(adRotateRunnable);
			handler.removeCallbacks(adFlipRunnable);
		}catch(Exception ex){

		}
		super.onDestroy();
	}

	GestureDetector gestureDetector;

	private OnTouchListener flingTouchListener = new AppStoreTouchListener(this);


	private float downX;
	private float downY;
	private float upX;
	private float upY;


	@Override
	public boolean onDown(MotionEvent e) {
		// The press point is stored for the tap-distance check in onSingleTapUp. Returning true
		// lets the detector keep tracking the gesture.
		downX=e.getX();
		downY=e.getY();
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		try{
			float x =e1.getX() - e2.getX();
			// A fling counts only when the horizontal travel exceeds one twentieth of the area's
			// measured width. For example, a width of 720 needs more than 36 pixels. A positive x
			// means the finger moved left, which advances to the next ad.
			if(Math.abs(x) > newAppsLayout.getMeasuredWidth()/20.0F){
				if(x>0){//next
					showNextAd();



				}else{ //preivous
					// Going back from index 0 wraps to the last ad through showAd.
					showAd(currentIndex -1);
					adFlipper.setInAnimation(getActivity(), R.anim.in_leftright);
					adFlipper.setOutAnimation(getActivity(), R.anim.out_leftright);
					adFlipper.showPrevious();
				}
				// The fling is consumed. A short movement or any exception falls through to return
				// false.
				return true;
			}

		}catch(Exception ex){

		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		boolean result=false;
		upX=e.getX();
		upY=e.getY();
		// A tap counts only if the finger moved under 3 pixels on both axes and currentIndex is
		// within adList. It then opens the app of the ad on screen.
		if(Math.abs(downX-upX)<3&&Math.abs(downY-upY)<3&&currentIndex>=0&&currentIndex<adList.size()){

			openApp(adList.get(currentIndex).getAppId());
			result= true;
		}
		return result;
	}


	@Override
	public void onPause() {
		// Pausing stops flipping, and onResume turns it back on.
		resumed =false;
		flipping =false;
		super.onPause();
	}

	@Override
	public void onResume() {
		resumed =true;
		flipping=true;
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}



}
