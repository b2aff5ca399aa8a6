// Stand-in for the portal's content service: the home screen's block grid and the blocks' live
// subtitles (/api/rest/pad/...), the news pages of the "social dynamics" screen (/api/rest/news/...)
// and the citizen-voice page (/api/rest/act/...). Seeded from stubs/server/data/portal.json and
// kept in memory; the latest answered questions come from the Q&A routes.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PortalRoutes implements Backend.Routes {

	/** The routes of the running backend, for tests that look at or change its state. */
	public static volatile PortalRoutes current;

	public static final class Block {
		public String id, appname, title, subtitle, detail, url, appid, apptype, packagename, classname, width, bg;
		public Map<String, String> icon = new LinkedHashMap<String, String>();
	}

	public static final class News {
		public long id;
		public String title, subtitle, image, text, from, timestamp;
		public boolean big;
	}

	public static final class Notice {
		public long id, time;
		public String title, subtitle, image, origtext;
	}

	static final class Seed {
		List<List<Block>> blocks = new ArrayList<List<Block>>();
		Map<String, Map<String, String>> subtitles = new LinkedHashMap<String, Map<String, String>>();
		List<News> news = new ArrayList<News>();
		List<Notice> shfb = new ArrayList<Notice>();
		List<Map<String, String>> apps = new ArrayList<Map<String, String>>();
		List<Map<String, String>> actions = new ArrayList<Map<String, String>>();
		Map<String, String> survey = new LinkedHashMap<String, String>();
	}

	public Seed state;

	@Override
	public void register(Backend backend) {
		state = Backend.seed("portal.json", Seed.class);
		current = this;
		backend.on("/api/rest/pad/blocks", this::blocks);
		backend.onPrefix("/api/rest/pad/block/subtitle/", this::subtitle);
		backend.on("/api/rest/news/bigNews", this::bigNews);
		backend.on("/api/rest/news/news", this::news);
		backend.on("/api/rest/news/shfb", this::shfb);
		backend.on("/api/rest/act/getapps", r -> act(absolute(r, state.apps, "url")));
		backend.on("/api/rest/act/detail/1", r -> act(state.actions));
		backend.on("/api/rest/act/detail/2", r -> act(QaRoutes.current == null ? new ArrayList<Object>() : QaRoutes.current.latestAnswered(3)));
		backend.on("/api/rest/act/detail/3", this::survey);
	}

	private static boolean empty(String value) {
		return value == null || value.trim().isEmpty();
	}

	private static Map<String, Object> failure(String message) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("success", false);
		map.put("msg", message);
		return map;
	}

	/** A path of this server made absolute with the address the request came to. */
	private static String absolute(Backend.Request request, String path) {
		if (empty(path) || !path.startsWith("/")) {
			return path;
		}
		return "http://" + request.headers.getOrDefault("host", "127.0.0.1") + path;
	}

	private static List<Map<String, String>> absolute(Backend.Request request, List<Map<String, String>> rows, String key) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : rows) {
			Map<String, String> copy = new LinkedHashMap<String, String>(row);
			copy.put(key, absolute(request, row.get(key)));
			list.add(copy);
		}
		return list;
	}

	/** pad/blocks?username: the signed-in user's grid, one array of blocks a row. */
	private synchronized Object blocks(Backend.Request request) {
		if (empty(request.param("username"))) {
			return failure("用户名不能为空");
		}
		List<List<Block>> rows = new ArrayList<List<Block>>();
		for (List<Block> row : state.blocks) {
			List<Block> copy = new ArrayList<Block>();
			for (Block block : row) {
				Block out = Backend.GSON.fromJson(Backend.GSON.toJson(block), Block.class);
				out.url = absolute(request, block.url);
				copy.add(out);
			}
			rows.add(copy);
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("success", true);
		map.put("blocks", rows);
		return map;
	}

	/** pad/block/subtitle/{appid}?username: the block's current subtitle and detail. */
	private synchronized Object subtitle(Backend.Request request) {
		if (empty(request.param("username"))) {
			return failure("用户名不能为空");
		}
		Block block = null;
		for (List<Block> row : state.blocks) {
			for (Block b : row) {
				if (b.appid.equals(request.tail)) {
					block = b;
				}
			}
		}
		if (block == null) {
			return null;
		}
		Map<String, String> live = state.subtitles.get(block.appid);
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("appid", block.appid);
		map.put("subtitle", live != null ? live.get("subtitle") : block.subtitle);
		map.put("detail", live != null ? live.get("detail") : block.detail);
		return map;
	}

	private static int number(String value, int fallback) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return fallback;
		}
	}

	private static long longNumber(String value) {
		try {
			return Long.parseLong(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** The rows of one page, newest first: pageFlag 0 the first page, 1 the page after lastId. */
	private static <T> List<T> page(List<T> newestFirst, Backend.Request request, java.util.function.ToLongFunction<T> id) {
		boolean next = "1".equals(request.param("pageFlag"));
		long lastId = longNumber(request.param("lastId"));
		int limit = number(request.param("pagelimit"), 10);
		List<T> rows = new ArrayList<T>();
		for (T item : newestFirst) {
			if (rows.size() < limit && (!next || id.applyAsLong(item) < lastId)) {
				rows.add(item);
			}
		}
		return rows;
	}

	private Map<String, Object> newsAnswer(List<News> rows) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("success", true);
		map.put("lastId", rows.isEmpty() ? 0 : rows.get(rows.size() - 1).id);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (News news : rows) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("id", news.id);
			row.put("title", news.title);
			row.put("subtitle", news.subtitle);
			row.put("image", news.image);
			row.put("text", news.text);
			row.put("from", news.from);
			row.put("timestamp", news.timestamp);
			list.add(row);
		}
		map.put("rows", list);
		return map;
	}

	private List<News> newsNewestFirst(boolean big) {
		List<News> list = new ArrayList<News>();
		for (News news : state.news) {
			if (news.big == big) {
				list.add(news);
			}
		}
		list.sort(Comparator.comparingLong((News n) -> n.id).reversed());
		return list;
	}

	/** news/bigNews (POST, userloginname): the headline pictures. */
	private synchronized Object bigNews(Backend.Request request) {
		if (empty(request.param("userloginname"))) {
			return failure("用户名不能为空");
		}
		return newsAnswer(newsNewestFirst(true));
	}

	/** news/news (POST, userloginname, pageFlag, pagelimit, lastId): a page of the news list. */
	private synchronized Object news(Backend.Request request) {
		if (empty(request.param("userloginname"))) {
			return failure("用户名不能为空");
		}
		return newsAnswer(page(newsNewestFirst(false), request, n -> n.id));
	}

	/** news/shfb (POST, userloginname, pageFlag, pagelimit, lastId, pageTime): a page of notices. */
	private synchronized Object shfb(Backend.Request request) {
		if (empty(request.param("userloginname"))) {
			return failure("用户名不能为空");
		}
		List<Notice> all = new ArrayList<Notice>(state.shfb);
		all.sort(Comparator.comparingLong((Notice n) -> n.time).reversed());
		List<Notice> rows = page(all, request, n -> n.id);
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("success", true);
		map.put("lastId", rows.isEmpty() ? 0 : rows.get(rows.size() - 1).id);
		map.put("lastTime", rows.isEmpty() ? 0 : rows.get(rows.size() - 1).time);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
		for (Notice notice : rows) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("id", notice.id);
			row.put("title", notice.title);
			row.put("subtitle", notice.subtitle);
			row.put("image", notice.image);
			row.put("origtext", notice.origtext);
			row.put("timestamp", format.format(new java.util.Date(notice.time)));
			list.add(row);
		}
		map.put("rows", list);
		return map;
	}

	private static Map<String, Object> act(Object data) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("status", "200");
		map.put("data", data);
		return map;
	}

	/** act/detail/3: the running survey, its page address carrying the survey's id. */
	private synchronized Object survey(Backend.Request request) {
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		if (!state.survey.isEmpty()) {
			Map<String, String> row = new LinkedHashMap<String, String>();
			row.put("title", state.survey.get("title"));
			row.put("time", state.survey.get("time"));
			row.put("url", absolute(request, "/survey/page/surveyInfo.jsp?id=" + state.survey.get("id")));
			data.add(row);
		}
		return act(data);
	}
}
