package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helper 在后台线程加载图片，全部加载完成后显示滚动视图
 */
public final class ImageLoader2 {
  
    /**
     * 加载图片并为资源赋值
     * 
     * @param imageView 将读取到的图片设置到此控件里
     * @param progressBar 进度旋转圈
     * @param scrollView 图片滚动视图
     * @param targetCount 数据量
     * @param loadedCount 本批已加载完成的图片数量，同一批图片共用一个
     * @param path 图片资源路径
     * @param context 上下文
     */
    public static void loadImage(ImageView imageView, ProgressBar progressBar, HorizontalScrollView scrollView, int targetCount, AtomicInteger loadedCount, String path, Context context) {
    	ImageLoadHandler imageHandler = new ImageLoadHandler(imageView, targetCount, loadedCount, progressBar, scrollView);
    	
    	ImageLoadThread imageThread = new ImageLoadThread(context, path, imageHandler);
    	imageThread.start();
    }
}
