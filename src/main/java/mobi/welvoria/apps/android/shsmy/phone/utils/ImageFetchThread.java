/*
 * Performs one image load on a background thread through ImageCache.loadCachedDrawable and
 * delivers the result to the handler; ImageCache.displayImage pairs it with an ImageViewHandler on
 * the main looper.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

final class ImageFetchThread extends Thread {

	private final Context context;
	private final String url;
	private final Handler handler;
	
	ImageFetchThread(Context context, String url, Handler handler){
		this.context = context;
		this.url = url;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		Drawable drawable = ImageCache.loadCachedDrawable(context, url);
		Message message = new Message();
		message.obj = drawable;
		handler.sendMessage(message);
	}
	
}
