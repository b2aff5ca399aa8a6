// The billing service (AppConfig.serverAddress + "/billing/mobile/api/...", see the app's
// BillingService) and its payment gateway (/wdpay/upay/yuninfoandroid). Units, pay modes, the utility
// accounts with their monthly bills and the first subscriptions come from data/bills.json; the
// users' subscriptions and orders are kept in memory. Every /billing value travels DES-wrapped with
// the key written in the app (each parameter and the reply: hex of DES of the URL-encoded text).
// Also the older pay-account service (/pay/mobile/..., see the app's PayService): plain values and
// plain JSON; the users' bound accounts start from the seed's bindings.
package stub.server;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public final class BillRoutes implements Backend.Routes {

	static final String API = "/billing/mobile/api/";

	/** The routes of the running backend, for tests that look at its state. */
	public static volatile BillRoutes current;

	static final class Seed {
		Map<String, String> versions;
		List<Map<String, Object>> units;
		List<Map<String, Object>> paymodes;
		List<Account> accounts;
		List<Subscription> subscriptions;
		List<Binding> bindings;
	}

	public static final class Account {
		public String account, companyId, type, address;
		public List<Month> months;
	}

	public static final class Month {
		public String month, status, barcode, lastPayDate, remark;
		public double amount;
		public Map<String, String> more;
	}

	public static final class Subscription {
		public String userName, billId, account, companyId, type, telephone;
		public int groupId;
	}

	/** An account bound to a user in the pay-account service. */
	public static final class Binding {
		public String userName, infoId, hthHh;
		public int id;
	}

	public static final class Order {
		public String orderId, orderCode, createTime, userName, account, companyId, type, month, payType;
		public String status = "4", reason = "", prepayId;
		public double price;
	}

	/** One answer of the /billing API: {success, message, data}. */
	private static final class Reply {
		final int success;
		final String message;
		final Object data;

		Reply(int success, String message, Object data) {
			this.success = success;
			this.message = message;
			this.data = data;
		}
	}

	private interface Api {
		Reply answer(Backend.Request r, String userName) throws Exception;
	}

	private Seed seed;
	public List<Subscription> subscriptions;
	public Map<String, Order> orders;
	public List<Binding> bindings;
	private int nextId;

	@Override
	public synchronized void register(Backend backend) {
		current = this;
		seed = Backend.seed("bills.json", Seed.class);
		subscriptions = seed.subscriptions;
		orders = new LinkedHashMap<String, Order>();
		bindings = seed.bindings;
		nextId = 1;
		for (Subscription s : subscriptions) {
			s.billId = "B" + nextId++;
		}
		for (Binding b : bindings) {
			b.id = nextId++;
		}
		api(backend, "servicelist", (r, u) -> new Reply(200, "成功", seed.units));
		api(backend, "paymode", (r, u) -> new Reply(200, "成功", seed.paymodes));
		api(backend, "dataver", this::dataVersions);
		api(backend, "billscan", this::scan);
		api(backend, "ordercheck", this::orderCheck);
		api(backend, "billsearch", this::search);
		api(backend, "billlist", this::billList);
		api(backend, "subbill", this::subscribe);
		api(backend, "unsubbill", this::unsubscribe);
		api(backend, "billdetail", this::detail);
		api(backend, "orderbill", this::orderBill);
		api(backend, "syncallback", this::payCallback);
		api(backend, "billhistory", this::history);
		backend.on("/wdpay/upay/yuninfoandroid", this::payParams);
		backend.onPrefix("/pay/mobile/", this::payAccounts);
	}

	private void api(Backend backend, String name, Api api) {
		backend.on(API + name, r -> {
			String userName = value(r, "userName");
			Reply reply;
			synchronized (this) {
				reply = userName == null || userName.isEmpty() ? new Reply(401, "用户未登录", null) : api.answer(r, userName);
			}
			Map<String, String> wrapped = new LinkedHashMap<String, String>();
			wrapped.put("result", AccountRoutes.encrypt(URLEncoder.encode(Backend.GSON.toJson(reply), StandardCharsets.UTF_8)));
			return wrapped;
		});
	}

	// ---- the wire cipher

	private static String value(Backend.Request r, String name) throws Exception {
		String hex = r.params.get(name);
		return hex == null ? null : URLDecoder.decode(AccountRoutes.decrypt(hex), StandardCharsets.UTF_8);
	}

	// ---- look-ups

	private Account account(String account, String companyId) {
		for (Account a : seed.accounts) {
			if (a.account.equals(account) && a.companyId.equals(companyId)) {
				return a;
			}
		}
		return null;
	}

	private Subscription subscription(String userName, String account, String companyId) {
		for (Subscription s : subscriptions) {
			if (s.userName.equals(userName) && s.account.equals(account) && s.companyId.equals(companyId)) {
				return s;
			}
		}
		return null;
	}

	private static int monthIndex(Account a, String month) {
		if (month == null || month.isEmpty()) {
			return a.months.isEmpty() ? -1 : 0;
		}
		for (int i = 0; i < a.months.size(); i++) {
			if (a.months.get(i).month.equals(month)) {
				return i;
			}
		}
		return -1;
	}

	private static String label(String month) {
		return month.substring(0, 4) + "年" + month.substring(4) + "月";
	}

	/** One month's bill as the app's BillInfo. */
	private static Map<String, Object> bill(Account a, Month m, String billId) {
		Map<String, Object> bill = new LinkedHashMap<String, Object>();
		bill.put("account", a.account);
		bill.put("companyId", a.companyId);
		bill.put("type", a.type);
		bill.put("billId", billId);
		bill.put("detailId", a.account + "-" + m.month);
		bill.put("month", m.month);
		bill.put("detail", label(m.month) + "账单");
		bill.put("time", label(m.month));
		bill.put("amount", m.amount);
		bill.put("detailStatus", m.status);
		bill.put("barcode", m.barcode);
		return bill;
	}

	// ---- the API

	private Reply dataVersions(Backend.Request r, String userName) {
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		for (Map.Entry<String, String> e : seed.versions.entrySet()) {
			Map<String, String> version = new LinkedHashMap<String, String>();
			version.put("code", e.getKey());
			version.put("version", e.getValue());
			data.add(version);
		}
		return new Reply(200, "成功", data);
	}

	/** The account whose bill carries the scanned code. */
	private Reply scan(Backend.Request r, String userName) throws Exception {
		String code = value(r, "code");
		for (Account a : seed.accounts) {
			for (Month m : a.months) {
				if (!m.barcode.isEmpty() && m.barcode.equals(code)) {
					Map<String, String> data = new LinkedHashMap<String, String>();
					data.put("account", a.account);
					data.put("companyId", a.companyId);
					data.put("type", a.type);
					return new Reply(200, "成功", data);
				}
			}
		}
		return new Reply(404, "无法识别的账单条码", null);
	}

	/** Whether the user has subscribed to the account. */
	private Reply orderCheck(Backend.Request r, String userName) throws Exception {
		String account = value(r, "account");
		String companyId = value(r, "companyId");
		if (account(account, companyId) == null) {
			return new Reply(404, "户号不存在", false);
		}
		return new Reply(200, "成功", subscription(userName, account, companyId) != null);
	}

	/** The account's bills, newest month first. */
	private Reply search(Backend.Request r, String userName) throws Exception {
		Account a = account(value(r, "account"), value(r, "companyId"));
		if (a == null || !a.type.equals(value(r, "type"))) {
			return new Reply(404, "未查询到该户号的账单", null);
		}
		Subscription s = subscription(userName, a.account, a.companyId);
		String billId = s == null ? "" : s.billId;
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("account", a.account);
		data.put("companyId", a.companyId);
		data.put("type", a.type);
		data.put("billId", billId);
		List<Object> list = new ArrayList<Object>();
		for (Month m : a.months) {
			list.add(bill(a, m, billId));
		}
		data.put("list", list);
		return new Reply(200, "成功", data);
	}

	/** The user's subscribed accounts with their newest bill. */
	private Reply billList(Backend.Request r, String userName) {
		List<Object> data = new ArrayList<Object>();
		for (Subscription s : subscriptions) {
			Account a = account(s.account, s.companyId);
			if (s.userName.equals(userName) && a != null && !a.months.isEmpty()) {
				Map<String, Object> bill = bill(a, a.months.get(0), s.billId);
				bill.put("groupId", s.groupId);
				data.add(bill);
			}
		}
		return new Reply(200, "成功", data);
	}

	private Reply subscribe(Backend.Request r, String userName) throws Exception {
		String account = value(r, "account");
		String companyId = value(r, "companyId");
		Account a = account(account, companyId);
		if (a == null || !a.type.equals(value(r, "type"))) {
			return new Reply(404, "户号不存在", null);
		}
		if (subscription(userName, account, companyId) != null) {
			return new Reply(409, "该账单已订阅", null);
		}
		Subscription s = new Subscription();
		s.userName = userName;
		s.billId = "B" + nextId++;
		s.account = account;
		s.companyId = companyId;
		s.type = a.type;
		s.telephone = value(r, "telephone");
		s.groupId = Integer.parseInt(value(r, "groupId"));
		subscriptions.add(s);
		return new Reply(200, "订阅成功", null);
	}

	private Reply unsubscribe(Backend.Request r, String userName) throws Exception {
		String account = value(r, "account");
		String billId = value(r, "billId");
		for (Subscription s : subscriptions) {
			if (s.userName.equals(userName) && s.account.equals(account) && s.billId.equals(billId)) {
				subscriptions.remove(s);
				return new Reply(200, "退订成功", null);
			}
		}
		return new Reply(404, "未找到该订阅", null);
	}

	/** One month's detail ("" = the newest), with its neighbours and the type's readings in "more". */
	private Reply detail(Backend.Request r, String userName) throws Exception {
		Account a = account(value(r, "account"), value(r, "companyId"));
		int i = a == null ? -1 : monthIndex(a, value(r, "month"));
		if (i < 0) {
			return new Reply(404, "暂无详单", null);
		}
		Month m = a.months.get(i);
		Subscription s = subscription(userName, a.account, a.companyId);
		Map<String, Object> data = bill(a, m, s == null ? "" : s.billId);
		data.put("prevMonth", i + 1 < a.months.size() ? a.months.get(i + 1).month : "");
		data.put("nextMonth", i > 0 ? a.months.get(i - 1).month : "");
		data.put("address", a.address);
		data.put("lastPayDate", m.lastPayDate);
		data.put("remark", m.remark);
		data.put("more", m.more);
		return new Reply(200, "成功", data);
	}

	/** Places an order for one unpaid month at its exact amount. */
	private Reply orderBill(Backend.Request r, String userName) throws Exception {
		Account a = account(value(r, "account"), value(r, "organCode"));
		int i = a == null ? -1 : monthIndex(a, value(r, "month"));
		if (i < 0) {
			return new Reply(404, "账单不存在", null);
		}
		Month m = a.months.get(i);
		if (!"00".equals(m.status)) {
			return new Reply(409, "该账单无需支付", null);
		}
		double price = Double.parseDouble(value(r, "price"));
		if (Math.round(price * 100) != Math.round(m.amount * 100)) {
			return new Reply(409, "支付金额与账单不符", null);
		}
		Order o = new Order();
		int id = nextId++;
		o.orderId = "O" + id;
		o.orderCode = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
		o.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		o.userName = userName;
		o.account = a.account;
		o.companyId = a.companyId;
		o.type = a.type;
		o.month = m.month;
		o.payType = value(r, "payType");
		o.price = m.amount;
		orders.put(o.orderId, o);
		Map<String, String> data = new LinkedHashMap<String, String>();
		data.put("callback", "http://" + r.headers.get("host") + "/wdpay/upay/notify");
		data.put("orderCode", o.orderCode);
		data.put("orderCreateTime", o.createTime);
		data.put("orderId", o.orderId);
		data.put("orderPrice", String.valueOf(o.price));
		return new Reply(200, "成功", data);
	}

	/** The app reports how the payment ended; a paid order ("1") settles its month's bill. */
	private Reply payCallback(Backend.Request r, String userName) throws Exception {
		Order o = orders.get(value(r, "orderId"));
		if (o == null || !o.userName.equals(userName)) {
			return new Reply(404, "订单不存在", null);
		}
		o.status = value(r, "orderStatus");
		o.reason = value(r, "reason");
		if ("1".equals(o.status)) {
			Account a = account(o.account, o.companyId);
			a.months.get(monthIndex(a, o.month)).status = "02";
		}
		return new Reply(200, "回调成功", null);
	}

	/** The user's orders grouped by bill month, newest first, one page of months. */
	private Reply history(Backend.Request r, String userName) throws Exception {
		int page = Integer.parseInt(value(r, "page"));
		int size = Integer.parseInt(value(r, "pageNum"));
		Map<String, Map<String, Object>> months = new java.util.TreeMap<String, Map<String, Object>>(
				java.util.Collections.reverseOrder());
		for (Order o : orders.values()) {
			if (!o.userName.equals(userName)) {
				continue;
			}
			Map<String, Object> month = months.get(o.month);
			if (month == null) {
				month = new LinkedHashMap<String, Object>();
				month.put("month", label(o.month));
				month.put("amount", 0.0);
				month.put("list", new ArrayList<Object>());
				months.put(o.month, month);
			}
			if ("1".equals(o.status)) {
				month.put("amount", (Double) month.get("amount") + o.price);
			}
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("type", o.type);
			item.put("companyId", o.companyId);
			item.put("account", o.account);
			item.put("detail", o.account);
			item.put("time", o.createTime);
			item.put("orderStatus", o.status);
			item.put("bill", o.price);
			@SuppressWarnings("unchecked")
			List<Object> list = (List<Object>) month.get("list");
			list.add(item);
		}
		List<Object> all = new ArrayList<Object>(months.values());
		return new Reply(200, "成功", Backend.page(all, page, size));
	}

	// ---- the payment gateway (plain form values, plain JSON)

	/** Signs the chat-app pay request (paytype 1) or the wallet order string (2) of an order. */
	private synchronized Object payParams(Backend.Request r) throws Exception {
		Order order = null;
		for (Order o : orders.values()) {
			if (o.orderCode.equals(r.param("orderno"))) {
				order = o;
			}
		}
		Map<String, String> answer = new LinkedHashMap<String, String>();
		if (order == null || !order.userName.equals(r.param("username"))
				|| !String.valueOf(Math.round(order.price * 100)).equals(r.param("amount"))) {
			answer.put("error", "订单或金额不符");
			return answer;
		}
		if ("1".equals(r.param("paytype"))) {
			String nonce = Long.toHexString(System.nanoTime());
			String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
			order.prepayId = "wx" + md5(order.orderCode + nonce).substring(0, 24);
			answer.put("prepayid", order.prepayId);
			answer.put("noncestr", nonce);
			answer.put("timestamp", timestamp);
			answer.put("sign", md5("noncestr=" + nonce + "&prepayid=" + order.prepayId + "&timestamp=" + timestamp).toUpperCase());
		} else {
			String info = "out_trade_no=" + order.orderCode + "&total_fee=" + order.price + "&subject=" + r.param("goodsname");
			answer.put("orderInfo", info);
			answer.put("mysigncod", md5(info));
		}
		return answer;
	}

	// ---- the pay-account service (plain values, plain JSON)

	/**
	 * unit/paying/type: the pay types; unit/paying/type/{type}: the type's companies; then, for the
	 * user whose session key comes with the request: {user}/billing lists the bound accounts,
	 * billing/account binds one (userName, infoId = company, hthHh = account number), and
	 * billing/account/{user} with _method=DELETE unbinds one.
	 */
	private synchronized Object payAccounts(Backend.Request r) {
		String tail = URLDecoder.decode(r.tail, StandardCharsets.UTF_8);
		List<Object> data = new ArrayList<Object>();
		for (Map<String, Object> type : seed.units) {
			if (tail.equals("unit/paying/type")) {
				data.add(type.get("name"));
			} else if (tail.equals("unit/paying/type/" + type.get("name"))) {
				for (Map<String, Object> unit : units(type)) {
					data.add(Map.of("id", unit.get("id"), "infName", unit.get("company")));
				}
			}
		}
		if (tail.startsWith("unit/paying/type")) {
			return counted(data);
		}
		String user = tail.equals("billing/account") ? r.param("userName") : tail.replaceFirst("^billing/account/|/billing$", "");
		Map<String, Object> account = AccountRoutes.account(user);
		if (account == null || account.get("sessionKey") == null || !account.get("sessionKey").equals(r.param("key"))) {
			return Map.of("success", "false", "message", "用户未登录");
		}
		Binding bound = null;
		for (Binding b : bindings) {
			if (b.userName.equals(user) && tail.endsWith("/billing")) {
				data.add(payItem(b));
			} else if (b.userName.equals(user) && b.infoId.equals(r.param("infoId")) && b.hthHh.equals(r.param("hthHh"))) {
				bound = b;
			}
		}
		if (tail.endsWith("/billing")) {
			return counted(data);
		}
		if (tail.equals("billing/account")) {
			if (account(r.param("hthHh"), r.param("infoId")) == null || bound != null) {
				return Map.of("success", "false", "message", bound == null ? "户号不存在" : "该户号已绑定");
			}
			Binding b = new Binding();
			b.userName = user;
			b.infoId = r.param("infoId");
			b.hthHh = r.param("hthHh");
			b.id = nextId++;
			bindings.add(b);
			return Map.of("success", "true", "message", "绑定成功");
		}
		if (!"DELETE".equals(r.param("_method"))) {
			return null;
		}
		return bindings.remove(bound) ? Map.of("success", "true", "message", "解绑成功")
				: Map.of("success", "false", "message", "未绑定该户号");
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> units(Map<String, Object> type) {
		return (List<Map<String, Object>>) type.get("list");
	}

	private static Map<String, Object> counted(List<Object> data) {
		return Map.of("count", String.valueOf(data.size()), "data", data);
	}

	/** A bound account as the app's PayItemInfo: its company, its bills, "pay" false while the newest is unpaid. */
	private Map<String, Object> payItem(Binding b) {
		Map<String, Object> item = new LinkedHashMap<String, Object>();
		item.put("id", b.id);
		item.put("userName", b.userName);
		item.put("infoId", b.infoId);
		item.put("hthHh", b.hthHh);
		for (Map<String, Object> type : seed.units) {
			for (Map<String, Object> unit : units(type)) {
				if (unit.get("id").equals(b.infoId)) {
					item.put("payType", type.get("name"));
					item.put("infoName", unit.get("company"));
					item.put("infoJc", unit.get("alipayCode"));
					item.put("apppId", type.get("alipayAppId"));
				}
			}
		}
		Account a = account(b.hthHh, b.infoId);
		List<String> detail = new ArrayList<String>();
		for (Month m : a.months) {
			detail.add(label(m.month) + "：" + m.amount + "元");
		}
		item.put("detail", detail);
		item.put("pay", String.valueOf(!"00".equals(a.months.get(0).status)));
		item.put("outtradeno", a.account + "-" + a.months.get(0).month);
		return item;
	}

	private static String md5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
