// Stand-in for the citizens' question-and-answer service (/wenda/wenda/...): the categories, the
// questions and their answers, the users' points. Seeded from stubs/server/data/qa.json and kept
// in memory. A question is solved once its asker picks a best answer, and closed once the asker
// closes it.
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

public final class QaRoutes implements Backend.Routes {

	private static final String BASE = "/wenda/wenda/";

	/** The routes of the running backend, for tests that look at or change its state. */
	public static volatile QaRoutes current;

	public static final class Answer {
		public int id;
		public String username, body, createtime;
	}

	public static final class Question {
		public int id, class_id, points, goodanswerid;
		public String title, content, username, userrealname, createtime;
		public boolean closed;
		public List<Answer> answers = new ArrayList<Answer>();

		public boolean finished() {
			return closed || goodanswerid != 0;
		}

		/** The "finished" value the app reads: "0" open, "1" solved, "2" closed. */
		public String status() {
			return closed ? "2" : goodanswerid != 0 ? "1" : "0";
		}
	}

	static final class Type {
		int id, parent_class;
		String name;
	}

	static final class Seed {
		List<Type> types = new ArrayList<Type>();
		Map<String, String> points = new LinkedHashMap<String, String>();
		List<Question> questions = new ArrayList<Question>();
	}

	private Seed state;
	private int nextId;

	@Override
	public void register(Backend backend) {
		state = Backend.seed("qa.json", Seed.class);
		for (Question question : state.questions) {
			nextId = Math.max(nextId, question.id);
			for (Answer answer : question.answers) {
				nextId = Math.max(nextId, answer.id);
			}
		}
		current = this;
		backend.on(BASE + "type", r -> types());
		backend.on(BASE + "search", this::search);
		backend.onPrefix(BASE + "question/answer/", this::answersOf);
		backend.onPrefix(BASE + "question/", this::detail);
		backend.on(BASE + "ask", this::ask);
		backend.on(BASE + "answer", this::answer);
		backend.onPrefix(BASE + "user/question/", this::myQuestions);
		backend.onPrefix(BASE + "user/answer/", this::myAnswers);
		backend.on(BASE + "user/close", this::close);
		backend.on(BASE + "user/setbest/", this::setBest);
		backend.on(BASE + "delete/answer", this::deleteAnswer);
		backend.on(BASE + "delete/question", this::deleteQuestion);
		backend.onPrefix(BASE + "user/", this::userInfo);
	}

	/** The question of that id, or null. */
	public synchronized Question question(int id) {
		for (Question question : state.questions) {
			if (question.id == id) {
				return question;
			}
		}
		return null;
	}

