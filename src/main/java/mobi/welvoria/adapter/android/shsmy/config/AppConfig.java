package mobi.welvoria.adapter.android.shsmy.config;

import java.util.LinkedHashMap;

/**
 * The app's settings. Every address points at this machine, where the backend stand-in listens;
 * the system property "shsmy.server" (host:port) moves them all.
 */
public final class AppConfig {

	/**
	 * Read once when the class loads; setting the property afterwards has no effect on any
	 * address.
	 */
	private static final String HOST = System.getProperty("shsmy.server", "127.0.0.1:8080");

	public static String serverAddress = "http://" + HOST;
	public static String baseDir = "files";
	public static String sdAppRoot = "SHSMOAPhone";
	public static String appKey = "shsmy";
	public static String weixinAppId = "wx_shsmy";
	public static String weixinPartnerId = "shsmy_partner";
	/**
	 * Static initializers run in declaration order, so every url built from serverAddress must
	 * stay below it.
	 */
	public static String weixinApiUrl = serverAddress + "/sns/";
	public static String clientSecret = "shsmy_secret";
	public static String channelId = "w3yun";
	public static String communityName = "";
	public static String mailUrl = serverAddress + "/mail";
	public static String userCenterUrl = serverAddress + "/usercenter";
	public static String userAgreementUrl = serverAddress + "/agreement.html";
	public static String forgetPasswordUrl = serverAddress + "/forget.html";
	public static String helpUrl = serverAddress + "/help.html";
	public static String forumUrl = serverAddress + "/forum.html";
	public static String billingUrl = serverAddress + "/billing.html";
	public static String alipayHelpUrl = serverAddress + "/alipay/help";
	public static String weixinSiteUrl = serverAddress + "/weixin";
	public static String checkUpdateUrl = serverAddress + "/api/rest/version/check";
	public static long blockInfoIntervalMs = 60000L;
	public static long imageIntervalMs = 5000L;
	public static long userInfoIntervalMs = 60000L;

	/**
	 * The appkey entry copies appKey at load time; assigning appKey later does not update this
	 * map.
	 */
	private static final LinkedHashMap<String, String> tokenParams = new LinkedHashMap<String, String>();

	static {
		tokenParams.put("appkey", appKey);
	}

	private AppConfig() {
	}

	/** The parameters that every request to the server starts from; callers clone them. */
	public static LinkedHashMap<String, String> getTokenParams() {
		// Returns the shared map instance itself, not a copy.
		return tokenParams;
	}
}
