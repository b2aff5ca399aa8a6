/*
 * Shows community service providers two ways: as a pull-to-refresh list, and as a swipeable card
 * strip (ViewFlipper) tied to markers on a Baidu map. onCreate binds the views and listeners and
 * resolves the society and agency codes from static fields, the intent and the user session. It
 * then starts a ProviderListTask with those codes, a page number, a page size, a keyword and an
 * area argument. showProviders rebuilds one card and one marker per provider, highlights the
 * marker for the shown card and centers the map on it. Flings inside the flipper step between
 * cards or request the previous or next page. A tap opens the provider's detail screen for a
 * result, which can recenter the map.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.AgencyDataInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CSProviderInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CommunityTopAgencyInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.CSProviderAdapter;
import mobi.welvoria.apps.android.shsmy.phone.adapater.CommunityDistanceAdapter;
import mobi.welvoria.apps.android.shsmy.phone.adapater.MatterAdapter;
import mobi.welvoria.apps.android.shsmy.phone.adapater.StreetAdapter;
import mobi.welvoria.apps.android.shsmy.phone.service.CommunityRepository;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.CustomApplication;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.PullToRefreshListView;

/**
 * Implements the gesture callbacks so that onTouchEvent can pass touches inside the flipper to its
 * own GestureDetector.
 */
public class CSProviderListActivity extends BaseActivity implements GestureDetector.OnGestureListener {

	/** 选择的机构数据 */
	public static AgencyDataInfo selectedAgency = null;

	/** 选择的社区代码 */
	public static String pendingSocietyCode = null;

	/** 页面容器 */
	LinearLayout containerLayout;

	/** 按钮 显示列表/地图*/
	TextView showListButton;

	/** ViewFlipper */
	ViewFlipper viewFlipper;

	/** ListView */
	ListView providerList;

	/** PullToRefreshListView */
	PullToRefreshListView pullToRefreshList;

	/** PopupWindow */
	PopupWindow typeWindow;

	/** 定位 */
	private MyLocationData locationData;

	/** MapView */
	private MapView mapView;

	/** BaiduMap */
	private BaiduMap baiduMap;

	/** List<Marker> */
	private List<Marker> markers;

	/** Marker */
	private Marker marker;

	/** 正常状态的标记图标 */
	private BitmapDescriptor normalIcon;

	/** 选中状态的标记图标 */
	private BitmapDescriptor selectedIcon;

	/** 区域布局 */
	private LinearLayout scopeLayout;

	/** 类型布局 */
	private LinearLayout typeLayout;

	/** 返回按钮 */
	private ImageView backButton;

	/** 标题 */
	TextView titleText;

	/** Adapter */
	CSProviderAdapter providerAdapter;

	/** 服务范围列表 */
	LinearLayout distanceListLayout;

	/** 服务范围列表 */
	ListView distanceList;

	/** CommunityDistanceAdapter */
	CommunityDistanceAdapter adapter;

	/** 用户位置 */
	double userLongitude, userLatitude;

	/** 类型列表 */
	ListView leftList, rightList;

	/** 所选类型 */
	String selectedText;

	/** 右边类型列表的Adapter */
	private MatterAdapter rAdapter;

	/** 区域查询 */
	FrameLayout regionQueryLayout;

	/** 周边查询 */
	FrameLayout aroundQueryLayout;

	/** 区域查询文本 */
	TextView regionQueryText;

	/** 周边查询文本 */
	TextView aroundQueryText;

	/** 社区商家提供者集合 */
	List<CSProviderInfo> providers = new ArrayList<CSProviderInfo>();

	/** 页面显示的商家信息 */
	List<CSProviderInfo> displayedProviders = new ArrayList<CSProviderInfo>();

	/** 额外的 商家信息 */
	List<CSProviderInfo> extraProviders = new ArrayList<CSProviderInfo>();

	/** 类型列表 */
	ArrayList<String> leftItems, items;

