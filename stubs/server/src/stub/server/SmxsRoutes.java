// Stand-in for the mobile incident-report service that the smxs client calls (/ioc/m/ops/...): the
// reported tasks and their comments, seeded from stubs/server/data/smxs.json and kept in memory.
// Every request carries a userkey: the AES-hex of "name,seconds,md5" under the app's AesSigner key,
// whose name must be an account of the account service.
package stub.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class SmxsRoutes implements Backend.Routes {

	private static final String BASE = "/ioc/m/ops/";
	private static final int PAGE_SIZE = 10;

	static final class Attachment {
		Long fileId;
	}

	static final class Task {
		Long taskId;
		String title;
		String detail;
		String location;
		Double latitude;
		Double longitude;
		String username;
		String idcard;
		String remark;
		Long timestamp;
		String thumbnails;
		List<Attachment> attachments = new ArrayList<Attachment>();
	}

	static final class Comment {
		Long taskId;
		String username;
		String author;
		String detail;
		Long timestamp;
	}

	static final class Seed {
		List<Task> tasks = new ArrayList<Task>();
		List<Comment> comments = new ArrayList<Comment>();
	}

	private Seed state;
	private long nextId;

	@Override
	public void register(Backend backend) {
		state = Backend.seed("smxs.json", Seed.class);
		nextId = 1000;
		backend.on(BASE + "task/getlatesttasks", r -> signed(r) ? page(sorted(state.tasks), r.param("pageNo")) : null);
		backend.on(BASE + "task/getmytasks", this::myTasks);
		backend.on(BASE + "task/getvisibletasks", this::visibleTasks);
		backend.on(BASE + "taskcomment/getalltaskcomments", this::comments);
		backend.on(BASE + "taskcomment/sendtaskcomment.html", this::sendComment);
		backend.on(BASE + "task/sendtask.html", this::sendTask);
		backend.onPrefix(BASE + "task/", this::task);
	}

	private static boolean signed(Backend.Request r) {
		String key = r.param("userkey");
		if (key == null || key.isEmpty()) {
			return false;
		}
		try {
			byte[] seed = MessageDigest.getInstance("SHA-1").digest("KEY_SEED_PLACEHOLDER".getBytes(StandardCharsets.UTF_8));
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(seed, 0, 16, "AES"));
			String name = new String(cipher.doFinal(HexFormat.of().parseHex(key)), StandardCharsets.UTF_8).split(",")[0];
			return AccountRoutes.account(name) != null;
		} catch (Exception e) {
			return false;
		}
	}

	private synchronized Object myTasks(Backend.Request r) {
		if (!signed(r)) {
			return null;
		}
		List<Task> mine = new ArrayList<Task>();
		for (Task task : state.tasks) {
			if (task.idcard != null && task.idcard.equals(r.param("passportId"))) {
				mine.add(task);
			}
		}
		return page(sorted(mine), r.param("pageNo"));
	}

	/** The tasks inside the box given in tenths of micro-degrees (top-left, bottom-right corners). */
	private synchronized Object visibleTasks(Backend.Request r) {
		if (!signed(r)) {
			return null;
		}
		double top = Long.parseLong(r.param("topleftlat")) / 1e7;
		double left = Long.parseLong(r.param("topleftlng")) / 1e7;
		double bottom = Long.parseLong(r.param("bottomrightlat")) / 1e7;
		double right = Long.parseLong(r.param("bottomrightlng")) / 1e7;
		List<Task> inside = new ArrayList<Task>();
		for (Task task : state.tasks) {
			if (task.latitude <= top && task.latitude >= bottom && task.longitude >= left && task.longitude <= right) {
				inside.add(task);
			}
		}
		return page(sorted(inside), r.param("pageNo"));
	}

	private synchronized Object task(Backend.Request r) {
		if (!signed(r)) {
			return null;
		}
		for (Task task : state.tasks) {
			if (String.valueOf(task.taskId).equals(r.tail)) {
				return row(task);
			}
		}
		return null;
	}

	private synchronized Object comments(Backend.Request r) {
		if (!signed(r)) {
			return null;
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Comment comment : state.comments) {
			if (String.valueOf(comment.taskId).equals(r.param("taskEventId"))) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("taskId", comment.taskId);
				row.put("username", comment.username);
				row.put("author", comment.author);
				row.put("detail", comment.detail);
				row.put("date", date(comment.timestamp));
				row.put("date2", date(comment.timestamp));
				row.put("status", "0");
				rows.add(row);
			}
		}
		return pageOf(rows, r.param("pageNum"));
	}

	/** A JSON comment {username, author, detail, taskId} on an existing task; answers "success". */
	private synchronized Object sendComment(Backend.Request r) {
		Comment sent = Backend.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), Comment.class);
		if (!signed(r) || sent == null || sent.detail == null || sent.detail.isEmpty()) {
			return null;
		}
		for (Task task : state.tasks) {
			if (task.taskId.equals(sent.taskId)) {
				sent.timestamp = System.currentTimeMillis();
				state.comments.add(sent);
				return "success";
			}
		}
		return null;
	}

	/**
	 * A JSON task {title, detail, location, latitude, longitude, username, remark}, the remark
	 * being the author's ID card; stamped with the time it arrives; answers its id.
	 */
	private synchronized Object sendTask(Backend.Request r) {
		Task sent = Backend.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), Task.class);
		if (!signed(r) || sent == null || sent.detail == null || sent.detail.trim().isEmpty()) {
			return null;
		}
		sent.taskId = nextId++;
		sent.idcard = sent.remark;
		sent.timestamp = System.currentTimeMillis();
		state.tasks.add(sent);
		return String.valueOf(sent.taskId);
	}

	private static Map<String, Object> row(Task task) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("taskId", task.taskId);
		row.put("title", task.title);
		row.put("detail", task.detail);
		row.put("location", task.location);
		row.put("latitude", task.latitude);
		row.put("longitude", task.longitude);
		row.put("username", task.username);
		row.put("remark", task.remark);
		row.put("timestamp", task.timestamp);
		row.put("thumbnails", task.thumbnails);
		List<Map<String, Object>> attachments = new ArrayList<Map<String, Object>>();
		for (Attachment attachment : task.attachments) {
			Map<String, Object> file = new LinkedHashMap<String, Object>();
			file.put("fileId", attachment.fileId);
			file.put("date", date(task.timestamp));
			file.put("status", "0");
			attachments.add(file);
		}
		row.put("attachments", attachments);
		row.put("date", date(task.timestamp));
		row.put("status", "0");
		return row;
	}

	private static String date(Long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(time == null ? 0 : time));
	}

	/** Newest first. */
	private static List<Task> sorted(List<Task> tasks) {
		List<Task> list = new ArrayList<Task>(tasks);
		list.sort(Comparator.comparing((Task t) -> t.timestamp).reversed());
		return list;
	}

	private static Object page(List<Task> tasks, String pageNo) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Task task : tasks) {
			rows.add(row(task));
		}
		return pageOf(rows, pageNo);
	}

	private static <T> List<T> pageOf(List<T> rows, String pageNo) {
		return Backend.page(rows, Integer.parseInt(pageNo), PAGE_SIZE);
	}
}
