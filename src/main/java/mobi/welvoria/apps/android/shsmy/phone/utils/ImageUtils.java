/*
 * Downscales an image file and saves it as PNG. A bounds-only decode measures the image, a
 * power-of-two sample size brings both sides to 480 or less, and a full decode then produces the
 * bitmap that is saved.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

/**
 * Helper 图片缩放与保存
 */
public final class ImageUtils {

	/** 缩放后图片的最大边长 */
	private static final int MAX_SIDE = 480;

	/**
	 * 读取图片，缩小到最大边长以内并保存为PNG
	 *
	 * @param srcPath  原图路径
	 * @param destPath 保存路径
	 * @return 缩放后的图片，读取失败时返回null
	 */
	public static Bitmap saveScaledBitmap(String srcPath, String destPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, options);
		int sample = 1;
		// Example: 2000x1500 tries sample 2 (1000), then 4 (500), then 8 (250x187), where the loop
		// stops. An unreadable file leaves the sizes at -1, so sample stays 1 and the decode below
		// returns null.
		while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
		if (bitmap == null) {
			return null;
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(destPath);
			// A failed write is only logged; the decoded bitmap is still returned.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
}
