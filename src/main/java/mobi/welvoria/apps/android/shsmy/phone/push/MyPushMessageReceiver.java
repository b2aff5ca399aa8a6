/*
 * Receives push callbacks from the Frontia push library and turns notification clicks and
 * pass-through messages into screen launches. Each message's custom JSON supplies an id, a url and
 * an appId. parseCustomMsg finds the base activity of the top task through getCurrentBaseActivity
 * and keeps it in mCurrentBaseActivity. When the main screen is at the task base, the message is
 * handled at once by handleMsgInMain, which opens AppWebActivity or builds a mail URL from the
 * user session. Otherwise the message is written to static Utils fields and the login or welcome
 * screen is started, after initPushMsg has cleared those fields. Bind results update Utils' bind
 * flag, and a successful bind also passes the push user ID and stored username to
 * MyPushMessageReceiver$BindUser.
 */
package mobi.welvoria.apps.android.shsmy.phone.push;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.ui.AppWebActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.LocusLoginActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.WelcomeActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push消息处理receiver。
 * onBind处理绑定结果； onMessage用来接收透传消息； onSetTags、onDelTags、onListTags是tag相关操作的回调；
 * onNotificationClicked在通知被点击时回调； onUnbind处理解绑结果。
 * 返回值中的errorCode为0表示成功。
 */
public class MyPushMessageReceiver extends FrontiaPushMessageReceiver
{
	/**
	 * Class name of the task's base activity, or null when there is no task or the base is a
	 * launcher. parseCustomMsg sets it; gotoMailBox, showMessage and showMsgHtml branch on it, so
	 * they depend on it having been set first.
	 */
	private String mCurrentBaseActivity = null;
	/**
	 * TAG to Log
	 */
	public static final String TAG = MyPushMessageReceiver.class.getSimpleName();

