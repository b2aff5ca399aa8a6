/*
 * Closes the screen when flag is 1; otherwise shows a long toast saying the feature is not open
 * yet.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.view.View;
import android.widget.Toast;

/**
 * 待开放点击监听器
 */
final class ComingSoonClickListener implements View.OnClickListener {
	final Sb_expandable activity;
	ComingSoonClickListener(Sb_expandable activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		if(activity.flag==1){
			activity.finish();
			}
	   else{
			Toast toast = Toast.makeText(activity.context, "该功能尚未开放，敬请期待", Toast.LENGTH_LONG);
			toast.show();
			}
		}
}
