package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * 监听图片读取
 */
final class ImageLoadHandler extends Handler {
    
	private final ImageView imageView;
    
    private final int targetCount;

    private final ProgressBar progressBar;
    
    private final HorizontalScrollView scrollView;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so
     * ImageLoader2.loadImage must be called on a Looper thread, normally the main thread.
     */
    ImageLoadHandler(ImageView imageView, int targetCount, ProgressBar progressBar, HorizontalScrollView scrollView) {
    	super();
    	
        this.imageView = imageView;
        this.targetCount = targetCount;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }

    @Override
    public final void handleMessage(Message msg) {

        super.handleMessage(msg);

        Drawable drawable = (Drawable) msg.obj;
        imageView.setImageDrawable(drawable);

        // The counter is shared by every handler. With targetCount 3, the third delivered image
        // shows the scroll view, hides the progress bar and resets the counter to 0 for the next
        // batch.
        ++ImageLoader2.loadedCount;
        
        if (ImageLoader2.loadedCount == targetCount) {
        	if (progressBar != null && scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
        	}
            
        	ImageLoader2.loadedCount = 0;
        }
    }
}
