/*
 * Wraps backend endpoints under AppConfig.serverAddress plus "/ioc/m" for reading tasks and task
 * comments and for posting new ones. Each read method follows the same path. It loads the session
 * user and returns null if there is none. It then starts from the token parameters, adds its own
 * fields and a userkey signed from the username, clears the shared HttpUpDownUtil2 cookie, issues
 * a GET and parses the JSON reply with Gson. The two send methods serialize an object with Gson
 * and POST it as JSON to a URL built by buildUrl. Any exception or empty reply ends as null.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.api;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.TaskComment2;
import mobi.welvoria.apps.android.shsmy.phone.smxs.crypto.AesSigner;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;

/**
 * API客户端接口：用于访问后台接口工具类
 * 
 */
public final class ApiClient {
	public final String usernameKey = "username";
	/**
	 * Shared instance, created on the first getInstance call; it is public, so other code can also
	 * replace it.
	 */
	public static ApiClient instance = null; // 实例

	/**
	 * 默认初始化
	 */
	public ApiClient() {
	}

	/**
	 * 获得实例
	 * 
	 * @return
	 */
	public static ApiClient getInstance() {
		// Lazy creation: the first call builds the instance, and later calls return that same one.
		if (null == instance) {
			instance = new ApiClient();
		}

		return instance;
	}

	/**
	 * 获取请求参数（复制公共参数）
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, String> getUsernameParam() {
		Map<String, String> params;
		if (AppConfig.getTokenParams() != null) {
			// Works on the clone returned by getTokenParams, not on the returned map itself, so
			// the puts made by callers go to that clone.
			params = (Map<String, String>) AppConfig.getTokenParams().clone();
		} else {
			// With no token parameters, the request starts from an empty map that keeps insertion
			// order.
			params = new LinkedHashMap<String, String>();
		}

		return params;
	}

	/**
	 * 获取完全的URL地址
	 * 
	 * @param ua
	 * @return
	 */
	public static String buildUrl(String ua) {
		// For example, "/ops/task/sendtask.html" becomes serverAddress +
		// "/ioc/m/ops/task/sendtask.html", and then the signed userkey is appended.
		ua = AppConfig.serverAddress + "/ioc/m" + ua;
		String username = UserSession.getInstance().loadUserInfo().getUsername();
		// Picks the separator: "&" when the path already carries a query string, otherwise "?".
		if (StringUtils.containsText(ua, "?")) {
			ua += "&userkey=" + AesSigner.sign(username);
		} else {
			ua += "?userkey=" + AesSigner.sign(username);
		}

		return ua;
	}

	/**
	 * 获取所有相关任务点
	 * 
	 * @param pageno
	 * @param topLeftLat
	 * @param topLeftLng
	 * @param bottomRightLat
	 * @param bottomRightLng
	 * @return
	 */
	public final List<Task2> getVisibleTasks(int pageno, String topLeftLat,
			String topLeftLng, String bottomRightLat, String bottomRightLng) {
		// Without a session user, the method returns null before any request is built.
		UserInfo ui = UserSession.getInstance().loadUserInfo();
		if (ui == null) {
			return null;
		}

		// Token parameters go in first, so a request field with the same key replaces the token
		// value.
		Map<String, String> params = getUsernameParam();
		params.put("pageNo", String.valueOf(pageno));
		params.put("topleftlat", topLeftLat);
		params.put("topleftlng", topLeftLng);
		params.put("bottomrightlat", bottomRightLat);
		params.put("bottomrightlng", bottomRightLng);
		// Here the userkey is sent as a request parameter rather than appended by buildUrl.
		params.put("userkey", AesSigner.sign(ui.getUsername()));

		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();

		String json = null;
		try {
			String url = "/ops/task/getvisibletasks";

			// Resets the static cookie shared by all requests before this call.
			HttpUpDownUtil2.cookie = "";

			// An exception here is caught and json stays null, so the method falls through to
			// return null.
			json = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/ioc/m" + url, params);
		} catch (Exception e) {
		}

		// Network failure, an empty body and unparseable JSON all produce the same null result.
		if (json != null && json.length() > 0) {
			try {
				// Gson builds the list using the type returned by VisibleTasksType.getType.
				return (new Gson()).fromJson(json, new VisibleTasksType(this).getType());
			} catch (Exception e) {
			}
		}

		return null;
	}

	/**
	 * 获取最新发布的任务点
	 * 
	 * @param pageno
	 * @return
	 */
	public final List<Task2> getLatestTasks(int pageno) {
		UserInfo ui = UserSession.getInstance().loadUserInfo();
		if (ui == null) {
			return null;
		}

		Map<String, String> params = getUsernameParam();
		params.put("pageNo", String.valueOf(pageno));
		params.put("userkey", AesSigner.sign(ui.getUsername()));

		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();

		String json = null;
		try {
			String url = "/ops/task/getlatesttasks";

			HttpUpDownUtil2.cookie = "";

			json = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/ioc/m" + url, params);
		} catch (Exception e) {
		}

		if (json != null && json.length() > 0) {
			try {
				return (new Gson()).fromJson(json, new LatestTasksType(this)
						.getType());
			} catch (Exception e) {
			}
		}

		return null;
	}

