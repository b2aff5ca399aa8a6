// Stand-in for the account service (/api/account/**, /api/user/**, /api/resident/user/login,
// /api/rest/pad/user/enableBasicApps) and the chat platform's sign-in service (/sns/): accounts,
// SMS codes, bindings, real-name activation codes, seeded from stubs/server/data/accounts.json
// and kept in memory. The account service's parameters and encrypted answers use the app's wire
// cipher (DES, hex, with the key the app's AccountService holds); the resident sign-in's password
// comes in the same cipher under the key the app's LoginService holds.
package stub.server;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AccountRoutes implements Backend.Routes {

	/** The wire cipher's key, as the app's AccountService holds it. */
	private static final String KEY = "YOUR_KEY";

	/** The resident sign-in's password key, as the app's LoginService holds it. */
	private static final String LOGIN_KEY = "changeme";

	private static final String BASE = "/api/account/";

	static final class Account {
		String username;
		String password;
		String mobile;
		String name;
		String idcard;
		String question;
		String answer;
		String nickName = "";
		String headpic = "";
		String verify = "0";
		String activetype = "0";
		String platformUserId;
		String smmail;
		String sessionKey;
		boolean isReal;
		boolean appsEnabled;
		int photoSize;
		transient byte[] portrait;
		Map<String, String> profile = new LinkedHashMap<String, String>();
	}

	static final class Seq {
		String seq;
		String activePsd;
		String name;
		String idcard;
		boolean used;
	}

	static final class ActiveCode {
		String code;
		String mobile;
		String name;
		String idcard;
		String kind;
		boolean used;
	}

	static final class ChatUser {
		String code;
		String openid;
		String unionid;
		String nickname;
		boolean used;
	}

	static final class Seed {
		String appId;
		String appSecret;
		List<Account> accounts = new ArrayList<Account>();
		List<Seq> seqs = new ArrayList<Seq>();
		List<ActiveCode> activeCodes = new ArrayList<ActiveCode>();
		List<ChatUser> chatUsers = new ArrayList<ChatUser>();
		List<String> tokenApps = new ArrayList<String>();
	}

	private static AccountRoutes current;

	private final Random random = new Random();
	private Seed state;
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	private final Set<String> verifiedMobiles = new HashSet<String>();
	private final Map<String, ChatUser> chatTokens = new HashMap<String, ChatUser>();
	private final List<Map<String, Object>> serviceRequests = new ArrayList<Map<String, Object>>();

	@Override
	public void register(Backend backend) {
		current = this;
		seed();
		backend.on(BASE + "login", r -> passwordLogin(r));
		backend.on(BASE + "platform/login", r -> platformLogin(r));
		backend.on(BASE + "accountExist", r -> accountExist(r));
		backend.on(BASE + "register", r -> register(r));
		backend.on(BASE + "sms/sendCode", r -> sendCode(arg(r, "mobile")));
		backend.on(BASE + "sms/validateCode", r -> validateCode(r));
		backend.on(BASE + "binding/getMobileStatus", r -> mobileStatus(r));
		backend.on(BASE + "binding/update", r -> bindMobile(r));
		backend.on(BASE + "binding/unbind", r -> unbindMobile(r));
		backend.on(BASE + "getBack", r -> findUsername(r));
		backend.on(BASE + "validateQuestion", r -> validateQuestion(r));
		backend.on(BASE + "validateIdCard", r -> validateIdCard(r));
		backend.on(BASE + "password/reset", r -> resetPassword(r));
		backend.on(BASE + "verify/idcard/isUsed", r -> idcardUsed(r));
		backend.on(BASE + "verify/seqValidate", r -> seqValidate(r));
		backend.on(BASE + "verify/activeCodeValidate", r -> activeCodeValidate(r));
		backend.on(BASE + "verify/customerValidate", r -> customerValidate(r));
		backend.on(BASE + "customerService/apply", r -> serviceApply(r));
		backend.on(BASE + "verify/get", r -> verifyInfo(r));
		backend.on(BASE + "basicInfo", r -> basicInfo(r));
		backend.on(BASE + "profile/get", r -> profile(r));
		backend.on(BASE + "profile/add", r -> addProfile(r));
		backend.on(BASE + "user/smmail/reg", r -> openMailbox(r));
		backend.on(BASE + "user/update", r -> updateNickName(r));
		backend.on(BASE + "platform/getBinding", r -> platformBinding(r));
		backend.on(BASE + "platform/weixin/bind", r -> bindPlatform(r));
		backend.on("/api/resident/user/login", r -> residentLogin(r));
		backend.on("/api/rest/pad/user/enableBasicApps", r -> enableBasicApps(r));
		backend.on("/api/user/getAuthCode", r -> authCode(r));
		backend.on("/api/user/register", r -> residentRegister(r));
		backend.on("/api/user/realOauth", r -> realNameApply(r));
		backend.on("/api/user/password/update", r -> changePassword(r));
		backend.on("/api/user/portrait/upload", r -> uploadPortrait(r));
		backend.onPrefix("/api/user/portrait/", r -> portrait(r.tail));
		backend.on("/sns/oauth2/access_token", r -> chatAccessToken(r));
		backend.on("/sns/userinfo", r -> chatUserInfo(r));
	}

	// ---- what tests read and set ----

	/** The SMS code last sent to a mobile, or null. */
	public static String smsCode(String mobile) {
		synchronized (current) {
			return current.smsCodes.get(mobile);
		}
	}

	/** What the server holds for an account (by username or mobile), or null. */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> account(String id) {
		synchronized (current) {
			Account account = current.find(id);
			return account == null ? null : Backend.GSON.fromJson(Backend.GSON.toJson(account), Map.class);
		}
	}

	/** The requests made to the manual customer service, oldest first. */
	public static List<Map<String, Object>> serviceRequests() {
		synchronized (current) {
			return new ArrayList<Map<String, Object>>(current.serviceRequests);
		}
	}

	private synchronized void seed() {
		state = Backend.seed("accounts.json", Seed.class);
		smsCodes.clear();
		verifiedMobiles.clear();
		chatTokens.clear();
		serviceRequests.clear();
	}

	// ---- the wire cipher ----

	private static Cipher cipher(int mode, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), 0, 8, "DES"));
		return cipher;
	}

	static String encrypt(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : cipher(Cipher.ENCRYPT_MODE, KEY).doFinal(text.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}

	static String decrypt(String hex) throws Exception {
		return decrypt(hex, KEY);
	}

	private static String decrypt(String hex, String key) throws Exception {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(bytes), StandardCharsets.UTF_8);
	}

	/** A parameter of the account service: DES-hex of the URL-encoded value (null when absent or unreadable). */
	private static String arg(Backend.Request r, String name) {
		String value = r.param(name);
		if (value == null) {
			return null;
		}
		try {
			return URLDecoder.decode(decrypt(value), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	/** An encrypted answer part: DES-hex of the URL-encoded JSON. */
	private static String sealed(Object value) throws Exception {
		return encrypt(URLEncoder.encode(Backend.GSON.toJson(value), StandardCharsets.UTF_8));
	}

	// ---- helpers ----

	private static boolean empty(String value) {
		return value == null || value.isEmpty();
	}

	private static String text(String value) {
		return value == null ? "" : value;
	}

	private static Map<String, Object> answer(boolean success, String msg) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("success", success);
		map.put("msg", msg);
		return map;
	}

	private Account find(String id) {
		if (empty(id)) {
			return null;
		}
		for (Account account : state.accounts) {
			if (id.equals(account.username) || id.equals(account.mobile)) {
				return account;
			}
		}
		return null;
	}

	private Account byMobile(String mobile) {
		for (Account account : state.accounts) {
			if (!empty(mobile) && mobile.equals(account.mobile)) {
				return account;
			}
		}
		return null;
	}

	private String token() {
		return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
	}

	/** The signed-in user as the app's UserInfo reads it; a new session key each time. */
	private Map<String, Object> signIn(Account account) {
		account.sessionKey = token();
		Map<String, Object> user = new LinkedHashMap<String, Object>();
		user.put("userid", "u-" + account.username);
		user.put("token", token());
		user.put("username", account.username);
		user.put("name", text(account.name));
		user.put("nickName", account.nickName);
		user.put("mobile", account.mobile);
		user.put("idcard", text(account.idcard));
		user.put("headpic", account.headpic);
		user.put("activetype", account.activetype);
		user.put("verify", account.verify);
		user.put("isReal", account.isReal);
		user.put("bindMobile", !empty(account.mobile));
		user.put("mailsessionid", account.sessionKey);
		describe(account, user, "societycode");
		user.put("remind", Backend.GSON.toJson(user.get("remind")));
		List<Object> tokens = new ArrayList<Object>();
		for (String app : state.tokenApps) {
			Map<String, Object> token = new LinkedHashMap<String, Object>();
			token.put("token", token());
			token.put("appid", app);
			tokens.add(token);
		}
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("success", true);
		reply.put("tokens", tokens);
		reply.put("result", user);
		return reply;
	}

	private static Map<String, Object> sealedReply(Map<String, Object> inner) throws Exception {
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("result", sealed(inner));
		return reply;
	}

	// ---- sign-in ----

	private synchronized Object passwordLogin(Backend.Request r) throws Exception {
		Account account = find(arg(r, "username"));
		String password = arg(r, "password");
		if (account == null || account.password == null || !account.password.equals(password)) {
			return sealedReply(answer(false, "用户名或密码错误"));
		}
		return sealedReply(signIn(account));
	}

	private synchronized Object platformLogin(Backend.Request r) throws Exception {
		Account account = find(arg(r, "username"));
		String platformUserId = arg(r, "platformUserId");
		if (account == null || empty(platformUserId) || !platformUserId.equals(account.platformUserId)) {
			return sealedReply(answer(false, "账号未绑定"));
		}
		return sealedReply(signIn(account));
	}

	private synchronized Object residentLogin(Backend.Request r) {
		Account account = find(r.param("loginName"));
		String password;
		try {
			password = decrypt(r.param("password"), LOGIN_KEY);
		} catch (Exception e) {
			password = null;
		}
		if (account == null || account.password == null || !account.password.equals(password)) {
			return answer(false, "用户名或密码错误");
		}
		return signIn(account);
	}

	private synchronized Object enableBasicApps(Backend.Request r) {
		Account account = find(r.param("username"));
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (account != null) {
			account.appsEnabled = true;
		}
		map.put("result", account != null ? "ok" : "账号不存在");
		map.put("success", account != null);
		return map;
	}

	// ---- accounts and SMS codes ----

	private synchronized Object accountExist(Backend.Request r) {
		Account account = find(r.param("username"));
		Map<String, Object> map = answer(true, "");
		map.put("exist", account != null);
		map.put("isReal", account != null && account.isReal);
		map.put("bindMobile", account != null && !empty(account.mobile));
		map.put("bindQuestion", account != null && !empty(account.question));
		map.put("mobile", account == null ? "" : text(account.mobile));
		map.put("question", account == null ? "" : text(account.question));
		return map;
	}

	private synchronized Object sendCode(String mobile) {
		if (mobile == null || !mobile.matches("1\\d{10}")) {
			return answer(false, "手机号码不正确");
		}
		smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
		verifiedMobiles.remove(mobile);
		return answer(true, "");
	}

	private synchronized Object validateCode(Backend.Request r) {
		String mobile = arg(r, "mobile");
		String code = smsCodes.get(mobile);
		boolean match = code != null && code.equals(arg(r, "authCode"));
		if (match) {
			verifiedMobiles.add(mobile);
		}
		Map<String, Object> map = answer(true, match ? "" : "验证码错误或过期");
		map.put("match", match);
		return map;
	}

	private synchronized Object register(Backend.Request r) {
		String mobile = arg(r, "username");
		String password = arg(r, "password");
		if (mobile == null || !verifiedMobiles.contains(mobile)) {
			return answer(false, "手机号码未通过验证");
		}
		if (find(mobile) != null) {
			return answer(false, "该手机号已经注册");
		}
		if (password == null || password.length() < 6 || password.length() > 16) {
			return answer(false, "密码长度不正确");
		}
		Account account = new Account();
		account.username = mobile;
		account.mobile = mobile;
		account.password = password;
		state.accounts.add(account);
		verifiedMobiles.remove(mobile);
		return answer(true, "");
	}

	private synchronized Object residentRegister(Backend.Request r) {
		String mobile = r.param("mobile");
		String code = smsCodes.get(mobile);
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		boolean idcardUsed = false;
		for (Account account : state.accounts) {
			idcardUsed |= !empty(r.param("idcard")) && r.param("idcard").equalsIgnoreCase(account.idcard);
		}
		map.put("reged", idcardUsed ? "1" : "0");
		if (code == null || !code.equals(r.param("authcode"))) {
			map.put("success", false);
			map.put("result", "验证码错误或过期");
		} else if (idcardUsed) {
			map.put("success", false);
			map.put("result", "当前身份证号码已经注册过");
		} else if (find(r.param("username")) != null || byMobile(mobile) != null) {
			map.put("success", false);
			map.put("result", "用户名或手机号已被注册");
		} else {
			Account account = new Account();
			account.username = r.param("username");
			account.password = r.param("password");
			account.mobile = mobile;
			account.name = URLDecoder.decode(text(r.param("realname")), StandardCharsets.UTF_8);
			account.idcard = r.param("idcard");
			state.accounts.add(account);
			smsCodes.remove(mobile);
			map.put("success", true);
			map.put("result", "注册成功");
		}
		return map;
	}

	private synchronized Object authCode(Backend.Request r) {
		String mobile = r.param("mobile");
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		boolean sent = Boolean.TRUE.equals(((Map<?, ?>) sendCode(mobile)).get("success"));
		map.put("success", sent);
		map.put("result", sent ? "验证码已发送" : "手机号码不正确");
		map.put("reged", byMobile(mobile) != null ? "1" : "0");
		return map;
	}

	private synchronized Object changePassword(Backend.Request r) {
		Account account = find(r.param("username"));
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		boolean ok = account != null && account.sessionKey != null && account.sessionKey.equals(r.param("key"))
				&& account.password != null && account.password.equals(r.param("oldpsd"))
				&& !empty(r.param("newpsd"));
		if (ok) {
			account.password = r.param("newpsd");
		}
		map.put("success", ok);
		map.put("message", ok ? "密码修改成功" : "原密码不正确");
		return map;
	}

	/** Keeps the signed-in user's head picture and answers the address it is served at. */
	private synchronized Object uploadPortrait(Backend.Request r) {
		Account account = find(r.param("username"));
		boolean ok = account != null && account.sessionKey != null && account.sessionKey.equals(r.param("key"))
				&& r.body.length > 0;
		Map<String, Object> map = answer(ok, ok ? "" : "上传失败");
		if (ok) {
			account.portrait = r.body;
			account.headpic = "http://" + r.headers.get("host") + "/api/user/portrait/" + account.username;
			map.put("portrait", account.headpic);
		}
		return map;
	}

	private synchronized Object portrait(String username) {
		Account account = find(username);
		return account == null ? null : account.portrait;
	}

	// ---- mobile binding ----

	private synchronized Object mobileStatus(Backend.Request r) {
		Account account = byMobile(arg(r, "mobile"));
		Map<String, Object> map = answer(true, "");
		map.put("isBind", account != null);
		map.put("username", account == null ? "" : account.username);
		return map;
	}

	private synchronized Object bindMobile(Backend.Request r) {
		Account account = find(arg(r, "username"));
		String mobile = arg(r, "mobile");
		String code = smsCodes.get(mobile);
		if (account == null) {
			return answer(false, "账号不存在");
		}
		if (code == null || !code.equals(arg(r, "code"))) {
			return answer(false, "验证码错误或过期");
		}
		Account other = byMobile(mobile);
		if (other != null && other != account) {
			return answer(false, "该手机号已经绑定其他账号");
		}
		account.mobile = mobile;
		smsCodes.remove(mobile);
		return answer(true, "");
	}

	private synchronized Object unbindMobile(Backend.Request r) {
		Account account = find(arg(r, "username"));
		String mobile = arg(r, "mobile");
		if (account == null || empty(mobile) || !mobile.equals(account.mobile)) {
			return answer(false, "手机号与账号不匹配");
		}
		account.mobile = null;
		return answer(true, "");
	}

	// ---- recovery ----

	private synchronized Object findUsername(Backend.Request r) {
		String name = arg(r, "name");
		String idcard = arg(r, "idcard");
		for (Account account : state.accounts) {
			if (!empty(name) && name.equals(account.name) && !empty(idcard) && idcard.equalsIgnoreCase(account.idcard)) {
				Map<String, Object> map = answer(true, "");
				map.put("bindMobile", !empty(account.mobile));
				map.put("mobile", text(account.mobile));
				map.put("username", account.username);
				return map;
			}
		}
		Map<String, Object> map = answer(false, "没有找到与该身份信息对应的账号");
		map.put("bindMobile", false);
		return map;
	}

	private synchronized Object validateQuestion(Backend.Request r) {
		Account account = find(arg(r, "username"));
		if (account == null || empty(account.question)) {
			return answer(false, "该账号未设置密保问题");
		}
		Map<String, Object> map = answer(true, "");
		map.put("match", account.answer.equals(arg(r, "answer")));
		return map;
	}

	private synchronized Object validateIdCard(Backend.Request r) {
		Account account = find(arg(r, "username"));
		if (account == null) {
			return answer(false, "账号不存在");
		}
		String idcard = arg(r, "idcard");
		Map<String, Object> map = answer(true, "");
		map.put("match", !empty(idcard) && idcard.equalsIgnoreCase(account.idcard));
		return map;
	}

	private synchronized Object resetPassword(Backend.Request r) {
		Account account = find(arg(r, "username"));
		String password = arg(r, "newpsd");
		if (account == null) {
			return answer(false, "账号不存在");
		}
		if (password == null || password.length() < 6 || password.length() > 16) {
			return answer(false, "密码长度应为6-16位");
		}
		account.password = password;
		return answer(true, "密码重置成功");
	}

	private synchronized Object serviceApply(Backend.Request r) {
		Map<String, Object> request = new LinkedHashMap<String, Object>();
		for (String key : new String[] {"username", "mobile", "name", "idcard", "type"}) {
			request.put(key, text(arg(r, key)));
		}
		request.put("photoSize", r.body.length);
		if (empty((String) request.get("name")) || empty((String) request.get("idcard"))
				|| !((String) request.get("mobile")).matches("1\\d{10}")) {
			return answer(false, "申请信息不完整");
		}
		serviceRequests.add(request);
		return answer(true, "申请已提交");
	}

	// ---- real-name verification ----

	private synchronized Object idcardUsed(Backend.Request r) {
		String idcard = arg(r, "idcard");
		Account owner = null;
		for (Account account : state.accounts) {
			if (account.isReal && !empty(idcard) && idcard.equalsIgnoreCase(account.idcard)) {
				owner = account;
			}
		}
		boolean weixin = false;
		boolean group = false;
		for (ActiveCode code : state.activeCodes) {
			if (!code.used && code.idcard.equalsIgnoreCase(text(idcard))) {
				weixin |= "weixin".equals(code.kind);
				group |= "group".equals(code.kind);
			}
		}
		Map<String, Object> map = answer(true, "");
		map.put("exist", owner != null);
		map.put("username", owner == null ? "" : owner.username);
		map.put("weixin", weixin);
		map.put("group", group);
		return map;
	}

	private static void makeReal(Account account, String name, String idcard) {
		account.name = name;
		account.idcard = idcard;
		account.isReal = true;
		account.verify = "1";
		account.activetype = "80";
	}

	private synchronized Object seqValidate(Backend.Request r) {
		Account account = find(arg(r, "username"));
		String name = arg(r, "name");
		String idcard = arg(r, "idcard");
		for (Seq seq : state.seqs) {
			if (account != null && !seq.used && seq.seq.equals(arg(r, "seq")) && seq.activePsd.equals(arg(r, "activePsd"))
					&& seq.name.equals(name) && seq.idcard.equalsIgnoreCase(text(idcard))) {
				seq.used = true;
				makeReal(account, name, idcard);
				return answer(true, "");
			}
		}
		return answer(false, "流水号或激活口令不正确");
	}

	private synchronized Object activeCodeValidate(Backend.Request r) {
		Account account = find(arg(r, "username"));
		String name = arg(r, "name");
		String idcard = arg(r, "idcard");
		for (ActiveCode code : state.activeCodes) {
			if (account != null && !code.used && code.code.equals(arg(r, "activeCode")) && code.mobile.equals(arg(r, "mobile"))
					&& code.name.equals(name) && code.idcard.equalsIgnoreCase(text(idcard))) {
				code.used = true;
				makeReal(account, name, idcard);
				return answer(true, "");
			}
		}
		return answer(false, "激活码不正确");
	}

	private synchronized Object customerValidate(Backend.Request r) {
		Account account = find(arg(r, "username"));
		if (account == null) {
			return answer(false, "账号不存在");
		}
		if (r.body.length == 0) {
			return answer(false, "请上传本人与证件合照");
		}
		account.name = arg(r, "name");
		account.idcard = arg(r, "idcard");
		account.photoSize = r.body.length;
		account.verify = "2";
		return answer(true, "已提交审核");
	}

	private synchronized Object realNameApply(Backend.Request r) {
		Account account = find(r.param("username"));
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		boolean ok = account != null && r.body.length > 0;
		if (ok) {
			account.name = URLDecoder.decode(text(r.param("realname")), StandardCharsets.UTF_8);
			account.idcard = r.param("idcard");
			account.photoSize = r.body.length;
			account.verify = "2";
		}
		map.put("success", ok);
		map.put("result", ok ? "已提交审核" : "提交失败");
		return map;
	}

	private synchronized Object verifyInfo(Backend.Request r) throws Exception {
		Account account = find(arg(r, "username"));
		if (account == null) {
			return answer(false, "账号不存在");
		}
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("username", account.username);
		data.put("name", text(account.name));
		data.put("idcard", text(account.idcard));
		data.put("img", "");
		Map<String, Object> map = answer(true, "");
		map.put("data", encrypt(Backend.GSON.toJson(data)));
		return map;
	}

	// ---- profile, mailbox ----

	private synchronized Object basicInfo(Backend.Request r) throws Exception {
		Account account = find(arg(r, "username"));
		if (account == null) {
			return answer(false, "账号不存在");
		}
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("activetype", account.activetype);
		info.put("mailnum", "0");
		info.put("verify", account.verify);
		info.put("head_pic", account.headpic);
		describe(account, info, "code");
		info.put("name", text(account.name));
		info.put("nickName", account.nickName);
		info.put("username", account.username);
		info.put("mobile", text(account.mobile));
		info.put("idcard", text(account.idcard));
		info.put("userId", "u-" + account.username);
		info.put("mailboxType", empty(account.smmail) ? "0" : "1");
		info.put("status", 1);
		info.put("mailsessionid", text(account.sessionKey));
		Map<String, Object> map = answer(true, "");
		map.put("result", sealed(info));
		return map;
	}

	/** The user's points, reminder switches and community, as the other areas hold them. */
	private static void describe(Account account, Map<String, Object> info, String societyCodeKey) {
		PointsRoutes.current.describe(account.username, info);
		CommunityRoutes.current.describe(account.username, info, societyCodeKey);
	}

	private static final String[] PROFILE = {"sscard", "ybcard", "gjjcard", "driveId", "carNumber", "name", "idcard"};

	private synchronized Object profile(Backend.Request r) {
		Account account = find(arg(r, "username"));
		if (account == null) {
			return answer(false, "账号不存在");
		}
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		for (String key : PROFILE) {
			data.put(key, text(account.profile.get(key)));
		}
		Map<String, Object> map = answer(true, "");
		map.put("data", data);
		return map;
	}

	private synchronized Object addProfile(Backend.Request r) {
		Account account = find(arg(r, "username"));
		if (account == null) {
			return answer(false, "账号不存在");
		}
		for (String key : PROFILE) {
			account.profile.put(key, text(arg(r, key)));
		}
		return answer(true, "");
	}

	private synchronized Object openMailbox(Backend.Request r) {
		Account account = find(arg(r, "username"));
		String smmail = arg(r, "smmail");
		if (account == null || empty(smmail)) {
			return answer(false, "参数不完整");
		}
		for (Account other : state.accounts) {
			if (other != account && smmail.equals(other.smmail)) {
				return answer(false, "该邮箱地址已被注册");
			}
		}
		account.smmail = smmail;
		return answer(true, "");
	}

	private synchronized Object updateNickName(Backend.Request r) {
		Account account = find(arg(r, "username"));
		if (account == null) {
			return answer(false, "账号不存在");
		}
		account.nickName = text(arg(r, "nickName"));
		return answer(true, "");
	}

	// ---- chat-platform accounts ----

	private synchronized Object platformBinding(Backend.Request r) {
		String platformUserId = arg(r, "platformUserId");
		Account bound = null;
		for (Account account : state.accounts) {
			if (!empty(platformUserId) && platformUserId.equals(account.platformUserId)) {
				bound = account;
			}
		}
		Map<String, Object> map = answer(true, "");
		map.put("exist", bound != null);
		map.put("username", bound == null ? "" : bound.username);
		map.put("mobile", bound == null ? "" : text(bound.mobile));
		return map;
	}

	private synchronized Object bindPlatform(Backend.Request r) {
		String platformUserId = arg(r, "platformUserId");
		String mobile = arg(r, "mobile");
		if (empty(platformUserId) || mobile == null || !verifiedMobiles.contains(mobile)) {
			return answer(false, "手机号码未通过验证");
		}
		Account account = byMobile(mobile);
		if (account == null) {
			account = new Account();
			account.username = mobile;
			account.mobile = mobile;
			state.accounts.add(account);
		}
		account.platformUserId = platformUserId;
		if (empty(account.nickName)) {
			account.nickName = text(arg(r, "platformName"));
		}
		verifiedMobiles.remove(mobile);
		Map<String, Object> map = answer(true, "");
		map.put("username", account.username);
		return map;
	}

	private static Map<String, Object> chatError(int code, String message) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("errcode", code);
		map.put("errmsg", message);
		return map;
	}

	/**
	 * Codes here stay valid until used once, with no time limit. Access tokens stay in chatTokens
	 * for as long as this instance lives, although the answer says expires_in 7200, and the
	 * refresh_token is a fresh random value nothing records. The chat platform itself lets a code
	 * expire after a few minutes and an access token after those two hours.
	 */
	private synchronized Object chatAccessToken(Backend.Request r) {
		if (!state.appId.equals(r.param("appid")) || !state.appSecret.equals(r.param("secret"))) {
			return chatError(40125, "invalid appsecret");
		}
		if (!"authorization_code".equals(r.param("grant_type"))) {
			return chatError(40002, "invalid grant_type");
		}
		for (ChatUser user : state.chatUsers) {
			if (user.code.equals(r.param("code"))) {
				if (user.used) {
					return chatError(40163, "code been used");
				}
				user.used = true;
				String accessToken = token();
				chatTokens.put(accessToken, user);
				Map<String, Object> map = new LinkedHashMap<String, Object>();
				map.put("access_token", accessToken);
				map.put("expires_in", 7200);
				map.put("refresh_token", token());
				map.put("openid", user.openid);
				map.put("scope", "snsapi_userinfo");
				return map;
			}
		}
		return chatError(40029, "invalid code");
	}

	private synchronized Object chatUserInfo(Backend.Request r) {
		ChatUser user = chatTokens.get(r.param("access_token"));
		if (user == null || !user.openid.equals(r.param("openid"))) {
			return chatError(40001, "invalid credential");
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("openid", user.openid);
		map.put("nickname", user.nickname);
		// In this stub, sex is always 1, headimgurl is empty, privilege is an empty list, and no
		// province, city or country is sent. The chat platform answers with the user's own profile
		// values.
		map.put("sex", 1);
		map.put("headimgurl", "");
		map.put("privilege", new ArrayList<Object>());
		map.put("unionid", user.unionid);
		return map;
	}
}