	/** 右边类型集合 */
	Map<String, ArrayList<String>> rightItemsMap;

	/** 记录选项 */
	Map<String, String> selectionMap;

	/** 手势检测 */
	private GestureDetector gestureDetector;

	/** 顶级机构信息 */
	CommunityTopAgencyInfo topAgency;

	/** 关键字 */
	private String keyword = null;

	/** 社区代码 */
	String societyCode = null;

	/** 机构代码 */
	String agencyCode = null;

	/** 查询页数 */
	int queryPage = 1;

	/** 每页显示个数 */
	int pageSize = 10;

	/** 检索关键字 */
	String searchKeyword = null;

	/**
	 * Sent with the detail screen started in onSingleTapUp and matched again in onActivityResult.
	 */
	private final int requestCode = 100;

	/** List<String> */
	ArrayList<String> pendingItems = new ArrayList<String>();

	/** Map<String, String> */
	Map<String, String> pendingMap = new HashMap<String, String>();

	/** pending code */
	String pendingCode = null;

	/** 查询页数 */
	private int scrollPage = 1;
	/**
	 * resetPaging sets this back to 1 together with scrollPage; scrollPage is the page number the
	 * fling handlers request.
	 */
	int currentPage = 1;

	/** 默认的区域编码 */
	String areaCode = null;

	/** loading status */
	boolean loadingMore = false;

	/** 是否加载下一页 */
	boolean loadingNextPage = false;

	/** 是否已经初始化 */
	boolean initialized = false;

	/**
	 * These listeners are built with a reference to this activity during instance construction,
	 * before onCreate runs, and are attached to views in onCreate.
	 */
	private View.OnClickListener showListClickListener = new MapListToggleListener(this);

	private View.OnClickListener extraClickListener = new ResetClickListener(this);

	private View.OnClickListener backClickListener = new BackClickListener(this);

	private AdapterView.OnItemClickListener distanceItemClickListener = new CategoryItemClickListener(this);

	private AdapterView.OnItemClickListener providerItemClickListener = new ProviderItemClickListener(this);

	private AdapterView.OnItemClickListener refreshItemClickListener = new CSProviderItemClickListener(this);

	private View.OnClickListener aroundQueryClickListener = new DropdownToggleListener(this);

	private View.OnClickListener regionQueryClickListener = new ViewToggleListener(this);

	Runnable refreshRunnable = new DataLoadRunnable(this);

	Handler handler = new CommunityHandler(this);

	/**
	 * set score onto layout
	 * 
	 * @param layout
	 * @param score
	 */
	private static void setScoreStars(LinearLayout layout, String score) {
		// A null, blank or non-numeric score fails to parse and stays 0, so every star shows as
		// off.
		int sc = 0;
		try {
			sc = Integer.parseInt(score);
		} catch (Exception e) {
		}

		// Every child of the layout is cast to ImageView. With five stars and score "3", indices 0
		// to 2 end up on and 3 to 4 stay off.
		for (int index = 0; index < layout.getChildCount(); index++) {
			ImageView img = (ImageView) layout.getChildAt(index);
			img.setBackgroundResource(R.drawable.ic_score_off);
			if (index < sc) {
				img.setBackgroundResource(R.drawable.ic_score_on);
			}
		}
	}

	/**
	 * 显示类型选择弹出窗口
	 */
	static void showTypePopup(CSProviderListActivity activity) {
		// The two lists are stored on the activity so that bindRightList can later fill the right
		// one for a left-hand choice.
		View view = LayoutInflater.from(activity).inflate(R.layout.pop_providerlist_select, null);
		activity.leftList = (ListView) view.findViewById(R.id.list_left);
		activity.rightList = (ListView) view.findViewById(R.id.list_right);
		float density = activity.getResources().getDisplayMetrics().density;
		// Sizes are in dp converted to pixels; at density 2.0 the popup is 680 by 1000 pixels.
		activity.typeWindow = new PopupWindow(view, (int) (340.0F * density), (int) (density * 500.0F));
		// A transparent background together with outside-touchable lets a touch outside the popup
		// dismiss it.
		activity.typeWindow.setBackgroundDrawable(new ColorDrawable(0));
		activity.typeWindow.setOutsideTouchable(true);
		activity.typeWindow.setFocusable(true);
		activity.typeWindow.setOnDismissListener(new PopupDismissListener(activity));
		// The popup drops down beneath the region query bar, at no offset.
		activity.typeWindow.showAsDropDown(activity.regionQueryLayout, 0, 0);
	}

