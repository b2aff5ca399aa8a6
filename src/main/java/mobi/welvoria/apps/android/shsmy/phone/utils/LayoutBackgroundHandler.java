/*
 * Applies a fetched drawable as a LinearLayout's background on the given looper's thread, choosing
 * the setter by platform level.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;

final class LayoutBackgroundHandler extends Handler {
	
	private final LinearLayout layout;
	
	LayoutBackgroundHandler(Looper looper, LinearLayout layout){
		super(looper);
		this.layout = layout;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
        Drawable drawable = (Drawable) msg.obj;
		// View.setBackground exists only from API 16, so older platforms use the deprecated
		// setBackgroundDrawable, which the annotation above silences.
		if(Build.VERSION.SDK_INT < 16){
			layout.setBackgroundDrawable(drawable);
		}else{
			layout.setBackground(drawable);
		}
	}
}
