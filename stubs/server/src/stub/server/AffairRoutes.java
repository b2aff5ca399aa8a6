// Stand-in for the government-affairs appointment service (/ybsapp/rest/ebs/...): the affairs and
// their guides, the offices that handle them, and the users' appointments, seeded from
// stubs/server/data/affairs.json and kept in memory.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AffairRoutes implements Backend.Routes {

	private static final String BASE = "/ybsapp/rest/ebs/";

	/** The order states that the app asks for, with the names shown in its list. */
	private static final Map<String, String> STATUS_NAMES = new LinkedHashMap<String, String>();

	static {
		STATUS_NAMES.put("ORDER_CANCELED", "已取消");
		STATUS_NAMES.put("ORDER_MISSED", "已过期");
		STATUS_NAMES.put("ORDER_CREATED", "待办理");
		STATUS_NAMES.put("ORDER_HANDLED", "已办理");
	}

	static final class Archive {
		String name;
		String type;
		String num;
		String pages;
		String need;
	}

	static final class Affair {
		String type;
		String name;
		String line;
		String reqobj;
		String flow;
		String timelimit;
		List<Archive> archives = new ArrayList<Archive>();
	}

	static final class Organ {
		String organcode;
		String organname;
		String organregion;
		String opentime;
		String ordertag;
		String telephone;
		String address;
		double longitude;
		double latitude;
		String isaccepted;
		List<String> affairs = new ArrayList<String>();
	}

	static final class Order {
		String orderid;
		String account;
		String name;
		String idno;
		String affairscode;
		String organcode;
		String orderdate;
		String ordertime;
		String telephone;
		String servicetype;
		String status;
		String updatereason = "";
	}

	static final class Seed {
		List<Affair> affairs = new ArrayList<Affair>();
		List<Organ> organs = new ArrayList<Organ>();
		List<Order> orders = new ArrayList<Order>();
		Map<String, List<String>> hot = new LinkedHashMap<String, List<String>>();
	}

	private Seed state;
	private int nextOrder;

	@Override
	public void register(Backend backend) {
		state = Backend.seed("affairs.json", Seed.class);
		nextOrder = state.orders.size() + 1;

		backend.on(BASE + "affairsmgmt/query/", this::query);
		backend.onPrefix(BASE + "affairsmgmt/affairslist/", this::affairList);
		backend.onPrefix(BASE + "affairsmgmt/reqobj/", r -> guide(r, "reqobj"));
		backend.onPrefix(BASE + "affairsmgmt/flow/", r -> guide(r, "flow"));
		backend.onPrefix(BASE + "affairsmgmt/timelimit/", r -> guide(r, "timelimit"));
		backend.onPrefix(BASE + "affairsmgmt/reqarchive/", this::archives);
		backend.onPrefix(BASE + "affairsmgmt/organ/", this::nearbyOrgans);
		backend.onPrefix(BASE + "organmgmt/organlist/", this::districtOrgans);
		backend.onPrefix(BASE + "organmgmt/detail/", this::organDetail);
		backend.on(BASE + "geomgmt/hotAffairList", this::hotAffairs);
		backend.on(BASE + "affairsorder/apply/", this::apply);
		backend.on(BASE + "affairsorder/cancel/", this::cancel);
		backend.onPrefix(BASE + "affairsorder/list/", this::orderList);
		backend.onPrefix(BASE + "affairsorder/detail/", this::orderDetail);
	}

	private static Map<String, Object> answer(boolean success, String message) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("success", String.valueOf(success));
		map.put("message", message);
		return map;
	}

	private static Map<String, Object> rows(List<Map<String, Object>> rows) {
		Map<String, Object> map = answer(true, "");
		map.put("total", String.valueOf(rows.size()));
		map.put("rows", rows);
		return map;
	}

	private static boolean empty(String value) {
		return value == null || value.trim().isEmpty();
	}

	private Affair affair(String type) {
		for (Affair affair : state.affairs) {
			if (affair.type.equals(type)) {
				return affair;
			}
		}
		return null;
	}

	private Organ organ(String code) {
		for (Organ organ : state.organs) {
			if (organ.organcode.equals(code)) {
				return organ;
			}
		}
		return null;
	}

	private static Map<String, Object> affairRow(Affair affair) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("affairstype", affair.type);
		row.put("affairsname", affair.name);
		row.put("affairsline", affair.line);
		return row;
	}

	private static Map<String, Object> organRow(Organ organ) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("organcode", organ.organcode);
		row.put("organname", organ.organname);
		row.put("opentime", organ.opentime);
		row.put("ordertag", organ.ordertag);
		row.put("telephone", organ.telephone);
		row.put("address", organ.address);
		row.put("longitude", String.valueOf(organ.longitude));
		row.put("latitude", String.valueOf(organ.latitude));
		row.put("organregion", organ.organregion);
		row.put("isaccepted", organ.isaccepted);
		return row;
	}

	/** affairsmgmt/query/?keyword: the affairs whose name holds the keyword. */
	private synchronized Object query(Backend.Request request) {
		String keyword = request.param("keyword");
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Affair affair : state.affairs) {
			if (!empty(keyword) && affair.name.contains(keyword.trim())) {
				found.add(affairRow(affair));
			}
		}
		return rows(found);
	}

	/** affairsmgmt/affairslist/{line} or /{organCode}/{line}: the affairs of a service line. */
	private synchronized Object affairList(Backend.Request request) {
		String[] parts = request.tail.split("/");
		Organ organ = parts.length > 1 ? organ(parts[0]) : null;
		if (parts.length > 1 && organ == null) {
			return answer(false, "办事机构不存在");
		}
		String line = parts[parts.length - 1];
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Affair affair : state.affairs) {
			if (affair.line.equals(line) && (organ == null || organ.affairs.contains(affair.type))) {
				found.add(affairRow(affair));
			}
		}
		return rows(found);
	}

	/** affairsmgmt/reqobj|flow|timelimit/{type}: one part of an affair's guide. */
	private synchronized Object guide(Backend.Request request, String part) {
		Affair affair = affair(request.tail);
		if (affair == null) {
			return answer(false, "事项不存在");
		}
		return answer(true, part.equals("reqobj") ? affair.reqobj : part.equals("flow") ? affair.flow : affair.timelimit);
	}

	/** affairsmgmt/reqarchive/{type}: the papers an affair needs. */
	private synchronized Object archives(Backend.Request request) {
		Affair affair = affair(request.tail);
		if (affair == null) {
			return answer(false, "事项不存在");
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Archive archive : affair.archives) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("archivesname", archive.name);
			row.put("archivestype", archive.type);
			row.put("archivesnum", archive.num);
			row.put("archivespagenum", archive.pages);
			row.put("needflag", archive.need);
			list.add(row);
		}
		return rows(list);
	}

	/** Metres between two points (haversine). */
	static long distance(double lon1, double lat1, double lon2, double lat2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
	}

	/** affairsmgmt/organ/{type}/{lon}/{lat}/{radius}: the offices handling the affair, nearest first. */
	private synchronized Object nearbyOrgans(Backend.Request request) {
		String[] parts = request.tail.split("/");
		if (parts.length < 4) {
			return answer(false, "参数错误");
		}
		double lon = Double.parseDouble(parts[1]);
		double lat = Double.parseDouble(parts[2]);
		double radius = Double.parseDouble(parts[3]);
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Organ organ : state.organs) {
			long metres = distance(lon, lat, organ.longitude, organ.latitude);
			if (organ.affairs.contains(parts[0]) && metres <= radius) {
				Map<String, Object> row = organRow(organ);
				row.put("distance", String.valueOf(metres));
				found.add(row);
			}
		}
		found.sort((a, b) -> Long.compare(Long.parseLong((String) a.get("distance")), Long.parseLong((String) b.get("distance"))));
		return rows(found);
	}

	/** organmgmt/organlist/{district}: the offices of a district. */
	private synchronized Object districtOrgans(Backend.Request request) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Organ organ : state.organs) {
			if (organ.organregion.equals(request.tail)) {
				found.add(organRow(organ));
			}
		}
		return rows(found);
	}

	/** organmgmt/detail/{code}: one office. */
	private synchronized Object organDetail(Backend.Request request) {
		Organ organ = organ(request.tail);
		Map<String, Object> map = answer(organ != null, organ != null ? "" : "办事机构不存在");
		map.put("data", organ != null ? organRow(organ) : null);
		return map;
	}

	/** geomgmt/hotAffairList?geoCode: the affairs most asked for in an area. */
	private synchronized Object hotAffairs(Backend.Request request) {
		List<String> types = state.hot.get(request.param("geoCode"));
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		if (types != null) {
			for (String type : types) {
				Affair affair = affair(type);
				if (affair != null) {
					Map<String, Object> row = affairRow(affair);
					row.put("message", affair.reqobj);
					found.add(row);
				}
			}
		}
		Map<String, Object> map = rows(found);
		map.put("success", Boolean.TRUE);
		return map;
	}

	/** affairsorder/apply/ (form): books a slot; the answer carries the new order id. */
	private synchronized Object apply(Backend.Request request) {
		Order order = new Order();
		order.account = request.param("account");
		order.name = request.param("name");
		order.idno = request.param("idno");
		order.affairscode = request.param("affairscode");
		order.organcode = request.param("organcode");
		order.orderdate = request.param("orderdate");
		order.ordertime = request.param("ordertime");
		order.telephone = request.param("telephone");
		order.servicetype = request.param("servicetype");
		if (empty(order.account) || empty(order.affairscode) || empty(order.organcode) || empty(order.orderdate)
				|| empty(order.ordertime) || empty(order.telephone)) {
			return answer(false, "预约信息不完整");
		}
		Organ organ = organ(order.organcode);
		if ("AFFAIR_SERVICE".equals(order.servicetype)
				&& (organ == null || !organ.affairs.contains(order.affairscode))) {
			return answer(false, "该办事机构不受理此事项");
		}
		for (Order other : state.orders) {
			if (other.status.equals("ORDER_CREATED") && other.account.equals(order.account)
					&& other.affairscode.equals(order.affairscode) && other.orderdate.equals(order.orderdate)) {
				return answer(false, "您当天已预约该事项，请勿重复预约");
			}
		}
		order.orderid = String.format("SB%06d", nextOrder++);
		order.status = "ORDER_CREATED";
		state.orders.add(order);
		Map<String, Object> map = answer(true, "预约成功");
		map.put("orderid", order.orderid);
		return map;
	}

	/** affairsorder/cancel/ (form orderid, account): cancels the user's own pending order. */
	private synchronized Object cancel(Backend.Request request) {
		Order order = order(request.param("orderid"));
		if (order == null || !order.account.equals(request.param("account")) || !order.status.equals("ORDER_CREATED")) {
			return answer(false, "该预约不能取消");
		}
		order.status = "ORDER_CANCELED";
		order.updatereason = "用户取消";
		return answer(true, "取消成功");
	}

	Order order(String id) {
		for (Order order : state.orders) {
			if (order.orderid.equals(id)) {
				return order;
			}
		}
		return null;
	}

	/** An order as the app reads it: the order's own fields with its affair's and office's. */
	private Map<String, Object> orderRow(Order order) {
		Affair affair = affair(order.affairscode);
		Organ organ = organ(order.organcode);
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("orderid", order.orderid);
		row.put("affairstype", order.affairscode);
		row.put("affairsname", affair != null ? affair.name : order.affairscode);
		row.put("servicetype", order.servicetype);
		row.put("organcode", order.organcode);
		row.put("organname", organ != null ? organ.organname : "");
		row.put("organtelephone", organ != null ? organ.telephone : "");
		row.put("telephone", organ != null ? organ.telephone : "");
		row.put("address", organ != null ? organ.address : "");
		row.put("longitude", organ != null ? String.valueOf(organ.longitude) : "");
		row.put("latitude", organ != null ? String.valueOf(organ.latitude) : "");
		row.put("usertelephone", order.telephone);
		row.put("orderdate", order.orderdate);
		row.put("ordertime", order.ordertime);
		row.put("orderstatusname", STATUS_NAMES.get(order.status));
		row.put("updatereason", order.updatereason);
		return row;
	}

	/** affairsorder/list/{account}/{status}: the user's orders in one state. */
	private synchronized Object orderList(Backend.Request request) {
		String[] parts = request.tail.split("/");
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Order order : state.orders) {
			if (parts.length == 2 && order.account.equals(parts[0]) && order.status.equals(parts[1])) {
				found.add(orderRow(order));
			}
		}
		return rows(found);
	}

	/** affairsorder/detail/{orderId}: one order. */
	private synchronized Object orderDetail(Backend.Request request) {
		Order order = order(request.tail);
		if (order == null) {
			return answer(false, "预约不存在");
		}
		Map<String, Object> map = answer(true, "");
		map.putAll(orderRow(order));
		return map;
	}
}