	/**
	 * 类型选择弹出窗口关闭后清除引用
	 */
	static void clearPopupWindow(CSProviderListActivity activity) {
		activity.typeWindow = null;
	}

	/**
	 * 下拉刷新前回到第一页
	 */
	static void resetPaging(CSProviderListActivity activity) {
		// Both counters go back to page 1 so that later fling paging counts again from the first
		// page.
		activity.scrollPage = 1;
		activity.currentPage = 1;
	}

	/**
	 * Marker i matches flipper child i because showProviders adds both in the same loop. An index
	 * outside the marker range leaves every marker with the normal icon.
	 */
	public final void updateMarkerIcons(int displayChild) {
		for (int i = 0; i < markers.size(); i++) {
			if (displayChild == i) {
				markers.get(i).setIcon(selectedIcon);
			} else {
				markers.get(i).setIcon(normalIcon);
			}
		}
	}

	public final void showProviders(List<CSProviderInfo> providers) {

		// 移除旧浮标
		if (marker != null)
			marker.remove();

		// Clears every overlay on the map, including the markers from the previous call, before
		// new ones are added.
		baiduMap.clear();
		// 初始化marker集合
		if (markers == null || markers.size() > 0) {
			// A null or non-empty list is replaced; an existing empty list is reused.
			markers = new ArrayList<Marker>();
		}

		if (viewFlipper.getChildCount() > 0) {
			viewFlipper.removeAllViews();
		}

		// 初始化滑动视图和对应的浮标
		for (int index = 0; index < providers.size(); index++) {
			View view = LayoutInflater.from(CSProviderListActivity.this).inflate(R.layout.item_csprovider_list, null);
			ImageView imgPicture = (ImageView) view.findViewById(R.id.imgPicture4ItemCSProviderList);
			view.findViewById(R.id.img_more);
			TextView txtvName = (TextView) view.findViewById(R.id.txtvName4ItemCSProviderList);
			TextView txtvAddress = (TextView) view.findViewById(R.id.txtvAddress4ItemCSProviderList);
			TextView txtvTelephone = (TextView) view.findViewById(R.id.txtvTelephone4ItemCSProviderList);
			TextView txtvContact = (TextView) view.findViewById(R.id.txtvContact4ItemCSProviderList);
			LinearLayout llayoutScore = (LinearLayout) view.findViewById(R.id.llayoutScore4ItemCSProviderList);
			TextView txtvComment = (TextView) view.findViewById(R.id.txtvComment4ItemCSProviderList);

			final CSProviderInfo provider = providers.get(index);
			txtvName.setText(provider.getName() != null ? provider.getName() : "");
			txtvAddress.setText("地址 : " + (provider.getAddress() != null ? provider.getAddress() : ""));
			txtvTelephone.setText("咨询电话 : " + (provider.getConstactPhone() != null ? provider.getConstactPhone() : ""));
			txtvContact.setText("联系人 : " + (provider.getContact() != null ? provider.getContact() : ""));
			// A blank score is passed as an empty string, which setScoreStars turns into zero
			// stars.
			setScoreStars(llayoutScore, provider.getScore() != null && !provider.getScore().trim().equals("") ? provider
					.getScore().trim() : "");
			txtvComment.setText("评论 : " + (provider.getDiscussCount() != null ? provider.getDiscussCount() : ""));

			// 加载照片
			if (provider.getIcon() != null && !provider.getIcon().equalsIgnoreCase("")) {
				ImageCache.displayImage(CSProviderListActivity.this, imgPicture, provider.getIcon());
			} else {
				// Providers without an icon get a transparent image.
				imgPicture.setImageDrawable(getResources().getDrawable(R.color.color_transparent));
			}

			double latitude = provider.getLatitude();
			double longitude = provider.getLongitude();

			LatLng cenpt = new LatLng(latitude, longitude);

			// 构建MarkerOption,用于在地图上添加Marker
			MarkerOptions option = new MarkerOptions().position(cenpt).icon(normalIcon);

			// 地图上添加Marker,并显示
			marker = (Marker) baiduMap.addOverlay(option);
			// The z-index equals the card position, so later markers draw above earlier ones where
			// they overlap.
			marker.setZIndex(index);
			// The marker field ends up holding the last marker added; it is removed at the start
			// of the next call.
			markers.add(marker);

			// 添加到滑动视图集合
			viewFlipper.addView(view, index);
		}

		// 更新标记图标(选中/未选中)
		updateMarkerIcons(viewFlipper.getDisplayedChild());

		// The map is centered from displayedProviders rather than from the parameter, so
		// displayedProviders must hold an entry at the flipper's displayed index.
		double latitude = displayedProviders.get(viewFlipper.getDisplayedChild()).getLatitude();
		double longitude = displayedProviders.get(viewFlipper.getDisplayedChild()).getLongitude();

		// 地图移动到当前显示的商家位置
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
		baiduMap.animateMapStatus(update);
	}

