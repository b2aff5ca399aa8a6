/*
 * Shows one loaded Drawable from a message in its ImageView and bumps a counter shared by one
 * batch of images, and the handler whose message completes the batch reveals the scroll view and
 * hides the spinner.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 监听图片读取
 */
final class ImageLoadHandler extends Handler {
    
	private final ImageView imageView;
    
    private final int targetCount;

    /**
     * Shared by every handler in a batch, so each image's arrival adds one to a single total.
     */
    private final AtomicInteger loadedCount;

    private final ProgressBar progressBar;
    
    private final HorizontalScrollView scrollView;

    ImageLoadHandler(ImageView imageView, int targetCount, AtomicInteger loadedCount, ProgressBar progressBar, HorizontalScrollView scrollView) {
    	super();
    	
        this.imageView = imageView;
        this.targetCount = targetCount;
        this.loadedCount = loadedCount;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }

    @Override
    public final void handleMessage(Message msg) {

        super.handleMessage(msg);

        // msg.obj must hold a Drawable, or the cast throws.
        Drawable drawable = (Drawable) msg.obj;
        imageView.setImageDrawable(drawable);

        // Only the exact match fires, so with targetCount 3 the third arrival reveals the view
        // once, and later arrivals never do.
        if (loadedCount.incrementAndGet() == targetCount) {
        	// When either view is null, the count still advances but nothing changes visibility.
        	if (progressBar != null && scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
        	}
        }
    }
}
