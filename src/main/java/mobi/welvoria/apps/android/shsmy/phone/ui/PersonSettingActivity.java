/*
 * Shows the settings menu (help, remark, advice, update check and cache clearing), all handled by
 * one PersonSettingClickListener, and displays the app's version name. LatestVersionHandler is
 * built with this activity and kept in messageHandler.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;

public class PersonSettingActivity extends BaseActivity {
	
	private ImageView backButton;
	private LinearLayout helpLayout;
	private LinearLayout remarkLayout;
	private LinearLayout adviseLayout;
	private LinearLayout updateLayout;
	private TextView versionView;
	private LinearLayout emptyCacheLayout;
	/**
	 * Shared by all five rows, so it has to identify the row from the clicked view.
	 */
	private View.OnClickListener clickListener = new PersonSettingClickListener(PersonSettingActivity.this);
	Handler messageHandler = new LatestVersionHandler(PersonSettingActivity.this);
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personsetting);
		
		// Init event
		backButton = (ImageView)findViewById(R.id.btn_view_back);
		backButton.setOnClickListener(new PersonSettingFinishListener(PersonSettingActivity.this));
		helpLayout = (LinearLayout)findViewById(R.id.ll_showhelp);
		remarkLayout = (LinearLayout)findViewById(R.id.ll_goremark);
		adviseLayout = (LinearLayout)findViewById(R.id.ll_uploadadvise);
		updateLayout = (LinearLayout)findViewById(R.id.ll_checkupdate);
		emptyCacheLayout = (LinearLayout)findViewById(R.id.ll_emptycache);
		versionView = (TextView)findViewById(R.id.txtvVersion);
		
		helpLayout.setOnClickListener(clickListener);
		remarkLayout.setOnClickListener(clickListener);
		adviseLayout.setOnClickListener(clickListener);
		updateLayout.setOnClickListener(clickListener);
		emptyCacheLayout.setOnClickListener(clickListener);
		
		// Get version
		Context context = getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        // Used only if getPackageInfo throws NameNotFoundException; otherwise it is replaced by
        // the installed versionName.
        String versionStr = "1.0";
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
            versionStr = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The error is only printed; the screen still opens and shows the fallback.
            e.printStackTrace();
        }
        versionView.setText(versionStr);
	}
	
	/**
	 * destroy
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * pause
	 */
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * resume
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
	
}
