/*
 * Fetches question-and-answer data from the server over HTTP, parses the JSON replies with Gson,
 * and keeps some results in the session's cache preferences so they can be shown before a new
 * request finishes. Each read method builds a parameter map, requests a path under
 * AppConfig.serverAddress and parses the body into a result type. Cacheable results are serialized
 * again and stored through encryptCache under a fixed key. The load methods read that cache first;
 * on a hit they return it at once and start a worker thread with this service, and on a miss they
 * fetch synchronously. Each write method needs a logged-in user from UserSession and turns the
 * server's success flag into a Chinese status message instead of throwing.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.adapter.android.shsmy.po.MineAnsResult;
import mobi.welvoria.adapter.android.shsmy.po.MineQueAnsResult;
import mobi.welvoria.adapter.android.shsmy.po.QueAnsInfoResult;
import mobi.welvoria.adapter.android.shsmy.po.QueInfoAndAnsListResult;
import mobi.welvoria.adapter.android.shsmy.po.QuestionResult;
import mobi.welvoria.adapter.android.shsmy.po.QuestionTypeInfo;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo4AnsAndQue;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringCipher;

/**
 * 此类提供向服务器请求问答相关的各种数据
 * 
 */
public final class QuestionService {

	/**
	 * Shared static instance that getInstance fills on first use; it is public, so other code can
	 * also read or replace it.
	 */
	public static QuestionService instance = null;

	public final String usernameKey = "username";
	public final String keyName = "key";
	public final String realNameKey = "realname";
	public final String contentKey = "content";

	// 实例
	public static QuestionService getInstance() {
		// Created lazily on the first call, and every later call returns that same object until
		// the field is reassigned.
		if (QuestionService.instance == null)
			QuestionService.instance = new QuestionService();
		return QuestionService.instance;
	}

	private int pendingId = -1;
	private int pendingPage = -1;
	private int pendingRows = -1;

	/**
	 * 从本地缓存获取问题分类
	 * 
	 * @return 问题分类结果
	 */
	public static List<QuestionTypeInfo> getCachedQuestionTypes() {
		// Stays null when there are no cache preferences or no stored entry, and loadQuestionTypes
		// treats null as a cache miss. A stored "[]" instead yields an empty list, which counts as
		// a hit.
		List<QuestionTypeInfo> finalResult = null;
		SharedPreferences sp = UserSession.getInstance().getCachePrefs();
		if (sp != null) {
			// A missing key gives the default, which decryptCache returns unchanged, so the length
			// check below fails and the method returns null.
			String questionTypesJson = sp.getString("questionTypeInfo", "");

			questionTypesJson = decryptCache(questionTypesJson);

			if (questionTypesJson != null && questionTypesJson.length() > 0) {
				Gson gson = new Gson();
				// Parsed as an array and copied into an ArrayList, so the caller receives a list
				// it can modify.
				QuestionTypeInfo[] array = gson.fromJson(questionTypesJson,
						QuestionTypeInfo[].class);
				finalResult = new ArrayList<QuestionTypeInfo>();
				for (int i = 0; i < array.length; i++) {
					finalResult.add(array[i]);
				}
				return finalResult;
			}
		}

		return finalResult;
	}

