/*
 * Loads a drawable through ImageCache.loadCachedDrawable on a background thread and posts it in a
 * Message to the given handler, so the view is updated on the handler's thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

/**
 * 加载图片
 */
final class ImageLoadThread extends Thread {

    private final Context context;

    private final String imagePath;

    private final Handler handler;

    ImageLoadThread(Context context, String path, Handler handler) {
        super();

        this.context = context;
        this.imagePath = path;
        this.handler = handler;
    }

    @Override
    public final void run() {

        Drawable drawable = ImageCache.loadCachedDrawable(context, imagePath);
        
        Message message = new Message();
        // Whatever loadCachedDrawable returns, null included, is sent unchanged.
        message.obj = drawable;
        handler.sendMessage(message);

    }
}
