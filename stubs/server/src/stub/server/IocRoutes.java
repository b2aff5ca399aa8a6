// Stand-in for the incident-report service that the ioc client calls (/ops/..., /api/v1/user/...):
// the reported tasks with their attachments and comments, the service's user ids (each one an
// account of the account service, whose name and ID card it reads), and the events that
// notifications point at, seeded from stubs/server/data/ioc.json and kept in memory.
package stub.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IocRoutes implements Backend.Routes {

	/** Rows per page of every paged list. */
	private static final int PAGE_SIZE = 10;

	static final class User {
		long id;
		String userName;
	}

	static final class Attachment {
		Long id;
		Long eventId;
		String title;
		String type;
		String filePath;
		String status;
		Long createDate;
		/** The uploaded file's size in bytes. */
		int size;
	}

	static final class Task {
		Long id;
		String name;
		String detail;
		String location;
		Double latitude;
		Double longitude;
		String status;
		String type;
		Long uploadUser;
		String userName;
		String passportid;
		Long createDate;
		Long updateDate;
		List<Attachment> attachments = new ArrayList<Attachment>();
	}

	static final class Comment {
		Long id;
		Long taskId;
		String detail;
		Long uploadUser;
		String userName;
		Long createDate;
	}

	static final class Event {
		Long id;
		String name;
		String detail;
		String location;
		String type;
		String status;
		String remarks;
		Long createDate;
		Long updateDate;
		List<Attachment> attachments = new ArrayList<Attachment>();
	}

	static final class Seed {
		List<User> users = new ArrayList<User>();
		List<Task> tasks = new ArrayList<Task>();
		List<Comment> comments = new ArrayList<Comment>();
		List<Event> events = new ArrayList<Event>();
	}

	private Seed state;
	private long nextId;

	@Override
	public void register(Backend backend) {
		state = Backend.seed("ioc.json", Seed.class);
		nextId = 1000;
		backend.onPrefix("/api/v1/user/getBasicInfo/", this::basicInfo);
		backend.on("/ops/task/getlatesttasks", r -> page(sorted(state.tasks), r.param("pageNo")));
		backend.on("/ops/task/getmytasks", this::myTasks);
		backend.on("/ops/task/getvisibletasks", this::visibleTasks);
		backend.on("/ops/task/sendtask.html", this::sendTask);
		backend.on("/ops/task/sendattachment.html", this::sendAttachment);
		backend.onPrefix("/ops/task/", this::task);
		backend.on("/ops/taskcomment/getalltaskcomments", this::comments);
		backend.on("/ops/taskcomment/sendtaskcomment.html", this::sendComment);
		backend.onPrefix("/ops/event/", this::event);
	}

	/** A signed-in account's name and ID card; none for an account without an ID card. */
	private synchronized Object basicInfo(Backend.Request r) {
		Map<String, Object> account = AccountRoutes.account(r.tail);
		if (account == null || empty((String) account.get("idcard")) || empty(r.param("access_token"))) {
			return null;
		}
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("idCard", account.get("idcard"));
		info.put("name", account.get("name"));
		info.put("userName", account.get("username"));
		info.put("success", "true");
		return info;
	}

	private synchronized Object myTasks(Backend.Request r) {
		List<Task> mine = new ArrayList<Task>();
		for (Task task : state.tasks) {
			if (task.passportid != null && task.passportid.equals(r.param("passportId"))) {
				mine.add(task);
			}
		}
		return page(sorted(mine), r.param("pageNo"));
	}

	/** The tasks inside the box given in micro-degrees (top-left, bottom-right corners). */
	private synchronized Object visibleTasks(Backend.Request r) {
		double top = Long.parseLong(r.param("topleftlat")) / 1e6;
		double left = Long.parseLong(r.param("topleftlng")) / 1e6;
		double bottom = Long.parseLong(r.param("bottomrightlat")) / 1e6;
		double right = Long.parseLong(r.param("bottomrightlng")) / 1e6;
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Task task : sorted(state.tasks)) {
			if (task.latitude != null && task.longitude != null && task.latitude <= top && task.latitude >= bottom
					&& task.longitude >= left && task.longitude <= right) {
				rows.add(row(task));
			}
		}
		return rows;
	}

	/** One task, with its attachments. */
	private synchronized Object task(Backend.Request r) {
		Task task = find(r.tail);
		return task == null ? null : Backend.GSON.toJsonTree(task);
	}

	/** Creates a task (no id) or updates the one with the id; answers the id as plain text. */
	private synchronized Object sendTask(Backend.Request r) {
		Task sent = Backend.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), Task.class);
		if (sent == null || empty(sent.detail)) {
			return null;
		}
		Task task = sent.id == null ? null : find(String.valueOf(sent.id));
		if (task == null) {
			sent.id = nextId++;
			sent.attachments = new ArrayList<Attachment>();
			User user = userById(sent.uploadUser);
			if (sent.userName == null && user != null) {
				sent.userName = user.userName;
			}
			state.tasks.add(sent);
			return String.valueOf(sent.id);
		}
		task.detail = sent.detail;
		task.location = sent.location;
		task.latitude = sent.latitude;
		task.longitude = sent.longitude;
		task.status = sent.status;
		task.updateDate = sent.updateDate;
		return String.valueOf(task.id);
	}

	/** A multipart upload of one file of a task: title, event_id, type, filePath and file. */
	private synchronized Object sendAttachment(Backend.Request r) {
		Map<String, byte[]> parts = multipart(r);
		Task task = parts.containsKey("event_id") ? find(text(parts.get("event_id"))) : null;
		if (task == null || !parts.containsKey("file")) {
			return null;
		}
		Attachment attachment = new Attachment();
		attachment.id = nextId++;
		attachment.eventId = task.id;
		attachment.title = text(parts.get("title"));
		attachment.type = text(parts.get("type"));
		attachment.filePath = text(parts.get("filePath"));
		attachment.size = parts.get("file").length;
		attachment.createDate = System.currentTimeMillis();
		task.attachments.add(attachment);
		return String.valueOf(attachment.id);
	}

	private synchronized Object comments(Backend.Request r) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Comment comment : state.comments) {
			if (String.valueOf(comment.taskId).equals(r.param("taskEventId"))) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("id", comment.id);
				row.put("taskId", comment.taskId);
				row.put("detail", comment.detail);
				row.put("uploadUser", comment.uploadUser);
				User user = userById(comment.uploadUser);
				row.put("userName", user == null ? comment.userName : AccountRoutes.account(user.userName).get("name"));
				row.put("createDate", comment.createDate);
				rows.add(row);
			}
		}
		return pageOf(rows, r.param("pageNum"));
	}

	/** Adds a comment to an existing task (no id) or changes the one with the id. */
	private synchronized Object sendComment(Backend.Request r) {
		Comment sent = Backend.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), Comment.class);
		if (sent == null || empty(sent.detail) || sent.taskId == null || find(String.valueOf(sent.taskId)) == null) {
			return null;
		}
		for (Comment comment : state.comments) {
			if (sent.id != null && sent.id.equals(comment.id)) {
				comment.detail = sent.detail;
				return String.valueOf(comment.id);
			}
		}
		sent.id = nextId++;
		sent.createDate = System.currentTimeMillis();
		state.comments.add(sent);
		return String.valueOf(sent.id);
	}

	/** The event that a notification points at. */
	private synchronized Object event(Backend.Request r) {
		for (Event event : state.events) {
			if (String.valueOf(event.id).equals(r.tail)) {
				return event;
			}
		}
		return null;
	}

	/** A task as the lists give it: without its attachments. */
	private static Map<String, Object> row(Task task) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("id", task.id);
		row.put("name", task.name);
		row.put("location", task.location);
		row.put("type", task.type);
		row.put("detail", task.detail);
		row.put("status", task.status);
		row.put("latitude", task.latitude);
		row.put("longitude", task.longitude);
		row.put("createDate", task.createDate);
		row.put("updateDate", task.updateDate);
		return row;
	}

	/** Newest first. */
	private static List<Task> sorted(List<Task> tasks) {
		List<Task> list = new ArrayList<Task>(tasks);
		list.sort(Comparator.comparing((Task t) -> t.createDate == null ? 0L : t.createDate).reversed());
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

	private Task find(String id) {
		for (Task task : state.tasks) {
			if (String.valueOf(task.id).equals(id)) {
				return task;
			}
		}
		return null;
	}

	private User userById(Long id) {
		for (User user : state.users) {
			if (id != null && user.id == id) {
				return user;
			}
		}
		return null;
	}

	/** The parts of a multipart/form-data body, by name. */
	private static Map<String, byte[]> multipart(Backend.Request r) {
		Map<String, byte[]> parts = new LinkedHashMap<String, byte[]>();
		String type = r.headers.getOrDefault("content-type", "");
		int at = type.indexOf("boundary=");
		if (at < 0) {
			return parts;
		}
		String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
		// ISO-8859-1 maps every byte to one char, so the file's bytes come back unchanged.
		String body = new String(r.body, StandardCharsets.ISO_8859_1);
		for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (head < 0 || name < 0 || name > head) {
				continue;
			}
			String key = part.substring(name + 6, part.indexOf('"', name + 6));
			String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			parts.put(key, value.getBytes(StandardCharsets.ISO_8859_1));
		}
		return parts;
	}

	private static String text(byte[] bytes) {
		return new String(bytes, StandardCharsets.UTF_8);
	}

	private static boolean empty(String value) {
		return value == null || value.trim().isEmpty();
	}
}
