/*
 * Receives a drawable from a fetch thread and sets it on the image view, on the thread of the
 * looper passed in; ImageCache.displayImage passes the context's main looper.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

final class ImageViewHandler extends Handler {

	private final ImageView imageView;
	
	ImageViewHandler(Looper looper, ImageView imageView){
		super(looper);
		this.imageView = imageView;
	}
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		Drawable drawable = (Drawable) msg.obj;
		imageView.setImageDrawable(drawable);
	}
}
