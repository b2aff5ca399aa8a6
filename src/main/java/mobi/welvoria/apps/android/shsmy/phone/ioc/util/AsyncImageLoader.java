/*
 * Downloads bitmaps over HTTP on a background thread and caches them in soft references keyed by
 * URL. loadDrawable returns a cached bitmap while it is still reachable; otherwise it returns
 * null, and a new thread downloads the bitmap, caches it and posts it to a Handler that wraps it
 * as a drawable for the callback.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class AsyncImageLoader {
    
    int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
	/**
	 * Both the caller and the loader threads use this map, so every access synchronizes on the map
	 * itself. Soft references let the runtime reclaim bitmaps under memory pressure.
	 */
	HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();
    
    /**
     * callback for async image loading
     */
	public interface ImageCallback {
        public void imageLoaded(Drawable imageDrawable, ImageView imageView, String imageUrl);
    }
    
	public static Bitmap loadImageFromUrl(String imageUrl) {
        Bitmap drawable = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl).openConnection();
			conn.setDoInput(true);
			conn.connect();

			drawable = BitmapFactory.decodeStream(conn.getInputStream());

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

        return drawable;
    }

	public Bitmap loadDrawable(final String imageUrl, final ImageView imageView,
			final ImageCallback callback) {
		SoftReference<Bitmap> cached;
		synchronized (imageCache) {
			cached = imageCache.get(imageUrl);
		}
		if (cached != null) {
			Bitmap softReference = cached.get();
            // A failed download stores a reference to null, and a reclaimed bitmap also reads as
            // null, so either case falls through to a fresh download.
            if (softReference != null) {
                return softReference;
            }
        }

		// The no-argument Handler binds to the calling thread's Looper, so this method must be
		// called on a thread that has one, such as the UI thread; the callback then runs on that
		// thread.
		final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
				// the loader thread posts a Bitmap; wrap it for the callback
				Drawable imageDrawable = message.obj == null ? null
						: new BitmapDrawable(imageView.getResources(), (Bitmap) message.obj);
				callback.imageLoaded(imageDrawable, imageView,
						imageUrl);
            }
        };

		new Thread() {
            @Override
            public void run() {
				Bitmap drawable = loadImageFromUrl(imageUrl);
				synchronized (imageCache) {
					imageCache.put(imageUrl, new SoftReference<Bitmap>(drawable));
				}
				Message message = handler.obtainMessage(0, drawable);
                handler.sendMessage(message);
            }
        }.start();
        return null;
    }
}