	/**
	 * 绑定右边类型显示
	 * 
	 * @param lAdapter
	 * @param position
	 */
	public final void bindRightList(final StreetAdapter lAdapter, final int position) {
		// Looks up the sub-items for the chosen left item. If there are none, the right list is
		// hidden but keeps its space, and the left highlight is left unchanged.
		final ArrayList<String> rItemStrings = rightItemsMap.get(leftItems.get(position));
		if (rItemStrings == null) {
			rightList.setVisibility(View.INVISIBLE);

		} else {
			rAdapter = new MatterAdapter(CSProviderListActivity.this, rItemStrings);

			final String leftItem = leftItems.get(position);
			rightList.setAdapter(rAdapter);
			// Moves the left list's highlight to the chosen row and forces a redraw.
			lAdapter.setSelectedPosition(position);
			lAdapter.notifyDataSetInvalidated();

			// The click handler gets the sub-item list and its left item so that a choice can be
			// recorded against both.
			rightList.setOnItemClickListener(new AreaItemClickListener(this, rItemStrings, leftItem));

		}
	}

	/**
	 * 处理请求返回代码
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
		// Only results from the detail screen started with requestCode 100 are handled. Result
		// code 200 recenters the map on the returned coordinates; missing extras default to 0,0.
		if (this.requestCode == requestCode) {
			if (200 == resultCode && resultIntent != null) {
				double providerLatitude = resultIntent.getDoubleExtra("providerLatitude", 0);
				double providerLongitude = resultIntent.getDoubleExtra("providerLongitude", 0);
				MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(providerLatitude, providerLongitude));
				baiduMap.animateMapStatus(update);
			}
		}
		super.onActivityResult(requestCode, resultCode, resultIntent);
	}

	/**
	 * onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 启动定位服务
		CustomApplication application = CustomApplication.getInstance();
		// When the shared location is null, location is started, but the value is read again at
		// once and may still be null, in which case the user position is left unset.
		locationData = application.locationData;
		// A missing shared location triggers map initialisation and location start, and the value
		// is then read once more.
		if (locationData == null) {
			application.initBaiduMap();
			application.startLocation();
			locationData = application.locationData;
		}
		if (locationData != null) {
			userLatitude = locationData.latitude;
			userLongitude = locationData.longitude;
		}

		// Fixed zoom level 14 is applied at once, without animation.
		setContentView(R.layout.activity_community_service_providerlist);
		gestureDetector = new GestureDetector(this, this);

		// 浮标初始化
		normalIcon = BitmapDescriptorFactory.fromResource(R.drawable.ioc_message_unselected);
		selectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.sb_icon_gcoding);

		containerLayout = (LinearLayout) findViewById(R.id.ll_container);
		/* 显示列表/地图按钮 */
		showListButton = (TextView) findViewById(R.id.btnShowList);
		/* 滑动视图 */
		viewFlipper = (ViewFlipper) findViewById(R.id.vf_view);
		/* MapView */
		mapView = (MapView) findViewById(R.id.mv_csproviderlist);
		/* 获得baiduMap */
		baiduMap = mapView.getMap();
		// 定义地图状态
		float zoomlevel = 14;
		MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(zoomlevel);
		// 初始化缩放等级
		baiduMap.setMapStatus(update);

