/*
 * Runs a chat screen with one service. The service is looked up from the "sid" and "channelid"
 * intent extras. onCreate calls setView to bind the views, then starts LoadSingleInfo. On success
 * it calls setEvent, which wires the listeners and starts LoadInfo to show the locally stored
 * history, and it starts LoadMenu to build the bottom menu bar and its popups. Sent text, menu
 * clicks and the first-visit welcome each run as background tasks, and their success triggers
 * another LoadInfo. All tasks share the activity's package-private fields, and dbServiceInfo must
 * be non-null before setEvent, SendText, MenuClick or LoadInfo run.
 */
package mobile.wonders.wdyun.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.belvalin.wonserver.po.C2S.C2STextInfo;
import com.belvalin.wonserver.po.DB.DBServiceInfo;
import com.belvalin.wonserver.po.S2C.client.S2CMenuSubButton;
import com.belvalin.wonserver.po.S2C.client.S2CServiceResponseInfo;
import com.belvalin.wonserver.po.S2R.event.S2RMenuEvent;

import java.util.ArrayList;
import java.util.List;

import mobile.wonders.wdyun.R;
import mobile.wonders.wdyun.adapter.DialogAdapter;
import mobile.wonders.wdyun.dao.LocalDialogInfoDao;
import mobile.wonders.wdyun.po.LocalDialogInfo;
import mobile.wonders.wdyun.po.UserInfo;
import mobile.wonders.wdyun.service.C2SService;
import mobile.wonders.wdyun.service.GetSingleInfoService;
import android.os.Build;
import mobile.wonders.wdyun.util.TelCallUtil;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * The inner AsyncTask classes reach the fields below through their activity reference, and some of
 * them assign fields from their background threads.
 */
public class OpenDialogActivity extends Activity {

    /**
     * Made visible in onPreExecute of FirstWelcome and MenuClick and hidden again in their
     * onPostExecute.
     */
    LinearLayout progressBody;

    /*
    本地存储历史会服务对话框信息
     */
    DialogAdapter dialogAdapter;
    /**
     * LoadInfo.doInBackground replaces the whole list, and LoadInfo.onPostExecute hands it to
     * dialogAdapter.
     */
    List<LocalDialogInfo> listInfo = new ArrayList<LocalDialogInfo>();
    /*
    菜单信息
     */
    List<S2CMenuSubButton> listMenu = new ArrayList<S2CMenuSubButton>();
    /*
    数据库中存放的服务提供商信息
     */
    public DBServiceInfo dbServiceInfo;
    /*
    UI控件
     */
    LinearLayout llMenu;
    /**
     * Holds the top-level menu items that LoadMenu adds, each with weight 1.
     */
    LinearLayout llParent;
    LinearLayout llSendMsg;
    LinearLayout refresh;
    LinearLayout mainbody;
    /**
     * Overlay that hosts the submenu popup. While a popup is open, its tag holds the id of the
     * menu item that opened it.
     */
    RelativeLayout coverView;
    /**
     * Full-size first child of coverView, and tapping it closes the popup. It is re-added each
     * time a popup is built because coverView.removeAllViews detaches it.
     */
    RelativeLayout coverviewfirstchild;
    ListView dialogListView;
    ImageView imgMenu;
    private ImageView imgBack;
    private ImageView serviceDesp;
    private PopSubmenu mPopSubmenu;
    private TextView textSName;
    private Button sendButton;
    private ImageView imgKeyboard;
    EditText inputEditText;
    private TelephonyManager telephonyManager;
    InputMethodManager imm;

    ProgressDialog progressDialog;
    /*
    从Intent中传入
     */
    String mSid;//服务编号
    /**
     * Passed together with mSid to getSingleInfo, and it is null when the intent has no
     * "channelid" extra.
     */
    String mChannalid;//渠道号

    String tag = "WDY";
    /**
     * Set by the list's scroll listener: true when the last visible row is the adapter's last row.
     * When true, reloads and configuration changes keep the list pinned to the bottom.
     */
    boolean isScollToTheBottom = false;
    /**
     * The popup's bottom edge is placed this many pixels above the bottom of coverView.
     */
    int topGap = 10;//绘制Pop是距离顶部按钮的距离
    private int pad = 2;
    private int subpad = 5;

