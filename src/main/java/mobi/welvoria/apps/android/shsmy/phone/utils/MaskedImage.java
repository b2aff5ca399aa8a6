package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view which has a mask on it to show only parts of itself. Override
 * the create mask method to do something.
 */
public abstract class MaskedImage extends ImageView {

  public MaskedImage(Context context) {
      super(context);
  }

  public MaskedImage(Context context, AttributeSet attrs) {
      super(context, attrs);
  }

  public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
  }

  /**
   * DST_IN keeps the already drawn image only where the mask has alpha, scaled by that alpha.
   */
  private static final Xfermode XFER_MODE =
      new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

  private Bitmap maskBitmap;
  private Paint maskPaint;

  /**
   * This should return a bitmap with alpha value indicating how much each
   * pixel should be shown on the screen. A low alpha will cause it to be hidden
   * and a high alpha to be shown. The result is cached until it is recycled.
   * NOTE: this method is called on the UI thread and as such should be as
   * efficient as possible.
   */
  public abstract Bitmap createMask();

  @Override
  protected void onDraw(Canvas canvas) {
        Drawable mDrawable = getDrawable();
        
      if (mDrawable != null) {
          try {
	        // The paint is created once and reused. Bitmap filtering is off so mask edges are not
	        // smoothed again.
	        if (maskPaint == null) {
	            maskPaint = new Paint();
	            maskPaint.setFilterBitmap(false);
	            maskPaint.setXfermode(XFER_MODE);
              }
  
              // The offscreen layer confines DST_IN to this view's pixels. Without it, the mask
              // would also cut whatever was drawn behind the view. restoreToCount composites the
              // layer back.
              int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null,
                      Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                              | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                              | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                              | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
              
              // The drawable is stretched to the full view bounds.
              mDrawable.setBounds(0, 0, getWidth(), getHeight());
              mDrawable.draw(canvas);
              // The mask is cached and rebuilt only when null or recycled, not when the view
              // changes size.
              if (maskBitmap == null || maskBitmap.isRecycled()) {
                  maskBitmap = createMask();
              }
              canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
              canvas.restoreToCount(sc);
          } catch (Exception e) {
              StringBuilder sb = new StringBuilder(
                      "Attempting to draw with recycled bitmap. View ID = ");
              System.out.println("localStringBuilder==" + sb);
          }
      }
    }

  }
