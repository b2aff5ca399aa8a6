// The chat-service gateway (AppConfig.serverAddress + "/octopus_clientgateway", see wdyun's
// APIConfig), the services' pages and the app's update check (AppConfig.checkUpdateUrl). Platform
// users, attention and the messages sent to services are kept in memory; services and the latest
// release come from data/chat.json.
package stub.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatRoutes implements Backend.Routes {

	static final String GATEWAY = "/octopus_clientgateway";

	/** The routes of the running backend, for tests that look at or change its state. */
	public static volatile ChatRoutes current;

	public static final class Seed {
		List<String> channels;
		List<Service> services;
		Release release;
	}

	public static final class Service {
		String sId, sname, simg, description, appId, securityId, type, welcome;
		List<String> channels;
		List<Map<String, Object>> menu;
		Map<String, Click> clicks;
		Map<String, String> replies;
		public boolean online;
	}

	static final class Click {
		String text;
		List<Map<String, String>> articles;
	}

	public static final class Release {
		public String id, version, versionname, forced, filetype, url, msg;
	}

	public static final class User {
		public String userid, channelid, platformid, clienttoken;
	}

	/** One message a user sent to a service: a text, a menu key or an event. */
	public static final class Message {
		public String platformid, sid, kind, body;
	}

	private List<String> channels;
	private final Map<String, Service> services = new LinkedHashMap<String, Service>();
	public Release release;
	public final Map<String, User> users = new LinkedHashMap<String, User>();
	public final Map<String, Set<String>> attention = new LinkedHashMap<String, Set<String>>();
	public final List<Message> messages = new ArrayList<Message>();
	private int nextUser = 1;

	public Service service(String sid) {
		return services.get(sid);
	}

	@Override
	public void register(Backend backend) {
		Seed seed = Backend.seed("chat.json", Seed.class);
		channels = seed.channels;
		services.clear();
		for (Service service : seed.services) {
			services.put(service.sId, service);
		}
		release = seed.release;
		users.clear();
		attention.clear();
		messages.clear();
		nextUser = 1;
		current = this;
		backend.on(GATEWAY + "/login/client/regbychannel", this::registerByChannel);
		backend.on(GATEWAY + "/client/servicelist", this::serviceList);
		backend.on(GATEWAY + "/client/servicelistbykey", this::serviceListByKey);
		backend.on(GATEWAY + "/client/attentionlist", this::attentionList);
		backend.on(GATEWAY + "/client/attentionbind", r -> attend(r, true));
		backend.on(GATEWAY + "/client/attentionunbind", r -> attend(r, false));
		backend.onPrefix(GATEWAY + "/client/menu/info/", this::menu);
		backend.on(GATEWAY + "/client/menu/click", this::menuClick);
		backend.on(GATEWAY + "/client/toremote", this::toRemote);
		backend.on(GATEWAY + "/client/toremoteevent", this::toRemoteEvent);
		backend.onPrefix(GATEWAY + "/client/servicedetail/", this::serviceDetail);
		backend.onPrefix(GATEWAY + "/page/", this::page);
		backend.on("/api/rest/version/check", this::checkVersion);
	}

	/** The same platform user for the same channel and uid; unknown channels are refused. */
	private synchronized Object registerByChannel(Backend.Request r) {
		String channelid = r.param("channelid");
		String uid = r.param("uid");
		if (channelid == null || !channels.contains(channelid) || uid == null || uid.isEmpty()) {
			return null;
		}
		User user = null;
		for (User u : users.values()) {
			if (u.channelid.equals(channelid) && u.userid.equals(uid)) {
				user = u;
			}
		}
		if (user == null) {
			user = new User();
			user.userid = uid;
			user.channelid = channelid;
			user.platformid = "P" + (10000 + nextUser++);
			user.clienttoken = Long.toHexString(System.nanoTime());
			users.put(user.platformid, user);
		}
		Map<String, Object> answer = base("200", null);
		answer.put("userid", user.userid);
		answer.put("channelid", user.channelid);
		answer.put("platformid", user.platformid);
		answer.put("clienttoken", user.clienttoken);
		answer.put("username", user.userid);
		return encoded(answer);
	}

	/** The user of the request's headers (platform id in "userid", with its client token), or null. */
	private User user(Backend.Request r) {
		User user = users.get(r.headers.get("userid"));
		return user != null && user.clienttoken.equals(r.headers.get("clienttoken")) ? user : null;
	}

	private static Map<String, Object> base(String code, String msg) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("code", code);
		answer.put("msg", msg);
		return answer;
	}

	private static Object authError() {
		return encoded(base("406", "服务校验错误"));
	}

	/** The gateway's replies that the client URL-decodes before parsing. */
	private static String encoded(Object answer) {
		return URLEncoder.encode(Backend.GSON.toJson(answer), StandardCharsets.UTF_8);
	}

	private static String absolute(Backend.Request r, String path) {
		return path == null || path.contains("://") ? path : "http://" + r.headers.get("host") + path;
	}

	private Map<String, Object> serviceJson(Backend.Request r, Service s) {
		Map<String, Object> json = new LinkedHashMap<String, Object>();
		json.put("id", Integer.parseInt(s.sId));
		json.put("sId", s.sId);
		json.put("sname", s.sname);
		json.put("simg", absolute(r, s.simg));
		json.put("surl", absolute(r, GATEWAY + "/page/" + s.sId));
		json.put("appId", s.appId);
		json.put("securityId", s.securityId);
		json.put("description", s.description);
		return json;
	}

	private List<Service> visible(User user) {
		List<Service> list = new ArrayList<Service>();
		for (Service s : services.values()) {
			if (s.channels.contains(user.channelid)) {
				list.add(s);
			}
		}
		return list;
	}

	private Object listAnswer(Backend.Request r, List<Service> list, int pageNo, int pageSize) {
		List<Object> page = new ArrayList<Object>();
		for (int i = pageNo * pageSize; i < list.size() && i < (pageNo + 1) * pageSize; i++) {
			page.add(serviceJson(r, list.get(i)));
		}
		Map<String, Object> pageInfo = new LinkedHashMap<String, Object>();
		pageInfo.put("pageNo", String.valueOf(pageNo));
		pageInfo.put("pageSize", String.valueOf(pageSize));
		pageInfo.put("pageTotalCount", String.valueOf((list.size() + pageSize - 1) / pageSize));
		Map<String, Object> answer = base("601", null);
		answer.put("services", page);
		answer.put("pageInfo", pageInfo);
		return encoded(answer);
	}

	/** Services of a type ("" or "all": every type), page numbers counted from 0. */
	private synchronized Object serviceList(Backend.Request r) {
		User user = user(r);
		if (user == null) {
			return authError();
		}
		String type = r.param("servicetype");
		List<Service> list = new ArrayList<Service>();
		for (Service s : visible(user)) {
			if (type == null || type.isEmpty() || type.equalsIgnoreCase("all") || type.equals(s.type)) {
				list.add(s);
			}
		}
		int pageNo = number(r.param("pageno"), 0);
		int pageSize = number(r.param("pagesize"), 10);
		return listAnswer(r, list, Math.max(pageNo, 0), pageSize > 0 ? pageSize : 10);
	}

	private static int number(String value, int otherwise) {
		try {
			return Integer.parseInt(value);
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	/** Services whose name or description holds the keyword. */
	private synchronized Object serviceListByKey(Backend.Request r) {
		User user = user(r);
		if (user == null) {
			return authError();
		}
		String keyword = r.param("keyword") == null ? "" : r.param("keyword");
		List<Service> list = new ArrayList<Service>();
		for (Service s : visible(user)) {
			if (s.sname.contains(keyword) || s.description.contains(keyword)) {
				list.add(s);
			}
		}
		return listAnswer(r, list, 0, Math.max(list.size(), 1));
	}

	private synchronized Object attentionList(Backend.Request r) {
		User user = user(r);
		if (user == null) {
			return authError();
		}
		List<Service> list = new ArrayList<Service>();
		for (String sid : attention.getOrDefault(user.platformid, new LinkedHashSet<String>())) {
			list.add(services.get(sid));
		}
		return listAnswer(r, list, 0, Math.max(list.size(), 1));
	}

	private synchronized Object attend(Backend.Request r, boolean bind) {
		User user = user(r);
		if (user == null) {
			return authError();
		}
		String sid = r.param("sid");
		Service service = services.get(sid);
		if (service == null || !service.channels.contains(user.channelid)) {
			return encoded(base("404", "服务不存在"));
		}
		Set<String> attended = attention.computeIfAbsent(user.platformid, k -> new LinkedHashSet<String>());
		if (bind) {
			attended.add(sid);
			return encoded(base("200", "关注成功"));
		}
		if (!attended.remove(sid)) {
			return encoded(base("404", "未关注该服务"));
		}
		return encoded(base("200", "已取消关注"));
	}

	/** {"menu":{"button":[...]}}, "view" urls made absolute. */
	private synchronized Object menu(Backend.Request r) {
		User user = user(r);
		if (user == null) {
			return authError();
		}
		Service service = services.get(r.tail);
		if (service == null) {
			return encoded(base("404", "服务不存在"));
		}
		List<Object> buttons = new ArrayList<Object>();
		for (Map<String, Object> button : service.menu) {
			Map<String, Object> copy = new LinkedHashMap<String, Object>(button);
			copy.put("url", absolute(r, (String) button.get("url")));
			buttons.add(copy);
		}
		Map<String, Object> menu = new LinkedHashMap<String, Object>();
		menu.put("button", buttons);
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("menu", menu);
		return encoded(answer);
	}

	private void record(User user, String sid, String kind, String body) {
		Message message = new Message();
		message.platformid = user.platformid;
		message.sid = sid;
		message.kind = kind;
		message.body = body;
		messages.add(message);
	}

	/** A 602 reply from the service: a text, or news articles. */
	private static Map<String, Object> reply(Backend.Request r, User user, Service service, String text,
			List<Map<String, String>> articles) {
		Map<String, Object> part = new LinkedHashMap<String, Object>();
		part.put("toUserName", user.platformid);
		part.put("fromUserName", service.sId);
		part.put("createTime", String.valueOf(System.currentTimeMillis()));
		Map<String, Object> answer = base("602", null);
		answer.put("serviceId", service.sId);
		if (articles != null) {
			List<Object> items = new ArrayList<Object>();
			for (Map<String, String> article : articles) {
				Map<String, String> item = new LinkedHashMap<String, String>(article);
				item.put("url", absolute(r, article.get("url")));
				items.add(item);
			}
			part.put("msgType", "news");
			part.put("articles", items);
			answer.put("passiveMultiText", part);
		} else {
			part.put("msgType", "text");
			part.put("content", text);
			answer.put("passiveSingleText", part);
		}
		return answer;
	}

	/** The service's answer to a menu key; an offline service or unknown key gets no answer. */
	private synchronized Object menuClick(Backend.Request r) {
		User user = user(r);
		if (user == null) {
			return base("406", "服务校验错误");
		}
		Service service = services.get(r.param("sid"));
		Click click = service == null || !service.online ? null : service.clicks.get(r.param("key"));
		if (click == null) {
			return null;
		}
		record(user, service.sId, "click", r.param("key"));
		return reply(r, user, service, click.text, click.articles);
	}

	/** A text to a service: the first reply whose keyword the text holds, else an acknowledgement. */
	private synchronized Object toRemote(Backend.Request r) {
		User user = user(r);
		if (user == null) {
			return base("406", "服务校验错误");
		}
		@SuppressWarnings("unchecked")
		Map<String, String> text = Backend.GSON.fromJson(r.param("json"), Map.class);
		Service service = text == null ? null : services.get(text.get("serverId"));
		if (service == null || !service.online || text.get("msg") == null) {
			return null;
		}
		String msg = text.get("msg");
		record(user, service.sId, "text", msg);
		String answer = "您的留言已收到：" + msg;
		for (Map.Entry<String, String> rule : service.replies.entrySet()) {
			if (msg.contains(rule.getKey())) {
				answer = rule.getValue();
				break;
			}
		}
		return reply(r, user, service, answer, null);
	}

	/** The subscribe event: the service's welcome. */
	private synchronized Object toRemoteEvent(Backend.Request r) {
		User user = user(r);
		if (user == null) {
			return base("406", "服务校验错误");
		}
		Service service = services.get(r.param("sid"));
		if (service == null || !service.online || !"subscribe".equals(r.param("event"))) {
			return null;
		}
		record(user, service.sId, "event", "subscribe");
		return reply(r, user, service, service.welcome, null);
	}

	/** {channel|all}/{sid}: the service, if it serves that channel. */
	private synchronized Object serviceDetail(Backend.Request r) {
		User user = user(r);
		if (user == null) {
			return authError();
		}
		String[] parts = r.tail.split("/");
		Service service = parts.length == 2 ? services.get(parts[1]) : null;
		if (service == null || !(parts[0].equals("all") || service.channels.contains(parts[0]))) {
			return encoded(base("404", "服务不存在"));
		}
		Map<String, Object> answer = base("200", null);
		answer.put("service", serviceJson(r, service));
		return encoded(answer);
	}

	/**
	 * page/{sid}[/{page}]?uid: the service's home page, or the page of one of its menu views or
	 * news articles, for the platform user of the uid.
	 */
	private synchronized Object page(Backend.Request r) {
		String[] parts = r.tail.split("/", 2);
		Service service = services.get(parts[0]);
		User user = users.get(r.param("uid"));
		if (service == null || user == null) {
			return null;
		}
		String path = GATEWAY + "/page/" + r.tail;
		String title = parts.length == 1 ? service.description : null;
		for (Map<String, Object> button : service.menu) {
			title = path.equals(button.get("url")) ? (String) button.get("name") : title;
		}
		for (Click click : service.clicks.values()) {
			for (Map<String, String> article : click.articles == null ? new ArrayList<Map<String, String>>() : click.articles) {
				title = path.equals(article.get("url")) ? article.get("title") : title;
			}
		}
		return title == null ? null : "<html><head><title>" + service.sname + "</title></head><body><h3>" + title
				+ "</h3><p>" + service.sname + " · " + user.userid + "</p></body></html>";
	}

	/** The latest release; the client compares it with its own version. */
	private synchronized Object checkVersion(Backend.Request r) {
		if (r.params.get("version") == null) {
			return base("1005", "参数缺失");
		}
		if (release == null) {
			return base("404", "暂无版本信息");
		}
		Map<String, Object> answer = base("400", release.msg);
		answer.put("id", release.id);
		answer.put("version", release.version);
		answer.put("versionname", release.versionname);
		answer.put("forced", release.forced);
		answer.put("filetype", release.filetype);
		answer.put("url", absolute(r, release.url));
		return answer;
	}
}