	/**
	 * Maps the base activity of the most recent task to one of two class-name strings.
	 * MainActivity and LocusLoginActivity map to their own names, no task or a launcher maps to
	 * null, and any other base activity maps to the MainActivity name, so it is treated like the
	 * main screen.
	 */
	final private String getCurrentBaseActivity(Context context)
	{
		String currentBaseActivity = null;
		// Resolving explicit intents yields ComponentNames that can be compared with equals
		// against the task's baseActivity, matching both package and class.
		Intent mainActivity = new Intent(context.getApplicationContext(), MainActivity.class);
		ComponentName mainActivityName = mainActivity.resolveActivity(context.getApplicationContext().getPackageManager());
		Intent loginActivity = new Intent(context.getApplicationContext(), LocusLoginActivity.class);
		ComponentName loginActivityName = loginActivity.resolveActivity(context.getApplicationContext().getPackageManager());
		ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for at most one task, the most recently active one.
		List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty())
		{
			return null;
		}
		ActivityManager.RunningTaskInfo info = tasks.get(0);
		Log.e(TAG, "---current taskinfo---:" + info.toString());
		Log.e(TAG, "---current taskinfo  activity numbers ---: " + info.numActivities);
		Log.e(TAG, "---current taskinfo  top activity is  ---: " + info.topActivity.getClassName());
		Log.e(TAG, "---current taskinfo  base activity is ---: " + info.baseActivity.getClassName());
		// Comparisons run in order, so the exact component matches win over the text test on the
		// class name.
		if (info.baseActivity.equals(mainActivityName))
		{
			currentBaseActivity = "mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity";
		}
		else if (info.baseActivity.equals(loginActivityName))
		{
			currentBaseActivity = "mobi.welvoria.apps.android.shsmy.phone.ui.LocusLoginActivity";
		}
		else if(info.baseActivity.getClassName().contains("launcher") || info.baseActivity.getClassName().contains("Launcher"))
		{
			// The match is case-sensitive, so both spellings are tested; a base class named
			// "x.y.HomeLauncher" matches the second test.
			currentBaseActivity = null;
		}
		else
		{
			currentBaseActivity = "mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity";
		}
		return currentBaseActivity;
	}
	
	/**
	 * Clears the Utils push fields, then routes on mCurrentBaseActivity. With no app task it
	 * writes fixed strings into four Utils fields and starts WelcomeActivity in a new task. With
	 * the login screen at the base it writes the same strings and brings LocusLoginActivity
	 * forward. With the main screen it opens the mail page.
	 */
	private void gotoMailBox(Context context)
	{
		initPushMsg();
		if (mCurrentBaseActivity == null)
		{
			Utils.PUSH_MSG_APPID = "appId";
			Utils.PUSH_MSG_MESSAGE = "message";
			Utils.PUSH_MSG_TITLE = "title";
			Utils.PUSH_MSG_URL = "url";
			Intent intent = new Intent(context.getApplicationContext(), WelcomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext().startActivity(intent);
		}
		else if (mCurrentBaseActivity.equalsIgnoreCase("mobi.welvoria.apps.android.shsmy.phone.ui.LocusLoginActivity"))
		{
			Utils.PUSH_MSG_APPID = "appId";
			Utils.PUSH_MSG_MESSAGE = "message";
			Utils.PUSH_MSG_TITLE = "title";
			Utils.PUSH_MSG_URL = "url";
			Intent intent = new Intent(context.getApplicationContext(), LocusLoginActivity.class);
			// NEW_TASK with CLEAR_TOP finishes the activities above an existing LocusLoginActivity
			// and brings it forward, instead of stacking another copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.getApplicationContext().startActivity((intent));
		}
		else if (mCurrentBaseActivity.equalsIgnoreCase("mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity"))
		{
			// Example: username "u", name null, session id "k", idcard "c" and userid "9" give
			// mailUrl + "?username=u&realname=&key=k&idcard=c&userid=9". Only realname is
			// URL-encoded; a null value among the others appears as the text "null".
			String uri = AppConfig.mailUrl;
			
			UserSession.getInstance();
			UserInfo info = UserSession.loadUserInfo();
			
			// Both username and userid must be non-null; otherwise the user is told to log in
			// again and no page opens.
			if(null==info.getUsername()||null==info.getUserid())
			{
				ToastUtils.showToast(context, "用户信息失效, 请退出重新登录！", Toast.LENGTH_LONG).show();
				return;
			}
			uri = uri + "?username=" + info.getUsername();
	        try
	        {
				uri = uri + "&realname=" + URLEncoder.encode(info.getName()==null?"":info.getName(), "utf-8");
	        } catch (UnsupportedEncodingException e)
	        {
	        	// Every Java platform must support UTF-8, so this is not expected to run; if it
	        	// did, realname would be left out of the query.
	        	e.printStackTrace();
	        }
	        uri = uri + "&key=" + info.getMailsessionid();
	        uri = uri + "&idcard=" + info.getIdcard();
	        uri = uri + "&userid=" + info.getUserid();

	        Intent intent = new Intent(context, AppWebActivity.class);
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
	        intent.putExtra("url", uri);
	        context.getApplicationContext().startActivity(intent);
		}
	}
	
	/**
	 * 在主Activity中，根据标识消息ID来处理不同消息 
	 * @param context
	 * @param msgId 消息标识ID
	 * @param title
	 * @param message
	 * @param url
	 * @param appId
	 */
	private void handleMsgInMain(Context context, String msgId, String title, String message, String url, String appId)
	{
		// msgId must be non-null, since equalsIgnoreCase is called on it, and parseCustomMsg only
		// calls this with a non-null id. Matching ignores case; 3003, 3004 and 3008 are accepted
		// but do nothing, and any other id is ignored.
		if (msgId.equalsIgnoreCase("1001")) // 标识消息ID
		{
			// An empty or null url opens nothing.
			if (url != null && url.length() > 0)
			{
				Intent intent = new Intent(context.getApplicationContext(), AppWebActivity.class);
				intent.putExtra("title", title);
				intent.putExtra("url", url);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.getApplicationContext().startActivity((intent));
			}
		}
		else if (msgId.equalsIgnoreCase("2001"))
		{
			// For 2001 the message text is sent in place of a URL, under the "message" extra.
			Intent intent = new Intent(context.getApplicationContext(), AppWebActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("message", message);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.getApplicationContext().startActivity(intent);
		}
		else if (msgId.equalsIgnoreCase("3001"))
		{
			String uri = AppConfig.mailUrl;
			
			UserSession.getInstance();
			UserInfo info = UserSession.loadUserInfo();
			
			// Here a null UserInfo gets the same re-login toast as missing fields.
			if (info != null)
			{
				if(null==info.getUsername()||null==info.getUserid())
				{
					ToastUtils.showToast(context, "用户信息失效, 请退出重新登录！", Toast.LENGTH_LONG).show();
					return;
				}
			}
			else
			{
				ToastUtils.showToast(context, "用户信息失效, 请退出重新登录！", Toast.LENGTH_LONG).show();
				return;
			}
			uri = uri + "?username=" + info.getUsername();
	        try
	        {
				uri = uri + "&realname=" + URLEncoder.encode(info.getName()==null?"":info.getName(), "utf-8");
	        } catch (UnsupportedEncodingException e)
	        {
	        	e.printStackTrace();
	        }
	        uri = uri + "&key=" + info.getMailsessionid();
	        uri = uri + "&idcard=" + info.getIdcard();
	        uri = uri + "&userid=" + info.getUserid();

	        Intent intent = new Intent(context, AppWebActivity.class);
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK );
	        intent.putExtra("url", uri);
	        context.getApplicationContext().startActivity(intent);
		}
		else if (msgId.equalsIgnoreCase("3002"))
		{
			// Only records the appId in Utils and shows a toast; no screen is started.
			openAppById(context, appId);
		}
		else if (msgId.equalsIgnoreCase("3003"))
		{
			
		}
		else if (msgId.equalsIgnoreCase("3004"))
		{
			
		}
		else if (msgId.equalsIgnoreCase("3008"))
		{
			
		}
	}
	
	/**
	 * Sets all five Utils push fields to null so values from an earlier message do not carry into
	 * the next one. Callers write their own fields after this call.
	 */
	private void initPushMsg()
	{
		Utils.PUSH_MSG_ID = null;
		Utils.PUSH_MSG_TITLE = null;
		Utils.PUSH_MSG_URL = null;
		Utils.PUSH_MSG_MESSAGE = null;
		Utils.PUSH_MSG_APPID = null;		
	}
	
	/**
	 * Clears the Utils fields first, so PUSH_MSG_APPID is the only one left set.
	 */
	private void openAppById(Context context, String appId)
	{
		initPushMsg();
		Utils.PUSH_MSG_APPID = appId;
		ToastUtils.showToast(context, "根据appId打开特定应用!", Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Reads id, url and appId from the custom JSON. No "message" key is read; message is filled
	 * only from description, and only for id 2001 on the main screen.
	 */
	private void parseCustomMsg(Context context, String title, String description, String customContent)
	{
		String id = null;
		String message = null;
		String url = null;
		String appId = null;
		
		// With & both operands are evaluated, but TextUtils.isEmpty accepts null, so a null string
		// simply fails the test.
		if ((customContent != null) & (!TextUtils.isEmpty(customContent)))
		{
			JSONObject objCustomContent;
			try
			{
				// Malformed JSON throws here before any key is read, so all values stay null and
				// the id test below ends the method.
				objCustomContent = new JSONObject(customContent);
				// isNull is true for a missing key and for an explicit JSON null. getString turns
				// a number into text, so {"id":1001} gives "1001".
				if (!objCustomContent.isNull("id"))
					id = objCustomContent.getString("id");
				if (!objCustomContent.isNull("url"))
					url = objCustomContent.getString("url");
				if (!objCustomContent.isNull("appId"))
					appId = objCustomContent.getString("appId");
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		// A message with no id does nothing beyond the logging in the callbacks.
		if (id != null)
		{
			mCurrentBaseActivity = null;
			initPushMsg();
			// Must run before the branch below and before any Utils field is set, since both
			// branches and the show/goto methods read this value.
			mCurrentBaseActivity = getCurrentBaseActivity(context);
			if (mCurrentBaseActivity != null && mCurrentBaseActivity.equalsIgnoreCase("mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity"))
			{
				// Only 1001 and 3002 are checked here; other ids go straight to handleMsgInMain.
				if (id.equalsIgnoreCase("1001"))
				{
					if (url == null || url.length() <= 0)
					{
						ToastUtils.showToast(context.getApplicationContext(), "消息导航网页url有误!", Toast.LENGTH_LONG).show();
						return;
					}
				}
				else if (id.equalsIgnoreCase("2001"))
				{
					message = description;
				}
				else if (id.equalsIgnoreCase("3002"))
				{
					if (appId == null) // 判断appId是否为null
					{
						ToastUtils.showToast(context.getApplicationContext(), "消息导航AppId有误!", Toast.LENGTH_LONG).show();
						return;
					}
				}
				// message is null here for every id except 2001.
				handleMsgInMain(context, id, title, message, url, appId);
			}
			else
			{
				// Login screen at the base, or no app task: the message is stored in Utils. For
				// example id "2001" with title "T" and description "D" leaves ID "2001", TITLE "T"
				// and MESSAGE "D", with URL and APPID null.
				if (id.equalsIgnoreCase("1001"))
				{
					Utils.PUSH_MSG_ID = "1001";
					Utils.PUSH_MSG_TITLE = title;
					if (url != null && url.length() > 0)
					{
						Utils.PUSH_MSG_URL = url;
					}
					else
					{
						// Returns before any screen is started, leaving the ID and title written
						// above in Utils.
						ToastUtils.showToast(context.getApplicationContext(), "消息导航网页url有误!", Toast.LENGTH_LONG).show();
						return;
					}
				}
				else if (id.equalsIgnoreCase("2001"))
				{
					Utils.PUSH_MSG_ID = "2001";
					Utils.PUSH_MSG_TITLE = title;
					Utils.PUSH_MSG_MESSAGE = description;
				}
				else if (id.equalsIgnoreCase("3001"))
				{
					Utils.PUSH_MSG_ID = "3001";
				}
				else if (id.equalsIgnoreCase("3002"))
				{
					Utils.PUSH_MSG_ID = "3002";
					// PUSH_MSG_ID is already "3002" if this check returns early.
					if (appId == null) // 判断appId是否为null
					{
						ToastUtils.showToast(context.getApplicationContext(), "消息导航AppId有误!", Toast.LENGTH_LONG).show();
						return;
					}
					Utils.PUSH_MSG_APPID = appId;
				}
				else if (id.equalsIgnoreCase("3003"))
				{
					Utils.PUSH_MSG_ID = "3003";
				}
				else if (id.equalsIgnoreCase("3004"))
				{
					Utils.PUSH_MSG_ID = "3004";
				}
				else if (id.equalsIgnoreCase("3008"))
				{
					Utils.PUSH_MSG_ID = "3008";
				}
				
				// An id that matched none of the branches above still gets here, with PUSH_MSG_ID
				// null, and the screen is started anyway.
				if (mCurrentBaseActivity != null && mCurrentBaseActivity.equalsIgnoreCase("mobi.welvoria.apps.android.shsmy.phone.ui.LocusLoginActivity"))
				{
					Intent intent = new Intent(context.getApplicationContext(), LocusLoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.getApplicationContext().startActivity((intent));
				}
				else if (mCurrentBaseActivity == null)
				{
					Intent intent = new Intent(context.getApplicationContext(), WelcomeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.getApplicationContext().startActivity((intent));
				}
			}
		}
	}

	/**
	 * Only errorCode 0 counts as success; any other code is only logged.
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId)
	{
		String responseString = "onBind errorCode=" + errorCode + " appid=" + appid + " userId=" + userId + " channelId=" + channelId + " requestId=" + requestId;
		Log.e(TAG, responseString);
		if (errorCode == 0)
		{
			// Bind Succeed
			Utils.setBind(context, true);
			
			// resume is called on a fresh UserInfo before its username is read.
			UserInfo userInfo = new UserInfo();
			userInfo.resume();
			
			String[] params = new String[] { userId, userInfo.getUsername() };
			// The push userId is first and the username second in the array handed to execute.
			new MyPushMessageReceiver$BindUser(this, context).execute(params);
		}

	}

	/**
	 * The bind flag is cleared only when unbinding succeeds.
	 */
	@Override
	public void onUnbind(Context context, int errorCode, String requestId)
	{
		String responseString = "onUnbind errorCode=" + errorCode	+ " requestId = " + requestId;
		Log.d(TAG, responseString);
		if (errorCode == 0)
		{
			// 解绑定成功
			Utils.setBind(context, false);
		}
	}

	/**
	 * The tag callbacks only log and change no state.
	 */
	@Override
	public void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId)
	{
		String responseString = "onSetTags errorCode=" + errorCode + " sucessTags=" + sucessTags + " failTags=" + failTags + " requestId=" + requestId;
		Log.d(TAG, responseString);

	}

	@Override
	public void onDelTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId)
	{
		String responseString = "onDelTags errorCode=" + errorCode + " sucessTags=" + sucessTags + " failTags=" + failTags + " requestId=" + requestId;
		Log.d(TAG, responseString);
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags, String requestId)
	{
		String responseString = "onListTags errorCode=" + errorCode + " tags=" + tags;
		Log.d(TAG, responseString);

	}

	/**
	 * Pass-through messages have no title, so an empty title is passed and the message body takes
	 * the description's place, which becomes the shown text for id 2001.
	 */
	@Override
	public void onMessage(Context context, String message, String customContentString)
	{
		String messageString = "透传消息 message=\"" + message	+ "\" customContentString=" + customContentString;
		Log.e(TAG, messageString);
		parseCustomMsg(context, "", message, customContentString);
	}

	/**
	 * The notification's title and description go through the same parsing as pass-through
	 * messages.
	 */
	@Override
	public void onNotificationClicked(Context context, String title, String description, String customContentString)
	{
		String notifyString = "通知点击 title=\"" + title + "\" description=\"" + description + "\" customContent=" + customContentString;
		Log.e(TAG, notifyString);
		parseCustomMsg(context, title, description, customContentString);
	}

	/**
	 * Routes like gotoMailBox but carries a title and a message text. With the main screen at the
	 * base, the text goes straight to AppWebActivity as extras instead of through Utils.
	 */
	private void showMessage(Context context, String title, String message)
	{
		initPushMsg();
		if (mCurrentBaseActivity == null)
		{
			Utils.PUSH_MSG_TITLE = title;
			Utils.PUSH_MSG_MESSAGE = message;
			Intent intent = new Intent(context.getApplicationContext(), WelcomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext().startActivity(intent);
		}
		else if (mCurrentBaseActivity.equalsIgnoreCase("mobi.welvoria.apps.android.shsmy.phone.ui.LocusLoginActivity"))
		{
			Utils.PUSH_MSG_TITLE = title;
			Utils.PUSH_MSG_MESSAGE = message;
			Intent intent = new Intent(context.getApplicationContext(), LocusLoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.getApplicationContext().startActivity((intent));
		}
		else if (mCurrentBaseActivity.equalsIgnoreCase("mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity"))
		{
			Intent intent = new Intent(context.getApplicationContext(), AppWebActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("message", message);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.getApplicationContext().startActivity(intent);
		}
	}

	/**
	 * Same routing as showMessage, except the message argument is a page URL, stored in
	 * PUSH_MSG_URL or sent as the "url" extra.
	 */
	private void showMsgHtml(Context context, String title, String message)
	{
		initPushMsg();
		if (mCurrentBaseActivity == null)
		{
			Utils.PUSH_MSG_TITLE = title;
			Utils.PUSH_MSG_URL = message;
			Intent intent = new Intent(context.getApplicationContext(), WelcomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext().startActivity(intent);
		}
		else if (mCurrentBaseActivity.equalsIgnoreCase("mobi.welvoria.apps.android.shsmy.phone.ui.LocusLoginActivity"))
		{
			Utils.PUSH_MSG_TITLE = title;
			Utils.PUSH_MSG_URL = message;
			Intent intent = new Intent(context.getApplicationContext(), LocusLoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.getApplicationContext().startActivity((intent));
		}
		else if (mCurrentBaseActivity.equalsIgnoreCase("mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity"))
		{
			Intent intent = new Intent(context.getApplicationContext(), AppWebActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("url", message);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.getApplicationContext().startActivity((intent));
		}
	}
}
