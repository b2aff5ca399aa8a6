/*
 * Lets a user pick a community, either from a lettered list or by tapping a layered picture map,
 * and then confirm it through a dialog. In the map, showMapOverview stacks one image per region in
 * mapContainer. onSingleTapUp finds the first layer whose pixel under the tap is non-zero, and
 * loadRegion then swaps in that region's street layers and parses its data.json entries. A tap on
 * a street layer is matched to a PicMapItemInfo and handed to showCommunityDialog. Outside
 * Shanghai the overview is skipped, and showCountyMap opens the configured county's layers
 * directly.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.PicMapItemInfo;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionItem;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionItemListener;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionListAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionListRightTool;
import mobi.welvoria.apps.android.shsmy.phone.utils.AssetLoader;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

public class CommunitySelectActivity extends BaseActivity implements GestureDetector.OnGestureListener {
	String currentCode = "0";
	// Data
	List<SectionItem> items = new ArrayList<SectionItem>();
	List<String> sectionTitles = new ArrayList<String>();
	public SectionListAdapter adapter;
	
	private TextView titleText;
	LinearLayout typeContainer;
	EditText searchEdit;
	private Button searchButton;
	private TextView communityStatusText;
	private TextView joinedCommunityText;
	ListView listView;
	PopupWindow popupWindow;
	private ImageView backButton;
	LinearLayout overlayLayout;
	TextView overlayText;
	TextView listTitleText;
	SectionListRightTool sectionTool;
	int selectedIndex;
	Handler handler;
	HideRunnable regionLoader;
	/**
	 * True while the region overview is shown and false once loadRegion has shown a region's
	 * street layers; onSingleTapUp branches on it.
	 */
	private boolean showingRegions = true;
	/**
	 * Asset path of the region whose layers are showing. It is also the key into
	 * picMapItemsByRegion, so it must equal the name given to loadRegion.
	 */
	String currentRegion = "";
	/**
	 * Taken from the "showView" intent extra, default true; it chooses between the three-button
	 * and two-button dialogs in showCommunityDialog.
	 */
	private boolean showViewEnabled = true;
	String lastCode = "0";
	/**
	 * Code of the community the user has already joined, or empty; showCommunityDialog will not
	 * offer that code again.
	 */
	private String societyCode="";
	/**
	 * Parsed data.json entries for each region, keyed by the region's .png asset path, so each
	 * region's file is parsed at most once.
	 */
	private Map<String, List<PicMapItemInfo>> picMapItemsByRegion = new HashMap<String, List<PicMapItemInfo>>();
	/**
	 * Parsed from mapdata/data.json; showCountyMap looks up a community name here to get a region
	 * image file name.
	 */
	Map<String, String> countyCodeMap;
	LinearLayout listLayout;
	LinearLayout mapLayout;
	private ScrollView mapScrollView; 
	private FrameLayout mapContainer; 

	private TextView regionBackText;
	TextView typeChangeText;

	/**
	 * True when AppConfig.communityName is empty or "上海"; only then is the full region overview
	 * used.
	 */
	boolean isShanghaiRegion=true;
	
	boolean pendingRefresh=false;

	AlertDialog dialog;
	/**
	 * Value that handleBackPressed returns and onKeyDown passes on for the back key.
	 */
	boolean canExit = true;

	GestureDetector gestureDetector;
		
	/**
	 * 1000 dp in pixels, rounded to nearest: density 1.5 gives 1500.5, which truncates to 1500.
	 */
	private static int getMapSize(Context context){
		return (int) (1000.0f*context.getResources().getDisplayMetrics().density+0.5f);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Expects a name ending in ".png": "mapdata/x.png" reads the folder "mapdata/x". A name
	 * without ".png" makes substring throw, and the outer catch leaves the map as it was.
	 */
	private void loadRegion(String picFileName) {
		String mapdirName = picFileName.substring(0,
				picFileName.lastIndexOf(".png"));
		try {
			String[] files = getAssets().list(mapdirName);
			// An empty or missing folder only shows a toast; the current layers and showingRegions
			// stay unchanged.
			if (files == null || files.length <= 0) {
				ToastUtils.showToast(this, "该区街道数据尚未准备好，敬请期待",
						Toast.LENGTH_LONG).show();
				return;
			}
			mapContainer.removeAllViews();
			// The region view takes the scroll view's current size, unlike the fixed square used
			// for the overview.
			ViewGroup.LayoutParams vlp=mapContainer.getLayoutParams();
			vlp.width=mapScrollView.getWidth();
			vlp.height=mapScrollView.getHeight();
			mapContainer.setLayoutParams(vlp);
			
			// Switches to region mode before any layer loads. The back-to-overview text appears
			// only in Shanghai mode, since elsewhere showMapOverview builds no overview.
			showingRegions = false;
			if(isShanghaiRegion)
			regionBackText.setVisibility(View.VISIBLE);
			for (int i = 0; i < files.length; i++) {
				String subFileName = files[i];
				String mapAssetFileName = mapdirName + "/" + subFileName;
				if (subFileName.equalsIgnoreCase("data.json")) {
					// Cached by picFileName, so reopening a region skips reparsing.
					if(!picMapItemsByRegion.containsKey(picFileName)){
						String json = AssetLoader.readAssetText(this,mapAssetFileName);
						Type type = new PicMapItemListTypeToken(this)
								.getType();
						Gson gson = new Gson();
						List<PicMapItemInfo> picMapList = gson.fromJson(json, type);
						picMapItemsByRegion.put(picFileName, picMapList);
					}
				} else {
					try {
						Drawable drawable = AssetLoader.loadDrawable(this,
								mapAssetFileName);
						ImageView imageItem = (ImageView) View.inflate(this,
								R.layout.picmap_item, null);
						imageItem.setImageDrawable(drawable);
						// The summary image goes to index 0, beneath the other layers in the
						// FrameLayout. Its empty tag makes onSingleTapUp pass over it and keep
						// checking the layers above.
						if (subFileName.equalsIgnoreCase("_summary.png")) {
							imageItem.setTag("");
							this.mapContainer.addView(imageItem, 0);
						} else {
							imageItem.setTag(mapAssetFileName);
							// Street layers are drawn at alpha 179 of 255, about 70 percent, over
							// the summary.
							imageItem.setImageAlpha(179);
							this.mapContainer.addView(imageItem);
						}
					} catch (Exception e1) {
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The views must be bound by onCreate first, since this wires listeners onto sectionTool,
	 * listView, typeContainer, searchButton, searchEdit and backButton.
	 */
	private void setupList() {
		LinkedHashMap<String, Object> indexes = new LinkedHashMap<String, Object>();
		// Letters are deduplicated in first-seen order, the same way refreshSectionList does it.
		for (int i = 0; i < items.size(); i++)
			indexes.put(items.get(i).getLetter(), null);
		String[] array = indexes.keySet().toArray(new String[0]);
		sectionTitles.clear();
		for (int i = 0; i < array.length; i++)
			sectionTitles.add(array[i]);
		
		this.handler = new Handler();
		this.sectionTool.setLetters(sectionTitles);
		// 事件绑定
		this.sectionTool.setListener(new IndexSelectListener(this));
		this.listView.setOnScrollListener(this.scrollListener);
		this.adapter = new SectionListAdapter(this, this.items,
				this.itemListener,this.listView);
		this.listView.setAdapter(this.adapter);
		// HideRunnable is built after handler, which posts it, and handler is set just above.
		this.regionLoader = new HideRunnable(this, (byte) 0);
		// 事件绑定
		this.typeContainer.setOnClickListener(this.backClickListener);
		this.searchButton.setOnClickListener(this.typeClickListener);
		this.searchEdit.addTextChangedListener(new CommunitySearchTextWatcher(
				this));
		this.backButton.setOnClickListener(new ReloadClickListener(this));
	}

	/**
	 * Outside Shanghai this only loads countyCodeMap if it is still null, then returns without
	 * touching the map view; a parse failure leaves the map null.
	 */
	final void showMapOverview() {
		if(!isShanghaiRegion){
			if(this.countyCodeMap==null){
				try {
					String json = AssetLoader.readAssetText(this,
							"mapdata/data.json");
					Type type = new StringMapTypeTokenAlt(this).getType();
					Gson gson = new Gson();
					this.countyCodeMap = gson.fromJson(json, type);
				} catch (Exception e) {
				}
			}
			return;
		}
		// The overview is a fixed square, getMapSize pixels on each side.
		ViewGroup.LayoutParams vlp=this.mapContainer.getLayoutParams();
		vlp.width=getMapSize(this);
		vlp.height=getMapSize(this);
		this.mapContainer.setLayoutParams(vlp);
		this.mapContainer.removeAllViews();
		// Resets to overview mode: the region back text is hidden and currentRegion is cleared.
		this.showingRegions = true;
		this.regionBackText.setVisibility(View.GONE);
		this.currentRegion = "";
		try {
			String mapDir = "mapdata";
			String[] files = getAssets().list(mapDir);
			for (int i = 0; i < files.length; i++) {
				String subFileName = files[i];
				String mapAssetFileName = mapDir + "/" + subFileName;
				if (subFileName.equalsIgnoreCase("data.json")) {
					// Parsed only while countyCodeMap is null; later calls reuse it.
					if(this.countyCodeMap==null){
						String json = AssetLoader.readAssetText(this,
								mapAssetFileName);
						Type type = new StringMapTypeToken(this)
								.getType();
						Gson gson = new Gson();
						this.countyCodeMap = gson.fromJson(json, type);
					}
				} else {
					try {
						Drawable drawable = AssetLoader.loadDrawable(this,
								mapAssetFileName);
						ImageView imageItem = (ImageView) View.inflate(this,
								R.layout.picmap_item, null);
						imageItem.setImageDrawable(drawable);
						// The tag holds the region's .png asset path, which onSingleTapUp later
						// passes to loadRegion.
						imageItem.setTag(mapAssetFileName);
						this.mapContainer.addView(imageItem);
					} catch (Exception e1) {
					}
				}
			}
		} catch (Exception e) {
		}
	}

	// Joins the community on a worker thread; the handler receives the result
	static void joinCommunity(CommunitySelectActivity activity, String county, String name, String code) {
		// Does nothing when no user is stored. The result handler is bound to the main looper, so
		// its messages are handled on the UI thread.
		UserSession.getInstance();
		UserInfo userInfo = UserSession.loadUserInfo();
		if (userInfo != null) {
			JoinResultHandler resultHandler = new JoinResultHandler(activity, activity.getMainLooper(), userInfo,
					county, code, name);
			new JoinCommunityThread(activity, code, userInfo, resultHandler).start();
		}
	}

	// Shows the sort picker popup centered below the type container
	static void showSortPicker(CommunitySelectActivity activity) {
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_community_query_picker, null);
		TextView sortByLetterText = (TextView) view.findViewById(R.id.txtvSortByLetter);
		TextView sortByCountyText = (TextView) view.findViewById(R.id.txtvSortByCounty);
		float density = activity.getResources().getDisplayMetrics().density;
		// The popup is 150 by 80 dp; with a background set and outside touch enabled, a touch
		// outside it dismisses it.
		activity.popupWindow = new PopupWindow(view, (int) (150.0F * density), (int) (80.0F * density));
		activity.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		activity.popupWindow.setOutsideTouchable(true);
		activity.popupWindow.setFocusable(true);
		activity.popupWindow.setOnDismissListener(new CommunitySelectDismissListener(activity));
		RelativeLayout parent = (RelativeLayout) activity.typeContainer.getParent();
		// Centers the popup: a parent 720 px wide at density 2 gives (720 - 300) / 2 = 210 px.
		int offsetX = (int) ((parent.getWidth() - density * 150.0F) / 2.0F);
		activity.popupWindow.showAsDropDown(parent, offsetX, 0);
		sortByLetterText.setOnClickListener(new ResetFilterClickListener(activity));
		sortByCountyText.setOnClickListener(new ApplyFilterClickListener(activity));
	}

	// Rebuilds the section index and the list adapter from the current items
	static void refreshSectionList(CommunitySelectActivity activity) {
		LinkedHashMap<String, Object> indexes = new LinkedHashMap<String, Object>();
		for (int i = 0; i < activity.items.size(); i++)
			indexes.put(activity.items.get(i).getLetter(), null);
		String[] array = indexes.keySet().toArray(new String[0]);
		activity.sectionTitles.clear();
		for (int i = 0; i < array.length; i++)
			activity.sectionTitles.add(array[i]);
		activity.sectionTool.setLetters(activity.sectionTitles);
		activity.sectionTool.setListener(new IndexSelectListener(activity));
		// Replaces the adapter set in setupList with a new one over the same items list.
		activity.adapter = new SectionListAdapter(activity, activity.items,
				activity.itemListener, activity.listView);
		activity.listView.setAdapter(activity.adapter);
	}

	// Shows the map; outside Shanghai it opens the configured county's map directly
	static void showCountyMap(CommunitySelectActivity activity) {
		activity.showMapOverview();
		// Depends on countyCodeMap, which showMapOverview has just tried to load.
		if (!activity.isShanghaiRegion && activity.countyCodeMap != null) {
			String communityName = AppConfig.communityName;
			String mapFileName = activity.countyCodeMap.get(communityName);
			if (mapFileName != null && mapFileName.length() > 0) {
				// currentRegion gets the same string that loadRegion receives, so onSingleTapUp
				// later finds this region's entries under that key.
				activity.loadRegion(activity.currentRegion = "mapdata/" + mapFileName);
			}
		}
	}

	/**
	 * Only clears the field; it does not dismiss the popup.
	 */
	static void clearPopupWindow(CommunitySelectActivity activity) {
		activity.popupWindow = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The activity is its own gesture listener, and only single taps do work, in
		// onSingleTapUp.
		this.gestureDetector = new GestureDetector(this, this);

		setContentView(R.layout.activity_communityselect);

		// bind extra
		this.showViewEnabled = this.getIntent().getBooleanExtra("showView",
				true);
		// bind view & controls
		this.titleText = (TextView) findViewById(R.id.txtvTitle4CommunityList);
		this.typeContainer = (LinearLayout) findViewById(R.id.ll_type_cont);
		this.searchEdit = (EditText) findViewById(R.id.editSerach4CommunityList);
		this.searchButton = (Button) findViewById(R.id.btnSearch4CommunityList);
		this.listView = (ListView) findViewById(R.id.lstvCommunity4CommunityList);
		this.overlayLayout = (LinearLayout) findViewById(R.id.popOverlay4CommunityList);
		this.overlayText = (TextView) findViewById(R.id.popOverlayText4CommunityList);
		this.listTitleText = (TextView) findViewById(R.id.txtvListTitle4CommunityList);
		this.sectionTool = (SectionListRightTool) findViewById(R.id.listTool4CommunityList);
		this.communityStatusText = (TextView) findViewById(R.id.textCommunityList);
		this.joinedCommunityText = (TextView) findViewById(R.id.joinedCommunity);
		// 隐藏遮罩层
		this.overlayLayout.setVisibility(View.GONE);
		this.backButton = (ImageView)findViewById(R.id.btn_view_back);
		this.listLayout = (LinearLayout)findViewById(R.id.ll_list);
		this.mapLayout = (LinearLayout)findViewById(R.id.ll_mappic);
		this.mapScrollView = (ScrollView)findViewById(R.id.vscroll);
		this.regionBackText = (TextView) findViewById(R.id.btn_regionback);
		this.typeChangeText = (TextView)findViewById(R.id.btn_typechange);
		
		// AppConfig.communityName must be non-null here, since equalsIgnoreCase is called on it.
		this.isShanghaiRegion = AppConfig.communityName.equalsIgnoreCase("")||AppConfig.communityName.equalsIgnoreCase("上海");
		
		if(this.isShanghaiRegion)
			this.typeChangeText.setVisibility(View.GONE);
		else
			this.typeChangeText.setVisibility(View.VISIBLE);
		
		// Leaves the toggle visible whichever way the region check above went.
		this.typeChangeText.setVisibility(View.VISIBLE);
		
		this.mapContainer = (FrameLayout)findViewById(R.id.ll_mappic_content);
		
		this.regionBackText.setOnClickListener(new CommunityClickListener(this));
		this.typeChangeText.setOnClickListener(new MapListToggleListener2(this));
		this.mapContainer.setOnTouchListener(new MapTouchListener(this));
		// init data
		setupList();

		// Runs once per creation, after setupList has wired the list, unlike
		// ChangeJionInCommunityActivity, which queries on every start.
		currentCode = "0";
		new CommunitySearchTask(this).execute(null, currentCode);

		// The title, the status texts and societyCode are decided by a new UserInfo on which
		// resume() is called, not by UserSession.loadUserInfo.
		UserInfo userInfo = new UserInfo();
		userInfo.resume();
		if(userInfo.isIsjoin()){
			titleText.setText("社区列表");
			communityStatusText.setText("当前已加入社区: ");
			joinedCommunityText.setText(userInfo.getSociety());
			this.societyCode=userInfo.getSocietycode();
		}
		else{
			titleText.setText("加入社区");
			communityStatusText.setText("尚未加入社区");
			communityStatusText.setTextColor(getResources().getColor(R.color.color_std_grey_value));
			joinedCommunityText.setVisibility(View.INVISIBLE);
			this.societyCode="";
		}
	}

	/**
	 * When the user has not joined, this shows a reminder dialog and returns true, which consumes
	 * the back key so the screen stays. When they have joined, it finishes the activity and
	 * returns false.
	 */
	final boolean handleBackPressed() {
		canExit = true;
		UserInfo userInfo = new UserInfo();
		userInfo.resume();
		if (!userInfo.isIsjoin()) {
			new AlertDialog.Builder(this)
					.setTitle("提示")
					.setMessage("您尚未加入任何社区，请加入社区！")
					.setPositiveButton("确定",
							new DialogPositiveListener(this))
					.setNegativeButton("取消",
							new DialogNegativeListener(this)).create()
					.show();
		} else {
			this.canExit = false;
			finish();
		}
		return canExit;
	}
	
	/**
	 * The empty parameter carries the county that onSingleTapUp passes in. A null or empty code
	 * does nothing, and the code already joined only shows a toast.
	 */
	final void showCommunityDialog(final String empty,
			final String name, final String code) {
		if (code == null || code.length() == 0)
			return;
		if (code.equalsIgnoreCase(this.societyCode)) {
			ToastUtils.showToast(this, "当前加入的就是该社区。",
					Toast.LENGTH_LONG).show();
			return;
		}
		// With showView on, the dialog offers view, join and cancel; otherwise it offers only join
		// and cancel. Either way the dialog is kept in the dialog field.
		if (showViewEnabled) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					CommunitySelectActivity.this);
			Dialog dlg = builder.setTitle("社区选择").setMessage(name)
					.setPositiveButton("查看", new JoinConfirmListener(this,empty,name, code))
					.setNeutralButton("加入", new JoinConfirmDialogListener(this,empty,name, code))
					.setNegativeButton("取消", new CancelJoinListener(this))
					.create();
			dialog = (AlertDialog) dlg;
			dialog.show();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					CommunitySelectActivity.this);
			Dialog dlg = builder.setTitle("社区选择").setMessage(name)
					.setPositiveButton("加入",
							new JoinConfirmAltListener(this,empty,name, code))
					.setNegativeButton("取消",
							new CancelJoinAltListener(this)).create();
			dialog = (AlertDialog) dlg;
			dialog.show();
		}
	}

	/**
	 * Field initializers run during construction, before onCreate, so these listeners are ready
	 * when setupList attaches them.
	 */
	private AbsListView.OnScrollListener scrollListener = new CommunityListScrollListener(
			this);
	private View.OnClickListener backClickListener = new MapButtonClickListener(
			this);
	private View.OnClickListener typeClickListener = new SearchClickListener2(
			this);
	SectionItemListener itemListener = new CommunitySelectedListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = false;
		// Only the back key is handled; any other key returns false without calling
		// super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			res = handleBackPressed();
		}
		return res;
	}

	@Override
	public boolean onDown(MotionEvent e) {

		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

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

	/**
	 * Checks layers in child order and acts on the first whose bitmap pixel under the tap is
	 * non-zero. The tap is scaled from view pixels to bitmap pixels: a 500 px wide bitmap in a
	 * 1000 px wide view maps x = 300 to 150.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		float x = e.getX();
		float y = e.getY();
		int len = this.mapContainer.getChildCount();
		for (int i = 0; i < len; i++) {
			ImageView imageView = (ImageView) mapContainer.getChildAt(i);
			BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
			Bitmap bitmap = bitmapDrawable.getBitmap();
			try {
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();
				float targetXf = width * (x + 0.0f) / imageView.getWidth();
				float targetYf = height * (y + 0.0f) / imageView.getHeight();
				// A point outside the bitmap makes getPixel throw; the catch below prints the
				// error and the loop moves on to the next layer.
				int clrInt = bitmap.getPixel((int) targetXf, (int) targetYf);
				if (clrInt != 0) {
					if (this.showingRegions) {
						// In overview mode the layer's tag becomes currentRegion, and the same
						// string goes to loadRegion, which keeps the cache key in step.
						this.currentRegion = (String) imageView.getTag();
						loadRegion(this.currentRegion);
						return true;
					} else {
						String picFileName = (String) imageView.getTag();
						// The summary layer's empty tag fails this test, so the loop continues to
						// the layers drawn above it.
						if (picFileName.length() != 0) {
							String mapdirName = this.currentRegion;
							List<PicMapItemInfo> picMapList = picMapItemsByRegion
									.get(mapdirName);
							PicMapItemInfo selectItem = null;
							if (picMapList != null && picMapList.size() > 0) {
								int listLen = picMapList.size();
								for (int j = 0; j < listLen; j++) {
									PicMapItemInfo pmii = picMapList
											.get(j);
									// Matches the end of the tapped layer's asset path against
									// each entry's pic and takes the first match.
									if (picFileName.endsWith(pmii.getPic())) {
										selectItem = pmii;
										break;
									}
								}
							}
							// The tap is consumed and returns true even when no entry matched.
							if (selectItem != null)
								showCommunityDialog(selectItem.getCounty(), selectItem.getName(),
										selectItem.getCode());
							return true;
						}
					}
				}
			} catch (Exception eee) {
				eee.printStackTrace();
			}
		}

		// Reached when no layer had a non-zero pixel under the tap.
		return false;
	}

}