    /**
     * Cleared the first time a submenu popup opens, and that first opening is replayed with two
     * clicks so the slide-in animation runs.
     */
    boolean isFirstIn = true;
    /**
     * Makes sure an empty history starts FirstWelcome at most once per activity instance.
     */
    boolean isFirstVisit = true;

/*
获取下拉菜单弹窗内容
 */

    final LinearLayout getPopWLayoutBody() {

        // The popup root is inflated once and then reused for every submenu.
        if (popWlayout == null) {
            popWlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.view_submenu, null);
        }

        // Returns the inner container rather than popWlayout. It is emptied first so each opening
        // starts with no entries.
        LinearLayout subMenu = (LinearLayout) popWlayout.findViewById(R.id.subMenu);
        subMenu.removeAllViews();
        return subMenu;

    }

    /**
     * Single shared popup root. It is attached to coverView only while a popup is built and shown.
     */
    LinearLayout popWlayout;

    /**
     * Only hides the overlay. The popup stays attached until coverView.removeAllViews runs on the
     * next opening.
     */
    final void hideAllPop() {
        coverView.setVisibility(View.GONE);
    }

    /**
     * Starts the resource animation on progressImg, and it is called once the service record has
     * loaded.
     */
    final void initAnim() {
        ImageView ima = (ImageView) findViewById(R.id.progressImg);
        Animation a = AnimationUtils.loadAnimation(this, R.anim.animation_customdialog);
        ima.startAnimation(a);
    }

    /*主界面菜单*/
    final View initMenu(S2CMenuSubButton button, final int itemwidth, int id) {

        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_menu, null);
        TextView title = (TextView) view.findViewById(R.id.title);

        // The sublist icon marks items that have children, and leaf items get a transparent
        // background.
        if (button.getSub_button() != null && button.getSub_button().size() > 0) {
            // View.setBackground needs API 16, so older devices use setBackgroundResource with the
            // same drawable.
            if (Build.VERSION.SDK_INT < 16) {
                title.setBackgroundResource(R.drawable.icon_menu_sublist);
            } else {
                title.setBackground(getResources().getDrawable(R.drawable.icon_menu_sublist));
            }
        } else {
            title.setBackgroundColor(Color.TRANSPARENT);
        }

        // The id is the item's index in listMenu, and it is compared with coverView's tag to
        // toggle the popup.
        view.setId(id);
        title.setText(button.getName());

        // The tag carries the button so the shared click listener can read the item's type, key,
        // url and children.
        view.setTag(button);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                S2CMenuSubButton bu = (S2CMenuSubButton) v.getTag();

                // Tapping the item that owns the visible popup closes it. For example, item 1
                // opened the popup so coverView's tag is 1, and tapping item 1 again hides it and
                // returns. Tapping any other item falls through and rebuilds the popup for that
                // item.
                if (coverView.getVisibility() == View.VISIBLE && coverView.getTag() != null && v.getId() == (Integer) coverView.getTag()) {
                    Log.e("tag", "c:" + v.getId() + "   p:" + coverView.getTag());
                    hideAllPop();
                    return;
                }

                if (bu.getSub_button() != null && bu.getSub_button().size() > 0) {
                    hideAllPop();

                    // Submenu views are rebuilt on every opening from the tapped button's
                    // children.
                    LinearLayout layoutBody = getPopWLayoutBody();
                    S2CMenuSubButton subButton;
                    View subView;
                    for (int i = 0; i < bu.getSub_button().size(); i++) {
                        subButton = bu.getSub_button().get(i);
                        subView = initSubMenu(subButton, itemwidth);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutBody.addView(subView, lp);
                    }
                    int[] xy = new int[2];
                    v.getLocationOnScreen(xy);
                    // The item's bounds in screen coordinates, and only the horizontal center is
                    // used below.
                    Rect rect = new Rect(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight());
                    popWlayout.clearAnimation();
                    popWlayout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popWlayout.setDuplicateParentStateEnabled(true);
                    // popWlayout must be detached before it is added again, because Android
                    // rejects adding a view that already has a parent. That is why both children
                    // are removed and re-added.
                    coverView.removeAllViews();
                    coverView.addView(coverviewfirstchild, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Centers the popup under the item. For example, an item center of 300 and a
                    // popup width of 200 give a leftMargin of 200.
                    rparams.leftMargin = rect.centerX() - popWlayout.getMeasuredWidth() / 2;
                    // For example, a coverView bottom of 1000, a popup height of 240 and topGap 10
                    // give a topMargin of 750, so the popup ends 10 pixels above coverView's
                    // bottom.
                    rparams.topMargin = (coverView.getBottom() - popWlayout.getMeasuredHeight()) - topGap;
                    coverView.addView(popWlayout, rparams);

                    // Records the owning item for the toggle check at the top of this listener.
                    coverView.setTag(v.getId());
                    coverView.setVisibility(View.VISIBLE);
                    // On the first opening, two clicks are posted to the UI thread. The first
                    // click finds the popup visible with the same tag and hides it. The second
                    // click rebuilds the popup with isFirstIn now false, so it takes the animated
                    // branch.
                    if (isFirstIn) {
                        isFirstIn = false;
                        //线程两次触发动画
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        v.performClick();
                                        v.performClick();
                                    }
                                });
                            }
                        }).start();
                    } else {
                        if (!isFirstIn) {
                            // Slides the popup up from one of its own heights below its final
                            // position to that position, over 200 ms with deceleration.
                            Animation alphaAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                            alphaAnimation.setInterpolator(new DecelerateInterpolator());
                            alphaAnimation.setDuration(200);
                            popWlayout.startAnimation(alphaAnimation);
                        }
                    }


                } else {
                    // A leaf item closes any popup, then acts by type. Types other than click and
                    // view do nothing.
                    hideAllPop();
                    if ((bu.getType().equalsIgnoreCase(S2RMenuEvent.EVENT_CLICK))) {
                        // The current time in milliseconds is sent as createtime, along with the
                        // item's key, and a successful response reloads the history.
                        new MenuClick(OpenDialogActivity.this, dbServiceInfo.getsId(), String.valueOf(System.currentTimeMillis()), bu.getKey()).execute();
                    } else if ((bu.getType().equalsIgnoreCase(S2RMenuEvent.EVENT_VIEW))) {
                        // The web screen opens only when isTelUrl returns false.
                        if (!TelCallUtil.isTelUrl(bu.getUrl(), OpenDialogActivity.this)) {
                            // LocalWebActivity receives the service name and url through static
                            // fields, so they must be set before startActivity.
                            LocalWebActivity.REMOTE_SERVICENAME = dbServiceInfo.getSname();
                            LocalWebActivity.REMOTE_URL = bu.getUrl();
                            startActivity(new Intent(OpenDialogActivity.this, LocalWebActivity.class));
                        }
                    }
                }
            }
        });


        return view;
    }

    /*下拉菜单*/
    final View initSubMenu(S2CMenuSubButton button, int itemwidth) {
        // Each submenu entry inflates the same layout used for the popup root, and the text is set
        // on its subtitle view.
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.view_submenu, null);
        TextView title = (TextView) view.findViewById(R.id.subtitle);
        title.setText(button.getName());
        view.setTag(button);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is closed before the click is dispatched, with the same type handling
                // as leaf items in initMenu.
                hideAllPop();
                S2CMenuSubButton bu = (S2CMenuSubButton) v.getTag();
                if ((bu.getType().equalsIgnoreCase(S2RMenuEvent.EVENT_CLICK))) {
                    new MenuClick(OpenDialogActivity.this, dbServiceInfo.getsId(), String.valueOf(System.currentTimeMillis()), bu.getKey()).execute();
                } else if ((bu.getType().equalsIgnoreCase(S2RMenuEvent.EVENT_VIEW))) {
                    if (!TelCallUtil.isTelUrl(bu.getUrl(), OpenDialogActivity.this)) {
                        LocalWebActivity.REMOTE_SERVICENAME = dbServiceInfo.getSname();
                        LocalWebActivity.REMOTE_URL = bu.getUrl();
                        startActivity(new Intent(OpenDialogActivity.this, LocalWebActivity.class));
                    }
                }
            }
        });
        return view;
    }

    /**
     * Must run only after dbServiceInfo is loaded, and it is called from
     * LoadSingleInfo.onPostExecute.
     */
    final void setEvent() {
        dialogAdapter.setServerName(dbServiceInfo.getSname());
        textSName.setText(dbServiceInfo.getSname());
        serviceDesp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OpenDialogActivity.this, ServiceDescriptionActivity.class);
                Bundle bundle = new Bundle();
                // The whole service record goes to the description screen as the Serializable
                // extra "serviceInfo".
                bundle.putSerializable("serviceInfo", dbServiceInfo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        coverviewfirstchild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllPop();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only empty input is ignored, so whitespace-only text is still sent.
                if (!inputEditText.getText().toString().equalsIgnoreCase("")) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // SendText copies the text in its constructor, so clearing the field right
                    // afterwards does not affect the message.
                    new SendText(OpenDialogActivity.this, inputEditText.getText().toString()).execute();
                    inputEditText.setText("");
                }
            }
        });
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the bottom area from the input row to the menu bar and hides the
                // keyboard.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                llSendMsg.setVisibility(View.GONE);
                llMenu.setVisibility(View.VISIBLE);


            }
        });
        imgKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Switching to the input row also closes any open submenu popup.
                hideAllPop();
                llMenu.setVisibility(View.GONE);
                llSendMsg.setVisibility(View.VISIBLE);


            }
        });


        dialogListView.setOnScrollListener(new AbsListView.OnScrollListener() {


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // For example, with 20 rows and the last visible position at 19, the flag becomes
                // true.
                if (dialogListView.getLastVisiblePosition() == dialogAdapter.getCount() - 1) {
                    isScollToTheBottom = true;
                } else {
                    isScollToTheBottom = false;
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        });
        mainbody.getViewTreeObserver().

                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { // 当键盘弹出隐藏的时候会 调用此方法。
                    // These flags live in the listener instance and carry the keyboard state from
                    // one layout pass to the next.
                    private boolean isChanged = false;
                    private boolean isLastKeyShow = false;
                    private boolean isKeyShow = false;

                    @Override
                    public void onGlobalLayout() {
                        isLastKeyShow = isKeyShow;
                        // 根视图高度与主体高度之差
                        int bf = mainbody.getRootView().getHeight() - mainbody.getHeight();
                        //高度差大于100，认为输入法已弹出；
                        if (bf > 100) {
                            isKeyShow = true;
                        } else {
                            isKeyShow = false;
                        }
                        // Only a change of state between passes counts, so repeated layouts with
                        // the keyboard open do not scroll again.
                        if (isKeyShow != isLastKeyShow) {
                            isChanged = true;
                        } else {
                            isChanged = false;
                        }
                        // 状态改变，说明键盘显示/隐藏了；键盘弹出时滚动到底部。
                        if (isChanged) {
                            // Scrolls to the last row only when the keyboard opens. For example, a
                            // root height of 1920 and a body height of 1100 give 820, which is
                            // above 100.
                            if (bf > 100) {
                                dialogListView.setSelection(dialogAdapter.getCount() - 1);
                            }
                        }
                    }
                });

        // Loads the stored history only after the adapter's server name and all listeners are set.
        new LoadInfo(this).execute();

    }

    /**
     * Must run after setContentView, because every lookup here depends on the inflated layout.
     */
    private void setView() {
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        refresh = (LinearLayout) findViewById(R.id.llRefresh);
        mainbody = (LinearLayout) findViewById(R.id.mainbody);
        serviceDesp = (ImageView) findViewById(R.id.serviceDescription);
        imgBack = (ImageView) findViewById(R.id.imgback);
        textSName = (TextView) findViewById(R.id.textsname);
        llSendMsg = (LinearLayout) findViewById(R.id.llsendMsg);
        imgMenu = (ImageView) findViewById(R.id.imgMenu);
        // Stays hidden until LoadMenu finds at least one menu item.
        imgMenu.setVisibility(View.GONE);
        llMenu = (LinearLayout) findViewById(R.id.llMenu);
        imgKeyboard = (ImageView) findViewById(R.id.imgKeyboard);
        llParent = (LinearLayout) findViewById(R.id.llParent);
        dialogListView = (ListView) findViewById(R.id.listview);

        // The adapter starts with no items, and LoadInfo supplies them through setItems.
        dialogAdapter = new DialogAdapter(this, null);
        coverView = (RelativeLayout) findViewById(R.id.coverview);
        coverviewfirstchild = (RelativeLayout) findViewById(R.id.coverviewfirstchild);
        dialogListView.setAdapter(dialogAdapter);
        inputEditText = (EditText) findViewById(R.id.editinput);
        sendButton = (Button) findViewById(R.id.buttonsend);
        progressBody = (LinearLayout) findViewById(R.id.progressBody);
        // Missing extras leave these fields null, and a null mSid makes LoadSingleInfo skip the
        // lookup and show the refresh row.
        mSid = getIntent().getStringExtra("sid");
        mChannalid = getIntent().getStringExtra("channelid");
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The refresh row retries the service lookup, and it is visible only after a
                // failed lookup.
                new LoadSingleInfo(OpenDialogActivity.this).execute();

            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("taasd1", "onconfigchanged");
        if (isScollToTheBottom) {
            dialogListView.setSelection(dialogAdapter.getCount() - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opendialogactivity);
        setView();

        // The service lookup must finish before any other task, since they all read dbServiceInfo.
        new LoadSingleInfo(OpenDialogActivity.this).execute();


    }

    /*
    首次进入到对话框需要点击关注事件并展示自动回复信息。
     */
    class FirstWelcome extends AsyncTask<Void, Void, Void> {
        private S2CServiceResponseInfo welcomeInfo;
        private final OpenDialogActivity activity;

        FirstWelcome(OpenDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Requests the subscribe-event response for the current service id on the background
            // thread.
            welcomeInfo = C2SService.getInstance().getSubscribeEventResp(activity.mSid);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            activity.progressBody.setVisibility(View.GONE);
            // Success re-runs LoadInfo. isFirstVisit is already false, so a still-empty history
            // does not start FirstWelcome again.
            if (welcomeInfo != null) {
                new LoadInfo(activity).execute();
            } else {
                ToastUtils.showToast(activity, "获取服务失败", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        protected void onPreExecute() {
            activity.progressBody.setVisibility(View.VISIBLE);

        }
    }

    /*
    获取数据库的数据，展示对话框
     */
    class LoadInfo extends AsyncTask<Void, Void, Void> {
        private final OpenDialogActivity activity;

        LoadInfo(OpenDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Fetches the history by service id as a string and the user's platform id. It reads
            // dbServiceInfo and assigns listInfo from the background thread.
            activity.listInfo = LocalDialogInfoDao.getInstance().getLocalDialogInfos(String.valueOf(activity.dbServiceInfo.getsId()), UserInfo.resume().getPlatformid());
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // A null or empty history triggers the welcome request once, and any later empty
            // result leaves the list unchanged.
            if (activity.listInfo == null || activity.listInfo.size() == 0) {
                if (activity.isFirstVisit) {
                    activity.isFirstVisit = false;
                    new FirstWelcome(activity).execute();
                }

            } else {
                if (activity.listInfo != null) {
                    activity.dialogAdapter.setItems(activity.listInfo);
                    // The view jumps to the newest row only if the user was already at the bottom.
                    if (activity.isScollToTheBottom) {
                        activity.dialogListView.setSelection(activity.dialogAdapter.getCount() - 1);
                    }
                }
            }

        }
    }

    /*
    获取服务信息的菜单
     */
    class LoadMenu extends AsyncTask<Void, Void, Void> {
        private final OpenDialogActivity activity;

        LoadMenu(OpenDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Any exception or null along this getter chain is caught and printed, and
                // listMenu then keeps its previous value, which starts as an empty list.
                activity.listMenu = C2SService.getInstance().getMenuButton(activity.dbServiceInfo.getsId()).getMenu().getButton();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // Closes the dialog that onPreExecute showed, on both the success and the empty path.
            activity.progressDialog.dismiss();
            if (activity.listMenu != null && activity.listMenu.size() != 0) {
                activity.imgMenu.setVisibility(View.VISIBLE);
                // Integer division, so a 1080-pixel bar with 3 items gives 360. The items are also
                // laid out with weight 1.
                int itemWidth = activity.llParent.getWidth() / activity.listMenu.size();
                for (int i = 0; i < activity.listMenu.size(); i++) {
                    // The index i becomes the item's view id, which the popup toggle compares with
                    // coverView's tag.
                    View v1 = activity.initMenu(activity.listMenu.get(i), itemWidth, i);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.weight = 1;
                    activity.llParent.addView(v1, params);
                }

                activity.llParent.postInvalidate();
                // Reuses the menu-toggle listener to hide the keyboard and show the menu bar.
                activity.imgMenu.performClick();
            } else {
                Log.e(activity.tag, "暂无菜单信息");
                activity.imgMenu.setVisibility(View.GONE);
                // With no menu, only the text input row remains, and the menu toggle stays hidden.
                activity.llMenu.setVisibility(View.GONE);
                activity.llSendMsg.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPreExecute() {
            // One dialog is created lazily and reused. It cannot be cancelled, so it blocks input
            // until the menu request ends.
            if (activity.progressDialog == null) {
                activity.progressDialog = new ProgressDialog(activity);
            }
            activity.progressDialog.setMessage("获取信息中");
            activity.progressDialog.setIndeterminate(true);
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
        }
    }

    /*
    根据服务编号获取对应的服务信息。
     */
    class LoadSingleInfo extends AsyncTask<Void, Void, Void> {
        private final OpenDialogActivity activity;

        LoadSingleInfo(OpenDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A null mSid skips the lookup, so dbServiceInfo stays null and the failure branch
            // runs.
            if (activity.mSid != null) {
                activity.dbServiceInfo = GetSingleInfoService.getInstance().getSingleInfo(activity.mSid, activity.mChannalid);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            if (activity.dbServiceInfo != null) {
                // setEvent and LoadMenu both depend on the record just loaded, which is why they
                // run only on this branch.
                activity.setEvent();
                activity.initAnim();
                new LoadMenu(activity).execute();
                activity.llSendMsg.setVisibility(View.GONE);
                activity.llMenu.setVisibility(View.VISIBLE);
                activity.refresh.setVisibility(View.GONE);


            } else {
                // On failure, both bottom rows are hidden and only the refresh row is shown, and
                // tapping it runs this task again.
                activity.llSendMsg.setVisibility(View.GONE);
                activity.llMenu.setVisibility(View.GONE);
                activity.refresh.setVisibility(View.VISIBLE);
            }

        }
    }

    /*
    发送菜单点击事件
     */
    class MenuClick extends AsyncTask<Void, Void, Void> {
        private final OpenDialogActivity activity;
        private String sid;
        private String createtime;
        private String key;
        private S2CServiceResponseInfo menuResponse;

        MenuClick(OpenDialogActivity activity, String sid, String createtime, String key) {
            this.activity = activity;
            this.sid = sid;
            this.createtime = createtime;
            this.key = key;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A null response is treated as failure in onPostExecute.
            menuResponse = C2SService.getInstance().getMenuClickResp(sid, createtime, key);
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Void v) {
            // Hides the progress area on both outcomes, and only success reloads the history.
            activity.progressBody.setVisibility(View.GONE);
            if (menuResponse != null) {
                new LoadInfo(activity).execute();
            } else {
                ToastUtils.showToast(activity, "获取服务失败", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        protected void onPreExecute() {
            activity.progressBody.setVisibility(View.VISIBLE);

        }
    }

    /*
    发送文字类消息
     */
    class SendText extends AsyncTask<Void, Void, Void> {
        private final OpenDialogActivity activity;
        private C2STextInfo textInfo = null;
        private S2CServiceResponseInfo responseInfo;
        private String msg;

        SendText(OpenDialogActivity activity, String msg) {
            this.activity = activity;
            this.msg = msg;
            textInfo = new C2STextInfo();
            // The timestamp is taken when the task is constructed, before onPreExecute stores the
            // local copy.
            textInfo.setCreatetime(String.valueOf(System.currentTimeMillis()));
            textInfo.setDeviceId(UserInfo.resume().getPlatformid());
            textInfo.setMsg(msg);
            // Requires dbServiceInfo to be loaded, because the service id is read here.
            textInfo.setServerId(String.valueOf(activity.dbServiceInfo.getsId()));

        }

        @Override
        protected Void doInBackground(Void... params) {
            // A null response means failure, and a toast is shown in onPostExecute.
            responseInfo = C2SService.getInstance().getRemoteResp(textInfo);

            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Void v) {

            // Success reloads the history a second time, after the first reload in onPreExecute.
            if (responseInfo != null) {
                new LoadInfo(activity).execute();
            } else {
                ToastUtils.showToast(activity, "获取服务失败", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        protected void onPreExecute() {
            // The outgoing message is saved locally with type "c2s" before the network call. Its
            // id is the current time in milliseconds, and its msg is the Gson JSON of the whole
            // request object.
            LocalDialogInfo info = new LocalDialogInfo();
            info.setDid(String.valueOf(System.currentTimeMillis()));
            info.setType("c2s");
            info.setServiceid(textInfo.getServerId());
            info.setUid(UserInfo.resume().getPlatformid());
            info.setMsg(new Gson().toJson(textInfo));
            info.save();
            // The history is reloaded right away so the sent message appears before the server
            // answers.
            new LoadInfo(activity).execute();

        }
    }


}
