package mobile.wonders.wdyun.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone links in pages and menus: a "tel:" url opens the dialer instead of being loaded.
 */
public class TelCallUtil {

	/**
	 * Returns true, after opening the dialer with the number, when the url is a "tel:" link;
	 * false for any other url, which the caller then loads itself.
	 */
	public static boolean isTelUrl(String url, Activity activity) {
		// The match ignores case and surrounding spaces, so " TEL:123" also opens the dialer.
		if (url == null || !url.trim().toLowerCase().startsWith("tel:")) {
			return false;
		}
		// ACTION_DIAL only fills the number into the dialer; the user still places the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url.trim()));
		activity.startActivity(intent);
		return true;
	}
}
