/*
 * Hosts three tabs, each a LinearLayout with a text label and a selector view. Each tab gets its
 * own listener, given this activity, and the back button gets another. onCreate binds these views
 * and wires the four listeners. It then clicks the todayView tab so the screen opens on it. The
 * three fragment fields start null and onCreate creates none of them.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.fragment.ShPublishFragment;
import mobi.welvoria.apps.android.shsmy.phone.fragment.TodayViewFragment;
import mobi.welvoria.apps.android.shsmy.phone.fragment.TourFragment;

/**
 * 活动信息查看主页
 */
public class SHDynamicActivity extends BaseFragmentActivity {

	private LinearLayout todayViewTab;
	private LinearLayout publishTab;
	private LinearLayout tourTab;
	/**
	 * Package-private, so the tab listeners built with this activity can reach them; each one
	 * stays null until assigned.
	 */
	TodayViewFragment todayViewFragment=null;
	ShPublishFragment publishFragment=null;
	TourFragment tourFragment=null;
	
	TextView todayViewLabel;
	TextView publishLabel;
	TextView tourLabel;
	View todayViewSelector;
	View publishSelector;
	View tourSelector;
	
	private ImageView backButton;
	
	@Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shdynamic);
        
        backButton = (ImageView) findViewById(R.id.btn_view_back);
        backButton.setOnClickListener(new DynamicBackListener(this));
        todayViewTab = (LinearLayout) findViewById(R.id.ll_todayview);
        publishTab = (LinearLayout) findViewById(R.id.ll_shpublish);
        tourTab = (LinearLayout) findViewById(R.id.ll_tour);
        todayViewLabel = (TextView)findViewById(R.id.btn_todayview);
        publishLabel = (TextView)findViewById(R.id.btn_shpublish);
        tourLabel= (TextView)findViewById(R.id.btn_tour);
        todayViewSelector = findViewById(R.id.btn_sel_todayview);
        publishSelector = findViewById(R.id.btn_sel_shpublish);
        tourSelector = findViewById(R.id.btn_sel_tour);
        
        todayViewTab.setOnClickListener(new DynamicTodayTabListener(this));
        publishTab.setOnClickListener(new DynamicPublishTabListener(this));
        tourTab.setOnClickListener(new DynamicTourTabListener(this));
        
        
        // Must follow the listener setup above, or the simulated click would have no handler and
        // no tab would open.
        todayViewTab.performClick();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    }
}
