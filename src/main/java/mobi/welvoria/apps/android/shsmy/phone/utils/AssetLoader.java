/*
 * Reads files from the app's assets. loadDrawable decodes an asset through decodeAssetBitmap and
 * wraps the bitmap in a BitmapDrawable. readAssetText copies an asset stream into memory and
 * decodes it as UTF-8. Both open the asset with context.getAssets(), print and swallow any
 * exception, and close the stream in a finally block, so a failure shows up as a null value rather
 * than as an exception.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.InputStream;

/**
 * Helper 加载Assets下的图片和文本
 */
public final class AssetLoader {
    
    /**
     * 通过资源的路径获取Drawable
     * 
     * @param context
     * @param path    图片资源路径
     * @return        图片资源
     */
    public static Drawable loadDrawable(Context context, String path) {
        
        // decodeAssetBitmap returns null on failure, and that null goes into the BitmapDrawable
        // constructor unchanged.
        Bitmap bitmap = decodeAssetBitmap(context, path);
        // Passing the context's resources sets the drawable's target density from the display, so
        // the bitmap is scaled to match it.
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);

        return drawable;
    }

    /**
     * Returns the whole asset decoded as UTF-8, or null if opening or reading throws; an empty
     * asset gives an empty string.
     */
    public static String readAssetText(Context context, String path) {
        InputStream stream = null;
        String str = null;
        try {
            stream = context.getAssets().open(path);
            java.io.ByteArrayOutputStream output = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length = 0;
            // Copies 1024-byte chunks until read reports no more bytes, which is -1 at the end of
            // the stream.
            while ((length = stream.read(buffer)) > 0) {
                output.write(buffer, 0, length);
                Log.e("stream", String.valueOf(output.size()));
            }
            // Decoding waits until every byte has been collected, so a multi-byte UTF-8 character
            // split across two reads still decodes correctly.
            str = output.toString("utf-8");
            Log.e("stream", str);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // stream is still null if open threw, and the check keeps close from throwing a
            // NullPointerException.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }
    
    /**
    * 把Assets中的图片解码为位图
    *
    * @param path 图片在Assets中的路径
    * @return bitmap 如果读取失败，那么返回null
    */
    private static Bitmap decodeAssetBitmap(Context context, String path) {
        Bitmap image = null;
        InputStream stream = null;
        
        try {
            // Default options apply no down-sampling.
            BitmapFactory.Options options = new BitmapFactory.Options();
            stream = context.getAssets().open(path);
            // decodeStream also returns null when the data is not a decodable image, so null can
            // come from here as well as from the catch.
            image = BitmapFactory.decodeStream(stream, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return image;
    }
}