		this.scopeLayout = (LinearLayout) findViewById(R.id.imgv_scope);
		this.backButton = (ImageView) findViewById(R.id.btn_view_back);
		titleText = (TextView) findViewById(R.id.txtvTitle4CServiceProviderList);
		providerList = (ListView) findViewById(R.id.lstvProvider4CServiceProviderList);
		// Both lists share one adapter over providers. providerList is hidden below, so the
		// pull-to-refresh list is the visible one.
		pullToRefreshList = (PullToRefreshListView) findViewById(R.id.lstvProvider4CServiceProviderList_ptr);
		// 默认搜索显示
		searchDefaultLayout = (LinearLayout) findViewById(R.id.linelayoutSearchDefault);
		lockLayout = findViewById(R.id.linearLayout1);
		// 区域查询显示布局
		regionQueryLayout = (FrameLayout) findViewById(R.id.ll_regionquery);
		// 周边查询显示布局
		aroundQueryLayout = (FrameLayout) findViewById(R.id.ll_aroundquery);

		// 所属区域
		regionQueryText = (TextView) findViewById(R.id.txtv_regionquery);
		// 周边查询
		aroundQueryText = (TextView) findViewById(R.id.txtv_aroundquery);

		this.typeLayout = (LinearLayout) findViewById(R.id.imgv_type);
		// 服务范围列表
		distanceListLayout = (LinearLayout) findViewById(R.id.ll_lstdistance);
		// 服务范围列表
		distanceList = (ListView) findViewById(R.id.lstvdistance);

		// 地图的放大缩小按钮干掉
		mapView.showZoomControls(false);

		// 浮标点击事件监听
		baiduMap.setOnMarkerClickListener(new CSMarkerClickListener(CSProviderListActivity.this));

		// 列表/地图监听
		showListButton.setOnClickListener(showListClickListener);

		// 初始化适配器
		providerAdapter = new CSProviderAdapter(CSProviderListActivity.this, providers);

		pullToRefreshList.setAdapter(providerAdapter);
		providerList.setAdapter(providerAdapter);

		distanceList.setOnItemClickListener(distanceItemClickListener);

		// 注册返回按钮
		backButton.setOnClickListener(backClickListener);

		// 设置页面item点击监听
		providerList.setOnItemClickListener(providerItemClickListener);

		// 区域查询
		regionQueryLayout.setOnClickListener(regionQueryClickListener);

		// 显示所属范围
		aroundQueryLayout.setOnClickListener(aroundQueryClickListener);
		// The type and scope icons reuse the listeners of their matching query bars.
		typeLayout.setOnClickListener(aroundQueryClickListener);
		scopeLayout.setOnClickListener(regionQueryClickListener);

		providerList.setVisibility(View.GONE);

		pullToRefreshList.setOnItemClickListener(refreshItemClickListener);

		pullToRefreshList.setOnRefreshListener(new InitialLoadListener(this));

		pullToRefreshList.setOnLoadMoreListener(new LoadMoreListener(this));

		pullToRefreshList.setRefreshEnabled(true);
		pullToRefreshList.setHasMore(true);

