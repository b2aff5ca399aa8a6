/*
 * Hosts three list tabs and a map view, switching between them by tab clicks, horizontal swipes
 * and a map toggle. Two package-visible fields hold the state the listeners change: tab (0, 1 or
 * 2) picks the list fragment and mode (0 for lists, 1 for map) picks the container. Each listener
 * sets one of them and then calls updateTabs, which recolors the tab bar and shows, adds or hides
 * fragments in one transaction. Swipes reach onFling through the GestureDetector only while mode
 * is 0.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.smxs.fragment.AroudViewFragment;
import mobi.welvoria.apps.android.shsmy.phone.smxs.fragment.LastedViewFragment;
import mobi.welvoria.apps.android.shsmy.phone.smxs.fragment.MapViewFragment;
import mobi.welvoria.apps.android.shsmy.phone.smxs.fragment.MyViewFragment;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseFragmentActivity;

public class SMXSActivity extends BaseFragmentActivity implements OnGestureListener {
    // 返回按钮
    private ImageView backButton = null;
    // 切换按钮
    ImageView mapSwitchButton = null;
    // 内容区域
    FrameLayout fragmentContainer = null;
    /**
     * Holds the map fragment; MapReportSwitchListener shows it and hides fragmentContainer when
     * mode becomes 1.
     */
    FrameLayout mapContainer = null;
    // 周围大事
    private LinearLayout aroundTab = null;
    // 最新大事
    private LinearLayout lastedTab = null;
    // 我的大事
    private LinearLayout myTab = null;
    // 周围大事
    private TextView aroundText = null;
    // 最新大事
    private TextView lastedText = null;
    // 我的大事
    private TextView myText = null;
    // 周围大事
    private View aroundIndicator = null;
    // 最新大事
    private View lastedIndicator = null;
    // 我的大事
    private View myIndicator = null;
    // 上报
    private LinearLayout reportButton = null;
    // 手势监听
    private GestureDetector mGestureDetector;
    // 切换
    int tab = 1;
    /**
     * 0 shows the tab fragments in fragmentContainer, 1 the map in mapContainer; it also gates
     * swipe handling.
     */
    int mode = 0;

    /**
     * Every event is dispatched to the views first; the gesture detector then sees it only in list
     * mode, and its result becomes the return value. In map mode false is returned after normal
     * dispatch, so swipes never change tabs over the map.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);
        if (mode == 0) {
            return mGestureDetector.onTouchEvent(event);
        } else {
            return false;
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smxs_activity_main);
        // The activity itself is the gesture listener, so flings arrive at onFling below; it must
        // exist before any touch reaches dispatchTouchEvent.
        mGestureDetector = new GestureDetector(this, this);
        backButton = (ImageView) this.findViewById(R.id.btn_view_back);
        backButton.setOnClickListener(new SMXSBackClickListener(this));
        fragmentContainer = (FrameLayout) this.findViewById(R.id.frameLayoutContainer);
        mapContainer = (FrameLayout) this.findViewById(R.id.mapframeLayoutContainer);
        mapSwitchButton = (ImageView) this.findViewById(R.id.btn_mapreportswitch);
        mapSwitchButton.setOnClickListener(new MapReportSwitchListener(this));
        aroundTab = (LinearLayout) this.findViewById(R.id.ll_aroudview);
        lastedTab = (LinearLayout) this.findViewById(R.id.ll_lastedview);
        myTab = (LinearLayout) this.findViewById(R.id.ll_myview);
        aroundText = (TextView) this.findViewById(R.id.btn_aroudview);
        lastedText = (TextView) this.findViewById(R.id.btn_lastedview);
        myText = (TextView) this.findViewById(R.id.btn_myview);
        aroundIndicator = (View) this.findViewById(R.id.btn_sel_aroudview);
        lastedIndicator = (View) this.findViewById(R.id.btn_sel_lastedview);
        myIndicator = (View) this.findViewById(R.id.btn_sel_myview);
        aroundTab.setOnClickListener(new AroundTabListener(this));
        lastedTab.setOnClickListener(new LastedTabListener(this));
        myTab.setOnClickListener(new MyTabListener(this));
        reportButton = (LinearLayout) this.findViewById(R.id.ll_report);
        reportButton.setOnClickListener(new ReportButtonListener(this));
        // Goes through LastedTabListener, so tab is set to 1 and updateTabs adds the first
        // fragment; without this nothing would fill the container at start.
        lastedTab.performClick();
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
    public boolean onDown(MotionEvent arg0) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        try {
            // e1 is the gesture's starting event and e2 its end, so a positive diffX is a
            // rightward swipe.
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            // Only gestures more horizontal than vertical count, and only when they travel at
            // least 60 pixels; shorter or mostly vertical flings leave tab unchanged and return
            // false.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) >= 60) {
                    if (diffX > 0) {
                        // 右滑
                        tab = tab - 1;
                    } else if (diffX < 0) {
                        // 左滑
                        tab = tab + 1;
                    }
                    // Wraps the index into 0 to 2: a left swipe on tab 2 gives 3 and becomes 0, a
                    // right swipe on tab 0 gives -1 and becomes 2.
                    if (tab > 2) {
                        tab = 0;
                    } else if (tab < 0) {
                        tab = 2;
                    }
                    updateTabs();
                    // Reporting the fling as handled makes dispatchTouchEvent return true for this
                    // event.
                    result = true;
                }
            }
        } catch (Exception e) {
        }
        // Any exception inside the try is swallowed; if it happens before result is set, false is
        // returned.
        return result;
    }

    @Override
    public void onLongPress(MotionEvent arg0) {
    }

    @Override
    public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent arg0) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent arg0) {
        return false;
    }

    /**
     * Builds one fragment transaction from tab and mode. The chosen fragment is looked up by its
     * tag and added to its container on first use or shown otherwise; the others are hidden. Tab
     * text and indicator colors mark the selected tab. The transaction is committed once at the
     * end, so all show and hide steps take effect together.
     */
    final void updateTabs() {
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (mode == 0) {
            if (tab == 0) {
                // 周围大事
                aroundText.setTextColor(getResources().getColor(R.color.color_shdynamic_sel_font_value));
                aroundIndicator.setBackgroundColor(getResources().getColor(R.color.color_shdynamic_sel_font_value));
                lastedText.setTextColor(getResources().getColor(R.color.color_shdynamic_font_value));
                lastedIndicator.setBackgroundColor(getResources().getColor(R.color.color_shdynamic_bg_value));
                myText.setTextColor(getResources().getColor(R.color.color_shdynamic_font_value));
                myIndicator.setBackgroundColor(getResources().getColor(R.color.color_shdynamic_bg_value));
                // The lookup by tag also recovers a fragment the manager still holds while the
                // field is null, such as after the activity is recreated.
                aroundFragment = (AroudViewFragment) manager.findFragmentByTag("aroudViewFragment");
                if (aroundFragment == null) {
                    aroundFragment = new AroudViewFragment();
                    transaction.add(R.id.frameLayoutContainer, aroundFragment, "aroudViewFragment");
                } else {
                    transaction.show(aroundFragment);
                }
                // Other tabs are hidden only through their fields, which stay null until their tab
                // has been selected at least once in this activity instance.
                if (lastedFragment != null) {
                    transaction.hide(lastedFragment);
                }
                if (myFragment != null) {
                    transaction.hide(myFragment);
                }
            } else if (tab == 1) {
                // 最新大事
                aroundText.setTextColor(getResources().getColor(R.color.color_shdynamic_font_value));
                aroundIndicator.setBackgroundColor(getResources().getColor(R.color.color_shdynamic_bg_value));
                lastedText.setTextColor(getResources().getColor(R.color.color_shdynamic_sel_font_value));
                lastedIndicator.setBackgroundColor(getResources().getColor(R.color.color_shdynamic_sel_font_value));
                myText.setTextColor(getResources().getColor(R.color.color_shdynamic_font_value));
                myIndicator.setBackgroundColor(getResources().getColor(R.color.color_shdynamic_bg_value));
                lastedFragment = (LastedViewFragment) manager.findFragmentByTag("lastedViewFragment");
                if (lastedFragment == null) {
                    lastedFragment = new LastedViewFragment();
                    transaction.add(R.id.frameLayoutContainer, lastedFragment, "lastedViewFragment");
                } else {
                    transaction.show(lastedFragment);
                }
                if (aroundFragment != null) {
                    transaction.hide(aroundFragment);
                }
                if (myFragment != null) {
                    transaction.hide(myFragment);
                }
            } else if (tab == 2) {
                // 我的大事
                aroundText.setTextColor(getResources().getColor(R.color.color_shdynamic_font_value));
                aroundIndicator.setBackgroundColor(getResources().getColor(R.color.color_shdynamic_bg_value));
                lastedText.setTextColor(getResources().getColor(R.color.color_shdynamic_font_value));
                lastedIndicator.setBackgroundColor(getResources().getColor(R.color.color_shdynamic_bg_value));
                myText.setTextColor(getResources().getColor(R.color.color_shdynamic_sel_font_value));
                myIndicator.setBackgroundColor(getResources().getColor(R.color.color_shdynamic_sel_font_value));
                myFragment = (MyViewFragment) manager.findFragmentByTag("myViewFragment");
                if (myFragment == null) {
                    myFragment = new MyViewFragment();
                    transaction.add(R.id.frameLayoutContainer, myFragment, "myViewFragment");
                } else {
                    transaction.show(myFragment);
                }
                if (aroundFragment != null) {
                    transaction.hide(aroundFragment);
                }
                if (lastedFragment != null) {
                    transaction.hide(lastedFragment);
                }
            }
            // The map container is already gone in list mode, but the map fragment is hidden too
            // so only the tab fragment is showing.
            if (mapFragment != null) {
                transaction.hide(mapFragment);
            }
        } else {
            // Map mode ignores tab and leaves the tab bar colors as they were; tab is kept, so
            // switching back restores the same list.
            mapFragment = (MapViewFragment) manager.findFragmentByTag("mapViewFragment");
            if (mapFragment == null) {
                mapFragment = new MapViewFragment();
                transaction.add(R.id.mapframeLayoutContainer, mapFragment, "mapViewFragment");
            } else {
                transaction.show(mapFragment);
            }
            if (aroundFragment != null) {
                transaction.hide(aroundFragment);
            }
            if (lastedFragment != null) {
                transaction.hide(lastedFragment);
            }
            if (myFragment != null) {
                transaction.hide(myFragment);
            }
        }
        // commit schedules the transaction rather than running it at once.
        transaction.commit();
    }

    /**
     * Cached fragment references; each is null until updateTabs first finds or creates it, and
     * they are used to hide whichever ones are not selected.
     */
    private AroudViewFragment aroundFragment = null;
    private LastedViewFragment lastedFragment = null;
    private MyViewFragment myFragment = null;
    private MapViewFragment mapFragment = null;
}
