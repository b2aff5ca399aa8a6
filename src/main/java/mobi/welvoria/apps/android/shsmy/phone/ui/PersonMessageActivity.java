/*
 * Shows the user's reminder settings as three switches and hands every later toggle to a single
 * shared MessageSwitchListener; messageHandler is a MessageSwitchHandler built with the same
 * activity. onCreate sets each switch's starting state from the stored UserInfo before any
 * listener is attached.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;

public class PersonMessageActivity extends BaseActivity {
	String remindTextOne = "";
	String remindTextTwo = "";
	private Switch billSwitch;
	private Switch leyouSwitch;
	private Switch askSwitch;
	/**
	 * A single instance is shared by all three switches, so it must work out which switch changed
	 * from the button passed to it.
	 */
	private CompoundButton.OnCheckedChangeListener checkListener = new MessageSwitchListener(PersonMessageActivity.this);
	Handler messageHandler = new MessageSwitchHandler(PersonMessageActivity.this);
	private ImageView backButton;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personmessage);
		
		// Init event
		backButton = (ImageView)findViewById(R.id.btn_view_back);
		backButton.setOnClickListener(new MessageCloseListener(PersonMessageActivity.this));
		
		billSwitch = (Switch)findViewById(R.id.rdoselBill);
		leyouSwitch = (Switch)findViewById(R.id.rdoselLeyou);
		askSwitch = (Switch)findViewById(R.id.rdoselAsk);
		
		UserSession.getInstance();
		UserInfo userInfo = UserSession.loadUserInfo();
		if(userInfo!=null) {
			// Key "1" drives the bill switch and key "2" the leyou switch, and only the value 1
			// means on. For example, {"1":1,"2":0} turns bill on and leyou off, and a map with no
			// "2" key also leaves leyou off.
			Map<String,Integer> remindMap = userInfo.getRemindMap();
			// get() returns Integer and gives null for a missing key, so the value is compared
			// with equals() rather than unboxed.
			if(remindMap!=null && remindMap.size()>0 && Integer.valueOf(1).equals(remindMap.get("1"))) {
				billSwitch.setChecked(true);
			} else {
				billSwitch.setChecked(false);
			}
			if(remindMap!=null && remindMap.size()>0 && Integer.valueOf(1).equals(remindMap.get("2"))) {
				leyouSwitch.setChecked(true);
			} else {
				leyouSwitch.setChecked(false);
			}
			
			// For any loaded user the ask switch is turned on whatever the map holds.
			askSwitch.setChecked(true);
		} else {
			// With no stored user the bill and ask switches are cleared, while leyou keeps the
			// state it has in the layout.
			billSwitch.setChecked(false);
			askSwitch.setChecked(false);
		}
		
		// The listeners are attached only after the starting states are set, so the setChecked
		// calls above do not reach checkListener.
		billSwitch.setOnCheckedChangeListener(checkListener);
		leyouSwitch.setOnCheckedChangeListener(checkListener);
		askSwitch.setOnCheckedChangeListener(checkListener);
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
