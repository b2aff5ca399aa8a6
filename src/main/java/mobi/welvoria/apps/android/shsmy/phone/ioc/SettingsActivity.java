/*
 * Lets the user switch four notification options, each one a check box tied to a boolean in the
 * preference file named by Constants.SHARED_PREFERENCE_NAME. onCreate opens that file and binds
 * each box with its default: notifications, sound and vibration on, toast off. Every tap is stored
 * at once, so there is no save step.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Constants;

/**
 * The notification settings that NotificationHandler reads from "client_preferences": whether
 * notifications show, and with sound, vibration or a toast.
 */
public class SettingsActivity extends SherlockActivity {

	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ioc_activity_settings);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(R.string.title_settings);
		preferences = getSharedPreferences(Constants.SHARED_PREFERENCE_NAME, MODE_PRIVATE);
		bind(R.id.settings_notification_enabled, Constants.SETTINGS_NOTIFICATION_ENABLED, true);
		bind(R.id.settings_sound_enabled, Constants.SETTINGS_SOUND_ENABLED, true);
		bind(R.id.settings_vibrate_enabled, Constants.SETTINGS_VIBRATE_ENABLED, true);
		bind(R.id.settings_toast_enabled, Constants.SETTINGS_TOAST_ENABLED, false);
	}

	/** Shows the stored value of key (defValue when unset) in the box, and stores each change. */
	private void bind(int viewId, final String key, boolean defValue) {
		CheckBox box = (CheckBox) findViewById(viewId);
		// The stored value is shown before the listener is attached, so this first setChecked does
		// not write back to the preferences.
		box.setChecked(preferences.getBoolean(key, defValue));
		box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// commit writes synchronously and returns once the value is stored, so the new
				// value is in place as soon as the box changes.
				preferences.edit().putBoolean(key, isChecked).commit();
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
