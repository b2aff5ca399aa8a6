// Stand-in for the users' points campaign and settings (/api/rest/user/..., /api/rest/jifen/...,
// /api/rest/choujiang/..., /api/rest/feedback/..., /api/rest/message/...): each user's points,
// Weibo follow, red packets won in the lottery, reminder switches, feedback and push bindings,
// seeded from stubs/server/data/points.json and kept in memory.
package stub.server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PointsRoutes implements Backend.Routes {

	static final class User {
		int jifen;
		boolean follow;
		int draws;
		Map<String, String> remind = new LinkedHashMap<String, String>();
		String device;
		String pushToken;
	}

	static final class Packet {
		String id;
		String rewardDate;
		String reward;
		String rewardLevel;
	}

	static final class Prize {
		String level;
		String reward;
	}

	static final class Lottery {
		int cost;
		int winEvery = 1;
		List<Prize> prizes = new ArrayList<Prize>();
	}

	static final class Feedback {
		String username;
		String realname;
		String content;
		String system;
	}

	static final class Seed {
		Map<String, User> users = new LinkedHashMap<String, User>();
		Map<String, List<Packet>> packets = new LinkedHashMap<String, List<Packet>>();
		Lottery lottery = new Lottery();
		int followPoints;
		int sharePoints;
		List<Feedback> feedback = new ArrayList<Feedback>();
	}

	static volatile PointsRoutes current;

	private Seed state;
	private int nextPacket = 100;

	@Override
	public void register(Backend backend) {
		state = Backend.seed("points.json", Seed.class);
		current = this;
		backend.on("/api/rest/jifen/get", this::points);
		backend.on("/api/rest/user/isfollow", this::isFollow);
		backend.on("/api/rest/user/follow", this::follow);
		backend.on("/api/rest/user/share", this::share);
		backend.on("/api/rest/user/lottery", this::lottery);
		backend.on("/api/rest/choujiang/query", this::packets);
		backend.on("/api/rest/feedback/add", this::feedback);
		backend.on("/api/rest/message/remind", this::remind);
		backend.on("/api/rest/user/device/update", this::device);
		backend.on("/api/rest/user/push/update", this::push);
	}

	private static Map<String, Object> answer(boolean success, String message) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("success", success);
		map.put("message", message);
		return map;
	}

	private static String decoded(String value) {
		if (value == null) {
			return "";
		}
		try {
			return URLDecoder.decode(value, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return value;
		}
	}

	/** The signed-in user the request names, created with no points on first sight. */
	private User user(Backend.Request r, String key) {
		String name = r.params.get(key);
		if (name == null || name.isEmpty()) {
			return null;
		}
		return state.users.computeIfAbsent(name, k -> new User());
	}

	/** What the account's profile tells of the user's points and reminder switches. */
	void describe(String name, Map<String, Object> info) {
		User user = state.users.computeIfAbsent(name, k -> new User());
		List<Object> remind = new ArrayList<Object>();
		for (String type : new String[] {"1", "2"}) {
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("name", type);
			item.put("onoff", Integer.parseInt(user.remind.getOrDefault(type, "0")));
			remind.add(item);
		}
		info.put("jifen", String.valueOf(user.jifen));
		info.put("remind", remind);
	}

	private Object points(Backend.Request r) {
		User user = user(r, "userloginname");
		if (user == null) {
			return answer(false, "请先登录");
		}
		Map<String, Object> map = answer(true, "");
		map.put("jifen", String.valueOf(user.jifen));
		return map;
	}

	private Object isFollow(Backend.Request r) {
		User user = user(r, "userloginname");
		Map<String, Object> map = answer(user != null, "");
		map.put("follow", user != null && user.follow);
		return map;
	}

	/** Following the campaign's Weibo account earns points once. */
	private Object follow(Backend.Request r) {
		User user = user(r, "userloginname");
		if (user == null) {
			return answer(false, "请先登录");
		}
		if (!user.follow) {
			user.follow = true;
			user.jifen += state.followPoints;
		}
		return answer(true, "关注成功");
	}

	private Object share(Backend.Request r) {
		User user = user(r, "userloginname");
		if (user == null) {
			return answer(false, "请先登录");
		}
		user.jifen += state.sharePoints;
		return answer(true, "分享成功");
	}

	/** A draw costs points; every winEvery-th draw of a user (the first included) wins a packet. */
	private Object lottery(Backend.Request r) {
		String name = r.params.get("userloginname");
		User user = user(r, "userloginname");
		if (user == null) {
			return answer(false, "请先登录");
		}
		Lottery lottery = state.lottery;
		if (user.jifen < lottery.cost) {
			Map<String, Object> map = answer(false, "积分不足");
			map.put("enough", false);
			return map;
		}
		user.jifen -= lottery.cost;
		user.draws++;
		if ((user.draws - 1) % lottery.winEvery != 0 || lottery.prizes.isEmpty()) {
			Map<String, Object> map = answer(false, "未中奖");
			map.put("enough", true);
			return map;
		}
		Prize prize = lottery.prizes.get(((user.draws - 1) / lottery.winEvery) % lottery.prizes.size());
		Packet packet = new Packet();
		packet.id = String.valueOf(nextPacket++);
		packet.rewardDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		packet.reward = prize.reward;
		packet.rewardLevel = prize.level;
		state.packets.computeIfAbsent(name, k -> new ArrayList<Packet>()).add(packet);
		Map<String, Object> map = answer(true, "中奖");
		map.put("level", prize.level);
		map.put("awards", "恭喜您获得" + prize.level + "：" + prize.reward);
		return map;
	}

	private Object packets(Backend.Request r) {
		String name = r.params.get("userloginname");
		if (name == null || name.isEmpty()) {
			return answer(false, "请先登录");
		}
		Map<String, Object> map = answer(true, "");
		map.put("rows", state.packets.getOrDefault(name, new ArrayList<Packet>()));
		return map;
	}

	private Object feedback(Backend.Request r) {
		String name = r.params.get("username");
		String content = decoded(r.params.get("content")).trim();
		if (name == null || name.isEmpty() || content.isEmpty()) {
			return answer(false, "建议内容不能为空");
		}
		Feedback feedback = new Feedback();
		feedback.username = name;
		feedback.realname = decoded(r.params.get("realname"));
		feedback.content = content;
		feedback.system = r.params.get("op_system") + " " + r.params.get("op_version");
		state.feedback.add(feedback);
		return answer(true, "提交成功");
	}

	/** Switches one reminder (1 bills, 2 leisure) on (1) or off (0). */
	private Object remind(Backend.Request r) {
		User user = user(r, "userloginname");
		String type = r.params.get("remindtype");
		String onoff = r.params.get("remindonoff");
		if (user == null || !("1".equals(type) || "2".equals(type)) || !("0".equals(onoff) || "1".equals(onoff))) {
			return answer(false, "参数错误");
		}
		user.remind.put(type, onoff);
		return answer(true, "1".equals(onoff) ? "提醒已开启" : "提醒已关闭");
	}

	private Object device(Backend.Request r) {
		User user = user(r, "userloginname");
		String device = r.params.get("userId");
		if (user == null || device == null || device.isEmpty()) {
			return answer(false, "参数错误");
		}
		user.device = device;
		return answer(true, "绑定成功");
	}

	private Object push(Backend.Request r) {
		User user = user(r, "userName");
		String token = r.params.get("token");
		if (user == null || token == null || token.isEmpty()) {
			return answer(false, "参数错误");
		}
		user.pushToken = token;
		return answer(true, "更新成功");
	}
}
