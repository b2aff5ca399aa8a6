/*
 * Provides a connectivity check plus GET and POST calls. Both calls build an Apache HttpClient
 * request and pass it to execute. GET puts the non-null parameters into the query string, while
 * POST sends every parameter as a URL-encoded form body. execute applies the shared timeouts and
 * headers, reads the body as UTF-8 text, throws IOException for any status outside 200–299, and
 * always shuts its client down. The three public static fields are read on every call, so changing
 * them affects all later requests.
 */
package mobile.wonders.wdyun.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * HTTP calls of the SDK: a GET with query parameters or a form POST, each with optional request
 * headers. The body comes back as UTF-8 text; a failed call or an HTTP error status throws.
 */
public class HttpClientUtil {
	/**
	 * Both values are in milliseconds. CONNECT_TIMEOUT limits opening the connection, and
	 * SO_TIMEOUT limits the wait for data once connected.
	 */
	public static int CONNECT_TIMEOUT = 10000;
	public static int SO_TIMEOUT = 30000;
	public static String CHARSET = "utf-8";

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null manager and the case of no active network both end in false.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * GET url?key=value&... (values URL-encoded, null values left out).
	 */
	public static String downWithGetMethod(String url, Map<String, String> params, Map<String, String> headers) throws IOException {
		StringBuilder query = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> param : params.entrySet()) {
				if (param.getValue() == null) {
					continue;
				}
				// An ampersand goes only before the second and later pairs, in the map's iteration
				// order. For example, a=1 and b="x y" give a=1&b=x+y, because URLEncoder turns a
				// space into +.
				query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), CHARSET))
						.append('=').append(URLEncoder.encode(param.getValue(), CHARSET));
			}
		}
		String fullUrl = url;
		if (query.length() > 0) {
			fullUrl = url + (url.indexOf('?') < 0 ? "?" : "&") + query;
		}
		return execute(new HttpGet(fullUrl), headers);
	}

	/**
	 * POST url with the parameters as a UTF-8 url-encoded form.
	 */
	public static String downWithPostMethod(String url, Map<String, String> params, Map<String, String> headers) throws IOException {
		HttpPost post = new HttpPost(url);
		List<NameValuePair> form = new ArrayList<NameValuePair>();
		if (params != null) {
			for (Map.Entry<String, String> param : params.entrySet()) {
				// Unlike the GET path, null values are not skipped here.
				form.add(new BasicNameValuePair(param.getKey(), param.getValue()));
			}
		}
		post.setEntity(new UrlEncodedFormEntity(form, CHARSET));
		return execute(post, headers);
	}

	private static String execute(HttpRequestBase request, Map<String, String> headers) throws IOException {
		// Each call creates a new client, so no connections are shared between requests. The
		// finally block shuts the client down even when the request or the status check throws.
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, CONNECT_TIMEOUT);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, SO_TIMEOUT);
			// This header is set before the caller's headers, so a caller header with the same
			// name replaces it.
			request.setHeader("user-agent", "android");
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet()) {
					if (header.getValue() != null) {
						request.setHeader(header.getKey(), header.getValue());
					}
				}
			}
			HttpResponse response = client.execute(request);
			int status = response.getStatusLine().getStatusCode();
			// The body is read before the status check. An error status therefore throws after the
			// entity has been consumed, and its text is not returned.
			String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), CHARSET);
			if (status < 200 || status >= 300) {
				throw new IOException("HTTP " + status + " from " + request.getURI());
			}
			return body;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
