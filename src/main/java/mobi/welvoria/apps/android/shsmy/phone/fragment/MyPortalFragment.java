/*
 * Builds a phone portal screen: a header row with the signed-in user's details and community
 * status, followed by rows of app blocks, each row showing up to three blocks from a list of block
 * rows. onCreateView lays out five rows, fills them at once from BlockService's cached list when
 * there is one, and then starts background work. renderBlocks rebuilds the rows and records each
 * block view in blockViews by app id, so loadBlockDetails and updateBlockDetail can later rewrite
 * a block's subtitle and detail text. Tapping a block leads to openBlock, and a push message leads
 * to a screen chosen by its msgId. The fields blocks, blockViews, blocksLoaded, dataLoaded and
 * refreshing are shared with the helper runnables and handlers that receive this fragment, and
 * refresh() resets them before reloading.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.BlockInfo;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.BlockService;
import mobi.welvoria.apps.android.shsmy.phone.ui.AppActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.AppWebActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.LeyouActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.NotificationActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.QuAnsActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.SHDynamicActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.bill.BillListActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.user.LoginActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.xg.push.PushMessage;
import mobi.welvoria.apps.android.shsmy.phone.xg.receiver.MessageReceiver;

public class MyPortalFragment extends BaseFragment {
	private LayoutInflater inflater;
	
	private LinearLayout contentLayout;
	/**
	 * Row views in screen order. Index 0 is always the header row; block row i of the data is
	 * shown in rows.get(i + 1).
	 */
	private List<LinearLayout> rows;
	private int rowLayoutId = R.layout.myportal_row;
	private int userInfoLayoutId = R.layout.myportal_item_userinfo;
	
	TextView usernameView;
	TextView scoreView;
	TextView mailView;
	ImageView headImage;
	
	private Button accountButton;
	private Button communityButton;

	private ImageView communityImage;
	private int communityLayoutId = R.layout.myportal_item_comunnity;
	
	private int block12x0LayoutId = R.layout.myportal_item_1_2_0;
	private int block12LayoutId = R.layout.myportal_item_1_2;
	private int block11x0LayoutId = R.layout.myportal_item_1_1_0;
	private int block11LayoutId = R.layout.myportal_item_1_1;
	
	/**
	 * Display metrics are captured once in onCreate. Every row, including rows added later by
	 * renderBlocks, uses rowHeight.
	 */
	private int screenWidth;
	private int rowHeight;
	private int contentHeight;
	private final int refreshSeconds = 30;
	/**
	 * Request code for the question screen started from openBlock; onActivityResult matches on it
	 * to reload data.
	 */
	private final int questionRequestCode = 700;
	
	/**
	 * Reset to false in onStart, onResume, onCreateView, hidePrimaryLoading and onActivityResult;
	 * the helper objects that receive this fragment can read and write it.
	 */
	boolean refreshing = false;
	boolean dataLoaded = false;

	/**
	 * Outer list is the block rows and each inner list is the blocks of one row. openBlockByAppId
	 * searches it, and refresh() replaces it with an empty list.
	 */
	List<ArrayList<BlockInfo>> blocks = new ArrayList<ArrayList<BlockInfo>>();
	/**
	 * Block view by app id, filled by renderBlocks and read by loadBlockDetails. If two blocks
	 * share an app id, the later put wins, so only the last view gets detail updates.
	 */
	private Map<String, LinearLayout> blockViews = new HashMap<String, LinearLayout>();
	Map<String, Object> extras;
	TextView communityTitle;
	TextView communitySubtitle;
	TextView communityDetail;
	/**
	 * Shown in the header's detail text as the appointment count when the view is built.
	 */
	int appointmentCount = 0;
	/**
	 * Guards loadPortalData, so the block list is fetched only until onBlocksLoaded sets this, or
	 * again after refresh() clears it.
	 */
	boolean blocksLoaded = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new IntentFilter().addAction("mobi.welvoria.apps.android.shsmy.phone.activity.UPDATE_Notification");
		
		Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		this.screenWidth = dm.widthPixels;
		// Usable height: the full display height minus 25dp rounded to pixels, minus 7/48 of the
		// screen width, minus 16 pixels. For example, 1080x1920 at density 3 gives 1920 - 75 - 157
		// - 16 = 1672.
		this.contentHeight = dm.heightPixels - (int)(25 * getActivity().getResources().getDisplayMetrics().density + 0.5f) - this.screenWidth * 7 / 48 - 16;
		// Five rows share the usable height, so 1672 gives rows of 334 pixels; integer division
		// drops the remainder.
		this.rowHeight = contentHeight / 5;
	}
	
	/**
	 * Does nothing until onCreateView has found the header button.
	 */
	public void clickAccountButton() {
		if (this.accountButton != null) {
			this.accountButton.performClick();
		}
	}

	/**
	 * These listeners are built during field initialisation with a reference to this fragment and
	 * are attached to buttons in onCreateView and renderBlocks.
	 */
	private View.OnClickListener accountClickListener = new PersonCenterClickListener(this);
	private View.OnClickListener communityClickListener = new CommunityClickListener(this);
	
	private View.OnClickListener blockClickListener = new BlockClickListener(this);
	
	@Override
	public void onResume() {
		// Each return to the foreground starts with refreshing false, so a refresh step left
		// unfinished before leaving does not stay marked as running.
		this.refreshing = false;
		super.onResume();
	};
	@Override
	public void onStart() {
		this.refreshing = false;
		super.onStart();
	}
	@Override
	public void onPause() {
		super.onPause();
	};
	
	@Override
	public void onDestroy() {
		// Cleared so a later instance of this screen does not treat the data as already loaded.
		this.dataLoaded = false;
		super.onDestroy();
	}
	
	/**
	 * Helper objects all receive this fragment. refresh() posts refreshTask through uiHandler.
	 */
	final Runnable refreshTask = new RefreshRunnable(this);
	
	Handler uiHandler = new UserInfoHandler(this);

	final Handler detailHandler = new EmptyHandler(this);

	final Runnable loadTask = new PollRunnable(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		// Inflated without attaching, because the fragment framework adds the returned view to the
		// container itself.
		View fragmentView = inflater.inflate(R.layout.fragment_myportal, container, false);
		this.contentLayout = (LinearLayout)fragmentView.findViewById(R.id.ll_portalcontent);
		this.rows = new ArrayList<LinearLayout>();
		// Always builds exactly five rows: the header row plus four placeholder block rows shaped
		// like the default grid. renderBlocks clears and refills any of rows 1 to 4 that have
		// data.
		for (int i = 0; i < 5; i++)
		{
			LinearLayout row = (LinearLayout)inflater.inflate(this.rowLayoutId, this.contentLayout, false);
			this.contentLayout.addView(row);
			ViewGroup.LayoutParams layoutParams = row.getLayoutParams();
			// The height comes from the display size, not from the row layout, so the rows fill
			// the screen evenly.
			layoutParams.height = rowHeight;
			if (i == 0)
			{
				// 第一行是用户信息和社区状态（高1）
				LinearLayout userInfo = (LinearLayout)inflater.inflate(this.userInfoLayoutId, row, false);
				row.addView(userInfo);
				usernameView = (TextView)userInfo.findViewById(R.id.account_tv_username);
				scoreView = (TextView)userInfo.findViewById(R.id.account_tv_score);
				mailView = (TextView)userInfo.findViewById(R.id.account_tv_mail);
				headImage = (ImageView)userInfo.findViewById(R.id.account_img_head);
				this.accountButton = (Button)userInfo.findViewById(R.id.btn_GoApp);
				this.accountButton.setOnClickListener(this.accountClickListener);
				
				LinearLayout myidc = (LinearLayout)inflater.inflate(this.communityLayoutId, row, false);
				row.addView(myidc);
				this.communityTitle = (TextView)myidc.findViewById(R.id.txtv_Title);
				this.communitySubtitle = (TextView)myidc.findViewById(R.id.txtv_SubTitle);
				this.communityDetail = (TextView)myidc.findViewById(R.id.txtv_Detail);
				this.communityButton = (Button)myidc.findViewById(R.id.btn_GoApp);
				this.communityButton.setOnClickListener(this.communityClickListener);
				
				
				this.communityImage = (ImageView)myidc.findViewById(R.id.imgv_App);
				this.communityImage.setImageResource(R.drawable.ic_community);
				
				// The header is filled from the stored user. When none is stored, neutral "not
				// logged in" texts are shown and no head image is loaded.
				UserSession us = UserSession.getInstance();
				UserInfo u = us.loadUserInfo();
				if (u != null) {
					this.usernameView.setText(u.getNickName());
					this.mailView.setText(u.getMailnum());
					this.scoreView.setText(u.getJifen());
					ImageCache.displayImage(getActivity(), this.headImage, u.getHeadpic());
					// A user who has joined a community sees the county name, with null shown as
					// an empty string, and their community name. Otherwise the header prompts them
					// to choose a community.
					if (u.isIsjoin()) {
						this.communityTitle.setText("上海•" + (u.getCounty_name() == null ? "" : u.getCounty_name()));
						this.communitySubtitle.setText(u.getSociety()); 
					} else {
						this.communityTitle.setText("我的社区");
						this.communitySubtitle.setText("选择所在社区");
					}
					this.communityDetail.setText("我的预约" + this.appointmentCount + "件");
				} else {
					this.usernameView.setText("未登录");
					this.mailView.setText("");
					this.scoreView.setText("");
					this.communityTitle.setText("我的社区");
					this.communitySubtitle.setText("选择所在社区");
					this.communityDetail.setText("我的预约" + this.appointmentCount + "件");
				}
			}
			else if (i == 1)
			{
				
				// 第二行显示2个小区块
				// <--- 区块1 (占两个单位的宽度) --->
				// <--- 区块3 --->
				LinearLayout block12 = (LinearLayout)inflater.inflate(this.block12LayoutId, row, false);
				row.addView(block12);
				LinearLayout block11x0 = (LinearLayout)inflater.inflate(this.block11x0LayoutId, row, false);
				row.addView(block11x0);
			}
			else if (i == 2)
			{
				// 第三行显示3个小区块
				LinearLayout block11x0x0 = (LinearLayout)inflater.inflate(this.block11x0LayoutId, row, false);
				row.addView(block11x0x0);
				LinearLayout block11x0x1 = (LinearLayout)inflater.inflate(this.block11x0LayoutId, row, false);
				row.addView(block11x0x1);
				LinearLayout block11x0x2 = (LinearLayout)inflater.inflate(this.block11x0LayoutId, row, false);
				row.addView(block11x0x2);
			}
			else if (i == 3)
			{
				// 第四行显示3个小区块
				LinearLayout block11x0x0 = (LinearLayout)inflater.inflate(this.block11x0LayoutId, row, false);
				row.addView(block11x0x0);
				LinearLayout block11x0x1 = (LinearLayout)inflater.inflate(this.block11x0LayoutId, row, false);
				row.addView(block11x0x1);
				LinearLayout block11x0x2 = (LinearLayout)inflater.inflate(this.block11x0LayoutId, row, false);
				row.addView(block11x0x2);
			}
			else if (i == 4)
			{
				// 第五行显示2个小区块
				// <--- 区块2 (占两个单位的宽度) --->
				// <--- 区块4 --->
				LinearLayout block12 = (LinearLayout)inflater.inflate(this.block12LayoutId, row, false);
				row.addView(block12);
				LinearLayout block11x0 = (LinearLayout)inflater.inflate(this.block11x0LayoutId, row, false);
				row.addView(block11x0);
			}
			this.rows.add(row);
		}
		
		// A cached list lets the grid show at once without waiting for the network. Its details
		// also come from the cache, because loadBlockDetails is called with thread set to true.
		List<ArrayList<BlockInfo>> __blocks = BlockService.getInstance().getCachedBlockList();
		boolean blockLoaded = false;
		if (__blocks != null) {
			this.blocks = __blocks;
			this.blockViews.clear();
			renderBlocks(__blocks);
			loadBlockDetails(__blocks, true);
			blockLoaded = true;
		}
		
		// 延迟加载
		Thread delayLoadThread = new Thread(new DelayedRefreshRunnable(this, blockLoaded));
		delayLoadThread.start();
		
		// Starts LoadUserThread; despite the method name, only that thread start is shown here.
		this.loadBlocksInBackground();
		this.refreshing = false;
		// A push message queued before this view existed is handled once the header and grid
		// exist, since its handling may open a block.
		this.handlePendingMessage();
		
		return fragmentView;
	}

	/**
	 * Swallows any exception, so a bad entry stops rendering at that point and leaves the rows
	 * built so far. A null or empty list leaves the current rows untouched.
	 */
	final void renderBlocks(List<ArrayList<BlockInfo>> blocks) {
		try
		{
			if (blocks == null || blocks.size() <= 0) {
				return;
			}
			// kCount is the number of block rows the view holds now, excluding the header; it is 4
			// right after onCreateView.
			int kCount = this.rows.size() - 1;
			int acCount = blocks.size();
			// Removes rows from index kCount - 1 down to, but not including, index max(5,
			// acCount), so the grid never drops below the header plus five rows by this loop. With
			// the initial five rows it removes nothing.
			for (int i = kCount - 1; i > Math.max(5, acCount) - 1; i--)
			{
				LinearLayout row = this.rows.get(i);
				this.contentLayout.removeView(row);
				this.rows.remove(i);
			}
			// Appends rows until there is one per block row. For example, 6 block rows with kCount
			// 4 add rows at positions 5 and 6, giving 7 rows in all.
			for (int i = kCount; i < acCount; i++)
			{
				LinearLayout row = (LinearLayout)inflater.inflate(this.rowLayoutId, this.contentLayout, false);
				this.contentLayout.addView(row);
				ViewGroup.LayoutParams layoutParams = row.getLayoutParams();
				layoutParams.height = rowHeight;
				this.rows.add(row);
			}
			for (int i = 0; i < acCount; i++)
			{
				// Offset by one to skip the header row.
				LinearLayout row = this.rows.get(i + 1);
				ArrayList<BlockInfo> rowinfos = blocks.get(i);
				// Clears placeholders or previous blocks, so calling this method again rebuilds
				// each row from scratch.
				row.removeAllViews();
				int rowCount = rowinfos.size();
				if (rowCount > 0) {
					// 宽度解析失败时沿用上一个区块的宽度
					int infoCount = 1;
					int totalCount = 0;
					// At most three blocks per row are shown; any further entries in a row are
					// ignored here and in loadBlockDetails.
					for (int j = 0; j < Math.min(3, rowCount); j++)
					{
						BlockInfo bi = rowinfos.get(j);
						if (bi.getWidth() == null) {
							infoCount = 1;
						}
						
						// A width that fails to parse keeps the previous value of infoCount, which
						// starts at 1 for each row.
						try {
							infoCount = Integer.parseInt(bi.getWidth());
						} catch (Exception exception) {
							
						}
						
						// A width of 0 would add no space to the row, so it counts as 1.
						if (infoCount == 0) {
							infoCount = 1;
						}
						
						totalCount += infoCount;
						
						LinearLayout block = null;

						// Only the exact string "2" selects a double-width layout, and apptype "1"
						// picks the _0 variants. A null apptype throws and ends rendering through
						// the outer catch.
						if (bi.getWidth() != null && bi.getWidth().equals("2")) {
							if (bi.getApptype().equals("1")) {
								block = (LinearLayout)inflater.inflate(this.block12x0LayoutId, row, false);
								row.addView(block);
							} else {
								block = (LinearLayout)inflater.inflate(this.block12LayoutId, row, false);;
								row.addView(block);
							}
						} else {
							if (bi.getApptype().equals("1")) {
								block = (LinearLayout)inflater.inflate(this.block11x0LayoutId, row, false);
								row.addView(block);
							} else {
								block = (LinearLayout)inflater.inflate(this.block11LayoutId, row, false);
								row.addView(block);
							}
						}
						
						// Lets detail loading find this view later by app id.
						this.blockViews.put(bi.getAppid(), block);

						FrameLayout fl = (FrameLayout)block.findViewById(R.id.fl_block_content);
						// 根据 bg 设置 block 的 background
						if (bi.getBg() != null && bi.getBg().equals("2")) {
							fl.setBackgroundResource(R.drawable.block_bg_1x2);
						} else {
							fl.setBackgroundResource(R.drawable.block_bg_1x1);
						}
						ImageView appImage = (ImageView)block.findViewById(R.id.imgv_App);
						if (appImage != null) {
							ImageCache.displayImage(getActivity(), appImage, bi.getIconUrl());
						}
						TextView txtvTitle = (TextView)block.findViewById(R.id.txtv_Title);
						if (txtvTitle != null) {
							txtvTitle.setText(bi.getTitle());
						}
						TextView txtvSubTitle = (TextView)block.findViewById(R.id.txtv_SubTitle);
						if (txtvSubTitle != null) {
							// The subtitle is treated as HTML, so markup from the server is
							// rendered rather than shown as text.
							txtvSubTitle.setText(Html.fromHtml(bi.getSubtitle()));
						}
						TextView txtvDetail = (TextView)block.findViewById(R.id.txtv_Detail);
						if (txtvDetail != null) {
							txtvDetail.setText(bi.getDetail());
						}
						Button btn = (Button)block.findViewById(R.id.btn_GoApp);
						if (btn != null) {
							// 传递对象
							btn.setTag(bi);
							// The BlockInfo travels on the button's tag, so the single shared
							// listener can tell which block was tapped.
							btn.setOnClickListener(this.blockClickListener);
						}
					}
					// Pads the row with empty single-width blocks until the widths add up to
					// three. For example, one block of width 2 gives a total of 2, so one filler
					// is added; a row already at 3 or more gets none.
					while (totalCount < 3) {
						row.addView((LinearLayout)inflater.inflate(this.block11x0LayoutId, row, false));
						totalCount += 1;
					}
				}
				
			}
		} catch (Exception ex) {
		}
		
	}
	
	/**
	 * With thread true, each block's detail is read from BlockService's cache and applied
	 * directly. With false, one LoadBlockThread per block is started, and its BlockViewHandler on
	 * the main looper receives the result. Any exception is swallowed.
	 */
	final void loadBlockDetails(List<ArrayList<BlockInfo>> blocks, boolean thread)
	{
		try
		{
			if (blocks == null || blocks.size() <= 0) {
				return;
			}
			int rCount = blocks.size();
			for (int i = 0; i < rCount; i++)
			{
				ArrayList<BlockInfo> rowinfos = blocks.get(i);
				if (rowinfos != null) {
					int rowCount = rowinfos.size();
					if (rowCount > 0) {
						for (int j = 0; j < Math.min(3, rowCount); j++)
						{
							BlockInfo bi = rowinfos.get(j);
							LinearLayout block = (LinearLayout)this.blockViews.get(bi.getAppid());
							// A block with no recorded view gets null here; updateBlockDetail then
							// updates only the BlockInfo.
							if (thread) {
								Map<String, Object> result = BlockService.getInstance().getCachedBlockDetail(bi.getAppid());
								updateBlockDetail(result, bi, block);
							} else {
								// The handler is bound to the main looper so the result can update
								// the block's views on the UI thread.
								BlockViewHandler handler = new BlockViewHandler(this, this.getActivity().getMainLooper(), bi, block);
								new LoadBlockThread(this, bi, handler).start();
							}
							
							if (!thread) {
								try {
									// A 20 ms pause on the calling thread between thread starts;
									// with up to three blocks per row this adds up, for example 9
									// blocks wait about 180 ms.
									Thread.sleep(20);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			
		}
	}
	
	/**
	 * Needs both "detail" and "subtitle" in the result. If either is missing, the exception is
	 * swallowed; a missing subtitle leaves the BlockInfo unchanged, because the detail is stored
	 * only after it.
	 */
	static void updateBlockDetail(Map<String, Object> result, BlockInfo bi, LinearLayout block)
	{
		if (result == null) {
			return;
		}
		try
		{
			final Object detailValue = result.get("detail");
			String detail = detailValue.toString();
			bi.setSubtitle(result.get("subtitle").toString());
			bi.setDetail(detail);
			
			if (block != null) {
				TextView txtvSubTitle = (TextView)block.findViewById(R.id.txtv_SubTitle);
				if (txtvSubTitle != null) {
					txtvSubTitle.setText(Html.fromHtml(bi.getSubtitle()));
				}
				TextView txtvDetail = (TextView)block.findViewById(R.id.txtv_Detail);
				if (txtvDetail != null) {
					txtvDetail.setText(bi.getDetail());
				}
			}
		}
		catch (Exception e)
		{
		}
	}
	
	// The block list has arrived: the primary load is no longer running.
	final void hidePrimaryLoading() {
		this.refreshing = false;
	}

	// The first block list is shown: the detail poll may run and the list is not fetched again
	// until refresh().
	final void onBlocksLoaded() {
		this.dataLoaded = true;
		this.blocksLoaded = true;
	}

	/**
	 * Needs an attached activity for its main looper. Nothing is started once the first list has
	 * been marked loaded.
	 */
	final void loadPortalData() {
		if (!this.blocksLoaded) {
			BlockListHandler handler = new BlockListHandler(this, this.getActivity().getMainLooper());
			new LoadBlockListThread(this, handler).start();
		}
	}
	
	/**
	 * Order matters: the flags and maps are cleared first so that loadPortalData is not blocked by
	 * blocksLoaded and old views are not matched to new data.
	 */
	public final void refresh()
	{
		this.blockViews.clear();
		this.blocks = new ArrayList<ArrayList<BlockInfo>>();
		this.blocksLoaded = false;
		loadPortalData();
		
		// A delay of 0 queues refreshTask to run after the current message on uiHandler's looper,
		// not immediately within this call.
		this.uiHandler.postDelayed(this.refreshTask, 0);
	}
	
	/**
	 * A message with custom content is dispatched on its JSON msgId. Without custom content, a
	 * notification screen opens with the given title, content and the current time. Any parse or
	 * dispatch exception in the JSON branch is swallowed without feedback.
	 */
	public final void handlePushMessage(String title, String content, String customContent)
	{
		String msgId = "";
		String msgUrl = "";
		String msgTitle = "";
		
		String appId = "";
		String message = "";
		
		// JSON fields that are absent or JSON null keep their empty-string defaults.
		if ((customContent != null && customContent.length() > 0)) {
			try
			{
				JsonObject asJsonObject = new JsonParser().parse(customContent).getAsJsonObject();
				if (asJsonObject.get("msgId") != null && !asJsonObject.get("msgId").isJsonNull()) {
					msgId = asJsonObject.get("msgId").getAsString();
				}
				if (asJsonObject.get("appId") != null && !asJsonObject.get("appId").isJsonNull()) {
					appId = asJsonObject.get("appId").getAsString();
				}
				// A msgId that matches no known code does nothing.
				if (msgId != null && msgId.length() > 0) {
					// 若链接url不为空，跳转到msgUrl
					if (msgId.equalsIgnoreCase("1001")) {
						if (asJsonObject.get("msgUrl") != null && !asJsonObject.get("msgUrl").isJsonNull()) {
							msgUrl = asJsonObject.get("msgUrl").getAsString();
						}
						if (asJsonObject.get("msgTitle") != null && !asJsonObject.get("msgTitle").isJsonNull()) {
							msgTitle = asJsonObject.get("msgTitle").getAsString();
						}
						// Opens the web page only when a URL was sent; otherwise the user gets a
						// toast.
						if (msgUrl != null && msgUrl.length() > 0) {
							Intent intent = new Intent(getActivity(), AppWebActivity.class);
							intent.putExtra("title", msgTitle);
							intent.putExtra("url", msgUrl);
							getActivity().startActivity(intent);
						} else {
							ToastUtils.showToast(getActivity(),
									"消息网页url为null！",
									Toast.LENGTH_LONG).show();
						}
					} else if (msgId.equalsIgnoreCase("2001")) {
						if (asJsonObject.get("msgTitle") != null && !asJsonObject.get("msgTitle").isJsonNull()) {
							msgTitle = asJsonObject.get("msgTitle").getAsString();
						}

						if (asJsonObject.get("message") != null && !asJsonObject.get("message").isJsonNull()) {
							message = asJsonObject.get("message").getAsString();
						}

						// Passes message text instead of a URL to the same web screen.
						Intent intent = new Intent(getActivity(), AppWebActivity.class);
						intent.putExtra("title", msgTitle);
						intent.putExtra("message", message);
						getActivity().startActivity(intent);

					} else if (msgId.equalsIgnoreCase("3001")) {
						// Builds the mail link from the stored user. Only the real name is
						// URL-encoded with UTF-8; the other values are appended as they are. If no
						// user is stored, this throws and the outer catch ends the handling.
						String url = AppConfig.mailUrl;
						UserSession us = UserSession.getInstance();
						UserInfo u = us.loadUserInfo();
						if ((u.getUsername()!=null) && (u.getUserid()!=null)){   //有用户名 和 id 才能用该功能
							url = url + "?username=" + u.getUsername();
							try {
								url = url + "&realname=" + URLEncoder.encode(u.getName()==null?"":u.getName(), "utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							url = url	+ "&key=" + u.getMailsessionid();
							url = url	+ "&idcard=" + u.getIdcard();
							url = url + "&userid=" + u.getUserid();
						
							Intent intent = new Intent(getActivity(), AppWebActivity.class);
							intent.putExtra("url", url);
							// The activity is started from the application context, which needs
							// FLAG_ACTIVITY_NEW_TASK.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							getActivity().getApplicationContext().startActivity(intent);
						} else {
							ToastUtils.showToast(getActivity(), "用户信息失效, 请退出重新登录！",
									Toast.LENGTH_LONG).show();
						}
					} else if (msgId.equalsIgnoreCase("3002")) {
						// appId is only checked for being empty; openBlockByAppId does nothing if
						// no block has that id.
						if (appId == null || appId.length() == 0) {
							ToastUtils.showToast(getActivity(), "应用appId为null",
								Toast.LENGTH_LONG).show();
						} else {
							openBlockByAppId(appId);
						}
					} else if (msgId.equalsIgnoreCase("3003")) {
						ToastUtils.showToast(getActivity(), "未知操作3003",
								Toast.LENGTH_LONG).show();
					} else if (msgId.equalsIgnoreCase("3004")) {
						ToastUtils.showToast(getActivity(), "未知操作3004",
								Toast.LENGTH_LONG).show();
					} else if (msgId.equalsIgnoreCase("3008")) {
						ToastUtils.showToast(getActivity(), "未知操作3008",
								Toast.LENGTH_LONG).show();
					}
				}
			}
			catch (Exception ex)
			{
				
			}
		} else {
			// The time stamp is taken when the message is handled, in local time.
			String updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
			Intent intent = new Intent(getActivity(), NotificationActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("content", content);
			intent.putExtra("time", updateTime);
			startActivity(intent);
		}
	}
	
	/**
	 * Searches rows in order and stops at the first block whose app id equals the given one. If
	 * none matches, current stays null and openBlock returns at once.
	 */
	private void openBlockByAppId(String appId) {
		BlockInfo current = null;
		search:
		for (int i = 0; i < this.blocks.size(); i++) {
			ArrayList<BlockInfo> blockinfos = this.blocks.get(i);
			for(int j = 0; j < blockinfos.size() ; j++) {
				// A block with a null app id throws here, and the exception reaches the caller.
				if(blockinfos.get(j).getAppid().equals(appId)) {
					current = blockinfos.get(j);
					break search;
				}
			}
		}
		openBlock(current);
	}

	/**
	 * Logs a StatService event for the block, then routes on apptype. Type "1" opens an in-app
	 * screen chosen by app id, type "2" launches another app's activity, and any other type only
	 * logs the event.
	 */
	public final void openBlock(BlockInfo bi) {
		if (bi == null) {
			return;
		}
		
		StatService.onEvent(this.getActivity(), bi.getAppid(), bi.getAppname(), 1);

		// A null apptype throws here.
		if (bi.getApptype().equals("1")) {
			if (bi.getAppid().equals("171") || bi.getAppid().equals("111") || bi.getAppid().equals("113")) {
				// 缴费单
				startActivity(new Intent(getActivity(), BillListActivity.class));
			} else if (bi.getAppid().equals("127")) {
				// 社会动态
				startActivity(new Intent(getActivity(), SHDynamicActivity.class));
			} else if(bi.getAppid().equals("126")) {
				// 问答
				Intent it = new Intent(getActivity(), QuAnsActivity.class);
				// Started for a result, so onActivityResult can reload when the question screen
				// returns RESULT_OK.
				startActivityForResult(it, questionRequestCode);
			} else if (bi.getAppid().equals("298")) {
				// 乐友
				Intent intent = new Intent(getActivity(), LeyouActivity.class);
				intent.putExtra("webURL", bi.getUrl());
				intent.putExtra("urlFlag", false);
				startActivity(intent);
			} else {
				Intent intent = new Intent(getActivity(), AppActivity.class);
				intent.putExtra("title", bi.getAppname());
				intent.putExtra("webURL", bi.getUrl());
				intent.putExtra("urlFlag", false);
				startActivity(intent);
			}
		}
		// 安卓应用
		else if (bi.getApptype().equals("2")) {
			// Launches an activity in another package by explicit package and class name, passing
			// the session's login token, user name and the per-app token.
			String packagename = bi.getPackagename();
			String classname = bi.getClassname();
			try {
				Intent intent = new Intent();
				intent.setClassName(packagename, classname);
				UserSession us = UserSession.getInstance();
				UserInfo u = us.loadUserInfo();
				intent.putExtra("loginxml", u.getToken());
				intent.putExtra("username", u.getUsername());
				intent.putExtra("token", u.getAppToken(bi.getAppid()));
				startActivity(intent);
			} catch (Exception e) {
				// Any failure to launch, including a missing app or a missing user, leads to the
				// download prompt with this block.
				AlertDialog alert = new AlertDialog.Builder(getActivity())
						.setTitle("提示").setMessage(bi.getAppname() + "应用没有安装，或程序已损坏，是否下载安装?")
						.setPositiveButton("确定", new DownloadClickListener(this, bi))
				        .setNegativeButton("取消", new CancelClickListener2(this))
				        .create();
				alert.show();
			}
		}
	}
	
	/**
	 * Takes one message from MessageReceiver's queue with pollShown. A message whose notification
	 * action type is 2 is consumed without any action. The dispatch on msgId mirrors
	 * handlePushMessage.
	 */
	public final void handlePendingMessage()
	{
		PushMessage pushMessage = MessageReceiver.getMessageQueue().pollShown();
		if (pushMessage != null) {
			String customContent = pushMessage.getCustomContent();
			String content = pushMessage.getContent();
			
			// The queue has already handed this message over, so skipping it here means it will
			// not be offered again by this method.
			if (pushMessage.getNotificationActionType() != 2)
			{
				if (customContent != null && customContent.length() > 0) {
					try
					{
						JsonObject asJsonObject = new JsonParser().parse(customContent).getAsJsonObject();
						String msgId = "";
						String msgUrl = "";
						String msgTitle = "";
						
						String appId = "";
						String message = "";
						
						if (asJsonObject.get("msgId") != null && !asJsonObject.get("msgId").isJsonNull()) {
							msgId = asJsonObject.get("msgId").getAsString();
						}
						if (asJsonObject.get("appId") != null && !asJsonObject.get("appId").isJsonNull()) {
							appId = asJsonObject.get("appId").getAsString();
						}
						if (msgId != null && msgId.length() > 0) {
							// 若链接url不为空，跳转到msgUrl
							if (msgId.equalsIgnoreCase("1001")) {
								if (asJsonObject.get("msgUrl") != null && !asJsonObject.get("msgUrl").isJsonNull()) {
									msgUrl = asJsonObject.get("msgUrl").getAsString();
								}
								if (asJsonObject.get("msgTitle") != null && !asJsonObject.get("msgTitle").isJsonNull()) {
									msgTitle = asJsonObject.get("msgTitle").getAsString();
								}
								if (msgUrl != null && msgUrl.length() > 0) {
									Intent intent = new Intent(getActivity(), AppWebActivity.class);
									intent.putExtra("title", msgTitle);
									intent.putExtra("url", msgUrl);
									getActivity().startActivity(intent);
								} else {
									ToastUtils.showToast(getActivity(),
											"消息网页url为null！",
											Toast.LENGTH_LONG).show();
								}
							} else if (msgId.equalsIgnoreCase("2001")) {
								if (asJsonObject.get("msgTitle") != null && !asJsonObject.get("msgTitle").isJsonNull()) {
									msgTitle = asJsonObject.get("msgTitle").getAsString();
								}

								if (asJsonObject.get("message") != null && !asJsonObject.get("message").isJsonNull()) {
									message = asJsonObject.get("message").getAsString();
								}

								Intent intent = new Intent(getActivity(), AppWebActivity.class);
								intent.putExtra("title", msgTitle);
								intent.putExtra("message", message);
								getActivity().startActivity(intent);

							} else if (msgId.equalsIgnoreCase("3001")) {
								String url = AppConfig.mailUrl;
								UserSession us = UserSession.getInstance();
								UserInfo u = us.loadUserInfo();
								if ((u.getUsername()!=null) && (u.getUserid()!=null)){   //有用户名 和 id 才能用该功能
									url = url + "?username=" + u.getUsername();
									try {
										url = url + "&realname=" + URLEncoder.encode(u.getName()==null?"":u.getName(), "utf-8");
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}
									url = url	+ "&key=" + u.getMailsessionid();
									url = url	+ "&idcard=" + u.getIdcard();
									url = url + "&userid=" + u.getUserid();
								
									Intent intent = new Intent(getActivity(), AppWebActivity.class);
									intent.putExtra("url", url);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									getActivity().getApplicationContext().startActivity(intent);
								} else {
									ToastUtils.showToast(getActivity(), "用户信息失效, 请退出重新登录！",
											Toast.LENGTH_LONG).show();
								}
							} else if (msgId.equalsIgnoreCase("3002")) {
								if (appId == null || appId.length() == 0) {
									ToastUtils.showToast(getActivity(), "应用appId为null",
										Toast.LENGTH_LONG).show();
								} else {
									openBlockByAppId(appId);
								}
							} else if (msgId.equalsIgnoreCase("3003")) {
								ToastUtils.showToast(getActivity(), "未知操作3003",
										Toast.LENGTH_LONG).show();
							} else if (msgId.equalsIgnoreCase("3004")) {
								ToastUtils.showToast(getActivity(), "未知操作3004",
										Toast.LENGTH_LONG).show();
							} else if (msgId.equalsIgnoreCase("3008")) {
								ToastUtils.showToast(getActivity(), "未知操作3008",
										Toast.LENGTH_LONG).show();
							}
						}
					}
					catch (Exception ex)
					{
						
					}
				} else {
					// Unlike handlePushMessage, the title and time stamp come from the queued
					// message rather than the current clock.
					String title = pushMessage.getTitle();
					String updateTime = pushMessage.getUpdateTime();
					Intent intent = new Intent(getActivity(), NotificationActivity.class);
					intent.putExtra("title", title);
					intent.putExtra("content", content);
					intent.putExtra("time", updateTime);
					startActivity(intent);
				}
			}
		}
	}

	/**
	 * Each call starts a new thread, so repeated calls can run several loads at once.
	 */
	public final void loadBlocksInBackground() {
		new LoadUserThread(this).start();
	}
	
	/**
	 * Handles two results: the question screen, which reloads, and request code 100, which updates
	 * the header and may log the user out.
	 */
	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
	    // requestCode是用来标识调用方，resultCode是用来标识返回方的
	    if (requestCode == questionRequestCode && resultCode == Activity.RESULT_OK) {
	    	// Cleared before reloading so the reload is not treated as already running.
	    	this.refreshing = false;
	    	this.loadBlocksInBackground();
	    }
	    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
	    	
	    	UserSession us = UserSession.getInstance();
			UserInfo u = us.loadUserInfo();
			// Assumes a stored user; loadUserInfo returning null would throw here.
			ImageCache.displayImage(getActivity(), this.headImage, u.getHeadpic());
	    	if (data != null) {
	    		String nickName = data.getStringExtra("nickName");
	    		this.usernameView.setText(nickName);
		    	// Follows the gotoLogin path: sign out locally, then show the login screen.
		    	if (data.getBooleanExtra("gotoLogin", false)) {
					SharedPreferences sp = null;
					UserSession us2 = UserSession.getInstance();
					UserInfo u2 = us2.loadUserInfo();

					// The phone number is preferred as the login name, with the user name as the
					// fallback. The name and head picture are read before remove() so they can
					// still be passed to the login screen.
					String mobile = u2.getMobile();
					String username = "";
					if (mobile != null && mobile.length() != 0) {
						username = mobile;
					} else {
						username = u2.getUsername();
					}
					String headpic = u2.getHeadpic();

					// setShouldSave(false) follows remove() on the same object.
					u2.remove();
					u2.setShouldSave(false);

					UserSession us3 = UserSession.getInstance();
					// Clears the session's cache preferences only when they exist.
					sp = us3.getCachePrefs();

					if (sp != null) {

						SharedPreferences.Editor ed = sp.edit();
						ed.clear();
						ed.apply();
						ed.commit();
					}
					
					NotificationManager nm = (NotificationManager) getActivity().getSystemService(
							Context.NOTIFICATION_SERVICE);
					// Cancels every notification of this app, then stops push work so no new
					// messages arrive after logout.
					nm.cancelAll();

					PushManager.stopWork(getActivity().getApplicationContext());
					Intent intent = new Intent(getActivity(),
							LoginActivity.class);
					intent.putExtra("username", username);
					intent.putExtra("headpic", headpic);
					startActivity(intent);
					// The hosting activity is closed, so the login screen replaces it.
					getActivity().finish();
				}
	    	} else {
	    		// Without result data, the header falls back to the stored nickname.
	    		this.usernameView.setText(u.getNickName());
	    	}
	    	
			this.loadBlocksInBackground();
	    }
	    // Passed on for every request code, including the two handled above.
	    super.onActivityResult(requestCode, resultCode, data);
	}
}
