package mobi.welvoria.apps.android.shsmy.phone.ioc.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * Helpers of the incident-report client: server addresses, dates, media files and thumbnails,
 * fragments.
 */
public class Utils {

	/**
	 * formatDateString and parseDate share this pattern. Dates written with an older pattern would
	 * no longer parse if it changed.
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** Document types the system MimeTypeMap may not know, by file extension. */
	public static final Map<String, String> SUPPORT_DOC = new HashMap<String, String>();

	static {
		// Keys are lower case because getMediaFileType lowercases the extension before the lookup.
		// This map is consulted only when MimeTypeMap returns nothing.
		SUPPORT_DOC.put("doc", "application/msword");
		SUPPORT_DOC.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
		SUPPORT_DOC.put("xls", "application/vnd.ms-excel");
		SUPPORT_DOC.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
		SUPPORT_DOC.put("ppt", "application/vnd.ms-powerpoint");
		SUPPORT_DOC.put("pdf", "application/pdf");
		SUPPORT_DOC.put("txt", "text/plain");
		SUPPORT_DOC.put("amr", "audio/amr");
		SUPPORT_DOC.put("3gp", "video/3gpp");
	}

	/** How many times the client retries its server connection. */
	public static int RECONNECTION_TIMES = 0;

	/**
	 * Counts for the whole process, is never decremented, and starts again at 0 when the process
	 * restarts.
	 */
	private static int fragmentLoadCount = 0;

	/**
	 * The full address of a path on the report server (AppConfig.serverAddress).
	 */
	public static String getSecureRequestURL(Context context, String path) {
		// The server address and the path are joined exactly as given. Exactly one of them must
		// supply the slash between them.
		return AppConfig.serverAddress + path;
	}

