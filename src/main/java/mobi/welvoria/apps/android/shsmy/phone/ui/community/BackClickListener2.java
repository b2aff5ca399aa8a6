/*
 * Handles the route screen's back button by setting RESULT_OK and then running the normal back
 * navigation.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.app.Activity;
import android.view.View;

/**
 * 路线规划返回按钮事件
 */
final class BackClickListener2 implements View.OnClickListener {

	final CSShowRouteActivity activity;
	
	BackClickListener2(CSShowRouteActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		// The result is set before onBackPressed, which normally finishes the activity.
		activity.setResult(Activity.RESULT_OK);
		activity.onBackPressed();
		
	}
	
}
