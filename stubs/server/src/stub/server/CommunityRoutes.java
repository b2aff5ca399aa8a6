// The community service (/live/...): the communities (streets) of each county and who has joined
// which, their notices, the service categories and the service providers with their positions,
// seeded from stubs/server/data/community.json and kept in memory.
package stub.server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class CommunityRoutes implements Backend.Routes {

	/** The routes of the running backend, for tests that look at its state. */
	public static volatile CommunityRoutes current;

	static final class County {
		String name;
		String code;
	}

	static final class Community {
		String code;
		String name;
		String county;
		String letter;
		String phone;
		String images;
	}

	static final class Notice {
		String id;
		String society;
		String title;
		String content;
		String image;
		String county;
	}

	static final class Service {
		String code;
		String name;
		String icon;
	}

	static final class Provider {
		String id;
		String code;
		String name;
		String icon = "";
		String serviceCode;
		String society;
		String societyName;
		String address;
		String constactPhone;
		String contact;
		String score;
		String discussCount;
		int subscribe;
		String organcode;
		String organregion;
		String county;
		String servicetype;
		String other3 = "";
		List<String> preordertime = new ArrayList<String>();
		double latitude;
		double longitude;
	}

	static final class Seed {
		List<County> counties = new ArrayList<County>();
		List<Community> communities = new ArrayList<Community>();
		Map<String, String> members = new LinkedHashMap<String, String>();
		List<Notice> notices = new ArrayList<Notice>();
		List<Service> services = new ArrayList<Service>();
		List<Provider> providers = new ArrayList<Provider>();
	}

	private Seed state;

	@Override
	public void register(Backend backend) {
		state = Backend.seed("community.json", Seed.class);
		for (Provider provider : state.providers) {
			Community community = community(provider.society);
			provider.societyName = community == null ? "" : community.name;
		}
		current = this;

		backend.on("/live/society/detail", this::societyDetail);
		backend.on("/live/society/list", this::societyList);
		backend.on("/live/society/list2", this::countyList);
		backend.on("/live/society/join", this::join);
		backend.on("/live/notice/detail2", this::notices);
		backend.on("/live/notice/info", this::notice);
		backend.on("/live/service/top/list", this::services);
		backend.on("/live/commercial/list", this::providers);
		backend.on("/live/commercial/list/distance", this::nearbyProviders);
		backend.on("/live/pc/commercial/detail", this::providerDetail);
		backend.onPrefix("/live/commercial/", this::providerPage);
	}

	/** The community the user has joined, or null. */
	public synchronized String societyOf(String userName) {
		return state.members.get(userName);
	}

	/** What the account's profile tells of the user's community: code, society, county_name. */
	synchronized void describe(String userName, Map<String, Object> info, String codeKey) {
		Community community = community(societyOf(userName));
		info.put("isjoin", community != null);
		info.put(codeKey, community == null ? "" : community.code);
		info.put("society", community == null ? "" : community.name);
		info.put("county_name", community == null ? "" : community.county);
	}

	private static boolean empty(String value) {
		return value == null || value.trim().isEmpty();
	}

	/** keyWord and county reach the server URL-encoded twice: the app encodes them before its HTTP helper does. */
	private static String decoded(String value) {
		return empty(value) ? value : URLDecoder.decode(value, StandardCharsets.UTF_8).trim();
	}

	private static Map<String, Object> status(String status, String msg) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("status", status);
		map.put("msg", msg);
		return map;
	}

	private static Map<String, Object> data(Object data) {
		Map<String, Object> map = status("200", "");
		map.put("code", "200");
		map.put("data", data);
		return map;
	}

	private Community community(String code) {
		for (Community community : state.communities) {
			if (community.code.equals(code)) {
				return community;
			}
		}
		return null;
	}

	private static Map<String, Object> item(String name, String code, String county) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("name", name);
		row.put("code", code);
		row.put("county", county);
		return row;
	}

	private static Map<String, Object> group(String lb, List<Map<String, Object>> list) {
		Map<String, Object> group = new LinkedHashMap<String, Object>();
		group.put("lb", lb);
		group.put("list", list);
		return group;
	}

	/** society/detail?code: the community's name, picture and service-centre phone. */
	private synchronized Object societyDetail(Backend.Request request) {
		Community community = community(request.param("code"));
		if (community == null) {
			return status("404", "社区不存在");
		}
		Map<String, Object> detail = new LinkedHashMap<String, Object>();
		detail.put("name", community.name);
		detail.put("images", community.images);
		detail.put("phone", community.phone);
		return data(detail);
	}

	/** society/list?keyWord&jb&county: the communities whose name holds the keyword, by letter (jb 0) or by county (jb 1). */
	private synchronized Object societyList(Backend.Request request) {
		String keyWord = decoded(request.param("keyWord"));
		String county = decoded(request.param("county"));
		boolean byCounty = "1".equals(request.param("jb"));
		Map<String, List<Map<String, Object>>> groups = byCounty ? new LinkedHashMap<String, List<Map<String, Object>>>()
				: new TreeMap<String, List<Map<String, Object>>>();
		if (byCounty) {
			for (County c : state.counties) {
				groups.put(c.name, new ArrayList<Map<String, Object>>());
			}
		}
		for (Community community : state.communities) {
			if ((empty(keyWord) || community.name.contains(keyWord)) && (empty(county) || community.county.equals(county))) {
				String lb = byCounty ? community.county : community.letter;
				groups.computeIfAbsent(lb, k -> new ArrayList<Map<String, Object>>())
						.add(item(community.name, community.code, community.county));
			}
		}
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		for (Map.Entry<String, List<Map<String, Object>>> entry : groups.entrySet()) {
			if (!entry.getValue().isEmpty()) {
				data.add(group(entry.getKey(), entry.getValue()));
			}
		}
		return data(data);
	}

	/** society/list2: each county, its "全部" entry (the county code) first, then its communities. */
	private synchronized Object countyList(Backend.Request request) {
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		for (County county : state.counties) {
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			list.add(item("全部", county.code, county.name));
			for (Community community : state.communities) {
				if (community.county.equals(county.name)) {
					list.add(item(community.name, community.code, community.county));
				}
			}
			data.add(group(county.name, list));
		}
		return data(data);
	}

	/** society/join?code&userName: the user joins the community (leaving the one joined before). */
	private synchronized Object join(Backend.Request request) {
		String userName = request.param("userName");
		Community community = community(request.param("code"));
		if (empty(userName)) {
			return status("400", "用户信息缺失");
		}
		if (community == null) {
			return status("404", "社区不存在");
		}
		if (community.code.equals(state.members.get(userName))) {
			return status("400", "您已加入" + community.name);
		}
		state.members.put(userName, community.code);
		return status("200", "已加入" + community.name);
	}

	private static Map<String, Object> noticeRow(Notice notice) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("id", notice.id);
		row.put("title", notice.title);
		row.put("content", notice.content);
		row.put("image", notice.image);
		row.put("county", notice.county);
		return row;
	}

	/** notice/detail2?code: the community's notices. */
	private synchronized Object notices(Backend.Request request) {
		String code = request.param("code");
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Notice notice : state.notices) {
			if (notice.society.equals(code)) {
				list.add(noticeRow(notice));
			}
		}
		return data(list);
	}

	/** notice/info?id: one notice; the status is a number here. */
	private synchronized Object notice(Backend.Request request) {
		for (Notice notice : state.notices) {
			if (notice.id.equals(request.param("id"))) {
				Map<String, Object> map = new LinkedHashMap<String, Object>();
				map.put("status", 200);
				map.put("data", noticeRow(notice));
				return map;
			}
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("status", 404);
		map.put("msg", "公告不存在");
		return map;
	}

	/** service/top/list[?code]: the service categories, or those offered in the community. */
	private synchronized Object services(Backend.Request request) {
		String code = request.param("code");
		List<Service> list = new ArrayList<Service>();
		for (Service service : state.services) {
			boolean offered = empty(code);
			for (Provider provider : state.providers) {
				offered |= provider.serviceCode.equals(service.code) && provider.society.equals(code);
			}
			if (offered) {
				list.add(service);
			}
		}
		return data(list);
	}

	private static boolean matches(Provider provider, String serviceCode, String keyWord) {
		return (empty(serviceCode) || provider.serviceCode.equals(serviceCode))
				&& (empty(keyWord) || provider.name.contains(keyWord));
	}

	/** commercial/list?code&county&serviceCode&page&rows&keyWord: one page of the providers of a community or a county ("0": the whole city). */
	private synchronized Object providers(Backend.Request request) {
		String code = request.param("code");
		String county = decoded(request.param("county"));
		String serviceCode = request.param("serviceCode");
		String keyWord = decoded(request.param("keyWord"));
		int page = empty(request.param("page")) ? 1 : Integer.parseInt(request.param("page"));
		int rows = empty(request.param("rows")) ? 10 : Integer.parseInt(request.param("rows"));
		List<Provider> found = new ArrayList<Provider>();
		for (Provider provider : state.providers) {
			if (matches(provider, serviceCode, keyWord) && (empty(code) || provider.society.equals(code))
					&& (empty(county) || "0".equals(county) || provider.organregion.equals(county))) {
				found.add(provider);
			}
		}
		return data(Backend.page(found, page, rows));
	}

	/** commercial/list/distance?serviceCode&keyWord&longitude&latitude&distance: the providers within the distance (km), nearest first. */
	private synchronized Object nearbyProviders(Backend.Request request) {
		double lon = Double.parseDouble(request.param("longitude"));
		double lat = Double.parseDouble(request.param("latitude"));
		double metres = Double.parseDouble(request.param("distance")) * 1000;
		String serviceCode = request.param("serviceCode");
		String keyWord = decoded(request.param("keyWord"));
		List<Provider> found = new ArrayList<Provider>();
		for (Provider provider : state.providers) {
			if (matches(provider, serviceCode, keyWord)
					&& AffairRoutes.distance(lon, lat, provider.longitude, provider.latitude) <= metres) {
				found.add(provider);
			}
		}
		found.sort(Comparator.comparingLong(p -> AffairRoutes.distance(lon, lat, p.longitude, p.latitude)));
		return data(found);
	}

	private Provider provider(String id) {
		for (Provider provider : state.providers) {
			if (provider.id.equals(id) || provider.code.equals(id)) {
				return provider;
			}
		}
		return null;
	}

	/** pc/commercial/detail?id: one provider. */
	private synchronized Object providerDetail(Backend.Request request) {
		Provider provider = provider(request.param("id"));
		return provider == null ? status("404", "服务商不存在") : data(provider);
	}

	/** commercial/{code}?username: the provider's page shown in the detail screen. */
	private synchronized Object providerPage(Backend.Request request) {
		Provider provider = provider(request.tail);
		if (provider == null) {
			return null;
		}
		return "<html><body><h3>" + provider.name + "</h3><p>地址: " + provider.address + "</p><p>咨询电话: "
				+ provider.constactPhone + "</p><p>联系人: " + provider.contact + "</p></body></html>";
	}
}
