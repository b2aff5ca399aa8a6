/*
 * Completes a login that is reported by broadcast. It closes the progress dialog, opens
 * LocusSetActivity or MainActivity according to autoLogin, shows the intent's result extra as a
 * long toast and finishes the activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.ui.LocusSetActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class LoginResultReceiver extends BroadcastReceiver {
	final LoginActivity activity;
	
	LoginResultReceiver(final LoginActivity _activity){
		activity = _activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// try to close login dialog
		try {
			// Any exception here, including one from a dialog that was never created, is ignored,
			// so the screen change still happens.
			activity.progressDialog.dismiss();
		} catch (Exception e1) {
		}
		//解析接收到的内容
		if(intent!=null){
			Intent targetIntent = null;
			// Uses the same autoLogin choice as LoginTask, so both login paths land on the same
			// screen.
			if (activity.autoLogin) {
				
				//jump to gestures
				targetIntent = new Intent(activity, LocusSetActivity.class);
				activity.startActivity(targetIntent);
			} else {
				//jump to main activity
				targetIntent = new Intent(activity, MainActivity.class);
				activity.startActivity(targetIntent);
			}		
			// Stays null when the broadcast carries no result extra.
			String result = null;
			if(intent.getStringExtra("result")!=null){
				 result = intent.getStringExtra("result");
			}
			
			ToastUtils.showToast(activity, result, Toast.LENGTH_LONG).show();
			
			// finish
			activity.finish();
		}
		
	}

}