	/**
	 * 获取我发起的任务点
	 * 
	 * @param pageno
	 * @return
	 */
	public final List<Task2> getMyTasks(int pageno) {
		UserInfo ui = UserSession.getInstance().loadUserInfo();
		if (ui == null) {
			return null;
		}

		Map<String, String> params = getUsernameParam();
		params.put("pageNo", String.valueOf(pageno));
		// Unlike getLatestTasks, this request also sends passportId, taken from the user's idcard
		// field.
		params.put("passportId", ui.getIdcard());
		params.put("userkey", AesSigner.sign(ui.getUsername()));

		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();

		String json = null;
		try {
			String url = "/ops/task/getmytasks";

			HttpUpDownUtil2.cookie = "";

			json = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/ioc/m" + url, params);
		} catch (Exception e) {
		}

		if (json != null && json.length() > 0) {
			try {
				return (new Gson()).fromJson(json, new MyTasksType(this).getType());
			} catch (Exception e) {
			}
		}

		return null;
	}
	
	/**
	 * 获取单个任务点
	 * 
	 * @param taskEventId
	 * @return
	 */
	public static Task2 getTask(String taskEventId)  {
		UserInfo u = UserSession.getInstance().loadUserInfo();
		if (u == null) {
			return null;
		}
		
		Map<String, String> params = getUsernameParam();
		params.put("userkey", AesSigner.sign(u.getUsername()));

		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();

		String json = null;
		try {
			// The task id is part of the path, not a parameter; for example, id "42" requests
			// "/ops/task/42".
			String url = "/ops/task/" + taskEventId;
			
			HttpUpDownUtil2.cookie = "";

			json = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/ioc/m" + url, params);
		} catch (Exception e) {
		}

		if (json != null && json.length() > 0) {
			try {
				// The reply is parsed as a single Task2 object, not as a list.
				return (new Gson()).fromJson(json, Task2.class);
			} catch (Exception e) {
			}
		}

		return null;
	}

	/**
	 * 获取指定任务点的评论列表
	 * 
	 * @param pagenum
	 *            页码
	 * @param taskEventId
	 *            任务点的ID
	 * 
	 * @return 评论列表
	 */
	public final List<TaskComment2> getTaskComments(int pagenum, String taskEventId) {
		UserInfo u = UserSession.getInstance().loadUserInfo();
		if (u == null) {
			return null;
		}

		Map<String, String> params = getUsernameParam();
		// This endpoint takes "pageNum", while the task endpoints take "pageNo".
		params.put("pageNum", String.valueOf(pagenum));
		params.put("taskEventId", taskEventId);
		params.put("userkey", AesSigner.sign(u.getUsername()));

		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();

		String json = null;
		try {
			String url = "/ops/taskcomment/getalltaskcomments";

			HttpUpDownUtil2.cookie = "";

			json = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/ioc/m" + url, params);
		} catch (Exception e) {
		}

		if (json != null && json.length() > 0) {
			try {
				return (new Gson()).fromJson(json, new TaskCommentsType(this)
						.getType());
			} catch (Exception e) {
			}
		}

		return null;
	}
	
	/**
	 * 发送任务点评论
	 * 
	 * @param detail 评论内容
	 * @param taskId 任务点的ID
	 * @return String
	 */
	public final static String sendTaskComment(String detail, String taskId) {
		UserInfo u = UserSession.getInstance().loadUserInfo();
		if (u == null) {
			return null;
		}
		
		TaskComment2 comment = new TaskComment2();
		comment.setUsername(u.getUsername());
		comment.setAuthor(u.getName());
		comment.setDetail(detail);
		// Long.valueOf runs outside any try block, so a null or non-numeric taskId throws
		// NumberFormatException to the caller.
		comment.setTaskId(Long.valueOf(taskId));
		
		// The comment is serialized to JSON before the request, and that JSON is sent as the POST
		// body.
		String postJson = (new Gson()).toJson(comment);

		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();

		String url = "";
		String json = null;
		try {
			url = "/ops/taskcomment/sendtaskcomment.html";

			HttpUpDownUtil2.cookie = "";

			Map<String, String> headers = new LinkedHashMap<String, String>();
			headers.put("Content-Type", "application/json");
			
			// buildUrl adds the signed userkey to the query string; the JSON body goes with a
			// Content-Type of application/json.
			json = HttpUpDownUtil2.postString(buildUrl(url), postJson, headers);
		} catch (Exception e) {
		}

		// Returns the raw response body without parsing it; an empty body becomes null.
		if (json != null &&  json.length() > 0) {
			return json;
		}

		return null;
	}

	/**
	 * 上报任务点
	 * 
	 * @param task 任务点
	 * @return String
	 */
	public final static String sendTask(Task2 task) {
		// There is no session check here; the username is read only inside buildUrl.
		String json = null;
		try {
			HttpUpDownUtil2.cookie = "";

			Map<String, String> headers = new LinkedHashMap<String, String>();
			headers.put("Content-Type", "application/json");

			// The task is serialized to JSON and POSTed to the sendtask endpoint with the signed
			// userkey in the URL.
			json = HttpUpDownUtil2.postString(buildUrl("/ops/task/sendtask.html"), (new Gson()).toJson(task), headers);
		} catch (Exception e) {
		}

		// Returns the raw reply as received: null if the request threw, and possibly an empty
		// string.
		return json;
	}
}