		if (getIntent() != null) {
			this.keyword = getIntent().getStringExtra("keyword");
			// The flag extra defaults to true when absent.
			this.initialSelected = getIntent().getStringExtra("initSelected");
			this.flagExtra = getIntent().getBooleanExtra("flag", true);

			if (getIntent().getStringExtra("communityName") != null) {
				regionQueryText.setText(getIntent().getStringExtra("communityName"));
			}
		}

		agencyCode = null;

		queryPage = 1;
		pageSize = 10;
		// 需要检索的关键字
		searchKeyword = null;

		// selectedAgency is static and set before this screen starts. When present it supplies the
		// agency code and both titles; otherwise the keyword extra becomes the search keyword.
		if (selectedAgency != null) {
			agencyCode = selectedAgency.getCode();
			titleText.setText(selectedAgency.getName());
			aroundQueryText.setText(selectedAgency.getName());
		} else {
			// 初始化检索关键字
			searchKeyword = keyword;
			agencyCode = null;
			titleText.setText("社区服务查询");
		}

		// On a fresh instance societyCode is still null. It comes from pendingSocietyCode, which
		// is cleared after one use, or else from the logged-in user.
		if (societyCode == null) {
			if (pendingSocietyCode != null) {
				societyCode = pendingSocietyCode;
				pendingSocietyCode = null;
			} else {

				if (UserSession.getInstance().loadUserInfo() != null) {
					societyCode = UserSession.getInstance().loadUserInfo().getSocietycode();
				}
			}
		}