	/**
	 * 从服务器获取问题分类
	 * 
	 * @return 问题分类结果集
	 */
	public final List<QuestionTypeInfo> fetchQuestionTypes() {
		List<QuestionTypeInfo> finalResult = null;

		UserSession.getInstance().getContext();

		HttpUpDownUtil2.isEnabled();
		// http请求问题分类
		String result = null;
		try {
			// Clears the static cookie field on HttpUpDownUtil2 before the request; this field is
			// shared by every caller of that class.
			HttpUpDownUtil2.cookie = "";
			// Passes 30000 as the timeout. Any exception is printed and leaves result null, which
			// skips parsing so the method returns null.
			result = HttpUpDownUtil2.getStringWithTimeout(AppConfig.serverAddress
					+ "/wenda/wenda/type", null, 30000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Gson gson = null;
		JsonParser parser = null;
		if (result != null && result.length() > 0) {
			try {
				if (gson == null) {
					gson = new Gson();
				}

				if (parser == null) {
					parser = new JsonParser();
				}

				// The type token makes Gson build a list of QuestionTypeInfo. The list is then
				// serialized again rather than storing the raw body, so the cache holds only the
				// fields Gson maps.
				finalResult = gson.fromJson(parser.parse(result),
						new QuestionTypeListToken(this).getType());

				// 将json对象转为字符串
				String json = gson.toJson(finalResult);

				// 写入本地缓存
				SharedPreferences sp = UserSession.getInstance()
						.getCachePrefs();
				if (sp != null) {
					SharedPreferences.Editor et = sp.edit();
					// 将json字符串添加到存储中去
					et.putString("questionTypeInfo", encryptCache(json));
					// commit writes the edit synchronously. A parse or write failure is caught
					// below, and finalResult keeps whatever was assigned before the failure.
					et.commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return finalResult;
	}

	/**
	 * 获取问题分类，先读取本地缓存，缓存为空时从服务器获取，否则开启线程刷新缓存
	 * 
	 * @return 问题分类结果集
	 */
	public final List<QuestionTypeInfo> loadQuestionTypes() {
		// A cache hit is returned as it is, without waiting for the server. Only a miss blocks on
		// fetchQuestionTypes.
		List<QuestionTypeInfo> finalResult = getCachedQuestionTypes();
		if (finalResult == null) {
			finalResult = fetchQuestionTypes();
		} else {
			// The cached list is returned while RefreshThread runs with this service.
			new RefreshThread(this).start();
		}
		return finalResult;
	}

	/**
	 * 判断获取检索结果的方式。（先从缓存中读取，若缓存为空，则直接从服务器检索，否则开启线程刷新缓存）
	 * 
	 * @param searchword
	 *            检索词语
	 * @param type
	 *            问题的类别
	 * @param pageNo
	 *            页码
	 * @param rows
	 *            每页行数
	 * @return QuestionResult
	 */
	public final QuestionResult loadSearchResults(String searchword,
			String type, int pageNo, int rows) {
		QuestionResult finalResult = null;

		// Only the unfiltered first page is read from cache. For example, an empty searchword, a
		// null type and pageNo 1 read questionList_-1, while pageNo 2 or any search word always
		// goes to the server.
		if ((searchword == null || searchword.length() == 0)
				&& (type == null || type.length() == 0) && (pageNo == 1)) {
			finalResult = getCachedQuestionList(-1);
		}

		// 若缓存为空，则直接从服务器检索
		if (finalResult == null) {
			// Patch -1 sends no finished filter, and on an unfiltered first page it stores the
			// reply under questionList_-1, the same key read above.
			finalResult = searchQuestions(searchword, type, pageNo, rows, -1);
		} else {
			// 开启子线程，顺便更新本地缓存的数据
			ArgumentDispatchThread adt = new ArgumentDispatchThread(
					QuestionService.this, searchword, type, pageNo, rows);

			// The thread is started only after a cache hit and receives the same search arguments,
			// so the cached page is returned first.
			adt.start();
		}

		return finalResult;
	}

	/**
	 * 根据问题ID，获取指定的问题详情
	 * 
	 * @return 问题详情结果实体
	 */
	public static QueInfoAndAnsListResult getQuestionDetailById(String id) {
		QueInfoAndAnsListResult finalResult = null;
		// The id is sent both as a path segment and as a query parameter, without URL encoding.
		Map<String, String> urlParams = new LinkedHashMap<String, String>();
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		// http请求问题详情
		String result = null;
		try {
			// 添加必需参数
			urlParams.put("id", id);
			String url = AppConfig.serverAddress + "/wenda/wenda/question/"
					+ id;
			result = HttpUpDownUtil2.getString(url, urlParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Gson gson = null;
		JsonParser parser = null;
		if (result != null && result.length() > 0) {
			try {
				if (gson == null) {
					gson = new Gson();
				}

				if (parser == null) {
					parser = new JsonParser();
				}

				// A blank reply or a parse failure leaves finalResult null. Detail results are
				// never cached.
				finalResult = gson.fromJson(parser.parse(result),
						QueInfoAndAnsListResult.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return finalResult;
	}

	/**
	 * 根据问题ID，获取问题的回答详情
	 * 
	 * @return 回答详情结果实体
	 */
	public static QueAnsInfoResult getQuestionRespondById(String id) {
		QueAnsInfoResult finalResult = null;
		Map<String, String> urlParams = new LinkedHashMap<String, String>();
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		// http请求回答详情
		String result = null;
		try {
			// 添加必需参数
			urlParams.put("id", id);
			// Follows the same steps as getQuestionDetailById, but for the answer path.
			String url = AppConfig.serverAddress
					+ "/wenda/wenda/question/answer/" + id;
			result = HttpUpDownUtil2.getString(url, urlParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Gson gson = null;
		JsonParser parser = null;
		if (result != null && result.length() > 0) {
			try {
				if (gson == null) {
					gson = new Gson();
				}

				if (parser == null) {
					parser = new JsonParser();
				}

				finalResult = gson.fromJson(parser.parse(result),
						QueAnsInfoResult.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return finalResult;
	}

	/**
	 * 从本地缓存获取问题列表
	 * 
	 * @param patch
	 *            缓存键的后缀
	 * @return
	 */
	public static QuestionResult getCachedQuestionList(int patch) {
		// The suffix forms the key. For example, -1 reads questionList_-1, and 0 or 1 reads the
		// lists that searchUnfinishedQuestions and searchFinishedQuestions store for an unfiltered
		// first page.
		QuestionResult finalResult = null;
		// 从本地配置文件中，取本地缓存的原始数据
		SharedPreferences sp = UserSession.getInstance()
				.getCachePrefs();
		if (sp != null) {
			String questionListJson = sp.getString(
					"questionList_" + patch, "");

			questionListJson = decryptCache(questionListJson);

			if (questionListJson != null && questionListJson.length() > 0) {
				Gson gson = new Gson();
				finalResult = gson.fromJson(questionListJson,
						QuestionResult.class);
			}
		}
		return finalResult;
	}

	/**
	 * 检索问题列表信息
	 * 
	 * @param searchword
	 * @param type
	 * @param pageNo
	 * @param rows
	 * @param patch
	 *            是否已解决，-1 表示不限
	 * @return
	 */
	public static QuestionResult searchQuestions(String searchword,
			String type, int pageNo, int rows, int patch) {
		QuestionResult finalResult = null;
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		// http请求问题列表
		String result = null;
		try {
			Map<String, String> urlParams = new LinkedHashMap<String, String>();
			// 添加必需参数
			urlParams.put("searchword", searchword);
			urlParams.put("type", type);
			urlParams.put("page", String.valueOf(pageNo));
			urlParams.put("rows", String.valueOf(rows));
			// The finished parameter is sent only for 0 or 1. Patch -1 leaves it out, so solved
			// and unsolved questions are both returned.
			if (patch != -1)
				urlParams.put("finished", String.valueOf(patch));
			String url = AppConfig.serverAddress + "/wenda/wenda/search";
			result = HttpUpDownUtil2.getString(url, urlParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Gson gson = null;
		JsonParser parser = null;
		if (result != null && result.length() > 0) {
			try {
				if (gson == null) {
					gson = new Gson();
				}

				if (parser == null) {
					parser = new JsonParser();
				}

				finalResult = gson.fromJson(parser.parse(result),
						QuestionResult.class);
				// 只缓存无检索条件的第一页列表
				if ((searchword == null || searchword.length() == 0)
						&& (type == null || type.length() == 0)
						&& (pageNo == 1)) {
					// 将json对象转为字符串
					String json = gson.toJson(finalResult);
					// 写入本地缓存
					SharedPreferences sp = UserSession.getInstance()
							.getCachePrefs();
					// The cache key includes patch, so the unfiltered, unsolved and solved first
					// pages are stored apart and do not overwrite each other.
					if (sp != null) {
						SharedPreferences.Editor et = sp.edit();
						// 将json字符串添加到存储中去
						et.putString("questionList_" + patch,
								encryptCache(json));
						et.commit();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return finalResult;
	}

	/**
	 * 检索未解决的问题列表
	 * 
	 * @param searchword
	 * @param type
	 * @param pageNo
	 * @param rows
	 * @return
	 */
	public static QuestionResult searchUnfinishedQuestions(String searchword,
			String type, int pageNo, int rows) {
		// Patch 0 sends finished=0 and caches under questionList_0.
		return searchQuestions(searchword, type, pageNo, rows, 0);
	}

	/**
	 * 检索已解决的问题列表
	 * 
	 * @param searchword
	 * @param type
	 * @param pageNo
	 * @param rows
	 * @return
	 */
	public static QuestionResult searchFinishedQuestions(String searchword,
			String type, int pageNo, int rows) {
		// Patch 1 sends finished=1 and caches under questionList_1.
		return searchQuestions(searchword, type, pageNo, rows, 1);
	}

	/**
	 * 提交新问题
	 * 
	 * @param title
	 * @param content
	 * @param type
	 * @param score
	 * @return
	 */
	public static String submitQuestion(String title, String content,
			String type, String score) {
		// Every branch assigns a Chinese status message, so the caller receives text rather than
		// null or an exception.
		String result = null;
		// 从会话中取出用户信息
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		if (userInfo != null) {// 若用户基本信息不为空，则进一步取出用户名和session
			Map<String, String> urlParams = null;

			// Works on a clone of the token parameters, so the username, key and other entries
			// added below are put into the copy rather than into the map AppConfig returns.
			if (AppConfig.getTokenParams() != null) {
				urlParams = (Map<String, String>) AppConfig.getTokenParams()
						.clone();
			} else {
				urlParams = new LinkedHashMap<String, String>();
			}
			String userName = userInfo.getUsername();
			String mailsessionid = userInfo.getMailsessionid();
			String realName = userInfo.getName();
			// 添加必需参数
			urlParams.put("username", userName);
			// The user's mail session id is sent under the parameter name key.
			urlParams.put("key", mailsessionid);
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			try {
				// realname, content and title are URL-encoded, but type and score are not. A null
				// name or text makes encode throw, the empty catch leaves result null, and the
				// method returns the server-error message.
				realName = URLEncoder.encode(realName, "utf-8");
				urlParams.put("realname", realName);
				content = URLEncoder.encode(content, "utf-8");
				urlParams.put("content", content);
				title = URLEncoder.encode(title, "utf-8");
				urlParams.put("title", title);
				urlParams.put("type", type);
				urlParams.put("score", score);
				String url = AppConfig.serverAddress + "/wenda/wenda/ask";
				HttpUpDownUtil2.cookie = "";
				result = HttpUpDownUtil2.fetchText(url, urlParams);
			} catch (Exception e) {
			}
			// 返回正文JSON信息
			JsonParser parser = null;
			if (result != null && result.length() > 0) {
				try {
					if (parser == null) {
						parser = new JsonParser();
					}

					// 解析Json
					JsonObject json = parser.parse(result)
							.getAsJsonObject();
					// The test is on the raw text, so the word anywhere in the body selects this
					// branch. If the object has no top-level success field, the get below throws
					// and the catch returns the server-error message.
					if (result.contains("success")) {
						// 成功？
						if (json.get("success").getAsBoolean())
							result = "提问提交成功";
						else
							result = "提问提交失败";
					} else {
						// toString returns the element's JSON form, so a body like {"result":"x"}
						// returns the text with its quotes. A missing result field throws, and the
						// catch returns the server-error message.
						result = json.get("result").toString();
					}
				} catch (Exception e) {
					result = "提问提交失败，服务器异常";
					e.printStackTrace();
				}
			} else {
				result = "提问提交失败，服务器异常";
			}
		} else {
			result = "提问提交失败，请先登录";
		}
		return result;
	}

	/**
	 * 提交新问题答案
	 * 
	 * @param id
	 * @param content
	 * @return
	 */
	public static String submitAnswer(String id, String content) {
		// Uses the same login, token-copy and encoding steps as submitQuestion, but sends the text
		// as body together with the question id.
		String result = null;
		// 从会话中取出用户信息
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		if (userInfo != null) {// 若用户基本信息不为空，则进一步取出用户名和session
			Map<String, String> urlParams = null;

			if (AppConfig.getTokenParams() != null) {
				urlParams = (Map<String, String>) AppConfig.getTokenParams()
						.clone();
			} else {
				urlParams = new LinkedHashMap<String, String>();
			}
			String userName = userInfo.getUsername();
			String mailsessionid = userInfo.getMailsessionid();
			String realName = userInfo.getName();
			// 添加必需参数
			urlParams.put("username", userName);
			urlParams.put("key", mailsessionid);
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			try {
				realName = URLEncoder.encode(realName, "utf-8");
				urlParams.put("realname", realName);
				content = URLEncoder.encode(content, "utf-8");
				urlParams.put("body", content);
				urlParams.put("questionid", id);
				String url = AppConfig.serverAddress + "/wenda/wenda/answer";
				HttpUpDownUtil2.cookie = "";
				result = HttpUpDownUtil2.fetchText(url, urlParams);
			} catch (Exception e) {
			}
			// 返回正文JSON信息
			JsonParser parser = null;
			// Unlike submitQuestion, there is no text test first. A reply without success throws
			// inside the try and becomes the server-error message.
			if (result != null && result.length() > 0) {
				try {
					if (parser == null) {
						parser = new JsonParser();
					}
					// 解析Json
					JsonObject json = parser.parse(result)
							.getAsJsonObject();
					// 成功？
					if (json.get("success").getAsBoolean())
						result = "提交答案成功";
					else
						result = "提交答案失败";
				} catch (Exception e) {
					result = "提交答案失败，服务器异常";
					e.printStackTrace();
				}
			} else {
				result = "提交答案失败，服务器异常";
			}
		} else {
			result = "提交答案失败，请先登录";
		}
		return result;
	}

	/**
	 * 从本地缓存获取用户提的问题
	 * 
	 * @return
	 */
	public static MineQueAnsResult getCachedMyQuestions() {
		MineQueAnsResult finalResult = null;
		// 从本地配置文件中，取本地缓存的原始数据
		SharedPreferences sp = UserSession.getInstance()
				.getCachePrefs();
		if (sp != null) {
			// Reads the single myQuestionList entry that getMyQuestions writes, whatever page that
			// call fetched.
			String ackJson = sp.getString("myQuestionList", "");

			ackJson = decryptCache(ackJson);

			if (ackJson != null && ackJson.length() > 0) {
				Gson gson = new Gson();
				finalResult = gson
						.fromJson(ackJson, MineQueAnsResult.class);
			}
		}
		return finalResult;
	}

	/**
	 * 从本地缓存获取用户的回答
	 * 
	 * @return
	 */
	public static MineAnsResult getCachedMyAnswers() {
		MineAnsResult finalResult = null;
		// 从本地配置文件中，取本地缓存的原始数据
		SharedPreferences sp = UserSession.getInstance()
				.getCachePrefs();
		if (sp != null) {
			// Reads the single myAnswerList entry written by getMyAnswers.
			String ackJson = sp.getString("myAnswerList", "");

			ackJson = decryptCache(ackJson);

			if (ackJson != null && ackJson.length() > 0) {
				Gson gson = new Gson();
				finalResult = gson.fromJson(ackJson, MineAnsResult.class);
			}
		}
		return finalResult;
	}

	/**
	 * 查询用户的提问
	 * 
	 * @param page
	 * @param rows
	 * @return
	 */
	public static MineQueAnsResult getMyQuestions(String page, String rows) {
		MineQueAnsResult finalResult = null;
		// Does not check for a logged-in user. If loadUserInfo returns null, the username lookup
		// throws inside the try, and the method returns null.
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		Map<String, String> urlParams = new LinkedHashMap<String, String>();
		// 添加必需参数
		urlParams.put("page", page);
		urlParams.put("rows", rows);
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		// http请求问题列表
		String result = null;
		try {
			String url = AppConfig.serverAddress
					+ "/wenda/wenda/user/question/"
					+ userInfo.getUsername();
			result = HttpUpDownUtil2.getString(url, urlParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Gson gson = null;
		JsonParser parser = null;
		if (result != null && result.length() > 0) {
			try {
				if (gson == null) {
					gson = new Gson();
				}

				if (parser == null) {
					parser = new JsonParser();
				}

				finalResult = gson.fromJson(parser.parse(result),
						MineQueAnsResult.class);

				// 将json对象转为字符串
				String json = gson.toJson(finalResult);

				// 写入本地缓存
				SharedPreferences sp = UserSession.getInstance()
						.getCachePrefs();
				if (sp != null) {
					SharedPreferences.Editor et = sp.edit();
					// 将json字符串添加到存储中去
					et.putString("myQuestionList", encryptCache(json));
					et.commit();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return finalResult;
	}

	/**
	 * 查询用户的回答
	 * 
	 * @param page
	 * @param rows
	 * @return
	 */
	public static MineAnsResult getMyAnswers(String page, String rows) {
		MineAnsResult finalResult = null;
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		Map<String, String> urlParams = new LinkedHashMap<String, String>();
		// 添加必需参数
		urlParams.put("page", page);
		urlParams.put("rows", rows);
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		// http请求回答列表
		String result = null;
		try {
			String url = AppConfig.serverAddress
					+ "/wenda/wenda/user/answer/"
					+ userInfo.getUsername();
			result = HttpUpDownUtil2.getString(url, urlParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Gson gson = null;
		JsonParser parser = null;
		if (result != null && result.length() > 0) {
			try {
				if (gson == null) {
					gson = new Gson();
				}

				if (parser == null) {
					parser = new JsonParser();
				}

				finalResult = gson.fromJson(parser.parse(result),
						MineAnsResult.class);

				// 将json对象转为字符串
				String json = gson.toJson(finalResult);

				// 写入本地缓存
				SharedPreferences sp = UserSession.getInstance()
						.getCachePrefs();
				if (sp != null) {
					SharedPreferences.Editor et = sp.edit();
					// 将json字符串添加到存储中去
					et.putString("myAnswerList", encryptCache(json));
					et.commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return finalResult;
	}

	/**
	 * 删除回答
	 * 
	 * @param id
	 * @return
	 */
	public static String deleteAnswer(String id) {
		String finalResult = null;
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		if (userInfo != null) {// 若用户基本信息不为空，则进一步取出用户名
			Map<String, String> urlParams = null;

			if (AppConfig.getTokenParams() != null) {
				urlParams = (Map<String, String>) AppConfig.getTokenParams()
						.clone();
			} else {
				urlParams = new LinkedHashMap<String, String>();
			}
			String userName = userInfo.getUsername();
			// 添加必需参数
			urlParams.put("username", userName);

			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			// http请求删除回答
			String result = null;
			try {
				urlParams.put("answerid", id);

				String url = AppConfig.serverAddress
						+ "/wenda/wenda/delete/answer";
				HttpUpDownUtil2.cookie = "";
				// Sends the delete as a getString request, with the username and answer id as
				// parameters.
				result = HttpUpDownUtil2.getString(url, urlParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 返回正文JSON信息
			JsonParser parser = null;
			if (result != null && result.length() > 0) {
				// The failure text is set before parsing. Malformed JSON or a missing success
				// field is swallowed by the empty catch and leaves this message.
				finalResult = "回答删除失败，服务器异常";
				try {
					if (parser == null) {
						parser = new JsonParser();
					}

					// 解析Json
					JsonObject json = parser.parse(result)
							.getAsJsonObject();
					if (json.get("success").getAsBoolean()) {
						finalResult = "回答删除成功";
					} else {
						finalResult = "回答删除失败";
					}
				} catch (Exception e) {

				}
			} else {
				finalResult = "回答删除失败，服务器异常";
			}
		} else {
			finalResult = "回答删除失败，请先登录";
		}
		return finalResult;
	}

	/**
	 * 删除问题
	 * 
	 * @param id
	 * @return
	 */
	public static String deleteQuestion(String id) {
		String finalResult = null;
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		if (userInfo != null) {// 若用户基本信息不为空，则进一步取出用户名
			Map<String, String> urlParams = null;

			if (AppConfig.getTokenParams() != null) {
				urlParams = (Map<String, String>) AppConfig.getTokenParams()
						.clone();
			} else {
				urlParams = new LinkedHashMap<String, String>();
			}
			String userName = userInfo.getUsername();
			// 添加必需参数
			urlParams.put("username", userName);

			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			// http请求删除问题
			String result = null;
			try {
				urlParams.put("questionid", id);

				String url = AppConfig.serverAddress
						+ "/wenda/wenda/delete/question";
				HttpUpDownUtil2.cookie = "";
				// Uses the same steps as deleteAnswer, but with questionid and the question delete
				// path.
				result = HttpUpDownUtil2.getString(url, urlParams);
			} catch (Exception e) {

				e.printStackTrace();
			}
			JsonParser parser = null;
			if (result != null && result.length() > 0) {
				// Preset for the same reason as in deleteAnswer, because the catch below does not
				// assign a message.
				finalResult = "问题删除失败，服务器异常";
				try {
					if (parser == null) {
						parser = new JsonParser();
					}

					// 解析Json
					JsonObject json = parser.parse(result)
							.getAsJsonObject();
					if (json.get("success").getAsBoolean()) {
						finalResult = "问题删除成功";
					} else {
						finalResult = "问题删除失败";
					}
				} catch (Exception e) {

				}
			} else {
				finalResult = "问题删除失败，服务器异常";
			}
		} else {
			finalResult = "问题删除失败，请先登录";
		}
		return finalResult;
	}

	/**
	 * 关闭问题
	 * 
	 * @param id
	 * @return
	 */
	public static String closeQuestion(String id) {
		String finalResult = null;
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		if (userInfo != null) {// 若用户基本信息不为空，则进一步取出用户名
			Map<String, String> urlParams = null;

			if (AppConfig.getTokenParams() != null) {
				urlParams = (Map<String, String>) AppConfig.getTokenParams()
						.clone();
			} else {
				urlParams = new LinkedHashMap<String, String>();
			}
			String userName = userInfo.getUsername();
			// 添加必需参数
			urlParams.put("username", userName);

			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			// http请求关闭问题
			String result = null;
			try {
				urlParams.put("questionid", id);

				String url = AppConfig.serverAddress
						+ "/wenda/wenda/user/close";
				HttpUpDownUtil2.cookie = "";
				// Any request exception is dropped, so result stays null and the branch below
				// returns the server-error message.
				result = HttpUpDownUtil2.getString(url, urlParams);
			} catch (Exception e) {
			}
			// The failure text is set before parsing so that malformed JSON or a missing "success"
			// field still returns a message instead of throwing to the caller.
			if (result != null && result.length() > 0) {
				finalResult = "问题关闭失败，服务器异常";
				try {
					// 解析Json
					JsonObject json = new JsonParser().parse(result)
							.getAsJsonObject();
					if (json.get("success").getAsBoolean()) {
						finalResult = "问题关闭成功";
					} else {
						finalResult = "问题关闭失败";
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				finalResult = "问题关闭失败，服务器异常";
			}
		} else {
			finalResult = "问题关闭失败，请先登录";
		}
		return finalResult;
	}

	/**
	 * 设置最佳答案
	 * 
	 * @param answerId
	 * @return
	 */
	public static String setBestAnswer(String answerId) {
		String finalResult = null;
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		if (userInfo != null) {// 若用户基本信息不为空，则进一步取出用户名
			Map<String, String> urlParams = null;

			if (AppConfig.getTokenParams() != null) {
				urlParams = (Map<String, String>) AppConfig.getTokenParams()
						.clone();
			} else {
				urlParams = new LinkedHashMap<String, String>();
			}
			String userName = userInfo.getUsername();
			// 添加必需参数
			urlParams.put("username", userName);

			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			// http请求设置最佳答案
			String result = null;
			try {
				urlParams.put("answerid", answerId);

				String url = AppConfig.serverAddress
						+ "/wenda/wenda/user/setbest/";
				HttpUpDownUtil2.cookie = "";
				// The path ends with a slash, and the answer id goes only in the parameters.
				result = HttpUpDownUtil2.getString(url, urlParams);
			} catch (Exception e) {
			}
			JsonParser parser = null;
			if (result != null && result.length() > 0) {
				try {
					if (parser == null) {
						parser = new JsonParser();
					}

					// 解析Json
					JsonObject json = parser.parse(result)
							.getAsJsonObject();
					if (json.get("success").getAsBoolean()) {
						finalResult = "最佳答案设置成功";
					} else {
						finalResult = "最佳答案设置失败";
					}
				} catch (Exception e) {
					// Here the failure text is assigned inside the catch, so a parse error or a
					// missing success field gives the server-error message.
					finalResult = "最佳答案设置失败，服务器异常";
					e.printStackTrace();
				}
			} else {
				finalResult = "最佳答案设置失败，服务器异常";
			}
		} else {
			finalResult = "最佳答案设置失败，请先登录";
		}
		return finalResult;
	}

	/**
	 * 从本地缓存获取用户的问答统计信息
	 * 
	 * @return
	 */
	public static UserInfo4AnsAndQue getCachedUserInfo4AnsAndQue() {
		UserInfo4AnsAndQue finalResult = null;
		// 从本地配置文件中，取本地缓存的原始数据
		SharedPreferences sp = UserSession.getInstance()
				.getCachePrefs();
		if (sp != null) {
			// Reads the stats cached by fetchUserInfo4AnsAndQue; there is one entry, not one per
			// user.
			String ackJson = sp.getString("userInfo4AnsAndQue", "");

			ackJson = decryptCache(ackJson);
			if (ackJson != null && ackJson.length() > 0) {
				Gson gson = new Gson();
				finalResult = gson.fromJson(ackJson,
						UserInfo4AnsAndQue.class);
			}
		}
		return finalResult;
	}

	/**
	 * 从服务器重新获取用户的问答统计信息
	 * 
	 * @return
	 */
	public static UserInfo4AnsAndQue fetchUserInfo4AnsAndQue() {
		UserInfo4AnsAndQue finalResult = null;
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		// Sends an empty parameter map; the username is carried only in the path. As in
		// getMyQuestions, a missing user makes the method return null.
		Map<String, String> urlParams = new LinkedHashMap<String, String>();
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		// http请求用户问答统计信息
		String result = null;
		try {
			String url = AppConfig.serverAddress + "/wenda/wenda/user/"
					+ userInfo.getUsername();
			result = HttpUpDownUtil2.getString(url, urlParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Gson gson = null;
		JsonParser parser = null;
		if (result != null && result.length() > 0) {
			try {
				if (gson == null) {
					gson = new Gson();
				}
				if (parser == null) {
					parser = new JsonParser();
				}
				// The reply is stored encrypted under userInfo4AnsAndQue, replacing any previous
				// stats in the cache.
				finalResult = gson.fromJson(parser.parse(result),
						UserInfo4AnsAndQue.class);
				// 将json对象转为字符串
				String json = gson.toJson(finalResult);
				// 写入本地缓存
				SharedPreferences sp = UserSession.getInstance()
						.getCachePrefs();
				if (sp != null) {
					SharedPreferences.Editor et = sp.edit();
					// 将json字符串添加到存储中去
					et.putString("userInfo4AnsAndQue",
							encryptCache(json));
					et.commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return finalResult;
	}

	/**
	 * 获取用户的问答统计信息，先读取本地缓存，缓存为空时从服务器获取，否则开启线程刷新缓存
	 * 
	 * @return
	 */
	public final UserInfo4AnsAndQue loadUserInfo4AnsAndQue() {
		UserInfo4AnsAndQue finalResult = getCachedUserInfo4AnsAndQue();
		if (finalResult == null) {
			finalResult = fetchUserInfo4AnsAndQue();
		} else {
			// A cached value is returned at once while InvokeThread runs with this service. On a
			// miss, the caller waits for the server instead.
			new InvokeThread(this).start();
		}
		return finalResult;
	}

	/**
	 * The constructor is public, so instances can also be made apart from getInstance, and each
	 * worker thread receives the instance that started it.
	 */
	public QuestionService() {
	}

	// 解密本地缓存的字符串，空值原样返回
	private static String decryptCache(String s) {
		// Null or empty input is returned unchanged, so a missing preference never reaches
		// StringCipher, and the callers' length checks treat it as a cache miss.
		return s != null && s.length() > 0 ? StringCipher.decrypt(s) : s;
	}

	// 加密要写入本地缓存的字符串，空值原样返回
	private static String encryptCache(String s) {
		// Mirrors decryptCache: empty input is stored unchanged, and non-empty JSON is stored as
		// StringCipher output, which decryptCache reverses on read.
		return s != null && s.length() > 0 ? StringCipher.encrypt(s) : s;
	}
}
