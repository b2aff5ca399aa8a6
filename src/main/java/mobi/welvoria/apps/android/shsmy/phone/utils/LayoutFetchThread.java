/*
 * Background loader used by ImageCache.displayBackground: it resolves the URL through
 * ImageCache.loadCachedDrawable and sends the drawable, which may be null, to the handler it was
 * given.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

final class LayoutFetchThread extends Thread {

	private final Context context;
	private final String url;
	private final Handler handler;
	
	LayoutFetchThread(Context context, String url, Handler handler){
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
