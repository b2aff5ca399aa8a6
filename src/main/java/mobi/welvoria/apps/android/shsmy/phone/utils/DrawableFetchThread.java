/*
 * Runs ImageCache.loadCachedDrawable on its own thread, because that call may read files or
 * download, and posts the drawable to the handler as a message's obj.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

final class DrawableFetchThread extends Thread {
	
	private final Context context;
    private final String url;
    private final Handler handler;

	DrawableFetchThread(Context context, String url, Handler handler){
		this.context = context;
		this.url = url;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		Drawable drawable = ImageCache.loadCachedDrawable(context, url);
        Message message = new Message();
        message.obj = drawable;
        // The handler's looper decides which thread receives the drawable, which may be null.
        handler.sendMessage(message);
	}

}
