/*
 * Saves the state of the lottery-entry switch. Each checked change stores the inverse of the
 * checked flag under "LotteryisVisible" in the user session's cache preferences. For example,
 * checking the box stores false.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import mobi.welvoria.adapter.android.shsmy.session.UserSession;

/**
 * shsmy: 隐藏摇彩入口
 */
final class SpreadVisibilityListener implements CompoundButton.OnCheckedChangeListener {

	final SpreadActivity activity;

	SpreadVisibilityListener(SpreadActivity spreadactivity) {
		this.activity = spreadactivity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
		SharedPreferences prefs = UserSession.getInstance().getCachePrefs();
		// With no session preferences the change is dropped and nothing is saved.
		if(prefs!=null){
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("LotteryisVisible", !ischecked);
			// commit writes synchronously on the UI thread that delivered the change.
			editor.commit();
		}
	}
}
