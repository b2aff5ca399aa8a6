package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * 图片加载类
 *
 */
public final class ImageLoaderUtil {


	/**
	 * 加载图片
	 * 
	 * @param imageView
	 *            图片展示位
	 * @param progressBar
	 *            进度条
	 * @param imgUrl
	 *            图片路径
	 * @param context
	 *            context
	 */
	public static void loadImage(ImageView imageView,
			ProgressBar progressBar, String imgUrl, Context context) {

		// The fetch runs on its own thread and reports to the handler, so this returns before the
		// image is loaded.
		ProgressImageHandler handle=new ProgressImageHandler(progressBar,imageView);
		DrawableFetchThread down= new DrawableFetchThread(context,imgUrl, handle);
		down.start();
	}
}
