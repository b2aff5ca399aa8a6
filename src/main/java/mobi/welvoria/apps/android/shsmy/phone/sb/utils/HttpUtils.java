/*
 * Blocking HTTP helpers: get and post build the request and pass it to execute. execute runs it on
 * a new client and returns the UTF-8 body only for status 200. Every failure is logged and becomes
 * null, so callers must check for null and must stay off the main thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.util.Log;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

/**
 * 政务服务的网络请求：GET 或表单 POST，返回服务器应答的文本；请求失败或应答不是 200 时返回 null。
 */
public final class HttpUtils {

	private static final String TAG = "HttpUtils";
	private static final int CONNECT_TIMEOUT = 10000;
	private static final int READ_TIMEOUT = 30000;

	private HttpUtils() {
	}

	public static String get(String url) {
		try {
			// HttpGet rejects a malformed address with IllegalArgumentException. Network errors
			// are already caught inside execute.
			return execute(new HttpGet(url));
		} catch (IllegalArgumentException e) {
			// 地址不合法（例如含空格）
			Log.e(TAG, "bad url: " + url);
			return null;
		}
	}

	public static String post(String url, List<NameValuePair> params) {
		try {
			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			return execute(post);
		} catch (Exception e) {
			Log.e(TAG, "post failed: " + url, e);
			return null;
		}
	}

	private static String execute(HttpUriRequest request) {
		DefaultHttpClient client = new DefaultHttpClient();
		// The connect wait is at most 10 seconds and each read at most 30. A new client per call
		// means no connection is reused.
		client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, CONNECT_TIMEOUT);
		client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, READ_TIMEOUT);
		try {
			HttpResponse response = client.execute(request);
			// The body is read before the status check, so the entity is consumed on both
			// outcomes.
			String body = response.getEntity() != null ? EntityUtils.toString(response.getEntity(), "UTF-8") : null;
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				Log.e(TAG, request.getURI() + " -> " + response.getStatusLine().getStatusCode());
				return null;
			}
			return body;
		} catch (Exception e) {
			Log.e(TAG, "request failed: " + request.getURI(), e);
			return null;
		} finally {
			// Shutting down in finally releases the connection on every path, including the null
			// returns.
			client.getConnectionManager().shutdown();
		}
	}
}
