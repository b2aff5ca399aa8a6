/*
 * Calls user REST endpoints under AppConfig.serverAddress to get the follow status, to follow, to
 * share, to draw the lottery, to list lottery rewards and to read the jifen value. The six request
 * methods are static and share one flow: load the logged-in user, build parameters from the token
 * parameters plus userloginname, clear the HttpUpDownUtil2 cookie, fetch text with getString, and
 * read members from the parsed JSON object. Every exception is caught, so a missing user, failed
 * request, empty reply, malformed JSON or missing member ends in the fallback value: false for the
 * boolean methods and null for the others.
 */
package mobi.welvoria.apps.android.shsmy.phone.service.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.LotteryInfo;
import mobi.welvoria.adapter.android.shsmy.po.PacketInfo;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;

public final class UserService {
	/**
	 * Created lazily by getInstance; the static request methods do not read it.
	 */
	private static UserService instance;

	public static UserService getInstance() {
		if (instance == null) {
			instance = new UserService();
		}
		return instance;
	}

	private UserService() {

	}

	public static boolean isFollow() {
		String url = AppConfig.serverAddress + "/api/rest/user/isfollow";
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		if (userInfo != null) {
			Map<String, String> reqParam = null;
			// Token parameters come first, and userloginname is added on top of them.
			if (AppConfig.getTokenParams() != null) {
				reqParam = (Map<String, String>) AppConfig.getTokenParams()
						.clone();
			} else {
				reqParam = new LinkedHashMap<String, String>();
			}
			reqParam.put("userloginname", userInfo.getUsername());

			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String txt = null;
			try {
				HttpUpDownUtil2.cookie = "";
				txt = HttpUpDownUtil2.getString(url, reqParam);
			} catch (Exception e) {

			}
			// Skips parsing when nothing came back; a null reply means the request threw.
			if (txt != null && !txt.equalsIgnoreCase("")) {
				try {
					JsonObject jsonObject = new JsonParser().parse(txt)
							.getAsJsonObject();
					// If the reply has no follow member, get returns null and the call throws. The
					// exception is caught and the method falls through to false.
					return jsonObject.get("follow").getAsBoolean();
				} catch (Exception e) {

				}
			}
		}
		return false;
	}

	public static boolean follow() {
		String url = AppConfig.serverAddress + "/api/rest/user/follow";
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		if (userInfo != null) {
			Map<String, String> reqParam = null;
			if (AppConfig.getTokenParams() != null) {
				reqParam = (Map<String, String>) AppConfig.getTokenParams()
						.clone();
			} else {
				reqParam = new LinkedHashMap<String, String>();
			}
			reqParam.put("userloginname", userInfo.getUsername());

			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String txt = null;
			try {
				HttpUpDownUtil2.cookie = "";
				txt = HttpUpDownUtil2.getString(url, reqParam);
			} catch (Exception e) {

			}
			if (txt != null && !txt.equalsIgnoreCase("")) {
				try {
					JsonObject jsonObject = new JsonParser().parse(txt)
							.getAsJsonObject();
					// Reports the server's success flag; a missing flag ends in false like any
					// other failure.
					return jsonObject.get("success").getAsBoolean();
				} catch (Exception e) {

				}
			}
		}
		return false;
	}

	public static boolean share() {
		String url = AppConfig.serverAddress + "/api/rest/user/share";
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		if (userInfo != null) {
			Map<String, String> reqParam = null;
			if (AppConfig.getTokenParams() != null) {
				reqParam = (Map<String, String>) AppConfig.getTokenParams()
						.clone();
			} else {
				reqParam = new LinkedHashMap<String, String>();
			}
			reqParam.put("userloginname", userInfo.getUsername());

			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String txt = null;
			try {
				HttpUpDownUtil2.cookie = "";
				txt = HttpUpDownUtil2.getString(url, reqParam);
			} catch (Exception e) {

			}
			if (txt != null && !txt.equalsIgnoreCase("")) {
				try {
					JsonObject jsonObject = new JsonParser().parse(txt)
							.getAsJsonObject();
					// Same success-flag reading as follow, against the share endpoint.
					return jsonObject.get("success").getAsBoolean();
				} catch (Exception e) {

				}
			}
		}
		return false;
	}