	/** The questions answered last, latest first, as the citizen-voice page lists them. */
	public synchronized List<Map<String, Object>> latestAnswered(int count) {
		List<Question> answered = new ArrayList<Question>();
		for (Question question : state.questions) {
			if (!question.answers.isEmpty()) {
				answered.add(question);
			}
		}
		answered.sort(Comparator.comparing(QaRoutes::lastAnswerTime).reversed());
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Question question : answered.subList(0, Math.min(count, answered.size()))) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("id", question.id);
			row.put("title", question.title);
			row.put("username", question.username);
			row.put("time", lastAnswerTime(question));
			rows.add(row);
		}
		return rows;
	}

	private static String lastAnswerTime(Question question) {
		String last = "";
		for (Answer answer : question.answers) {
			if (answer.createtime.compareTo(last) > 0) {
				last = answer.createtime;
			}
		}
		return last;
	}

	private static boolean empty(String value) {
		return value == null || value.trim().isEmpty();
	}

	private static int number(String value, int fallback) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return fallback;
		}
	}

	private static Map<String, Object> success(boolean success) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("success", success);
		return map;
	}

	/** The app URL-encodes these form fields once more before posting them. */
	private static String decoded(String value) {
		return value == null ? null : URLDecoder.decode(value, StandardCharsets.UTF_8);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	private String typeName(int id) {
		for (Type type : state.types) {
			if (type.id == id) {
				return type.name;
			}
		}
		return "";
	}

	private Map<String, Object> row(Question question) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("id", question.id);
		row.put("title", question.title);
		row.put("content", question.content);
		row.put("username", question.username);
		row.put("userrealname", question.userrealname);
		row.put("class_id", question.class_id);
		row.put("class_name", typeName(question.class_id));
		row.put("points", question.points);
		row.put("answer_count", question.answers.size());
		row.put("finished", question.status());
		row.put("goodanswerid", question.goodanswerid);
		row.put("createtime", question.createtime);
		for (Answer answer : question.answers) {
			if (answer.id == question.goodanswerid) {
				row.put("goodanswerauthor", answer.username);
				row.put("goodanswerbody", answer.body);
				row.put("goodanswertime", answer.createtime);
			}
		}
		return row;
	}

	private static Map<String, Object> answerRow(Question question, Answer answer) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("id", answer.id);
		row.put("username", answer.username);
		row.put("question_id", String.valueOf(question.id));
		row.put("body", answer.body);
		row.put("createtime", answer.createtime);
		row.put("goodanswer", answer.id == question.goodanswerid ? "1" : "0");
		return row;
	}

	private List<Question> newestFirst() {
		List<Question> list = new ArrayList<Question>(state.questions);
		list.sort(Comparator.comparingInt((Question q) -> q.id).reversed());
		return list;
	}

	private static <T> List<T> page(List<T> all, Backend.Request request) {
		return Backend.page(all, number(request.param("page"), 1), Math.max(1, number(request.param("rows"), 10)));
	}

	private synchronized Object types() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Type type : state.types) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("id", type.id);
			row.put("name", type.name);
			row.put("parent_class", type.parent_class);
			row.put("allType", 0);
			list.add(row);
		}
		return list;
	}

	/** search?searchword&type&page&rows[&finished=0|1]: the questions that match, newest first. */
	private synchronized Object search(Backend.Request request) {
		String word = request.param("searchword");
		String type = request.param("type");
		String finished = request.param("finished");
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Question question : newestFirst()) {
			if ((empty(word) || question.title.contains(word.trim()))
					&& (empty(type) || String.valueOf(question.class_id).equals(type.trim()))
					&& (empty(finished) || question.status().equals(finished.trim()))) {
				found.add(row(question));
			}
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("total", found.size());
		map.put("list", page(found, request));
		return map;
	}

	/** question/{id}: the question with all its answers. */
	private synchronized Object detail(Backend.Request request) {
		Question question = question(number(request.tail, -1));
		if (question == null) {
			return null;
		}
		List<Map<String, Object>> answers = new ArrayList<Map<String, Object>>();
		for (Answer answer : question.answers) {
			answers.add(answerRow(question, answer));
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("question", row(question));
		map.put("answer", answers);
		map.put("answer_total", answers.size());
		return map;
	}

	/** question/answer/{id}: the answers of a question. */
	private synchronized Object answersOf(Backend.Request request) {
		Question question = question(number(request.tail, -1));
		if (question == null) {
			return null;
		}
		List<Map<String, Object>> answers = new ArrayList<Map<String, Object>>();
		for (Answer answer : question.answers) {
			answers.add(answerRow(question, answer));
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("total", answers.size());
		map.put("rows", answers);
		return map;
	}

	/** ask (POST username, realname, title, content, type, score): a new question. */
	private synchronized Object ask(Backend.Request request) {
		String title = decoded(request.param("title"));
		if (empty(request.param("username")) || empty(title)) {
			return success(false);
		}
		Question question = new Question();
		question.id = ++nextId;
		question.title = title;
		question.content = decoded(request.param("content"));
		question.username = request.param("username");
		question.userrealname = decoded(request.param("realname"));
		question.class_id = number(request.param("type"), 0);
		question.points = number(request.param("score"), 0);
		question.createtime = now();
		state.questions.add(question);
		return success(true);
	}

	/** answer (POST username, body, questionid): a new answer; a closed question takes none. */
	private synchronized Object answer(Backend.Request request) {
		Question question = question(number(request.param("questionid"), -1));
		String body = decoded(request.param("body"));
		if (question == null || question.closed || empty(request.param("username")) || empty(body)) {
			return success(false);
		}
		Answer answer = new Answer();
		answer.id = ++nextId;
		answer.username = request.param("username");
		answer.body = body;
		answer.createtime = now();
		question.answers.add(answer);
		return success(true);
	}

	/** user/question/{username}?page&rows: the questions the user asked. */
	private synchronized Object myQuestions(Backend.Request request) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Question question : newestFirst()) {
			if (question.username.equals(request.tail)) {
				rows.add(row(question));
			}
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("total", rows.size());
		map.put("rows", page(rows, request));
		return map;
	}

	/** user/answer/{username}?page&rows: the user's answers with the questions they answer. */
	private synchronized Object myAnswers(Backend.Request request) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Question question : newestFirst()) {
			for (Answer answer : question.answers) {
				if (answer.username.equals(request.tail)) {
					Map<String, Object> row = new LinkedHashMap<String, Object>();
					row.put("id", question.id);
					row.put("showanswerid", String.valueOf(answer.id));
					row.put("showanswerbody", answer.body);
					row.put("showanswertime", answer.createtime);
					row.put("class_name", typeName(question.class_id));
					row.put("username", question.username);
					rows.add(row);
				}
			}
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("total", rows.size());
		map.put("rows", page(rows, request));
		return map;
	}

	/** user/{username}: the user's points and how many questions and answers the user has. */
	private synchronized Object userInfo(Backend.Request request) {
		String username = request.tail;
		int questions = 0;
		int answers = 0;
		for (Question question : state.questions) {
			if (question.username.equals(username)) {
				questions++;
			}
			for (Answer answer : question.answers) {
				if (answer.username.equals(username)) {
					answers++;
				}
			}
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("points", state.points.getOrDefault(username, "0"));
		map.put("answer_total", answers);
		map.put("question_tatal", questions);
		return map;
	}

	/** The question of the request's questionid when the requesting user asked it, else null. */
	private Question ownQuestion(Backend.Request request) {
		Question question = question(number(request.param("questionid"), -1));
		return question != null && question.username.equals(request.param("username")) ? question : null;
	}

	/** user/close?username&questionid: the asker closes the question. */
	private synchronized Object close(Backend.Request request) {
		Question question = ownQuestion(request);
		if (question == null) {
			return success(false);
		}
		question.closed = true;
		return success(true);
	}

	/** user/setbest/?username&answerid: the asker picks the best answer; its author earns the points. */
	private synchronized Object setBest(Backend.Request request) {
		int answerId = number(request.param("answerid"), -1);
		for (Question question : state.questions) {
			for (Answer answer : question.answers) {
				if (answer.id == answerId && question.username.equals(request.param("username"))
						&& !question.finished()) {
					question.goodanswerid = answerId;
					int points = number(state.points.getOrDefault(answer.username, "0"), 0) + question.points;
					state.points.put(answer.username, String.valueOf(points));
					return success(true);
				}
			}
		}
		return success(false);
	}

	/** delete/answer?username&answerid: the author removes an answer. */
	private synchronized Object deleteAnswer(Backend.Request request) {
		int answerId = number(request.param("answerid"), -1);
		for (Question question : state.questions) {
			for (Answer answer : question.answers) {
				if (answer.id == answerId && answer.username.equals(request.param("username"))) {
					question.answers.remove(answer);
					if (question.goodanswerid == answerId) {
						question.goodanswerid = 0;
					}
					return success(true);
				}
			}
		}
		return success(false);
	}

	/** delete/question?username&questionid: the asker removes a question with its answers. */
	private synchronized Object deleteQuestion(Backend.Request request) {
		Question question = ownQuestion(request);
		if (question == null) {
			return success(false);
		}
		state.questions.remove(question);
		return success(true);
	}
}
