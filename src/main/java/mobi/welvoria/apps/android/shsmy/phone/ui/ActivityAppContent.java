/*
 * App detail screen. onCreate finds the views, builds a three-tab bar and an empty comment list,
 * wires click and pre-draw listeners, and reads appId from the intent. On each onStart, if no app
 * info is held yet it is loaded through AppInfoTask. Otherwise the device install is checked again
 * and the add/remove button is redrawn. bindAppState maps the app's sign, its install state and
 * whether it is in 'my apps' to the button's text, background and buttonState code.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.welvoria.adapter.android.shsmy.po.AppInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.CommentAdapter;
import mobi.welvoria.apps.android.shsmy.phone.views.CommentInputListener;
import mobi.welvoria.apps.android.shsmy.phone.views.ContentDialog;
import mobi.welvoria.apps.android.shsmy.phone.views.TabSelectListener;
import mobi.welvoria.apps.android.shsmy.phone.views.PullToRefreshListView;
import mobi.welvoria.apps.android.shsmy.phone.views.TabBar;

public class ActivityAppContent extends BaseActivity {
	TextView titleText;
	TextView appNameText;
	TextView appOrgText;
	TextView commentsNumText;
	ImageView appPicImage;
	TextView orgNameText;
	TextView updateTimeText;
	TextView typeText;
	TextView versionText;
	TextView sizeText;
	TextView fitSystemText;
	Button addOrRemoveButton;
	private ImageView backButton;
	LinearLayout introduceLayout;
	ImageView textShowImage;
	ProgressBar imageLoadingBar;
	TextView commentsVersionText;
	TextView commentsCountText;
	ProgressBar detailLoadingBar;
	HorizontalScrollView horizontalScroll;
	LinearLayout netErrorLayout;
	private Button refreshButton;
	LinearLayout infoLayout;
	View dividerView;
	
	
	String appId;
	ContentDialog shareDialog = null;
	int pageNumber = 1;
	int offset = 0;
	int listPage = 0;
	/**
	 * Set to false by updateItemControl, at the same time that hasMore is set to true.
	 */
	boolean detailPending = true;
	String commentText = "";
	boolean hasMore = true;
	ProgressDialog progressDialog = null;
	/**
	 * Written only by bindAppState, and stays empty until its first call.
	 */
	String buttonState = "";  // 根据本地是否安装以及是否添加过: 1是从我的应用移除, 2是添加, 3是安装并添加到'我的应用'
	AppInfo appInfo = null;
	String appSign = "0";
	
	
	private TabBar tabBar;
    private ArrayList<Integer> tabLayoutIds;
    LinearLayout scoreLayout;
    LinearLayout introduceTabLayout;
    LinearLayout detailTabLayout;
    LinearLayout commentTabLayout;
    LinearLayout appScoreLayout;
    LinearLayout imageScrollLayout;
    PullToRefreshListView commentListView;
    CommentAdapter commentAdapter;
    private LinearLayout writeCommentLayout;
	
	
	int pendingPage;
	TextView introduceText;
	
	
	/**
	 * Set on refreshButton in the net-error area during onCreate.
	 */
	private View.OnClickListener backClickListener = new ContentRefreshClickListener(this);
	
	// tabBar 选项变化事件
	private TabSelectListener tabChangeListener = new ContentTabSelectListener(this);

	// 介绍文字 绘制前测量监听
	private ViewTreeObserver.OnPreDrawListener preDrawListener = new ContentLinesPreDrawListener(this);
	
	/**
	 * 窗体退出事件
	 */
	private View.OnClickListener closeClickListener = new BackClickListener2(this);
	
    View.OnClickListener itemClickListener = new DescriptionToggleListener(this);
    
    
    /**
     * 点击添加或从'我的应用'中移除 监听
     */
    private View.OnClickListener addOrRemoveListener = new AppContentClickListener(this);
    
    
    /**
     * 显示写评论
     */
    private View.OnClickListener writeCommentListener = new OpenDialogClickListener(this);
    
	
	// 写评论 提交按钮侦听
	CommentInputListener tabSelectListener = new CommentSubmitListener(this);


    /**
     * 检查软件是否安装
     */
    private boolean isPackageInstalled(String uri){
    	// The argument is used as a package name. getPackageInfo throws NameNotFoundException for
    	// an absent package, which maps to false, and a null return also counts as not installed.
    	boolean installed = false;
    	try{
    		PackageInfo packageInfo = getPackageManager().getPackageInfo(uri,0);
    		if(packageInfo==null){
    			installed=false;
    		}else{
    			installed = true;
    		}
    	}catch(PackageManager.NameNotFoundException e){
    		installed = false;
    	}
		return installed;
    }
    /**
     * 介绍文字已截为3行: 不再重新测量, 点击箭头可展开
     */
    void updateItemControl(){
    	detailPending = false;
    	hasMore = true;
    }

    /**
     * 根据应用状态 修改按钮背景和显示内容
     */
    void bindAppState(AppInfo appInfo){
    	// Sign 1 looks only at whether the app is in 'my apps': contained gives the remove label
    	// and state 1, otherwise the add label and state 2. Sign 2 checks the device install
    	// first. Any other sign leaves the button and buttonState unchanged.
    	if(appInfo.getSign()==1){
    		// 如果添加到了我的应用  就显示 从我的应用移除
			if(appInfo.isContains()){
				addOrRemoveButton.setBackgroundResource(R.drawable.btn_app_remove);
				addOrRemoveButton.setText("从我的应用移除");
				buttonState = "1";
			}else{
				addOrRemoveButton.setBackgroundResource(R.drawable.btn_app_download);
				addOrRemoveButton.setText("添加到我的应用");
				buttonState = "2";
			}
			
    	}else if(appInfo.getSign()==2){
    		// 判断是否安装到本地 没安装就显示安装字样  反之根据是否添加到我的应用显示
    		if(isPackageInstalled(appInfo.getPackagename())){ // 本地已安装
    			// Installed apps use the same contained/not-contained mapping to states 1 and 2 as
    			// sign 1.
    			if(appInfo.isContains()){ // 已添加到我的应用
    				addOrRemoveButton.setBackgroundResource(R.drawable.btn_app_remove);
    				addOrRemoveButton.setText("从我的应用移除");
    				buttonState = "1";
    			}else{
    				addOrRemoveButton.setBackgroundResource(R.drawable.btn_app_download);
    				addOrRemoveButton.setText("添加到我的应用");
    				buttonState = "2";
    			}
    		}else{  // 本地未安装
    			// Both uninstalled cases use the download background and state 3, and only the
    			// label differs. For example, sign 2, package absent and contained gives the
    			// install label with state 3.
    			if(appInfo.isContains()){ // 已添加到我的应用
    				addOrRemoveButton.setBackgroundResource(R.drawable.btn_app_download);
    				addOrRemoveButton.setText("安装应用");
    				buttonState = "3";
    			}else{
    				addOrRemoveButton.setBackgroundResource(R.drawable.btn_app_download);
    				addOrRemoveButton.setText("安装并添加到我的应用");
    				buttonState = "3";
    			}
    		}
    	}
    }
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_introduce);
		
		// The dialog is created here so every onStart branch can dismiss it; this method never
		// shows it.
		progressDialog = new ProgressDialog(this);
		
		backButton = (ImageView) findViewById(R.id.btn_view_back);
		tabBar = (TabBar) findViewById(R.id.middleTabbar);
		scoreLayout=(LinearLayout)findViewById(R.id.lineLayoutScore);
		introduceTabLayout=(LinearLayout)findViewById(R.id.linelayoutIntroduce);
		detailTabLayout=(LinearLayout)findViewById(R.id.linelayoutDetail);
		commentTabLayout=(LinearLayout)findViewById(R.id.linelayoutComment);
        appScoreLayout=(LinearLayout)findViewById(R.id.lineLayoutAppScore);
        commentListView=(PullToRefreshListView)findViewById(R.id.listViewCommentInfo);
        imageScrollLayout=(LinearLayout)findViewById(R.id.linearLayoutImgScorllView);
        writeCommentLayout=(LinearLayout)findViewById(R.id.linelayoutWriteComments);
        introduceText=(TextView)findViewById(R.id.txtAppIntroduce);
        fitSystemText=(TextView)findViewById(R.id.txtAppFitSystem);
        titleText = (TextView) findViewById(R.id.txtv_activitytitle);
        appNameText = (TextView) findViewById(R.id.txtAppName);
        appOrgText = (TextView) findViewById(R.id.txtAppOrg);
        commentsNumText = (TextView) findViewById(R.id.txtCommentsNum);
        appPicImage = (ImageView) findViewById(R.id.imgAppPic);
        orgNameText = (TextView) findViewById(R.id.txtAppOrgName);
        updateTimeText = (TextView) findViewById(R.id.txtAppUpdateTime);
        typeText = (TextView) findViewById(R.id.txtAppType);
        versionText = (TextView) findViewById(R.id.txtAppVersion);
        sizeText = (TextView) findViewById(R.id.txtAppSize);
        addOrRemoveButton = (Button) findViewById(R.id.btnAppAddOrRemove);
        introduceLayout=(LinearLayout)findViewById(R.id.linelayoutAppIntroduce);
        textShowImage=(ImageView)findViewById(R.id.imgTextShow);
        imageLoadingBar=(ProgressBar)findViewById(R.id.progress_image_loading);
        commentsVersionText=(TextView)findViewById(R.id.txtCommentsVersion);
        commentsCountText=(TextView)findViewById(R.id.txtCommentsCount);
        detailLoadingBar=(ProgressBar)findViewById(R.id.progress_image_detail_loading);
        horizontalScroll=(HorizontalScrollView)findViewById(R.id.horizontalScrollView);
        netErrorLayout=(LinearLayout)findViewById(R.id.linelayoutNetError);
		refreshButton=(Button)findViewById(R.id.btnRreshen);
        infoLayout=(LinearLayout)findViewById(R.id.linelayoutInfo);
        dividerView=(View)findViewById(R.id.viewLine);
        
        tabLayoutIds = new ArrayList<Integer>();
        // These are layout resource ids, one per tab, in display order.
        tabLayoutIds.add(R.layout.item_middletabbar1_task);
        tabLayoutIds.add(R.layout.item_middletabbar2_task);
        tabLayoutIds.add(R.layout.item_middletabbar3_task);
        tabBar.setOnTabSelectedListener(tabChangeListener);  //设置选项变化监听
        // The listener must be set before setTabs builds the tabs.
        tabBar.setTabs(tabLayoutIds);
        tabBar.setDefaultTab();
        
        // The adapter starts with an empty list and is attached through setAdapterWithDate.
        commentAdapter=new CommentAdapter(ActivityAppContent.this,new ArrayList<>());
        commentListView.setAdapterWithDate(commentAdapter);
        
        
        
        backButton.setOnClickListener(closeClickListener);
        writeCommentLayout.setOnClickListener(writeCommentListener);
        // The pre-draw listener runs before the introduction text is drawn, when its lines are
        // already laid out and can be measured.
        introduceText.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        addOrRemoveButton.setOnClickListener(addOrRemoveListener);
        refreshButton.setOnClickListener(backClickListener);

  		// onStart passes appId to AppInfoTask or AppAddRemoveTask. A missing extra gives null.
  		appId = getIntent().getStringExtra("appId");
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// 已有应用信息时根据安装状态刷新按钮, 否则加载应用信息
		if(appInfo!=null){
			// Every return to the screen checks the install again, so an install made while the
			// screen was hidden shows up in the button.
			if(isPackageInstalled(appInfo.getPackagename())){//已经安装
    			// 如果安装了  将progressDialog dimiss掉 并判断是否添加到我的应用中
    			// 如果没有添加 就添加到我的应用
    			try{
    				// Any exception from dismiss is swallowed so that bindAppState still runs.
    				progressDialog.dismiss();
    			}catch(Exception e){
    			}
    			bindAppState(appInfo);
    			// When the app is installed but not yet in 'my apps', the add task starts on its
    			// own, without a click.
    			if(!appInfo.isContains()){
    				new AppAddRemoveTask(ActivityAppContent.this,appId).execute();
    			}

			}else{ //没有安装
				try{
    				progressDialog.dismiss();
    			}catch(Exception e){
    			}
				bindAppState(appInfo);
			}
		}else{
			// When appInfo is still null, such as on the first start, the app info is loaded in
			// the background using the intent's appId.
			new AppInfoTask(ActivityAppContent.this,appId).execute();
		}
	}
	
}
