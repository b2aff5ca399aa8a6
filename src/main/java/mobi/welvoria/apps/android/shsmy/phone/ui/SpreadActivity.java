/*
 * Promotion screen with lottery, red-packet and points entries, each handled by its own listener
 * class that is given this activity. Two boolean extras shape the layout. Arriving from the main
 * screen shows a back button instead of close and hides the visibility toggle. A first visit shows
 * the reward panel. SpreadLoadTask loads the data on every start, and both exit paths set
 * RESULT_OK.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 推广
 * 
 */
public class SpreadActivity extends BaseActivity {
	
	/**
	 * Extra names shared with callers. They are mutable statics, so reassigning one changes the
	 * key for every reader.
	 */
	public static String SPREAD_VISIBLE_KEY = "spread_visible";
	public static String IS_FROM_MAIN_KEY = "is_from_main";
	public static String IS_FIRST_KEY = "is_first";
	
	private ImageView creditsImageView; // 抽奖
	private ImageView redPacketImageView;
	private ImageView pointsImageView;
	private ImageView closeImageView; // 关闭按钮
	private ImageView backImageView; // 返回按钮
	private CheckBox visibleCheckBox;
	private LinearLayout rewardLayout; // 获赠积分
	private LinearLayout visibleLayout; // 积分器是否显示
	/**
	 * Unlike the private view fields, these are package-private, so same-package classes holding
	 * this activity can reach them.
	 */
	TextView creditsText;
	String titleText;
	ProgressDialog progressDialog;
	
	private boolean isFromMain = false;
	private boolean isFirst = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spread);
		// Both flags default to false when the extra is absent. That default shows the close
		// button and the visibility toggle, with no reward panel.
		isFromMain = getIntent().getBooleanExtra(IS_FROM_MAIN_KEY, false);
		isFirst = getIntent().getBooleanExtra(IS_FIRST_KEY, false);
		creditsImageView = (ImageView) findViewById(R.id.imgCJ);
		redPacketImageView = (ImageView) findViewById(R.id.imgHB);
		pointsImageView = (ImageView) findViewById(R.id.imgJF);
		creditsText = (TextView) findViewById(R.id.txtCredits);
		 closeImageView = (ImageView) findViewById(R.id.linelayoutBtnClose);
		 backImageView = (ImageView) findViewById(R.id.btn_view_back);
		 rewardLayout = (LinearLayout) findViewById(R.id.llRward);
		progressDialog = new ProgressDialog(this);
		visibleLayout = (LinearLayout) findViewById(R.id.llVisible);
		visibleCheckBox = (CheckBox) findViewById(R.id.ck);
		if(isFromMain) {
			closeImageView.setVisibility(View.GONE);
			backImageView.setVisibility(View.VISIBLE);
			visibleLayout.setVisibility(View.GONE);
		} else {
			backImageView.setVisibility(View.GONE);
			closeImageView.setVisibility(View.VISIBLE);
			visibleLayout.setVisibility(View.VISIBLE);
		}
		
		if(isFirst)
			rewardLayout.setVisibility(View.VISIBLE);
		else
			rewardLayout.setVisibility(View.GONE);
		
		
		creditsImageView.setOnClickListener(new SpreadLotteryClickListener(this));
		redPacketImageView.setOnClickListener(new SpreadPacketClickListener(this));
		pointsImageView.setOnClickListener(new SpreadCreditsClickListener(this));
		visibleCheckBox.setOnCheckedChangeListener(new SpreadVisibilityListener(this));
	}
	
	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	/**
	 * 返回
	 * @param view
	 */
	public void onBack(View view){
		setResult(RESULT_OK);
		finish();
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
		// The task runs on every onStart, so coming back from another activity reloads the screen,
		// not just the first creation.
		new SpreadLoadTask(this).execute();
		super.onStart();
	}
}
