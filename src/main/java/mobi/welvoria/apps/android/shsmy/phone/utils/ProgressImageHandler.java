/*
 * Hides an optional progress bar and shows the delivered drawable in an image view once a fetch
 * thread posts its result.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class ProgressImageHandler extends Handler {
	
    private final ProgressBar progressBar;
    private final ImageView imageView;
    
	/**
	 * The no-argument Handler constructor binds to the constructing thread's looper, so this must
	 * be created on the thread that owns the views.
	 */
	ProgressImageHandler(ProgressBar pb, ImageView  imageView){
		this.progressBar = pb;
		this.imageView = imageView;
	}
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        
		if(progressBar != null) progressBar.setVisibility(View.GONE);
		Drawable drawable = (Drawable) msg.obj;
		imageView.setImageDrawable(drawable);
    }
}
