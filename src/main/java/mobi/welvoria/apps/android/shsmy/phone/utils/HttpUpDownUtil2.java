/*
 * Sends HTTP requests with the Apache client bundled on Android and returns each response body
 * either as raw bytes or as text decoded with responseCharset. Each String-returning entry point
 * wraps one of four byte-level workers, turns its bytes into a String, and returns null when the
 * worker returned null or decoding failed. The workers share the static cookie field: each request
 * sends it as a Cookie header when it is non-empty. After each response, the cookies the server
 * set are joined into one value that replaces the stored one when it differs. Each worker builds a
 * new client per call, so nothing but that stored string carries over between requests.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public final class HttpUpDownUtil2
{
	private static String logTag = "HttpUpDownUtil";
	public static int MODE_TEXT = 1;
	public static int MODE_FORM = 2;
	public static int MODE_RAW = 3;
	
	/**
	 * Charset used to decode response bodies in the String-returning methods; an unknown name
	 * makes the decode throw, which those methods catch, leaving their result null.
	 */
	public static String responseCharset = "utf-8";
	public static String requestCharset = "utf-8";
	/**
	 * Session cookie kept as "name=value; name=value". Being static, it is shared by every caller
	 * and thread that makes a request, and it starts null, so the first request carries no Cookie
	 * header.
	 */
	public static String cookie = null;
	/**
	 * Connection timeout in milliseconds used by all four workers. DEFAULT_TIMEOUT is the read
	 * timeout the convenience methods pass. These fields are public and not final, so changing one
	 * affects every later request.
	 */
	public static int CONNECT_TIMEOUT = 10000;
	public static int DEFAULT_TIMEOUT = 30000;
	public static int LONG_TIMEOUT = 60000;
	public static int MAX_BUFFER_SIZE = 200000;
	
	/**
	 * Streams the given input as the POST body and returns the decoded response, or null when the
	 * request or the decode fails.
	 */
	public static String postStream(String url,InputStream iStream,long length,Map<String,String> requestHeader)
	{

		Log.e(logTag,"---- " + "postMethod start" + " -----");
		byte[] postDataBytes = postStreamBytes(url,iStream,length,requestHeader);
		
		String result = null;
		if(postDataBytes != null)
		{
			try
			{
				// An unsupported charset throws here, and the catch leaves result null, so a
				// decode failure looks the same to the caller as a network failure.
				result = new String(postDataBytes,responseCharset);
				Log.e(logTag,"postData:" + result);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
		}
		Log.e(logTag,"---- " + "postMethod end" + " -----");
		Log.e(logTag,"    ");
		Log.e(logTag,"    ");
		return result;
	}
	
	/**
	 * Posts the string as a UTF-8 body with the read timeout DEFAULT_TIMEOUT, 30000 ms, and
	 * returns the decoded response text or null.
	 */
	public static String postString(String url,String json,Map<String,String> requestHeader)
	{
		return postStringWithTimeout(url,json,requestHeader,DEFAULT_TIMEOUT);
	}
	
	/**
	 * Private variant that takes the read timeout as an argument; postString is its only caller in
	 * this class.
	 */
	private static String postStringWithTimeout(String url,String json,Map<String,String> requestHeader,int timeout)
	{

		Log.e(logTag,"---- " + "postMethod start" + " -----");
		byte[] postDataBytes = postStringBytes(url,json,requestHeader,timeout);
		
		String result = null;
		if(postDataBytes != null)
		{
			try
			{
				result = new String(postDataBytes,responseCharset);
				Log.e(logTag,"postData:" + result);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
		}
		Log.e(logTag,"---- " + "postMethod end" + " -----");
		Log.e(logTag,"    ");
		return result;
	}
	
	/**
	 * Sends a GET with the map's entries appended as a query string, using DEFAULT_TIMEOUT as the
	 * read timeout.
	 */
	public static String getString(String url,Map<String,String> para)
	{
		return getStringWithTimeout(url,para,DEFAULT_TIMEOUT);
	}
	
	/**
	 * A null or empty para leaves the url unchanged; timeout bounds reading the response, while
	 * connecting is bounded by CONNECT_TIMEOUT.
	 */
	public static String getStringWithTimeout(String url,Map<String,String> para,int timeout)
	{
		Log.e(logTag,"---- " + "getMethod start" + " -----");
		byte[] getDataBytes = getBytes(url,para,timeout);
		String result = null;
		if(getDataBytes != null)
		{
			try
			{
				result = new String(getDataBytes,responseCharset);
				Log.e(logTag,"getData:" + result);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		Log.e(logTag,"---- " + "getMethod end" + " -----");
		Log.e(logTag,"    ");
		Log.e(logTag,"    ");
		return result;
	}
	
	/**
	 * Network availability check; always reports the network as usable.
	 * 
	 * @return true
	 */
	public static boolean isEnabled()
	{
		boolean result =true;
		return result;
	}
	
	/**
	 * Posts the parameters as a form and returns the response as text.
	 * 
	 * @param url request url
	 * @param parameters form parameters
	 * @return response text, or null on failure
	 */
	public static String fetchText(String url,Map<String,String> parameters)
	{
		// The url is logged before delegating with DEFAULT_TIMEOUT; the parameters travel as a
		// form body, not as a query string.
		Log.e(logTag,"---- " + "url" + " -----" + url);
		return fetchTextWithTimeout(url,parameters,DEFAULT_TIMEOUT);
	}
		
	/**
	 * Worker for postStream. The caller owns iStream; this method hands it to the client together
	 * with the declared length.
	 */
	private static byte[] postStreamBytes(String urlPath,InputStream iStream,long iStreamLength,Map<String,String> requestHeader)
	{
		
		Log.e(logTag,"    ## byte " + "postMethod start" + " ####");
		byte[] result = null;
		
		DefaultHttpClient client = null;
		String httpCookie = "";
		try
		{
			client = new DefaultHttpClient();
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,CONNECT_TIMEOUT);
			// The read timeout on this path is fixed at 300000 ms, five minutes, and does not
			// follow DEFAULT_TIMEOUT or LONG_TIMEOUT.
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,300000);
			
			// The start time is taken before the headers are set, so the logged duration also
			// covers building the request.
			long requestStartTime = new Date().getTime();
			Log.e("Request Start Time",new Date().toString());
			
			HttpPost postMethod = new HttpPost(urlPath);
			// setHeader replaces any header with the same name, so a user-agent entry in
			// requestHeader overrides this default.
			postMethod.setHeader("user-agent","android");
			
			// copy caller supplied headers
			if(requestHeader != null)
			{
				Set<String> headerKeys = requestHeader.keySet();
				for(String key:headerKeys)
				{
					String k = key.toString();
					// Empty keys are skipped, but a key whose value is null is still passed to
					// setHeader.
					if(k != null && !k.equalsIgnoreCase(""))
					{
						postMethod.setHeader(k,requestHeader.get(k));
						Log.e(logTag,"header---" + k + ":" + requestHeader.get(k));
					}
				}
			}
			
			// send the stored session cookie
			if(cookie != null && !cookie.equalsIgnoreCase(""))
			{
				// This runs after the caller's headers, so a stored cookie replaces any Cookie
				// header the caller supplied. Its value is kept out of the log.
				postMethod.setHeader("Cookie",cookie);
				Log.e(logTag,"header---" + "Cookie" + ":<hidden>");
			}
			
			if(iStream != null)
			{
				// With a null stream the POST is sent with no body.
				InputStreamEntity streamEntity = new InputStreamEntity(iStream,iStreamLength);
				postMethod.setEntity(streamEntity);
			}
			
			HttpResponse response = client.execute(postMethod);
			HttpEntity entity = response.getEntity();
			// The whole body is read into memory before consumeContent drains and releases the
			// content stream, so this order must stay.
			result = EntityUtils.toByteArray(entity);
			entity.consumeContent();
			
			// join the received cookies into one header value
			List<Cookie> cookies = client.getCookieStore().getCookies();
			// The store belongs to this call's new client, so it holds only cookies set during
			// this exchange. The loop variable hides the static field inside the loop only.
			// Example: cookies sid=1 and lang=en join to "sid=1; lang=en".
			for(Cookie cookie:cookies)
			{
				if(httpCookie.equalsIgnoreCase(""))
				{
					httpCookie += cookie.getName() + "=" + cookie.getValue();
				}
				else
				{
					httpCookie += "; " + cookie.getName() + "=" + cookie.getValue();
				}
			}
			long requestEndTime = new Date().getTime();
			Log.e("Request End Time",new Date().toString());
			Log.e("Use Time",String.valueOf(requestEndTime - requestStartTime));
			// The shared cookie is replaced only when the server set at least one cookie and the
			// joined value differs from the stored one, ignoring case. equalsIgnoreCase(null) is
			// false, so a first value is always taken. If the server sets none, the earlier value
			// stays.
			if(httpCookie.equalsIgnoreCase("") == false && httpCookie.equalsIgnoreCase(cookie) == false)
			{
				cookie = httpCookie;
				Log.e("NewCookie","    ----------------------");
				Log.e("NewCookie","    getNewCookie:<hidden>");
				Log.e("NewCookie","    ----------------------");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		finally
		{
			// Runs on every exit, including the null return from the catch. It closes only
			// connections whose keep-alive has expired.
			client.getConnectionManager().closeExpiredConnections();
			
			int postDataBytesLength = 0;
			if(result != null)
			{
				postDataBytesLength = result.length;
			}
			Log.e(logTag,"postDataByte[].length:" + String.valueOf(postDataBytesLength));
			Log.e(logTag,"    ## byte " + "postMethod end" + " ####");
			
		}
		return result;
	}
	
	/**
	 * Worker for postString. The body is always encoded as UTF-8 here, and a null or empty json
	 * sends a POST with no body.
	 */
	private static byte[] postStringBytes(String urlPath,String json,Map<String,String> requestHeader,int timeoutMills)
	{
		
		Log.e(logTag,"    ## byte " + "postMethod start" + " ####");
		Log.e(logTag,"    url:" + urlPath);
		byte[] result = null;
		
		DefaultHttpClient client = null;
		String httpCookie = "";
		try
		{
			client = new DefaultHttpClient();
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,CONNECT_TIMEOUT);
			// timeoutMills is the socket read timeout; connection setup is bounded separately by
			// CONNECT_TIMEOUT.
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,timeoutMills);
			
			HttpPost postMethod = new HttpPost(urlPath);
			postMethod.setHeader("user-agent","android");
			
			// copy caller supplied headers
			if(requestHeader != null)
			{
				Set<String> headerKeys = requestHeader.keySet();
				for(String key:headerKeys)
				{
					String k = key.toString();
					if(k != null && !k.equalsIgnoreCase(""))
					{
						postMethod.setHeader(k,requestHeader.get(k));
						Log.e(logTag,"header---" + k + ":" + requestHeader.get(k));
					}
				}
			}
			
			// send the stored session cookie
			if(cookie != null && !cookie.equalsIgnoreCase(""))
			{
				postMethod.setHeader("Cookie",cookie);
				Log.e(logTag,"header---" + "Cookie" + ":<hidden>");
			}
			
			// Timing starts after the headers are built, so the logged duration covers sending,
			// waiting and reading the body.
			long requestStartTime = new Date().getTime();
			Log.e("Request Start Time",new Date().toString());
			
			if(json != null && json.length() > 0)
			{
				StringEntity stringEntity = new StringEntity(json,"UTF-8");
				postMethod.setEntity(stringEntity);
			}
			
			HttpResponse response = client.execute(postMethod);
			HttpEntity entity = response.getEntity();
			result = EntityUtils.toByteArray(entity);
			entity.consumeContent();
			
			// join the received cookies into one header value
			List<Cookie> cookies = client.getCookieStore().getCookies();
			for(Cookie cookie:cookies)
			{
				if(httpCookie.equalsIgnoreCase(""))
				{
					httpCookie += cookie.getName() + "=" + cookie.getValue();
				}
				else
				{
					httpCookie += "; " + cookie.getName() + "=" + cookie.getValue();
				}
			}
			long requestEndTime = new Date().getTime();
			Log.e("Request End Time",new Date().toString());
			Log.e("Use Time",String.valueOf(requestEndTime - requestStartTime));
			if(httpCookie.equalsIgnoreCase("") == false && httpCookie.equalsIgnoreCase(cookie) == false)
			{
				cookie = httpCookie;
				Log.e("NewCookie","    ----------------------");
				Log.e("NewCookie","    getNewCookie:<hidden>");
				Log.e("NewCookie","    ----------------------");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		finally
		{
			client.getConnectionManager().closeExpiredConnections();
			int postDataBytesLength = 0;
			if(result != null)
			{
				postDataBytesLength = result.length;
			}
			Log.e(logTag,"postDataByte[].length:" + String.valueOf(postDataBytesLength));
			Log.e(logTag,"    ## byte " + "postMethod end" + " ####");
			
		}
		return result;
	}
	
	/**
	 * Sends a GET request with the parameters appended to the url.
	 * 
	 * @param urlPath request url
	 * @param para query parameters
	 * @param timeoutMills socket timeout
	 * @return response bytes, or null on failure
	 */
	public static byte[] getBytes(String urlPath,Map<String,String> para,int timeoutMills)
	{
		
		Log.e(logTag,"    ## byte " + "getMethod start" + " ####");
		Log.e(logTag,"    url:" + urlPath);
		byte[] getDataByte = null;
		// tempUrl stays the bare url when there are no parameters.
		String tempUrl = urlPath;
		DefaultHttpClient client = null;
		String httpCookie = "";
		try
		{
			client = new DefaultHttpClient();
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,CONNECT_TIMEOUT);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,timeoutMills);
										
			// build the query string
			if(para != null && para.size() > 0)
			{
				// Builds key=value pairs joined by "&". Only the values are URL-encoded as UTF-8;
				// keys are appended as given, and the order follows the map's iteration. Example:
				// {q="a b", n="1"} in that order gives url?q=a+b&n=1.
				String paramStr = "";
				Set<Map.Entry<String,String>> paramSet = para.entrySet();
				
				for(Iterator<Map.Entry<String,String>> it = paramSet.iterator();it.hasNext();)
				{
					Map.Entry<String,String> me = (Map.Entry<String,String>)it.next();
					
					if(paramStr.equalsIgnoreCase(""))
					{
						paramStr += (String)me.getKey() + "=" + URLEncoder.encode((String)me.getValue(),"UTF-8");
					}
					else
					{
						paramStr += "&" + (String)me.getKey() + "=" + URLEncoder.encode((String)me.getValue(),"UTF-8");
					}
					Log.e(logTag,"para---" + (String)me.getKey() + ":" + (String)me.getValue());
				}
				// A "?" is always inserted, so urlPath should not already carry a query string.
				tempUrl = urlPath + "?" + paramStr;
			}
			
			HttpGet getMethod = new HttpGet(tempUrl);
			getMethod.setHeader("user-agent","android");
			
			// send the stored session cookie
			if(cookie != null && !cookie.equalsIgnoreCase(""))
			{
				getMethod.setHeader("Cookie",cookie);
				Log.e(logTag,"header---" + "Cookie" + ":<hidden>");
			}
			
			long requestStartTime = new Date().getTime();
			Log.e("Request Start Time",new Date().toString());
			
			HttpResponse response = client.execute(getMethod);
			response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			getDataByte = EntityUtils.toByteArray(entity);
			
			if(entity != null)
			{
				entity.consumeContent();
			}
			// join the received cookies into one header value
			List<Cookie> cookies = client.getCookieStore().getCookies();
			for(Cookie cookie:cookies)
			{
				if(httpCookie.equalsIgnoreCase(""))
				{
					httpCookie += cookie.getName() + "=" + cookie.getValue();
				}
				else
				{
					httpCookie += "; " + cookie.getName() + "=" + cookie.getValue();
				}
			}
			
			// Uses the same replacement rule as the POST workers: a non-empty joined value that
			// differs from the stored one, ignoring case, becomes the new session cookie.
			if(httpCookie.equalsIgnoreCase("") == false && httpCookie.equalsIgnoreCase(cookie) == false)
			{
				cookie = httpCookie;
				Log.e("NewCookie","    ----------------------");
				Log.e("NewCookie","    getNewCookie:<hidden>");
				Log.e("NewCookie","    ----------------------");
			}
			long requestEndTime = new Date().getTime();
			Log.e("Request End Time",new Date().toString());
			Log.e("Use Time",String.valueOf(requestEndTime - requestStartTime));
			
		}
		catch (UnsupportedEncodingException e)
		{
			// These three exception types are only printed. Control then reaches the final return,
			// which yields whatever getDataByte held at the failure, or null if the body was never
			// read. Other exceptions return null directly.
			e.printStackTrace();
		}
		catch (ClientProtocolException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		finally
		{
			// Runs on all exits. A logged length of 0 stands both for a null result and for an
			// empty body.
			client.getConnectionManager().closeExpiredConnections();
			int getDataByteLength = 0;
			if(getDataByte != null)
			{
				getDataByteLength = getDataByte.length;
			}
			Log.e(logTag,"getDataByte[].length:" + String.valueOf(getDataByteLength));
			Log.e(logTag,"    ## byte " + "getMethod end" + " ####");
		}
		return getDataByte;
	}
	
	/**
	 * Posts the parameters as a form and returns the response as text.
	 * 
	 * @param urlPath request url
	 * @param para form parameters
	 * @return response text, or null on failure
	 */
	private static String fetchTextWithTimeout(String urlPath,Map<String, String> para,int timeoutMills)
	{
		Log.e(logTag,"---- " + "postMethod start" + " -----");
		// timeoutMills becomes the socket read timeout inside postFormBytes.
		byte[] postDataBytes = postFormBytes(urlPath,para,timeoutMills);
		
		String result = null;
		if(postDataBytes != null)
		{
			try
			{
				result = new String(postDataBytes,responseCharset);
				Log.e(logTag,"postData:" + result);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
		}
		Log.e(logTag,"---- " + "postMethod end" + " -----");
		Log.e(logTag,"    ");
		return result;
	}
	
	// url-encoded form POST
	private static byte[] postFormBytes(String urlPath,Map<String,String> para,int timeoutMills)
	{		
		Log.e(logTag,"    ## byte " + "postMethod start" + " ####");
		Log.e(logTag,"    url:" + urlPath);
		
		byte[] postDataBytes = null;
		
		DefaultHttpClient client =null;
		String httpCookie = "";
		
		try
		{
			client = new DefaultHttpClient();
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,CONNECT_TIMEOUT);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,timeoutMills);
			
			HttpPost postMethod = new HttpPost(urlPath);
			postMethod.setHeader("user-agent", "android");
			
			// send the stored session cookie
			if(cookie!=null&&!cookie.equalsIgnoreCase("")){
				// This path takes no caller headers, so the stored cookie is the only header set
				// here besides user-agent.
				postMethod.setHeader("Cookie",cookie);
				Log.e(logTag,"header---Cookie:<hidden>");
			}
			
			long requestStartTime = new Date().getTime();
			Log.e("Request Start Time",new Date().toString());
			// form parameters
			if(para != null && para.size() > 0)
			{
				// UrlEncodedFormEntity encodes both names and values as UTF-8 form data, unlike
				// the query builder in getBytes, which leaves keys raw. Example: {a="1", b="x y"}
				// becomes the body a=1&b=x+y. A null or empty map sends the POST with no body.
				List<NameValuePair> formparams = new ArrayList<NameValuePair>();
				for(Map.Entry<String,String> me : para.entrySet())
				{
					formparams.add(new BasicNameValuePair((String)me.getKey(),(String)me.getValue()));
					Log.e(logTag,"para---" + (String)me.getKey() + ":" + (String)me.getValue());
				}
				UrlEncodedFormEntity reqEntity = new UrlEncodedFormEntity(formparams,"UTF-8");
				postMethod.setEntity(reqEntity);		
			}
			HttpResponse response = client.execute(postMethod);
			// The status code is not read here, so the body of any response, whatever its status,
			// is returned as the result.
			HttpEntity entity = response.getEntity();
			postDataBytes = EntityUtils.toByteArray(entity);	
			entity.consumeContent();

			// join the received cookies into one header value
			List<Cookie> cookies = client.getCookieStore().getCookies();
			for(Cookie cookie:cookies)
			{
				if(httpCookie.equalsIgnoreCase(""))
				{
					httpCookie += cookie.getName() + "=" + cookie.getValue();
				}
				else
				{
					httpCookie += "; " + cookie.getName() + "=" + cookie.getValue();
				}
			}
			
			long requestEndTime = new Date().getTime();
			Log.e("Request End Time",new Date().toString());
			Log.e("Use Time",String.valueOf(requestEndTime - requestStartTime));
			
			if(httpCookie.equalsIgnoreCase("") == false && httpCookie.equalsIgnoreCase(cookie) == false)
			{
				cookie = httpCookie;
				Log.e("NewCookie","    ----------------------");
				Log.e("NewCookie","    getNewCookie:<hidden>");
				Log.e("NewCookie","    ----------------------");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		finally
		{
			// Runs after the catch's null return as well, so the length log always appears,
			// showing 0 for a failed request.
			client.getConnectionManager().closeExpiredConnections();
			
			int postDataBytesLength = 0;
			if(postDataBytes != null)
			{
				postDataBytesLength = postDataBytes.length;
			}
			Log.e(logTag,"postDataByte[].length:" + String.valueOf(postDataBytesLength));
			Log.e(logTag,"    ## byte " + "postMethod end" + " ####");
			
		}
		return postDataBytes;
	}
}
