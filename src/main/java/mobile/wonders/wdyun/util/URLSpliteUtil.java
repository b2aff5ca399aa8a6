package mobile.wonders.wdyun.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import mobile.wonders.wdyun.po.UserInfo;

/**
 * Adds the platform user id to the pages a service opens, as the "uid" query parameter, so the
 * service's page knows who is viewing it.
 */
public class URLSpliteUtil {
	public static final String PARAM_UID = "uid";

	/**
	 * url plus "?uid=" or "&uid=" and the stored user's platform id. A url that already carries a
	 * uid, a null url, or no stored user gives the url unchanged.
	 */
	public static String getUrlWithUid(String url) {
		UserInfo user = UserInfo.resume();
		if (url == null || user == null || user.getPlatformid() == null) {
			return url;
		}
		int query = url.indexOf('?');
		// The leading "&" lets a uid that is the first parameter match too. "p?uid=7" and
		// "p?a=1&uid=7" are left alone, while "p?xuid=7" still gets a uid.
		if (query >= 0 && ("&" + url.substring(query + 1)).contains("&" + PARAM_UID + "=")) {
			return url;
		}
		String fragment = "";
		int hash = url.indexOf('#');
		// The fragment is cut off first and put back last, so the uid lands in the query: "p#top"
		// becomes "p?uid=…#top".
		if (hash >= 0) {
			fragment = url.substring(hash);
			url = url.substring(0, hash);
		}
		try {
			String uid = URLEncoder.encode(user.getPlatformid(), "utf-8");
			// No extra "&" is added after a trailing "?" or "&": "p?" becomes "p?uid=…".
			String separator = url.indexOf('?') < 0 ? "?" : (url.endsWith("?") || url.endsWith("&") ? "" : "&");
			return url + separator + PARAM_UID + "=" + uid + fragment;
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a standard charset, so this branch only returns the url without a uid.
			return url + fragment;
		}
	}
}