	/**
	 * The type of the active network (ConnectivityManager.TYPE_*), or -1 when offline.
	 */
	public static int checkNetworkStatus(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService may return null, and that case is reported the same as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return -1;
		}
		return info.getType();
	}

	/**
	 * A new task's name: the prefix and the current time, e.g. TASK20140301120000.
	 */
	public static String getTaskName() {
		// Locale.US keeps the digits ASCII in any device locale. Two calls within the same second
		// return the same name.
		return Constants.TASK_NMAE_PREFIX
				+ new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
	}

	public static String formatDateString(Date date) {
		if (date == null) {
			return null;
		}
		// A new SimpleDateFormat is built on each call because SimpleDateFormat is not
		// thread-safe.
		return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
	}

	/**
	 * Reads a date written by formatDateString; null for null or unreadable text.
	 */
	public static Date parseDate(String text) {
		if (text == null) {
			return null;
		}
		try {
			// Parsing is lenient and may stop before the end of the text. For example, "2014-02-30
			// 00:00:00" parses as 2 March 2014.
			return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * A thumbnail for a media file: the image itself scaled down, a frame of a video, or the audio
	 * icon; null when there is none.
	 */
	public static Bitmap getThubmFile(Context context, String path) {
		if (path == null) {
			return null;
		}
		String type = getMediaFileType(path);
		// The type comes from the extension alone; the file's content is never checked.
		if (Constants.MEDIA_TYPE_IMAGE.equals(type)) {
			return decodeBitmapSampleFile(path, true);
		} else if (Constants.MEDIA_TYPE_VIDEO.equals(type)) {
			// createVideoThumbnail returns null when no frame can be read, and the play icon is
			// used in that case.
			Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path,
					MediaStore.Images.Thumbnails.MINI_KIND);
			return bitmap != null ? bitmap : decodeBitmapSampleFile(
					context.getResources(), R.drawable.ioc_ic_grid_video_play);
		} else if (Constants.MEDIA_TYPE_AUDIO.equals(type)) {
			return decodeBitmapSampleFile(context.getResources(), R.drawable.ioc_ic_grid_audio);
		}
		// Documents and unknown files get the no-media icon.
		return decodeBitmapSampleFile(context.getResources(), R.drawable.ioc_no_media);
	}

	/**
	 * Writes the photo at path scaled to at most IMAGE_BASE_WIDTH wide, as a JPEG beside it, and
	 * returns the new path; the given path when it can't be read or written.
	 */
	public static String scaleThubmFile(Context context, String path) {
		// Sampling leaves the width between IMAGE_BASE_WIDTH and just under twice it, or smaller
		// when the source is already smaller.
		Bitmap bitmap = decodeBitmapSampleFile(path, false);
		if (bitmap == null) {
			return path;
		}
		if (bitmap.getWidth() > Constants.IMAGE_BASE_WIDTH) {
			// Multiplying before dividing keeps the aspect ratio. For example, with a base width
			// of 600, a 1200x900 bitmap becomes 600x450.
			int height = bitmap.getHeight() * Constants.IMAGE_BASE_WIDTH / bitmap.getWidth();
			bitmap = Bitmap.createScaledBitmap(bitmap, Constants.IMAGE_BASE_WIDTH, height, true);
		}
		File source = new File(path);
		String name = source.getName();
		// dot > 0 keeps a name that starts with a dot whole. "a.jpg" becomes "a_s.jpg", so "a.png"
		// in the same folder maps to the same target, and an existing target is overwritten.
		int dot = name.lastIndexOf('.');
		File target = new File(source.getParentFile(),
				(dot > 0 ? name.substring(0, dot) : name) + "_s.jpg");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(target);
			// The output is always JPEG at quality 80 whatever the source format, so any alpha is
			// dropped.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			return target.getAbsolutePath();
		} catch (IOException e) {
			return path;
		} finally {
			if (out != null) {
				try {
					// A failure while closing is ignored because the returned path has already
					// been chosen.
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Decodes an image file, sampled down to about IMAGE_BASE_WIDTH pixels wide, or to a quarter of
	 * that for a thumbnail.
	 */
	public static Bitmap decodeBitmapSampleFile(String path, boolean thumbnail) {
		// The first pass reads only the dimensions and allocates no pixels.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// Integer division gives the thumbnail target: a quarter of the base width, rounded down.
		int target = thumbnail ? Constants.IMAGE_BASE_WIDTH / 4 : Constants.IMAGE_BASE_WIDTH;
		int sample = 1;
		// The sample doubles while the halved width still reaches the target. For example, width
		// 4000 with target 600 gives sample 4 and a width of 1000. An unreadable file leaves
		// sample at 1, and the second decode returns null.
		while (options.outWidth / (sample * 2) >= target) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * The resource is decoded without sampling.
	 */
	public static Bitmap decodeBitmapSampleFile(Resources resources, int resId) {
		return BitmapFactory.decodeResource(resources, resId);
	}

	public static int getDimensionPixelSize(Context context, int resId) {
		return context.getResources().getDimensionPixelSize(resId);
	}

	public static void hideSoftInput(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Shows the fragment in the content frame (R.id.content) under the tag.
	 */
	public static void replaceFragment(FragmentManager manager, Fragment fragment,
			String tag, boolean addToBackStack) {
		FragmentTransaction transaction = manager.beginTransaction();
		// replace removes every fragment currently in R.id.content.
		transaction.replace(R.id.content, fragment, tag);
		if (addToBackStack) {
			transaction.addToBackStack(tag);
		}
		// commitAllowingStateLoss does not throw after onSaveInstanceState, but the change can be
		// lost if the activity is later restored.
		transaction.commitAllowingStateLoss();
		// Counted whether or not the fragment went onto the back stack.
		fragmentLoadCount++;
	}

	public static void replaceFragmentWithAnimation(FragmentManager manager,
			Fragment fragment, String tag, boolean addToBackStack) {
		FragmentTransaction transaction = manager.beginTransaction();
		// The two-argument form animates only entering and exiting. Popping the back stack is not
		// animated.
		transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
		transaction.replace(R.id.content, fragment, tag);
		if (addToBackStack) {
			transaction.addToBackStack(tag);
		}
		transaction.commitAllowingStateLoss();
		fragmentLoadCount++;
	}

	/**
	 * How many fragments replaceFragment and replaceFragmentWithAnimation have shown.
	 */
	public static int getFragmentLoadCount() {
		return fragmentLoadCount;
	}

	/**
	 * The last segment of a path or URI, e.g. "12" for ".../event/12".
	 */
	public static String getShortFileNameFromPath(String path) {
		// Parsed as a URI, so '#' or '?' cuts the name short: "a#1.jpg" yields "a". A trailing
		// slash is ignored.
		return Uri.parse(path).getLastPathSegment();
	}

	/**
	 * The file name of a path, e.g. "a.jpg" for "/sdcard/DCIM/a.jpg".
	 */
	public static String getFileNameFromPath(String path) {
		// path must not be null, because the File constructor rejects null.
		return new File(path).getName();
	}

	/**
	 * "image", "video", "audio" or "unknown", from the file's extension.
	 */
	public static String getMediaFileType(String path) {
		// getFileExtensionFromUrl returns an empty string for names it does not accept, such as
		// ones with spaces. The fallback below handles those.
		String extension = MimeTypeMap.getFileExtensionFromUrl(path);
		if (extension == null || extension.length() == 0) {
			int dot = path.lastIndexOf('.');
			// The fallback takes whatever follows the last dot anywhere in the path.
			// "/dir.v2/file" yields "v2/file", which then maps to unknown.
			extension = dot >= 0 ? path.substring(dot + 1) : "";
		}
		extension = extension.toLowerCase(Locale.US);
		String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		if (mime == null) {
			mime = SUPPORT_DOC.get(extension);
		}
		if (mime == null) {
			// Common media extensions are covered here for devices whose MimeTypeMap lacks them.
			if ("jpg".equals(extension) || "jpeg".equals(extension) || "png".equals(extension)
					|| "gif".equals(extension) || "bmp".equals(extension)) {
				mime = "image/" + extension;
			} else if ("mp4".equals(extension)) {
				mime = "video/mp4";
			} else if ("mp3".equals(extension) || "wav".equals(extension)) {
				mime = "audio/" + extension;
			}
		}
		// Office documents, pdf and txt resolve to a MIME type but still end up unknown. amr
		// counts as audio and 3gp as video.
		if (mime != null) {
			if (mime.startsWith("image/")) {
				return Constants.MEDIA_TYPE_IMAGE;
			} else if (mime.startsWith("video/")) {
				return Constants.MEDIA_TYPE_VIDEO;
			} else if (mime.startsWith("audio/")) {
				return Constants.MEDIA_TYPE_AUDIO;
			}
		}
		return Constants.MEDIA_TYPE_UNKNOWN;
	}

	/**
	 * The folder that holds an event's downloaded files, created when missing.
	 */
	public static String getEventBaseDir(String eventId) {
		// eventId is used as a folder name exactly as given. An existing folder is left as it is.
		File dir = new File(new File(Environment.getExternalStorageDirectory(),
				AppConfig.sdAppRoot), "events" + File.separator + eventId);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	/**
	 * A new, empty file for the camera to write a photo into.
	 */
	public static File setUpPhotoFile() throws IOException {
		File dir = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), AppConfig.sdAppRoot);
		// mkdirs returns false when the folder already exists, so isDirectory is checked first.
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("Cannot create " + dir);
		}
		String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
		// createTempFile adds a unique suffix to the name, so photos taken in the same second do
		// not collide. It also creates the empty file.
		return File.createTempFile(name, ".jpg", dir);
	}
}
