/*
 * Runs the main screen. onCreate loads the stored user and prompts about binding a mobile number
 * when none is stored and reminders are enabled. It then starts push and analytics, forwards a
 * "scheme" extra to the bill list, and schedules a two-hour timeout runnable and a delayed
 * push-message runnable. Horizontal flings reaching the gesture detector switch the navigation
 * fragment's auto-play on or off. The static instance exposes the live activity from onCreate
 * until onDestroy, and handlePushAction turns push type codes into web screens or toasts.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.tencent.android.tpush.XGPushManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.fragment.NavigationFragment;
import mobi.welvoria.apps.android.shsmy.phone.ui.bill.BillListActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

import mobile.wonders.wdyun.config.OctopusSDK;

public class MainActivity extends BaseFragmentActivity implements GestureDetector.OnGestureListener, View.OnTouchListener{
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired or the
     * receiver outlives the activity.
     */
    private MainActivity$MsgReceiver msgReceiver;
    private boolean bindRemindEnabled;
    /**
     * Null before the first onCreate and again after onDestroy, so callers of getInstance must
     * handle null.
     */
    private static MainActivity instance;
    NavigationFragment navigationFragment;
    ImageView tipImage;
    String username;
    UserInfo userInfo;
    /**
     * Set to true in onCreate and cleared by ignoreTips.
     */
    boolean loginChecked;
    /**
     * Becomes true only once updateLinesInMainHeader sees a content view wider than zero.
     */
    boolean messageOpened = false;
	/**
	 * Pixel width of the default display, read in onCreate and used as the base of the fling
	 * distance threshold.
	 */
	private int screenWidth;
	private GestureDetector gestureDetector;
    private String mobile;
    /**
     * Two hours: 2 × 60 × 60 × 1000 = 7,200,000 ms before timeoutRunnable fires.
     */
    long timeoutMillis = 2 * 60 * 60 * 1000;

    final Runnable timeoutRunnable = new CacheClearRunnable(this);
    /**
     * finish must remove timeoutRunnable from this same handler, since callbacks are removed per
     * handler.
     */
    final Handler handler = new RefreshHandler(this);

    public static MainActivity getInstance(){
        return instance;
    }

    // Dispatches a push message action by its type code
    static void handlePushAction(MainActivity activity, String type, String title, String message, String url, String appId){
        // type must not be null because equalsIgnoreCase is called on it; a code matching no
        // branch does nothing.
        if(type.equalsIgnoreCase("1001")){
            if(url!=null&&url.length()>0){
                Intent webIntent = new Intent(activity, AppWebActivity.class);
                webIntent.putExtra("title", title);
                webIntent.putExtra("url", url);
                webIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(webIntent);
            }else{
                ToastUtils.showToast(activity, "消息网页url为null！", Toast.LENGTH_LONG).show();
            }
        }else if(type.equalsIgnoreCase("2001")){
            // Unlike 1001, no url is passed; the message text goes to the web screen instead.
            Intent webIntent = new Intent(activity, AppWebActivity.class);
            webIntent.putExtra("title", title);
            webIntent.putExtra("message", message);
            webIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(webIntent);
        }else if(type.equalsIgnoreCase("3001")){
            // Builds baseUrl?username=…&realname=…&key=…&idcard=…&userid=…, e.g. username "u1",
            // name null, userid "7" gives "?username=u1&realname=&key=…&userid=7".
            String baseUrl = AppConfig.userCenterUrl;
            UserSession.getInstance();
            UserInfo info = UserSession.loadUserInfo();
            if(info.getUsername()!=null&&info.getUserid()!=null){
                String targetUrl = baseUrl + "?username=" + info.getUsername();
                try{
                    // Only realname is URL-encoded, with a null name sent as empty; if encoding
                    // throws, the realname pair is dropped but the later pairs are still appended.
                    targetUrl = targetUrl + "&realname=" + URLEncoder.encode(info.getName()==null?"":info.getName(), "utf-8");
                }catch(UnsupportedEncodingException e){
                    e.printStackTrace();
                }
                // These values are concatenated raw, so a null field appears as the text "null".
                targetUrl = targetUrl + "&key=" + info.getMailsessionid();
                targetUrl = targetUrl + "&idcard=" + info.getIdcard();
                targetUrl = targetUrl + "&userid=" + info.getUserid();
                Intent viewIntent = new Intent(activity, AppWebActivity.class);
                viewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                viewIntent.putExtra("url", targetUrl);
                // Starting from the application context works because FLAG_ACTIVITY_NEW_TASK is
                // set above.
                activity.getApplicationContext().startActivity(viewIntent);
            }else{
                ToastUtils.showToast(activity, "用户信息失效, 请退出重新登录！", Toast.LENGTH_LONG).show();
            }
        }else if(type.equalsIgnoreCase("3002")){
            // Both branches only show a toast; no app is opened here.
            if(appId==null){
                ToastUtils.showToast(activity, "应用appId为null", Toast.LENGTH_LONG).show();
            }else{
                ToastUtils.showToast(activity, "打开特定应用", Toast.LENGTH_LONG).show();
            }
        }else if(type.equalsIgnoreCase("3003")){
            ToastUtils.showToast(activity, "未知操作3003", Toast.LENGTH_LONG).show();
        }else if(type.equalsIgnoreCase("3004")){
            ToastUtils.showToast(activity, "未知操作3004", Toast.LENGTH_LONG).show();
        }else if(type.equalsIgnoreCase("3008")){
            ToastUtils.showToast(activity, "未知操作3008", Toast.LENGTH_LONG).show();
        }
    }

    // The bind-mobile reminder is not shown again for this user
    final void ignoreTips(){
        // Reverses the true value onCreate gives loginChecked.
        this.loginChecked = false;
    }

    // Once the window width is known the banner has its size, and is not measured again
    final void updateLinesInMainHeader(){
        // The width stays zero until the content view is laid out, so calls made earlier leave the
        // flag false.
        if(getWindow().findViewById(android.R.id.content).getWidth()>0){
            this.messageOpened = true;
        }
    }

    public final void refreshNavigation(){
        if(this.navigationFragment!=null){
            this.navigationFragment.refreshPortal();
        }
    }

	@Override
    public boolean dispatchTouchEvent(MotionEvent ev){
		// The super call runs first so child views still get every event; the return value is the
		// gesture detector's, not the views'.
		super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);
    }

    @Override
    public void finish(){
        // Stops the pending timeout runnable from running after the activity finishes; any
        // exception is ignored so finish always proceeds.
        try{this.handler.removeCallbacks(this.timeoutRunnable);}catch (Exception e){}
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that code reached through the receiver or listeners below can find this
        // activity.
        instance = this;

        msgReceiver = new MainActivity$MsgReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("mobi.welvoria.apps.android.shsmy.phone.activity.UPDATE_Notification");
        registerReceiver(msgReceiver, filter);

        UserSession.getInstance();
		userInfo = UserSession.loadUserInfo();
        this.mobile = userInfo.getMobile();
        this.username = userInfo.getUsername();
        this.loginChecked = true;

        // Reminder preference keyed by username, defaulting to true; if the read throws, the field
        // keeps false and no bind prompt appears.
        try{this.bindRemindEnabled = UserSession.getInstance().getSettingPrefs().getBoolean(this.username, true);}catch (Exception e){}

		// The prompt needs both an empty or null mobile and enabled reminders.
		if((this.mobile==null||this.mobile.equals(""))&&this.bindRemindEnabled){
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您的账号尚未绑定手机号码，存在安全风险!")
                    .setPositiveButton("去绑定", new BindMobileDialogClickListener(this))
                    .setNegativeButton("取消", new SkipBindDialogClickListener(this))
                    .create().show();
        }

        OctopusSDK.getInstance().initSDK(this,userInfo.getUsername(), AppConfig.channelId);
		
		XGPushManager.registerPush(getApplicationContext());
		
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
        // Measured before setContentView because it reads the display, not the layout.
        screenWidth = metrics.widthPixels;

        setContentView(R.layout.activity_main);

        tipImage = (ImageView)findViewById(R.id.img_MainTip);
		// Hidden at start; while it is visible, onFling ignores swipes.
		tipImage.setVisibility(View.GONE);
        tipImage.setOnClickListener(new TipDismissClickListener(this));

        this.navigationFragment = (NavigationFragment) this.getSupportFragmentManager().findFragmentById(
                R.id.fragmentNav);

		gestureDetector = new GestureDetector(this, this);
        findViewById(R.id.frameLayoutSkipContainer).setOnTouchListener(this);
		View menuView = findViewById(R.id.fragmentNav);
		// The pre-draw listener gets the navigation view so it can act once the window is about to
		// draw.
		getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new BannerLayoutPreDrawListener(this, menuView));

        if(this.getIntent().getStringExtra("scheme")!=null){
            Intent billIntent = new Intent(this,BillListActivity.class);
                billIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                billIntent.putExtra("scheme", this.getIntent().getStringExtra("scheme"));
                startActivity(billIntent);
            // Removed after forwarding so later reads of this intent no longer see the scheme.
            this.getIntent().removeExtra("scheme");
        }
        // Starts the two-hour countdown; finish cancels it.
        this.handler.postDelayed(this.timeoutRunnable, this.timeoutMillis);

		// Posted on a new Handler, so finish does not remove it; it runs 1.5 s after onCreate.
		new Handler().postDelayed(new PushMessageRunnable(this), 1500);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    
    @Override
	protected void onDestroy(){
        // Static field written through the instance; clearing it makes getInstance return null.
        this.instance = null;

        unregisterReceiver(msgReceiver);

        super.onDestroy();
    }

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		try {
            // Swipes are ignored while the tip image covers the screen.
            if(tipImage!=null&&tipImage.getVisibility()==View.VISIBLE){
                return false;
            }

            if(navigationFragment==null){
                return false;
            }

			float x = e2.getX()-e1.getX();
			float y = e2.getY()-e1.getY();
			// Needs a mostly horizontal move of at least one sixth of the screen width, e.g. 180
			// px on a 1080 px screen.
			if(Math.abs(x)>Math.abs(y)&&Math.abs(x) >= screenWidth/6.0){
				// A rightward fling turns auto-play off and a leftward one turns it on; both
				// consume the event.
				if(x > 0){
					navigationFragment.setAutoPlay(false);
                    return true;
				}else if(x < 0){
					navigationFragment.setAutoPlay(true);
                    return true;
                }
			}
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

    @Override
    protected void onStart(){
        super.onStart();
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Only the back key opens the confirmation dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您确定要退出应用程序?")
                    .setPositiveButton("确定", new MainExitDialogClickListener(this))
                    .setNegativeButton("取消", new EmptyMainDialogListener(this))
                    .create().show();
        }
        // Returns false for every key, and super.onKeyDown is never called.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        com.tencent.stat.g.c(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        com.tencent.stat.g.b(this);
    }
}