		if (searchKeyword == null) {
			// Without a keyword this queries page 1 with size 10 for the resolved society and
			// agency codes and a null areaCode.
			new ProviderListTask(this).execute(societyCode, agencyCode, String.valueOf(queryPage), String.valueOf(pageSize),
					searchKeyword, areaCode);
		} else {
			// A keyword search drops the society, agency and area codes, resets both labels, and
			// passes "0" as the last argument instead of areaCode.
			regionQueryText.setText("全市");
			aroundQueryText.setText("全部");
			societyCode = null;
			agencyCode = null;
			areaCode = null;
			new ProviderListTask(this).execute(societyCode, agencyCode, String.valueOf(queryPage), String.valueOf(pageSize),
					searchKeyword, "0");
		}
	}

	@Override
	protected void onDestroy() {
		// 关闭定位
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		// mapView is nulled after onDestroy.
		mapView = null;
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The map view is resumed before the base class.
		mapView.onResume();
		super.onResume();
	}

	// 手势操作
	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	// 手势操作
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Any exception during a fling is swallowed, and the fling reports false.
		try {
			float x = e2.getX() - e1.getX();
			float y = e2.getY() - e1.getY();
			// The swipe must be mainly horizontal and at least 60 pixels. For example, dx -80 with
			// dy 20 counts as a left swipe, while dx 50 is ignored.
			if (Math.abs(x) > Math.abs(y) && Math.abs(x) >= 60) {
				if (x > 0) {// 向右滑动

					// Swiping right on the first card of a page after page 1 steps scrollPage
					// back and fetches that page, page 1 included.
					if (scrollPage > 1 && viewFlipper.getDisplayedChild() == 0) {
						scrollPage--;

						new ProviderListTask(this).execute(societyCode, agencyCode, String.valueOf(scrollPage),
								String.valueOf(pageSize), searchKeyword, areaCode);

					} else {
						// showPrevious wraps around, so swiping right on the first card of page 1
						// moves to the last card.
						viewFlipper.showPrevious();
						// 更新标记图标(选中/未选中)
						updateMarkerIcons(viewFlipper.getDisplayedChild());
					}

					// 标注移动
					{
						// In the page-request branch the flipper index has not changed yet, so the
						// map recenters on the card still shown.
						double latitude = displayedProviders.get(viewFlipper.getDisplayedChild()).getLatitude();
						double longitude = displayedProviders.get(viewFlipper.getDisplayedChild()).getLongitude();
						MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
						baiduMap.animateMapStatus(update);
					}
					return true;
				} else if (x < 0) {// 向左滑动

					// 本页已显示到最后一项且没有额外数据时加载下一页
					if ((extraProviders == null || extraProviders.size() == 0)
							&& displayedProviders.size() == 10
							&& viewFlipper.getDisplayedChild() == 9) {
						// 加载下一页
						loadingNextPage = true;
						// scrollPage advances before the request, so the task receives the new
						// page number.
						scrollPage++;
						new ProviderListTask(this).execute(societyCode, agencyCode, String.valueOf(scrollPage),
								String.valueOf(pageSize), searchKeyword, areaCode);
					} else {
						viewFlipper.showNext();
						// 更新标记图标(选中/未选中)
						updateMarkerIcons(viewFlipper.getDisplayedChild());
					}

					// 标注移动
					{
						double latitude = displayedProviders.get(viewFlipper.getDisplayedChild()).getLatitude();
						double longitude = displayedProviders.get(viewFlipper.getDisplayedChild()).getLongitude();
						MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
						baiduMap.animateMapStatus(update);
					}

					return true;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	// 手势操作
	@Override
	public void onLongPress(MotionEvent e) {
	}

	// 手势操作
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	// 手势操作
	@Override
	public void onShowPress(MotionEvent e) {
	}

	// 手势操作
	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		// The tapped provider is read from providers at the flipper's displayed index.
		if (providers != null && providers.size() > 0) {
			CSProviderInfo provider = providers.get(viewFlipper.getDisplayedChild());

			String providerId = provider.getId();
			String providerCode = provider.getCode();

			String organcode = provider.getOrgancode();
			String name = provider.getName();
			int subscribe = provider.getSubscribe();

			// Opening details requires a logged-in user; without one, only a toast is shown.
			UserInfo ui = UserSession.getInstance().loadUserInfo();

			if (ui != null) {

				String userName = ui.getUsername();
				// The detail URL is built from the user's name and the provider's code.
				String url = CommunityRepository.getInstance().buildCommercialUrl(userName, providerCode);

				// 转到详细页面
				Intent intent = new Intent(CSProviderListActivity.this, CSProviderDetailActivity.class);
				intent.putExtra("id", providerId);
				intent.putExtra("title", name);
				intent.putExtra("organcode", organcode);

				intent.putExtra("name", provider.getName());
				intent.putExtra("addr", provider.getAddress());
				intent.putExtra("organregion", provider.getOrganregion());

				intent.putExtra("url", url);
				intent.putExtra("subscribe", subscribe);

				// 供应者位置
				intent.putExtra("providerLatitude", provider.getLatitude());
				intent.putExtra("providerLongitude", provider.getLongitude());

				intent.putExtra("latitude", userLatitude);
				intent.putExtra("longitude", userLongitude);
				CSProviderListActivity.this.startActivityForResult(intent, requestCode);
			} else {
				ToastUtils.showToast(CSProviderListActivity.this, "用户信息失效, 请重新登录!", Toast.LENGTH_LONG).show();
			}
		}

		// The tap counts as handled even when there are no providers or no user.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 仅处理滑动视图区域内的手势
		float x = event.getX();
		// Event y is shifted by the container parent's top offset so it can be compared with the
		// flipper's hit rectangle. With the parent at y=150, a touch at y=400 is tested at y=250.
		float y = event.getY() - ((View) containerLayout.getParent()).getY();

		Rect rect = new Rect();
		viewFlipper.getHitRect(rect);

		if (rect.contains((int) x, (int) y)) {
			return gestureDetector.onTouchEvent(event);
		} else {
			// Touches outside the flipper are not handled here.
			return false;
		}
	}

	/**
	 * Read from the initSelected extra in onCreate.
	 */
	String initialSelected;

	/**
	 * Read from the flag extra in onCreate, defaulting to true.
	 */
	Boolean flagExtra;

	LinearLayout searchDefaultLayout;

	/** 加载时的遮罩层 */
	View lockLayout;

}
