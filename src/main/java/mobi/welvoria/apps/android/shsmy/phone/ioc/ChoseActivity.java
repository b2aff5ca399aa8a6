/*
 * Hosts a three-page ViewPager kept in step with three action-bar tabs, a report button, an
 * options menu and a dialog callback that submits tasks. onCreate reads the user name and token
 * from the launching intent and starts one GetUserInfoTask. It then builds the titles, pager and
 * tabs. The task later calls doGetUserSuccess or doGetUserFasle, which record the outcome in
 * shared preferences; the failure path also hides the button. Tab selection and page selection
 * each move the other. The public preferences field is reassigned to whichever preferences file a
 * method opened last.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.app.ActionBar.TabListener;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.fragment.NoticeDialogListener;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ReportEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.Task;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.UserShmail;
import mobi.welvoria.apps.android.shsmy.phone.ioc.service.TaskDataService;

import roboguice.activity.RoboSherlockFragmentActivity;

public class ChoseActivity extends RoboSherlockFragmentActivity implements
        OnPageChangeListener, OnClickListener, TabListener,
        NoticeDialogListener {

    public final static String TAG = "ChoseActivity";

    String[] mTabTitles = null;

    private ViewPager mViewPager;
    private ActionBar mActionBar;
    private FragmentManager fragmentManager;
    private UserShmail mUserSH;
    private boolean mCanReport;
    protected Button commandButton;
    String mToken;
    String mUserName;
    public ReportEvent[] reports;
    public String query;
    public int mapId;
    public SharedPreferences preferences; // 保存配置变量

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.ioc_activity_chose);
        // 取得传入参数
        final Intent intent = getIntent();
        // 用户名
        mUserName = intent.getStringExtra(getString(R.string.username));
        // 取得令牌
        mToken = intent.getStringExtra(getString(R.string.token));

        // Missing extras become empty strings, so GetUserInfoTask, which joins both fields into
        // its request URL, never puts the text null there.
        mUserName = (mUserName == null) ? "" : mUserName;
        mToken = (mToken == null) ? "" : mToken;

        // 从服务查询登录用户是否可以上报
        isFirst = true;
        // The request runs in the background, and its callbacks run on the main thread only after
        // onCreate has returned, so commandButton, assigned further down, is set by then.
        getUserInfo();

        // 取得tabbar里面标签
        mTabTitles = new String[] { getString(R.string.tab_round),
                getString(R.string.tab_latest), getString(R.string.tab_mine) };
        mActionBar = this.getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(false);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        // With three pages, a limit of 3 keeps the fragment of every page alive instead of
        // rebuilding it on a swipe.
        mViewPager.setOffscreenPageLimit(3);
        // 增加viewPager页面滑动卡片
        TabPageIndicatorAdapter mPageAdapter = new TabPageIndicatorAdapter(
                ChoseActivity.this, getSupportFragmentManager());
        // The adapter reads mTabTitles for its page count and titles, so that array has to be
        // filled before this call.
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setOnPageChangeListener(this);

        // 设置Tab样式
        mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // Each tab is inserted at its own index so that tab i matches pager page i; onTabSelected
        // relies on this when it maps a tab position to a page.
        for (int i = 0; i < mTabTitles.length; i++) {
            Tab tab = mActionBar.newTab();
            tab.setText(mTabTitles[i]);
            tab.setTabListener(this);
            mActionBar.addTab(tab, i);
        }
        // Starts on the second tab; selecting it runs onTabSelected, which moves the pager to page
        // 1.
        mActionBar.setSelectedNavigationItem(1);
        // 取得Fragment管理器
        fragmentManager = getSupportFragmentManager();

        // 取上报button
        commandButton = (Button) findViewById(R.id.btn_main_action);
        // Opens ReportActivity whatever the user check returned; the failure path hides the button
        // rather than changing this listener.
        commandButton.setOnClickListener(new OnClickListener() {

            public void onClick(final View arg0) {

                Intent intent = new Intent(ChoseActivity.this,
                        ReportActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Gate for getUserInfo: onCreate sets it true and the first call clears it, so later calls
     * start no new request.
     */
    private boolean isFirst;

    /**
     * 从服务中获得用户信息
     */
    public void getUserInfo() {
        if (isFirst) {
            new GetUserInfoTask(this).execute();
            isFirst = false;
        }
    }

    /**
     * Failure path of GetUserInfoTask: the canReport file is emptied, left holding canReport
     * false, and the report button is removed from the layout.
     */
    public void doGetUserFasle() {
        Toast.makeText(this, R.string.msg_error_check_username, Toast.LENGTH_LONG).show();

        // 调整按钮事选项
        preferences = getSharedPreferences("canReport", MODE_PRIVATE);
        Editor editor1 = preferences.edit();
        editor1.clear();
        editor1.putBoolean("canReport", false);
        editor1.commit();

        commandButton.setVisibility(View.GONE);
    }

    /**
     * Success path: replaces the whole userShMail file with four fields of the response, then
     * writes canReport true; button visibility is left as it is.
     */
    public void doGetUserSuccess(UserShmail userInfo) {
        // 保存用户信息到配置信息中
        preferences = getSharedPreferences("userShMail", MODE_PRIVATE);
        Editor editor = preferences.edit();
        // Clearing before the puts means keys from an earlier user do not survive; commit writes
        // synchronously before returning.
        editor.clear();
        editor.putString("userShMail_idCard", userInfo.getIdCard());
        editor.putString("userShMail_name", userInfo.getName());
        editor.putString("userShMail_userName", userInfo.getUserName());
        editor.putString("userShMail_success", userInfo.getSuccess());
        editor.commit();

        // 调整按钮事选项
        preferences = getSharedPreferences("canReport", MODE_PRIVATE);
        Editor editor1 = preferences.edit();
        editor1.clear();
        editor1.putBoolean("canReport", true);
        editor1.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        menu.clear();
        getSupportMenuInflater().inflate(R.menu.ioc_main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Map and settings items open their activities and return false, the quit item matches but
        // does nothing, and any other id goes to the superclass.
        final int itemId = item.getItemId();
        if (itemId == R.id.menu_item_action_map) {
            final Intent intent = new Intent(this, BMapActivity.class);
            startActivity(intent);
        } else if (itemId == R.id.menu_item_action_setting) {
            final Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else if (itemId == R.id.action_quit_item) {

        } else {
            return super.onOptionsItemSelected(item);
        }
        return false;
    }

    @Override
    public void onPageScrollStateChanged(final int arg0) {

    }

    @Override
    public void onPageScrolled(final int arg0, final float arg1,
            final int arg2) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Mirrors swipes onto the action bar so the highlighted tab follows the page.
        mActionBar.setSelectedNavigationItem(position);

    }

    @Override
    public void onClick(final View v) {

    }

    @Override
    public void onTabReselected(final Tab arg0,
            final FragmentTransaction arg1) {

    }

    @Override
    public void onTabSelected(final Tab tab, final FragmentTransaction arg1) {
        mViewPager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onTabUnselected(final Tab arg0,
            final FragmentTransaction arg1) {

    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // On a back key press the activity finishes, and the event is still passed on to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fills the task's location from the locData preferences before handing it to TaskDataService.
     * When nothing is stored, the address is empty and both coordinates are the text 0.0.
     */
    @Override
    public void onDialogPositiveClick(Task aTask) {
        // 获取地理解析坐标
        preferences = getSharedPreferences("locData", MODE_PRIVATE);
        // 地址信息
        aTask.setLocation(preferences.getString("mCurrentAddress", ""));
        // 当前坐标
        aTask.setLatitude(preferences.getString("latitude", "0.0"));
        aTask.setLongitude(preferences.getString("longitude", "0.0"));
        // 提交上报服务
        Intent taskDataService = new Intent(this, TaskDataService.class);
        taskDataService.putExtra("TASK_SERVICE_DATA", aTask);
        startService(taskDataService);
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
        // Only a short toast is shown; the dialog's task is not submitted.
        Toast.makeText(this, "Report Cancel", Toast.LENGTH_SHORT).show();
    }
}
