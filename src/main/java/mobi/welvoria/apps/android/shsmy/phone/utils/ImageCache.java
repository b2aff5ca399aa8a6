/*
 * Resolves image URLs to drawables through a disk cache on external storage. A SharedPreferences
 * file maps each full URL to a local file, which is decoded if it still exists; otherwise the
 * bytes are downloaded, written under a free name, recorded and decoded. displayImage and
 * displayBackground run this lookup on a new fetch thread and pass the drawable to a handler on
 * the main looper, which applies it to the view. The class also copies assets and streams into the
 * same storage root.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;

public final class ImageCache {
	
	/**
	 * Reads the file twice: once with inJustDecodeBounds to learn the size without allocating
	 * pixels, then again for the real decode, because the first decode consumes the stream.
	 * Returns null when the file cannot be opened.
	 */
	private static Bitmap decodeBitmapFile(File file){
		InputStream is = null;
		Bitmap bitmap = null;
		try{
			is = new FileInputStream(file);
			final BitmapFactory.Options boundsoptions = new BitmapFactory.Options();
			boundsoptions.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(is, null, boundsoptions);
			is.close();
			
			is = new FileInputStream(file);
			
			int width = boundsoptions.outWidth;
			int height = boundsoptions.outHeight;
			// Width and height use different bounds: width triggers at exactly 4096 but height
			// only above it. Oversized images are decoded at half size in each dimension, so
			// 5000x3000 becomes 2500x1500.
			if (width >= 4096 || height > 4096) {
				try {
					is.close();
				} catch (IOException e) {
				}
				is = new FileInputStream(file);
				final BitmapFactory.Options scaleoptions = new BitmapFactory.Options();
				scaleoptions.inSampleSize = 2;
				bitmap = BitmapFactory.decodeStream(is, null, scaleoptions);
			} else {
				bitmap = BitmapFactory.decodeStream(is);
			}
		}catch(IOException e){
			return null;
		}finally{
			if(is != null)
				try {
					is.close();
				} catch (IOException e) {
				}
		}
		return bitmap;
	}
	/**
 	 * 读取缓存的图片数据
	 */
	public static Drawable loadCachedDrawable(Context context, String strUrl) {
		// Null context, a null or empty URL, and an empty download return null; every other path
		// returns a BitmapDrawable, whose bitmap may be null when reading, decoding or storage
		// fails.
		if(context == null || strUrl == null || strUrl.length() == 0) return null;

		URI uri = null;
		Bitmap bitmap = null;

		try{
			// If URI.create rejects the string, uri stays null and the URL is used exactly as
			// given.
			uri = URI.create(strUrl);
		}catch(Exception e){
			e.printStackTrace();
		}

		// Relative URLs are prefixed, so "img/a.png" becomes serverAddress + "/" + baseDir +
		// "/img/a.png", and this full form is the cache key.
		if(uri != null && !uri.isAbsolute()){
			strUrl = (new StringBuilder()).append(AppConfig.serverAddress)
			.append("/").append(AppConfig.baseDir).append("/")
			.append(strUrl).toString();
		}

		try{
			SharedPreferences sharedPreferences = context.getSharedPreferences("cacheImage", Context.MODE_PRIVATE);
			String localFileName = null;
			
			localFileName = sharedPreferences.getString(strUrl, null);
			if(localFileName != null && localFileName.length() != 0) {
				File f = new File(localFileName);
				// If the recorded file has since been deleted, this falls through to a fresh
				// download, and the preference entry is overwritten with the new path.
				if(f.exists()){
					bitmap = decodeBitmapFile(f);
					return new BitmapDrawable(context.getResources(), bitmap);
				}
			}
			
			String sdPath = getExternalStoragePath() + File.separator + AppConfig.sdAppRoot;
			FileOutputStream fos = null;
			try {
				createDirectory(sdPath);
				// The last path segment names the file, e.g. "photo.jpg" for ".../x/photo.jpg";
				// the extension is then cut off, which also removes the trailing dot that
				// getUniqueFilePath gives names without one.
				String filePath = getUniqueFilePath(sdPath, strUrl.substring(strUrl.lastIndexOf("/") + 1));
				int dotPos = filePath.lastIndexOf(".");
				if(dotPos > 0) filePath = filePath.substring(0, dotPos);
				String basePath = filePath;
				// Numbers are appended until a free name is found: if "photo" exists the file
				// becomes "photo1", then "photo2".
				for(int n = 1; new File(filePath).exists(); n++) filePath = basePath + n;
	
				//从网络取文件
				byte[] data = HttpUpDownUtil2.getBytes(strUrl, null, 30000);
				if(data == null || data.length <= 0) {
					return null;
				}
				fos = new FileOutputStream(filePath);
				fos.write(data);
				fos.flush();
				
				final BitmapFactory.Options scaleoptions = new BitmapFactory.Options();
				scaleoptions.inSampleSize = 2;
				
				// The mapping is stored only after the bytes were written and flushed, so a write
				// that throws leaves no path recorded.
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString(strUrl, filePath);// 记录URL对应的本地文件
				editor.commit();

				// Decoding goes through decodeBitmapFile, so oversized downloads are sampled down
				// the same way as cached files.
				bitmap = decodeBitmapFile(new File(filePath));
			} catch (IOException e) {
				e.printStackTrace(); 
			}finally{
				if(fos != null){
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					} 
				}
			}
		}catch(Exception e){
		}

		return new BitmapDrawable(context.getResources(), bitmap);
	}
	
	/**
	 * 创建目录（不存在时）
	 */
	private static File createDirectory(String path) {
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}
	
    /**
     * Creates the directory if needed and copies the stream in 1 KB chunks, overwriting any file
     * of that name; the input stream stays open for the caller. Returns null if the file cannot be
     * created, but returns the file even when the copy fails partway.
     */
    public static File saveStreamToFile(String parentPath, String fileName, InputStream input) {
    	File file = null;
    	OutputStream output = null;
    	
        try {
            createDirectory(parentPath);

            File newFile = new File(parentPath + File.separator + fileName);
            newFile.createNewFile();
            file = newFile;
            output = new FileOutputStream(file);
            
			byte buffer[] = new byte[1024];
			int length;
			while((length = input.read(buffer)) != -1){
				output.write(buffer, 0, length);
			}
			output.flush();
  
        } catch (IOException e) {
            e.printStackTrace();
        } finally{
        	if(output != null){
        		try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
        	}
        }
        
        return file;
    }

	/**
	 * 获取根目录
	 */
	public static String getExternalStoragePath() {
		File sdDir = null;
		// 判断SDCard是否存在
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		// Any state other than MEDIA_MOUNTED, including read-only media, counts as having no card.
		if (sdCardExist)
			sdDir = Environment.getExternalStorageDirectory();
		else
			Log.e("ERROR", "没有内存卡");
		return sdDir.toString();
	}
	
	
	/**
	 * 要保存的文件目录可能已经存在,需要生成唯一文件路径
	 */
	private static String getUniqueFilePath(String parentPath, String fileName) {
		// Example: if "a.png" exists, tries "a1.png", "a2.png" and so on up to ten million; a name
		// with no dot, or only a leading dot, gets an empty extension, so "a" becomes "a1.".
		String filePath = parentPath + File.separator + fileName;
		File file = new File(filePath);
		if (file.exists()) {
			String name = "";
			String ext = "";
			int dotPos = fileName.lastIndexOf(".");
			if (dotPos > 0) {
				ext = fileName.substring(dotPos + 1);
				name = fileName.substring(0, dotPos);
			} else {
				name = fileName;
			}
			int i = 0;
			do {
				i++;
				filePath = parentPath + File.separator + name + String.valueOf(i) + "." + ext;
				file = new File(filePath);
			} while (file.exists() && i < 10000000);
			// 全部编号都已占用时退回原路径
			if (file.exists()) {
				filePath = parentPath + File.separator + fileName;
			}
		}
		return filePath;
	}
	
	public static void displayImage(Context context, ImageView imageView, String strUrl) {
		// The handler is bound to the main looper, so the view is touched only on the UI thread,
		// while the load runs on a new thread started for each call.
		Handler handler = new ImageViewHandler(context.getMainLooper(), imageView);
		(new ImageFetchThread(context, strUrl, handler)).start();
	}
	public static void displayBackground(Context context, LinearLayout layout, String strUrl) {
		Handler handler = new LayoutBackgroundHandler(context.getMainLooper(), layout);
		(new LayoutFetchThread(context, strUrl, handler)).start();
	}
	
	/**
	 * 单个文件从APK存储到SDCARD
	 * @param filename 文件名，包括后缀
	 */
	public static String copyAssetToStorage(Context context, String filename){
		String sdPath = getExternalStoragePath() + File.separator + AppConfig.sdAppRoot;
		try {
			createDirectory(sdPath);
			String filePath = sdPath + File.separator + filename;

			File destFile = new File(filePath);
			// An existing file is never overwritten, so a changed asset is not copied again.
			if(!destFile.exists()){
				InputStream myInput;
				myInput = context.getAssets().open(filename);
				OutputStream myOutput = new FileOutputStream(destFile);
				byte[] buffer = new byte[1024];
				int length;
				while ((length = myInput.read(buffer)) >= 0) {
					myOutput.write(buffer, 0, length);
				}
				myOutput.close();
			}
			return filePath;
		} catch (Exception e) {
			// On any failure the bare filename is returned instead of the full storage path.
			return filename;
		} 
	}
}
