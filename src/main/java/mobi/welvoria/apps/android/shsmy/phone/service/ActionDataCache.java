/*
 * Serves four server-backed data sets (the action list, the interaction list, the
 * last-three-answers list and the survey info) from encrypted SharedPreferences, and goes to the
 * server when the cache has nothing. Each get method reads its key from UserSession's cache prefs,
 * decrypts it with StringCipher and parses it with Gson. On a hit it returns the cached data at
 * once and starts a background thread bound to this instance; on a miss it calls the matching
 * static fetch method. Each fetch method sends a GET to one endpoint under AppConfig.serverAddress
 * and accepts only a body whose "status" is "200". It parses "data" and writes the result back,
 * encrypted, under the same key the get method reads, so the two keys must stay identical.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.ActionQuestionInfo;
import mobi.welvoria.adapter.android.shsmy.po.InteractionActionInfo;
import mobi.welvoria.adapter.android.shsmy.po.InteractionInfo;
import mobi.welvoria.adapter.android.shsmy.po.SurveyInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringCipher;

public final class ActionDataCache {

	/**
	 * Creates the shared instance on the first call; every later call returns that same object
	 * while the field stays non-null.
	 */
	public static ActionDataCache getInstance() {
		if (instance == null) {
			instance = new ActionDataCache();
		}
		return instance;
	}

	/**
	 * Public and non-final, so any code can overwrite it; getInstance only builds a new instance
	 * when this is null.
	 */
	public static ActionDataCache instance;

	/**
	 * Returns the cached action list, or the server's list when nothing is cached; returns null
	 * when both sources fail, so callers must handle null.
	 */
	public final List<InteractionActionInfo> getActions() {
		List<InteractionActionInfo> actions = null;
		SharedPreferences prefs = UserSession.getInstance().getCachePrefs();

		if (prefs != null) {
			// A missing key yields the "" default, which decrypt passes through unchanged and the
			// length check then treats as a cache miss.
			String actionListJson = prefs.getString("action_ActionList", "");
			actionListJson = decrypt(actionListJson);
			if ((actionListJson != null) && (actionListJson.length() > 0)) {
				actions = new ArrayList<InteractionActionInfo>();
				// Gson maps the JSON to an array first, and the loop copies it into an ArrayList,
				// the same list type that fetchActions builds.
				InteractionActionInfo[] actionArray = new Gson().fromJson(
						actionListJson, InteractionActionInfo[].class);
				for (int i = 0; i < actionArray.length; i++) {
					actions.add(actionArray[i]);
				}
			}
		}

		// On a miss the fetch runs on the calling thread, so this call blocks on network I/O; on a
		// hit the cached list is returned straight away and a BackgroundRefreshThread is started
		// with this instance.
		if (actions == null) {
			actions = fetchActions();
		} else {
			// 启动后台更新线程
			new BackgroundRefreshThread(this).start();
		}

		return actions;
	}

	/**
	 * Same cache-then-fetch flow as getActions, but for key action_InteractionList; a hit starts a
	 * BackgroundPollThread instead.
	 */
	public final List<InteractionInfo> getInteractions() {
		List<InteractionInfo> interactions = null;
		SharedPreferences prefs = UserSession.getInstance().getCachePrefs();

		if (prefs != null) {
			String interactionListJson = prefs.getString("action_InteractionList", "");
			interactionListJson = decrypt(interactionListJson);
			if ((interactionListJson != null) && (interactionListJson.length() > 0)) {
				interactions = new ArrayList<InteractionInfo>();
				InteractionInfo[] interactionArray = new Gson().fromJson(
						interactionListJson, InteractionInfo[].class);
				for (int i = 0; i < interactionArray.length; i++) {
					interactions.add(interactionArray[i]);
				}
			}
		}

		if (interactions == null) {
			interactions = fetchInteractions();
		} else {
			// 启动后台更新线程
			new BackgroundPollThread(this).start();
		}

		return interactions;
	}

	/**
	 * Same flow for key action_Last3AnswerList; here the local interactionArray holds
	 * ActionQuestionInfo items, and a hit starts a BackgroundSyncThread.
	 */
	public final List<ActionQuestionInfo> getLast3Answers() {
		List<ActionQuestionInfo> last3Answers = null;
		SharedPreferences prefs = UserSession.getInstance().getCachePrefs();

		if (prefs != null) {
			String last3AnswerListJson = prefs.getString("action_Last3AnswerList", "");
			last3AnswerListJson = decrypt(last3AnswerListJson);
			if ((last3AnswerListJson != null) && (last3AnswerListJson.length() > 0)) {
				last3Answers = new ArrayList<ActionQuestionInfo>();
				ActionQuestionInfo[] interactionArray = new Gson().fromJson(
						last3AnswerListJson, ActionQuestionInfo[].class);
				for (int i = 0; i < interactionArray.length; i++) {
					last3Answers.add(interactionArray[i]);
				}
			}
		}

		if (last3Answers == null) {
			last3Answers = fetchLast3Answers();
		} else {
			// 启动后台更新线程
			new BackgroundSyncThread(this).start();
		}

		return last3Answers;
	}

	/**
	 * Single-object form of the same flow: it parses one SurveyInfo instead of an array, a hit
	 * starts a BackgroundUploadThread, and a miss calls fetchSurveyInfo.
	 */
	public final SurveyInfo getSurveyInfo() {
		SurveyInfo surveyInfo = null;
		SharedPreferences prefs = UserSession.getInstance().getCachePrefs();

		if (prefs != null) {
			String surveyInfoJson = prefs.getString("action_SurveyInfo", "");
			surveyInfoJson = decrypt(surveyInfoJson);
			if ((surveyInfoJson != null) && (surveyInfoJson.length() > 0)) {
				surveyInfo = new Gson().fromJson(surveyInfoJson, SurveyInfo.class);
			}
		}

		if (surveyInfo == null) {
			surveyInfo = fetchSurveyInfo();
		} else {
			// 启动后台更新线程
			new BackgroundUploadThread(this).start();
		}

		return surveyInfo;
	}

	/**
	 * 检查最新数据
	 */
	public static List<InteractionActionInfo> fetchActions() {
		// Stays null unless the server answers with status "200", so null means there was no
		// usable response; a "200" with an empty data array gives an empty list, which is cached
		// as "[]" and is then a hit on the next getActions.
		List<InteractionActionInfo> actions = null;
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		UserSession.getInstance().getContext();

		HttpUpDownUtil2.isEnabled();
		String res = null;
		// A transport error is printed and leaves res null, which skips parsing and returns null.
		try {
			res = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/rest/act/detail/1", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if ((res != null) && (res.length() > 0)) {
			try {
				// Malformed JSON, a missing "status" or "data" field, or a data element that is
				// not an object throws here or further down and is caught at the end; if that
				// happens partway through the loop, the partly filled list is returned and is not
				// cached.
				JsonObject obj = new JsonParser().parse(res).getAsJsonObject();
				if ((obj != null) && (!obj.isJsonNull())) {
					// getAsString makes a numeric 200 and the string "200" compare the same way,
					// since both read as "200".
					String statusStr = obj.get("status").getAsString();
					if (!statusStr.equals("200")) {
						return actions;
					}
					JsonArray jsonArray = obj.get("data").getAsJsonArray();
					actions = new ArrayList<InteractionActionInfo>();
					for (int i = 0; i < jsonArray.size(); i++) {
						JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
						InteractionActionInfo action = new Gson().fromJson(
								jsonObject.toString(), InteractionActionInfo.class);
						actions.add(action);
					}

					// Serialises the parsed objects again instead of storing the raw "data" text,
					// so only the fields that InteractionActionInfo maps are kept in the cache.
					String actionListJson = new Gson().toJson(actions);
					SharedPreferences prefs = UserSession.getInstance().getCachePrefs();

					if (prefs != null) {
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("action_ActionList", encrypt(actionListJson));
						// commit writes synchronously; its boolean result is not checked.
						editor.commit();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return actions;
	}

	/**
	 * 检查最新数据
	 */
	public static List<InteractionInfo> fetchInteractions() {
		// Same flow as fetchActions, for /api/rest/act/getapps under key action_InteractionList; a
		// non-"200" status returns null directly, which has the same effect.
		List<InteractionInfo> interactions = null;
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		UserSession.getInstance().getContext();

		HttpUpDownUtil2.isEnabled();
		String res = null;
		try {
			res = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/rest/act/getapps", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if ((res != null) && (res.length() > 0)) {
			try {
				JsonObject obj = new JsonParser().parse(res).getAsJsonObject();
				if ((obj != null) && (!obj.isJsonNull())) {
					String statusStr = obj.get("status").getAsString();
					if (!statusStr.equals("200")) {
						return null;
					}
					JsonArray jsonArray = obj.get("data").getAsJsonArray();
					interactions = new ArrayList<InteractionInfo>();
					for (int i = 0; i < jsonArray.size(); i++) {
						JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
						InteractionInfo interaction = new Gson().fromJson(
								jsonObject.toString(), InteractionInfo.class);
						interactions.add(interaction);
					}

					String interactionListJson = new Gson().toJson(interactions);
					SharedPreferences prefs = UserSession.getInstance().getCachePrefs();

					if (prefs != null) {
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("action_InteractionList", encrypt(interactionListJson));
						editor.commit();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return interactions;
	}

	/**
	 * 检查最新数据
	 */
	public static List<ActionQuestionInfo> fetchLast3Answers() {
		// Same flow for /api/rest/act/detail/2, cached under key action_Last3AnswerList.
		List<ActionQuestionInfo> last3Answers = null;
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		UserSession.getInstance().getContext();

		HttpUpDownUtil2.isEnabled();
		String res = null;
		try {
			res = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/rest/act/detail/2", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if ((res != null) && (res.length() > 0)) {
			try {
				JsonObject obj = new JsonParser().parse(res).getAsJsonObject();
				if ((obj != null) && (!obj.isJsonNull())) {
					String statusStr = obj.get("status").getAsString();
					if (!statusStr.equals("200")) {
						return last3Answers;
					}
					JsonArray jsonArray = obj.get("data").getAsJsonArray();
					last3Answers = new ArrayList<ActionQuestionInfo>();
					for (int i = 0; i < jsonArray.size(); i++) {
						JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
						ActionQuestionInfo last3Answer = new Gson().fromJson(
								jsonObject.toString(), ActionQuestionInfo.class);
						last3Answers.add(last3Answer);
					}

					String last3AnswerListJson = new Gson().toJson(last3Answers);
					SharedPreferences prefs = UserSession.getInstance().getCachePrefs();

					if (prefs != null) {
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("action_Last3AnswerList", encrypt(last3AnswerListJson));
						editor.commit();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return last3Answers;
	}

	/**
	 * 检查最新数据
	 */
	public static SurveyInfo fetchSurveyInfo() {
		// Keeps only the first element of "data": a data array of three surveys caches and returns
		// just index 0, and an empty array returns null and writes nothing.
		SurveyInfo surveyInfo = null;
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		UserSession.getInstance().getContext();

		HttpUpDownUtil2.isEnabled();
		String res = null;
		try {
			res = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/rest/act/detail/3", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if ((res != null) && (res.length() > 0)) {
			try {
				JsonObject obj = new JsonParser().parse(res).getAsJsonObject();
				if ((obj != null) && (!obj.isJsonNull())) {
					String statusStr = obj.get("status").getAsString();
					if (!statusStr.equals("200")) {
						return surveyInfo;
					}
					JsonArray jsonArray = obj.get("data").getAsJsonArray();
					if ((jsonArray != null) && (jsonArray.size() > 0)) {
						JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();
						surveyInfo = new Gson().fromJson(jsonObject.toString(), SurveyInfo.class);
						String surveyInfoJson = new Gson().toJson(surveyInfo);
						SharedPreferences prefs = UserSession.getInstance().getCachePrefs();

						if (prefs != null) {
							SharedPreferences.Editor editor = prefs.edit();
							editor.putString("action_SurveyInfo", encrypt(surveyInfoJson));
							editor.commit();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return surveyInfo;
	}

	/**
	 * Null and empty strings pass through unchanged, so StringCipher only sees non-empty input;
	 * decrypt does the same, which lets the "" default from getString reach the length checks as a
	 * miss.
	 */
	private static String encrypt(String s) {
		return ((s == null) || (s.length() <= 0)) ? s : StringCipher.encrypt(s);
	}

	private static String decrypt(String s) {
		return ((s == null) || (s.length() <= 0)) ? s : StringCipher.decrypt(s);
	}

}
