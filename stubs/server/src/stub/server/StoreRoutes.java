// Stand-in for the app store (/api/rest/store/..., /api/rest/apps/remove, /api/rest/user/addapp)
// and for the third-party sign-in ("cop", /api/cop/...) whose clients are the store's partner apps:
// the catalogue, each user's own apps, the reviews, the clients and the grants users gave them,
// seeded from stubs/server/data/store.json and kept in memory.
package stub.server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StoreRoutes implements Backend.Routes {

	private static final int PAGE_SIZE = 10;

	static final class Type {
		int id;
		String name;
	}

	static final class App {
		int id;
		int typeId;
		String name;
		String icon = "";
		String url;
		String packagename;
		String toptypename;
		String apptypename;
		String suppliername;
		String info;
		String version;
		String size;
		String compatible;
		String onlineDate;
		String usedcount;
		int sign;
		List<String> images = new ArrayList<String>();
		/** The banner image; the flags put the app in the ad carousel and in the monthly picks. */
		String banner = "";
		boolean ad;
		boolean month;
	}

	static final class Contest {
		boolean open;
		String path = "";
	}

	static final class Review {
		int appId;
		String userLoginname;
		String title;
		String comment;
		String score;
		String reviewTime;
	}

	static final class Client {
		String client_id;
		String client_secret;
		String app_name;
		String app_image;
		String app_info;
	}

	static final class Seed {
		List<Type> types = new ArrayList<Type>();
		List<App> apps = new ArrayList<App>();
		Map<String, List<Integer>> myApps = new LinkedHashMap<String, List<Integer>>();
		List<Review> reviews = new ArrayList<Review>();
		List<Client> clients = new ArrayList<Client>();
		Map<String, List<String>> grants = new LinkedHashMap<String, List<String>>();
		Contest contest = new Contest();
	}

	private Seed state;

	@Override
	public void register(Backend backend) {
		state = Backend.seed("store.json", Seed.class);
		backend.on("/api/rest/store/type", this::types);
		backend.on("/api/rest/store/app/sort", this::sort);
		backend.on("/api/rest/store/app/search", this::search);
		backend.on("/api/rest/store/app", this::app);
		backend.on("/api/rest/store/app/images", this::images);
		backend.on("/api/rest/store/reviews", this::reviews);
		backend.on("/api/rest/store/review/add", this::addReview);
		backend.on("/api/rest/user/addapp", r -> changeMyApps(r, true));
		backend.on("/api/rest/apps/remove", r -> changeMyApps(r, false));
		backend.on("/api/rest/store/recommend/ad", r -> recommended(r, true));
		backend.on("/api/rest/store/recommend/month", r -> recommended(r, false));
		backend.on("/api/rest/store/recommend/top10", this::top10);
		backend.on("/api/rest/store/app/contest", this::contest);
		backend.on("/api/rest/store/app/count", this::count);
		backend.on("/api/cop/authorize", this::authorize);
		backend.on("/api/cop/token", this::token);
	}

	/** The login, under whichever of its spellings the endpoint uses. */
	private static String user(Backend.Request r) {
		for (String key : new String[] {"userloginname", "userLoginname", "username", "user_name"}) {
			String value = r.params.get(key);
			if (value != null && !value.isEmpty()) {
				return value;
			}
		}
		return null;
	}

	/** A value the app URL-encodes itself before the form encoding. */
	private static String twiceEncoded(String value) {
		if (value == null) {
			return "";
		}
		try {
			return URLDecoder.decode(value, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return value;
		}
	}

	/** A path of this server made absolute with the address the request came to. */
	private static String absolute(Backend.Request r, String path) {
		return path == null || !path.startsWith("/") ? path : "http://" + r.headers.get("host") + path;
	}

	private static int number(String value, int fallback) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return fallback;
		}
	}

	private static Map<String, Object> answer(boolean success, String message) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("success", success);
		map.put("message", message);
		return map;
	}

	private App app(String id) {
		int appId = number(id == null ? "" : id, -1);
		for (App app : state.apps) {
			if (app.id == appId) {
				return app;
			}
		}
		return null;
	}

	private List<Integer> myApps(String user) {
		return state.myApps.computeIfAbsent(user, k -> new ArrayList<Integer>());
	}

	/** The average of the app's review scores, one decimal. */
	private String score(App app) {
		double sum = 0;
		int count = 0;
		for (Review review : state.reviews) {
			if (review.appId == app.id) {
				sum += Double.parseDouble(review.score);
				count++;
			}
		}
		return count == 0 ? "0.0" : String.format("%.1f", sum / count);
	}

	private Map<String, Object> row(App app, Backend.Request r) {
		String user = user(r);
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("id", app.id);
		row.put("name", app.name);
		row.put("icon", absolute(r, app.icon));
		row.put("url", absolute(r, app.url));
		row.put("packagename", app.packagename);
		row.put("toptypename", app.toptypename);
		row.put("apptypename", app.apptypename);
		row.put("suppliername", app.suppliername);
		row.put("info", app.info);
		row.put("version", app.version);
		row.put("size", app.size);
		row.put("compatible", app.compatible);
		row.put("onlineDate", app.onlineDate);
		row.put("score", score(app));
		row.put("usedcount", app.usedcount);
		row.put("sign", app.sign);
		row.put("contains", user != null && myApps(user).contains(app.id));
		return row;
	}

	/** One page of apps: total is the number of apps, current the page. */
	private Map<String, Object> page(List<App> apps, Backend.Request r) {
		String pageParam = r.params.get("page");
		int page = Math.max(1, number(pageParam == null ? "" : pageParam, 1));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(apps.size(), page * PAGE_SIZE); i++) {
			rows.add(row(apps.get(i), r));
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("total", apps.size());
		map.put("current", page);
		map.put("rows", rows);
		return map;
	}

	private Object types(Backend.Request r) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("rows", state.types);
		return map;
	}

	private Object sort(Backend.Request r) {
		int typeId = number(r.params.getOrDefault("typeId", ""), -1);
		List<App> apps = new ArrayList<App>();
		for (App app : state.apps) {
			if (typeId < 0 || app.typeId == typeId) {
				apps.add(app);
			}
		}
		if ("onlineDate".equals(r.params.get("sort"))) {
			apps.sort(Comparator.comparing((App a) -> a.onlineDate).reversed());
		} else {
			apps.sort(Comparator.comparingInt((App a) -> number(a.usedcount, 0)).reversed());
		}
		return page(apps, r);
	}

	private Object search(Backend.Request r) {
		String query = twiceEncoded(r.params.get("queryString")).trim();
		List<App> apps = new ArrayList<App>();
		for (App app : state.apps) {
			if (!query.isEmpty() && (app.name.contains(query) || app.info.contains(query))) {
				apps.add(app);
			}
		}
		return page(apps, r);
	}

	private Object app(Backend.Request r) {
		App app = app(r.params.get("appId"));
		return app == null ? null : row(app, r);
	}

	private Object images(Backend.Request r) {
		App app = app(r.params.get("appId"));
		if (app == null) {
			return null;
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		List<String> images = new ArrayList<String>();
		for (String image : app.images) {
			images.add(absolute(r, image));
		}
		map.put("result", images);
		return map;
	}

	/** A page of an app's reviews, newest first: total is the number of pages. */
	private Object reviews(Backend.Request r) {
		App app = app(r.params.get("appId"));
		if (app == null) {
			return null;
		}
		List<Review> all = new ArrayList<Review>();
		for (Review review : state.reviews) {
			if (review.appId == app.id) {
				all.add(0, review);
			}
		}
		int page = Math.max(1, number(r.params.getOrDefault("page", ""), 1));
		List<Review> rows = new ArrayList<Review>();
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
			rows.add(all.get(i));
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("total", String.valueOf((all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
		map.put("current", String.valueOf(page));
		map.put("rows", rows);
		return map;
	}

	private Object addReview(Backend.Request r) {
		App app = app(r.params.get("appId"));
		String user = user(r);
		String title = twiceEncoded(r.params.get("title")).trim();
		String comment = twiceEncoded(r.params.get("comment")).trim();
		double score;
		try {
			score = Double.parseDouble(r.params.getOrDefault("score", ""));
		} catch (NumberFormatException e) {
			score = -1;
		}
		if (app == null || user == null) {
			return answer(false, "应用不存在");
		}
		if (title.isEmpty() || comment.isEmpty() || score <= 0 || score > 5) {
			return answer(false, "评论标题、内容和评分都必须填写");
		}
		Review review = new Review();
		review.appId = app.id;
		review.userLoginname = user;
		review.title = title;
		review.comment = comment;
		review.score = String.valueOf(score);
		review.reviewTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		state.reviews.add(review);
		return answer(true, "评论成功");
	}

	private Object changeMyApps(Backend.Request r, boolean add) {
		App app = app(r.params.get("appId"));
		String user = user(r);
		if (app == null || user == null) {
			return answer(false, "应用不存在");
		}
		List<Integer> mine = myApps(user);
		if (add && !mine.contains(app.id)) {
			mine.add(app.id);
		} else if (!add && !mine.remove((Integer) app.id)) {
			return answer(false, "该应用不在我的应用中");
		}
		return answer(true, add ? "添加成功" : "移除成功");
	}

	/** The apps flagged for the ad carousel (or the monthly picks), as appId and banner image. */
	private Object recommended(Backend.Request r, boolean ads) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (App app : state.apps) {
			if (ads ? app.ad : app.month) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("appId", String.valueOf(app.id));
				row.put("url", absolute(r, app.banner));
				rows.add(row);
			}
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("rows", rows);
		return map;
	}

	/** The ten most used apps, most used first. */
	private Object top10(Backend.Request r) {
		List<App> apps = new ArrayList<App>(state.apps);
		apps.sort(Comparator.comparingInt((App a) -> number(a.usedcount, 0)).reversed());
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (App app : apps.subList(0, Math.min(10, apps.size()))) {
			rows.add(row(app, r));
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("success", true);
		map.put("result", rows);
		return map;
	}

	/** Whether the app contest is open, and its page on this server. */
	private Object contest(Backend.Request r) {
		String host = r.headers.get("host");
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("open", state.contest.open);
		map.put("url", (host == null ? "" : "http://" + host) + state.contest.path);
		return map;
	}

	/** The number of apps in the store. */
	private Object count(Backend.Request r) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("total", state.apps.size());
		return map;
	}

	private Client client(String id) {
		for (Client client : state.clients) {
			if (client.client_id.equals(id)) {
				return client;
			}
		}
		return null;
	}

	private static Map<String, Object> accessToken(String user) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("success", true);
		map.put("access_token", UUID.randomUUID().toString().replace("-", ""));
		map.put("user", user);
		map.put("expires_in", "7200");
		return map;
	}

	/** A client the user already granted gets a token; else the consent screen's data. */
	private Object authorize(Backend.Request r) {
		Client client = client(r.params.get("client_id"));
		String user = r.params.get("user_name");
		if (client == null || user == null || user.isEmpty()) {
			Map<String, Object> map = answer(false, "应用未注册");
			map.put("authorize", false);
			map.put("msg", "应用未注册");
			return map;
		}
		if (state.grants.getOrDefault(user, new ArrayList<String>()).contains(client.client_id)) {
			return accessToken(user);
		}
		Map<String, Object> map = answer(false, "");
		map.put("authorize", true);
		map.put("app_name", client.app_name);
		map.put("app_image", absolute(r, client.app_image));
		map.put("app_info", client.app_info);
		return map;
	}

	/** The user's consent: with the client's secret, records the grant and gives a token. */
	private Object token(Backend.Request r) {
		Client client = client(r.params.get("client_id"));
		String user = r.params.get("user_name");
		if (client == null || user == null || user.isEmpty()
				|| !client.client_secret.equals(r.params.get("client_secret"))) {
			Map<String, Object> map = answer(false, "授权失败");
			map.put("msg", "授权失败");
			return map;
		}
		List<String> granted = state.grants.computeIfAbsent(user, k -> new ArrayList<String>());
		if (!granted.contains(client.client_id)) {
			granted.add(client.client_id);
		}
		return accessToken(user);
	}
}
