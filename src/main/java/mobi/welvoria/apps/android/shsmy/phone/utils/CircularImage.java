/*
 * Supplies MaskedImage with an opaque, anti-aliased oval that fills a view-sized bitmap, so only
 * pixels inside the oval stay visible and a square view shows a circle.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * An image view which is masked to an oval filling its bounds (a circle when
 * width equals height).
 */
public class CircularImage extends MaskedImage {

  public CircularImage(Context context) {
      super(context);
  }

  public CircularImage(Context context, AttributeSet attrs) {
      super(context, attrs);
  }

  public CircularImage(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
  }

  @Override
  public final Bitmap createMask() {
      // The view must already be laid out: Bitmap.createBitmap throws when the width or height is
      // zero.
      final Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
      final Canvas canvas = new Canvas(mask);
      final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      // Only alpha matters to the mask: opaque pixels keep the image inside the oval, and the
      // transparent corners hide it.
      paint.setColor(0xff000000);
      final float width = getWidth(), height = getHeight();
      canvas.drawOval(new RectF(0, 0, width, height), paint);
      return mask;
  }

}