	public static LotteryInfo drawLottery() {
		String url = AppConfig.serverAddress + "/api/rest/user/lottery";
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		if (userInfo != null) {
			Map<String, String> reqParam = null;
			if (AppConfig.getTokenParams() != null) {
				reqParam = (Map<String, String>) AppConfig.getTokenParams()
						.clone();
			} else {
				reqParam = new LinkedHashMap<String, String>();
			}
			reqParam.put("userloginname", userInfo.getUsername());

			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String txt = null;
			try {
				HttpUpDownUtil2.cookie = "";
				txt = HttpUpDownUtil2.getString(url, reqParam);
			} catch (Exception e) {

			}
			if (txt != null && !txt.equalsIgnoreCase("")) {
				try {
					JsonObject jsonObject = new JsonParser().parse(txt)
							.getAsJsonObject();
					boolean success = jsonObject.get("success").getAsBoolean();
					LotteryInfo l = new LotteryInfo();
					// enough is set to true before branching, so a winning draw, or a losing reply
					// without an enough member, reports enough. For example, {"success":false}
					// gives luck false and enough true; adding "enough":false makes enough false.
					l.setEnough(true);
					if (success) {
						l.setLuck(true);
						// level and awards are optional; absent members leave those fields unset
						// on the result.
						if (jsonObject.get("level") != null) {
							l.setLevel(jsonObject.get("level").getAsString());
						}
						if (jsonObject.get("awards") != null) {
							l.setInfo(jsonObject.get("awards").getAsString());
						}
						return l;
					} else {
						l.setLuck(false);
						if (jsonObject.get("enough") != null) {
							l.setEnough(jsonObject.get("enough").getAsBoolean());
						}
						return l;
					}
				} catch (Exception e) {

				}
			}
		}
		// Returning null instead of a LotteryInfo marks no user, no reply or unparsable JSON,
		// which callers can tell apart from a losing draw.
		return null;
	}

	public static ArrayList<PacketInfo> getPacketList() {
		String url = AppConfig.serverAddress + "/api/rest/choujiang/query";
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		if (userInfo != null) {
			Map<String, String> reqParam = null;
			if (AppConfig.getTokenParams() != null) {
				reqParam = (Map<String, String>) AppConfig.getTokenParams()
						.clone();
			} else {
				reqParam = new LinkedHashMap<String, String>();
			}
			reqParam.put("userloginname", userInfo.getUsername());

			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String txt = null;
			try {
				HttpUpDownUtil2.cookie = "";
				txt = HttpUpDownUtil2.getString(url, reqParam);
			} catch (Exception e) {

			}
			if (txt != null && !txt.equalsIgnoreCase("")) {
				try {
					JsonObject jsonObject = new JsonParser().parse(txt)
							.getAsJsonObject();
					boolean success = jsonObject.get("success").getAsBoolean();
					if (success) {
						// When success is false or rows is absent, the method falls through to
						// null. An empty rows array instead gives an empty list.
						if (jsonObject.get("rows") != null) {
							ArrayList<PacketInfo> packets = new ArrayList<PacketInfo>();
							JsonArray rows = jsonObject.get("rows")
									.getAsJsonArray();
							for (int i = 0; i < rows.size(); i++) {
								JsonObject row = rows.get(i).getAsJsonObject();
								PacketInfo packet = new PacketInfo();
								// Every row needs id, rewardDate, reward and rewardLevel. If any
								// one is missing, the exception discards the whole list and null
								// is returned.
								packet.setId(row.get("id").getAsString());
								packet.setRewardDate(row.get("rewardDate")
										.getAsString());
								packet.setRewardInfo(row.get("reward")
										.getAsString());
								packet.setRewardLevel(row.get("rewardLevel")
										.getAsString());
								packets.add(packet);
							}
							return packets;
						}
					}
				} catch (Exception e) {

				}
			}
		}
		return null;
	}

	public static String getJifen() {
		String url = AppConfig.serverAddress + "/api/rest/jifen/get";
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		if (userInfo != null) {
			Map<String, String> reqParam = null;
			if (AppConfig.getTokenParams() != null) {
				reqParam = (Map<String, String>) AppConfig.getTokenParams()
						.clone();
			} else {
				reqParam = new LinkedHashMap<String, String>();
			}
			reqParam.put("userloginname", userInfo.getUsername());

			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String txt = null;
			try {
				HttpUpDownUtil2.cookie = "";
				txt = HttpUpDownUtil2.getString(url, reqParam);
			} catch (Exception e) {

			}
			if (txt != null && !txt.equalsIgnoreCase("")) {
				try {
					JsonObject jsonObject = new JsonParser().parse(txt)
							.getAsJsonObject();
					boolean success = jsonObject.get("success").getAsBoolean();
					if (success) {
						// The value is returned as getAsString renders it, so a numeric 120
						// becomes "120". When success is false, the method returns null.
						return jsonObject.get("jifen").getAsString();
					}
				} catch (Exception e) {

				}
			}
		}
		return null;
	}
}
