/*
 * Calls a server's billing API over HTTP and keeps the results in encrypted SharedPreferences
 * entries for offline reads. Most network methods build a parameter map from the token parameters,
 * or from an empty map when there are none. They add each call's fields, URL-encoded as UTF-8 and
 * then DES-encrypted, clear HttpUpDownUtil2.cookie and post with fetchText. They then read the
 * reply's "result" string, decrypt it, URL-decode it and parse the inner JSON, where a "success"
 * of 200 marks success. The servicelist, paymode, first-page billlist and first-page billhistory
 * calls write their parsed lists under the keys that the getCached* methods read, so
 * getUnitsByType and getUnitById find nothing until getServiceList has succeeded once. Most
 * failures end as a null return.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.po.bill.BillDetail_DF_Info;
import mobi.welvoria.adapter.android.shsmy.po.bill.BillDetail_RQ_Info;
import mobi.welvoria.adapter.android.shsmy.po.bill.BillDetail_SF_Info;
import mobi.welvoria.adapter.android.shsmy.po.bill.BillHistoryInfo;
import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;
import mobi.welvoria.adapter.android.shsmy.po.bill.BillOrderInfo;
import mobi.welvoria.adapter.android.shsmy.po.bill.PaymodeInfo;
import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.adapter.android.shsmy.po.bill.UnitList;
import mobi.welvoria.apps.android.shsmy.phone.utils.DesCipher;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringCipher;

/**
 * Each instance builds its own DesCipher lazily through getCipher. The static instance field only
 * backs getInstance, and the public constructor can still create further instances, each with its
 * own cipher.
 */
public final class BillingService {
	
	/**
	 * Creates the shared instance on the first call and returns that same object after that.
	 * Because the field is public and not final, code elsewhere can replace or clear it.
	 */
	public static BillingService getInstance() {
		if(instance == null)
			instance = new BillingService();
		return instance;
	}

	/**
	 * Null and empty input come back unchanged, so setting a data version of "" stores "" rather
	 * than ciphertext. Every other value goes through StringCipher.
	 */
	private static String encryptString(String data) {

		if(data != null && data.length() > 0) {
			data = StringCipher.encrypt(data);
		}
		return data;
	}

	/**
	 * Mirrors encryptString. The "" default from getString skips decryption, so callers can test
	 * the length to tell that no value is stored.
	 */
	private static String decryptString(String data) {

		if(data != null && data.length() > 0) {
			data = StringCipher.decrypt(data);
		}
		return data;
	}

	
	/**
	 * Stays null until getCipher first runs. If DesCipher construction throws, it stays null, and
	 * every later getCipher call tries to build it again.
	 */
	private DesCipher cipher = null;
	
	public static BillingService instance = null;

	/**
	 * getCipher passes this key to DesCipher. Request fields are encrypted and reply "result"
	 * strings are decrypted with that cipher, so the client and the server both depend on this
	 * value.
	 */
	public final String cipherKey = "YOUR_KEY";
	
	public BillingService() {}
	
/*
 * 	常用工具API
 */
	//	获取数据版本
	public static String getDataVersion(String type) {
		
		// The key is "data_version_" plus type, so type "bill" reads "data_version_bill". The
		// method returns "" when the session has no cache prefs or nothing is stored under that
		// key.
		SharedPreferences settings = UserSession.getInstance().getCachePrefs();
		if(settings != null) {
			String versionKey = "data_version_" + type;
			return decryptString(settings.getString(versionKey, ""));
		}
		
		return "";
	}

	//	设置数据版本
	public static void setDataVersion(String type, String version) {
		
		// Stores the version encrypted and writes it synchronously with commit(). When the session
		// has no cache prefs, nothing is stored and the call returns without a sign of failure.
		SharedPreferences settings = UserSession.getInstance().getCachePrefs();
		if(settings != null) {
			String versionKey = "data_version_" + type;
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(versionKey, encryptString(version));
			editor.commit();
		}		
	}

/*
 * 账单和计费相关
 */

/*
 * 		本地缓存
 */
	public final String userNameKey = "userName";

	//	缓存单位信息列表
	public final List<UnitList> getCachedUnitList() {
		
		// Reads the list that getServiceList stores under "billUnitList". It returns null when
		// prefs are missing or the entry is absent or decrypts to empty. Gson errors on malformed
		// JSON are not caught here and reach the caller.
		List<UnitList> unitList = null;
		
		SharedPreferences settings = UserSession.getInstance().getCachePrefs();
		if(settings != null) {
			String unitListJson = decryptString(settings.getString("billUnitList", ""));
			if(unitListJson != null && unitListJson.length() > 0) {
				Gson gson = new Gson();
				// The token's getType() supplies the generic List<UnitList> type that Gson needs,
				// because a plain class literal cannot carry the element type.
				unitList = gson.fromJson(unitListJson, new UnitListTypeToken(this).getType());
			}
		}
		
		return unitList;
	}
	
	//	缓存账单列表
	public final List<BillInfo> getCachedBillList() {
		
		// Reads the "billList" entry, which getBillList writes only when it is called with id 1.
		// The method returns null if that call has not succeeded yet.
		List<BillInfo> billList = null;
		
		SharedPreferences settings = UserSession.getInstance().getCachePrefs();
		if(settings != null) {
			String billListJson = decryptString(settings.getString("billList", ""));
			if(billListJson != null && billListJson.length() > 0) {
				Gson gson = new Gson();
				billList = gson.fromJson(billListJson, new BillInfoListToken(this).getType());
			}
		}
		
		return billList;
	}

	//	获取缴费记录
	public final List<BillHistoryInfo> getCachedBillHistory() {
		
		// Reads the "billHistoryList" entry, which getBillHistory writes only when its id argument
		// is 1.
		List<BillHistoryInfo> billHistoryList = null;
		
		SharedPreferences settings = UserSession.getInstance().getCachePrefs();
		if(settings != null) {
			String billHistoryJson = decryptString(settings.getString("billHistoryList", ""));
			if(billHistoryJson != null && billHistoryJson.length() > 0) {
				Gson gson = new Gson();
				billHistoryList = gson.fromJson(billHistoryJson, new BillHistoryListToken(this).getType());
			}
		}
		
		return billHistoryList;
	}

	//	获取支付方式记录
	public final List<PaymodeInfo> getCachedPaymodeList() {
		
		// Reads the "billPaymodeList" entry, which every successful getPaymodeList call
		// overwrites.
		List<PaymodeInfo> paymodeList = null;
		
		SharedPreferences settings = UserSession.getInstance().getCachePrefs();
		if(settings != null) {
			String paymodeJson = decryptString(settings.getString("billPaymodeList", ""));
			if(paymodeJson != null && paymodeJson.length() > 0) {
				Gson gson = new Gson();
				paymodeList = gson.fromJson(paymodeJson, new PaymodeListToken(this).getType());
			}
		}
		
		return paymodeList;
	}

	//	根据账号类型缓存子单位列表
	public final List<UnitInfo> getUnitsByType(String type) {
		
		// Scans the cached categories in order and returns the unit list of the first one whose
		// type matches, ignoring case. For example, "sf" matches a category of type "SF". The
		// result is null when there is no cache or no category matches.
		List<UnitList> unitList = getCachedUnitList();
		
		if(unitList != null) {
			for(int i = 0; i < unitList.size(); i++) {
				
				UnitList unitCategory = unitList.get(i);
				if(unitCategory.getType().equalsIgnoreCase(type))
					return unitCategory.getList();
			}
		}
		
		return null;
	}

	//	根据账号类型和子单位id获取子单位
	public final UnitInfo getUnitById(String type, String unitId) {
		
		List<UnitInfo> unitList = getUnitsByType(type);
		if(unitList != null) {
			for(int i = 0; i < unitList.size(); i++) {
				
				// equalsIgnoreCase is called on unitId, so a null unitId throws, while units whose
				// id is null simply never match. The first match wins if ids repeat.
				if(unitId.equalsIgnoreCase(unitList.get(i).getId()))
					return unitList.get(i);
			}
		}
		
		return null;
	}

/*
 * 		网络API
 */
	//	ordercheck接口，检查账号订单状态
	public final Map<String, Object> checkOrder(String account, String companyId) {
		
		// 获取当前 UserSession 中的 UserInfo 对象
		UserInfo appUser = UserSession.getInstance().loadUserInfo();
		// Without a loaded user the method returns null before any request is built, the same
		// result as a network failure.
		if (appUser == null)
			return null;
		
		Map<String, String> params;
		
		// Per-call fields are added on top of the token parameters when they exist. Otherwise an
		// empty LinkedHashMap keeps the fields in insertion order.
		if(AppConfig.getTokenParams() != null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		}
		else {
			params = new LinkedHashMap<String, String>();
		}
		
		try {
			
			// Each value is URL-encoded first and encrypted second, and the reply is undone in
			// reverse order. If a value is null, encode throws. The catch blocks only print the
			// error, so the request still goes out with only the fields added before the failure.
			params.put(userNameKey, getCipher().encrypt(URLEncoder.encode(appUser.getUsername(), "utf-8")));
			params.put("account", getCipher().encrypt(URLEncoder.encode(account, "utf-8")));
			params.put("companyId", getCipher().encrypt(URLEncoder.encode(companyId, "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		String response = null;
		
		try {
			// Clears the shared static cookie field before the fetch. Any exception from fetchText
			// is swallowed and leaves response null.
			HttpUpDownUtil2.cookie = "";
			response = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/billing/mobile/api/ordercheck",  params);
		} catch(Exception e) {}
		
		// A null or empty reply returns null. Callers cannot tell this apart from a missing user.
		if(response == null || response.length() <= 0)
			return null;
				
		Map<String, Object> ret = null;
		
		try {
			
			JsonParser parser = new JsonParser();
			String resultKey = "result";
			// The outer reply must be a JSON object with a string "result". That string is
			// decrypted, URL-decoded and parsed as the inner object that holds message, success
			// and data.
			String resultString = parser.parse(response).getAsJsonObject().get(resultKey).getAsString();
			String jsonString = URLDecoder.decode(getCipher().decrypt(resultString), "utf-8");
			JsonObject jsonObj = new JsonParser().parse(jsonString).getAsJsonObject();
			
			// All three inner fields must be present and of the right type. Otherwise the
			// exception is swallowed and ret stays null. The map is returned for any success code,
			// not only 200.
			String message = jsonObj.get("message").getAsString();
			int success = jsonObj.get("success").getAsInt();
			boolean data = jsonObj.get("data").getAsBoolean();
			
			ret = new HashMap<String, Object>();
			ret.put("message", message);
			// Autoboxing stores success as an Integer and data as a Boolean, so callers must cast
			// to those types when reading the map.
			ret.put("success", success);
			ret.put("data", data);
			
		}
		catch(Exception e) {}

		return ret;
	}

	//	billsearch接口，查询账单
	public final BillInfo searchBill(String account, String companyId, String type) {

		// 获取当前 UserSession 中的 UserInfo 对象
		UserInfo appUser = UserSession.getInstance().loadUserInfo();
		if (appUser == null)
			return null;
		
		Map<String, String> params;
		
		if(AppConfig.getTokenParams() != null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		}
		else {
			params = new LinkedHashMap<String, String>();
		}
		
		try {
			
			params.put(userNameKey, getCipher().encrypt(URLEncoder.encode(appUser.getUsername(), "utf-8")));
			params.put("account", getCipher().encrypt(URLEncoder.encode(account, "utf-8")));
			params.put("companyId", getCipher().encrypt(URLEncoder.encode(companyId, "utf-8")));
			// The request carries the same fields as checkOrder plus the encrypted type.
			params.put("type", getCipher().encrypt(URLEncoder.encode(type, "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		String response = null;
		
		try {
			HttpUpDownUtil2.cookie = "";
			response = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/billing/mobile/api/billsearch",  params);
		} catch(Exception e) {}
		
		if(response == null || response.length() <= 0)
			return null;
				
		BillInfo bill = null;
		
		try {
			
			JsonParser parser = new JsonParser();
			String resultKey = "result";
			String resultString = parser.parse(response).getAsJsonObject().get(resultKey).getAsString();
			String jsonString = URLDecoder.decode(getCipher().decrypt(resultString), "utf-8");
			JsonObject jsonObj = new JsonParser().parse(jsonString).getAsJsonObject();
			
			// Only a success code of 200 produces a BillInfo. Any other code, or any parse or
			// decrypt error, leaves bill null.
			if(jsonObj.get("success").getAsInt() == 200) {
				JsonElement data = jsonObj.get("data");
				// The data element is turned back into JSON text and mapped onto BillInfo by field
				// name. Fields missing from the reply keep their Java defaults.
				bill = new Gson().fromJson(data.toString(), BillInfo.class); 			
			}
		}
		catch(Exception e) {}

		return bill;
	}
	
	//	subbill接口，订阅账单
	public final Map<String, Object> subscribeBill(String account, String type, String companyId, String telephone, int cycle) {

		// 获取当前 UserSession 中的 UserInfo 对象
		UserInfo appUser = UserSession.getInstance().loadUserInfo();
		if (appUser == null)
			return null;
		
		Map<String, String> params;
		
		if(AppConfig.getTokenParams() != null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		}
		else {
			params = new LinkedHashMap<String, String>();
		}
		
		try {
			
			params.put(userNameKey, getCipher().encrypt(URLEncoder.encode(appUser.getUsername(), "utf-8")));
			// This call also sends the user id from the session, in the same encoded and encrypted
			// form.
			params.put("userId", getCipher().encrypt(URLEncoder.encode(appUser.getUserid(), "utf-8")));
			params.put("account", getCipher().encrypt(URLEncoder.encode(account, "utf-8")));
			params.put("type", getCipher().encrypt(URLEncoder.encode(type, "utf-8")));
			params.put("companyId", getCipher().encrypt(URLEncoder.encode(companyId, "utf-8")));
			params.put("telephone", getCipher().encrypt(URLEncoder.encode(telephone, "utf-8")));
			// cycle is sent under the name groupId as its decimal text, so a cycle of 3 goes out
			// as "3" before encoding. orderForm is always "1".
			params.put("groupId", getCipher().encrypt(URLEncoder.encode(String.valueOf(cycle), "utf-8")));
			params.put("orderForm", getCipher().encrypt(URLEncoder.encode("1", "utf-8")));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		String response = null;
		
		try {
			HttpUpDownUtil2.cookie = "";
			response = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/billing/mobile/api/subbill",  params);
		} catch(Exception e) {}
		
		if(response == null || response.length() <= 0)
			return null;
				
		Map<String, Object> ret = null;
		
		try {

			JsonParser parser = new JsonParser();
			String resultKey = "result";
			String resultString = parser.parse(response).getAsJsonObject().get(resultKey).getAsString();
			String jsonString = URLDecoder.decode(getCipher().decrypt(resultString), "utf-8");
			JsonObject jsonObj = new JsonParser().parse(jsonString).getAsJsonObject();
			
			// Only message and success are returned, whatever the code, so the caller must check
			// success for 200 itself.
			String message = jsonObj.get("message").getAsString();
			int success = jsonObj.get("success").getAsInt();
			
			ret = new HashMap<String, Object>();
			ret.put("message", message);
			ret.put("success", success);
			
		}
		catch(Exception e) {}

		return ret;
	}

	//	unsubbill接口，退订账单
	public final Map<String, Object> unsubscribeBill(String account, String companyId) {

		// 获取当前 UserSession 中的 UserInfo 对象
		UserInfo appUser = UserSession.getInstance().loadUserInfo();
		// Shares the request and reply flow of checkOrder, but the result map holds only message
		// and success.
		if (appUser == null)
			return null;
		
		Map<String, String> params;
		
		if(AppConfig.getTokenParams() != null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		}
		else {
			params = new LinkedHashMap<String, String>();
		}
		
		try {
			
			params.put(userNameKey, getCipher().encrypt(URLEncoder.encode(appUser.getUsername(), "utf-8")));
			params.put("account", getCipher().encrypt(URLEncoder.encode(account, "utf-8")));
			params.put("billId", getCipher().encrypt(URLEncoder.encode(companyId, "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		String response = null;
		
		try {
			HttpUpDownUtil2.cookie = "";
			response = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/billing/mobile/api/unsubbill",  params);
		} catch(Exception e) {}
		
		if(response == null || response.length() <= 0)
			return null;
				
		Map<String, Object> ret = null;
		
		try {

			JsonParser parser = new JsonParser();
			String resultKey = "result";
			String resultString = parser.parse(response).getAsJsonObject().get(resultKey).getAsString();
			String jsonString = URLDecoder.decode(getCipher().decrypt(resultString), "utf-8");
			JsonObject jsonObj = new JsonParser().parse(jsonString).getAsJsonObject();
			
			// A missing message or success field leaves ret null through the swallowed exception.
			String message = jsonObj.get("message").getAsString();
			int success = jsonObj.get("success").getAsInt();
			
			ret = new HashMap<String, Object>();
			ret.put("message", message);
			ret.put("success", success);
			
		}
		catch(Exception e) {}

		return ret;
	}

	//	orderbill接口，账单下单
	public final BillOrderInfo orderBill(String account, String billId, String detailId, double price, String companyId, String type, String priceMonth, String payType) {

		// 获取当前 UserSession 中的 UserInfo 对象
		UserInfo appUser = UserSession.getInstance().loadUserInfo();
		if (appUser == null)
			return null;
		
		Map<String, String> params;
		
		if(AppConfig.getTokenParams() != null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		}
		else {
			params = new LinkedHashMap<String, String>();
		}
		
		try {
			
			params.put(userNameKey, getCipher().encrypt(URLEncoder.encode(appUser.getUsername(), "utf-8")));
			params.put("account", getCipher().encrypt(URLEncoder.encode(account, "utf-8")));
			params.put("billId", getCipher().encrypt(URLEncoder.encode(billId, "utf-8")));
			params.put("detailId", getCipher().encrypt(URLEncoder.encode(detailId, "utf-8")));
			// String.valueOf(double) formats the price, so 12.5 is sent as "12.5" and 10 as
			// "10.0", not as whole cents.
			params.put("price", getCipher().encrypt(URLEncoder.encode(String.valueOf(price), "utf-8")));
			// companyId is sent under organCode, and priceMonth under month.
			params.put("organCode", getCipher().encrypt(URLEncoder.encode(companyId, "utf-8")));
			params.put("type", getCipher().encrypt(URLEncoder.encode(type, "utf-8")));
			params.put("userId", getCipher().encrypt(URLEncoder.encode(appUser.getUserid(), "utf-8")));
			params.put("month", getCipher().encrypt(URLEncoder.encode(priceMonth, "utf-8")));
			params.put("payType", getCipher().encrypt(URLEncoder.encode(payType, "utf-8")));
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		String response = null;
		
		try {
			HttpUpDownUtil2.cookie = "";
			response = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/billing/mobile/api/orderbill",  params);
		} catch(Exception e) {}
		
		if(response == null || response.length() <= 0)
			return null;
				
		BillOrderInfo orderInfo = null;
		
		try {
			
			JsonParser parser = new JsonParser();
			String resultKey = "result";
			String resultString = parser.parse(response).getAsJsonObject().get(resultKey).getAsString();
			String jsonString = URLDecoder.decode(getCipher().decrypt(resultString), "utf-8");
			JsonObject jsonObj = new JsonParser().parse(jsonString).getAsJsonObject();
			
			// The order is parsed only when the code is 200. Otherwise, or on any error, the
			// result is null.
			if(jsonObj.get("success").getAsInt() == 200) {
				JsonElement data = jsonObj.get("data");
				orderInfo = new Gson().fromJson(data.toString(), BillOrderInfo.class);
			}
		}
		catch(Exception e) {}
		
		return orderInfo;
	}

	//	billlist接口，获取账单列表
	public final List<BillInfo> getBillList(int id) {
		
		// 获取当前 UserSession 中的 UserInfo 对象
		UserInfo appUser = UserSession.getInstance().loadUserInfo();
		// The id argument is not sent to the server. It only decides whether the parsed list is
		// cached.
		if (appUser == null)
			return null;
		
		Map<String, String> params;
		
		if(AppConfig.getTokenParams() != null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		}
		else {
			params = new LinkedHashMap<String, String>();
		}
		
		try {
			
			params.put(userNameKey, getCipher().encrypt(URLEncoder.encode(appUser.getUsername(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		String response = null;
		
		try {
			HttpUpDownUtil2.cookie = "";
			response = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/billing/mobile/api/billlist",  params);
		} catch(Exception e) {}
		
		if(response == null || response.length() <= 0)
			return null;
				
		List<BillInfo> msgList = null;
		
		try {
			
			JsonParser parser = new JsonParser();
			String resultKey = "result";
			String resultString = parser.parse(response).getAsJsonObject().get(resultKey).getAsString();
			String jsonString = URLDecoder.decode(getCipher().decrypt(resultString), "utf-8");
			JsonObject jsonObj = new JsonParser().parse(jsonString).getAsJsonObject();
			
			if(jsonObj.get("success").getAsInt() == 200) {
				JsonElement data = jsonObj.get("data");
				Gson gson = new Gson(); 
				// Parsed into a List<BillInfo> through the token's generic type.
				msgList = gson.fromJson(data.toString(), new BillInfoTypeToken(this).getType()); 

				// Only id 1 replaces the cached "billList". Other ids return the fresh list and
				// leave the cache as it was.
				if(id == 1) {
					SharedPreferences settings = UserSession.getInstance().getCachePrefs();
					if(settings != null) {
						// The parsed list is serialized again with the same Gson, so the cache
						// holds exactly the fields BillInfo kept, not the raw reply.
						String billListJson = gson.toJson(msgList);
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("billList", encryptString(billListJson));
						editor.commit();
					}
				}
			}
		}
		catch(Exception e) {
			// Unlike most calls, this one prints the error. msgList is still null unless parsing
			// had already finished.
			e.printStackTrace();
		}

		return msgList;
	}

	//	billhistory接口，获取缴费记录
	public final List<BillHistoryInfo> getBillHistory(int id, int pageNum) {
		
		// 获取当前 UserSession 中的 UserInfo 对象
		UserInfo appUser = UserSession.getInstance().loadUserInfo();
		if (appUser == null)
			return null;
		
		Map<String, String> params;
		
		if(AppConfig.getTokenParams() != null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		}
		else {
			params = new LinkedHashMap<String, String>();
		}
		
		try {
			
			params.put(userNameKey, getCipher().encrypt(URLEncoder.encode(appUser.getUsername(), "utf-8")));
			// id is sent as page and pageNum as pageNum, both as decimal text, so (2, 10) sends
			// "2" and "10".
			params.put("page", getCipher().encrypt(URLEncoder.encode(String.valueOf(id), "utf-8")));
			params.put("pageNum", getCipher().encrypt(URLEncoder.encode(String.valueOf(pageNum), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		String response = null;
		
		try {
			HttpUpDownUtil2.cookie = "";
			response = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/billing/mobile/api/billhistory",  params);
		} catch(Exception e) {}
		
		if(response == null || response.length() <= 0)
			return null;
				
		List<BillHistoryInfo> msgList = null;
		
		try {
			
			JsonParser parser = new JsonParser();
			String resultKey = "result";
			String resultString = parser.parse(response).getAsJsonObject().get(resultKey).getAsString();
			String jsonString = URLDecoder.decode(getCipher().decrypt(resultString), "utf-8");
			JsonObject jsonObj = new JsonParser().parse(jsonString).getAsJsonObject();
			
			if(jsonObj.get("success").getAsInt() == 200) {
				JsonElement data = jsonObj.get("data");
				Gson gson = new Gson(); 
				msgList = gson.fromJson(data.toString(), new BillHistoryTypeToken(this).getType()); 

				// Only id 1 overwrites "billHistoryList", so fetching later pages never replaces
				// the cached first page.
				if(id == 1) {
					SharedPreferences settings = UserSession.getInstance().getCachePrefs();
					if(settings != null) {
						String billListJson = gson.toJson(msgList);
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("billHistoryList", encryptString(billListJson));
						editor.commit();
					}
				}
			}
		}
		catch(Exception e) {}

		return msgList;
	}

	//	syncallback接口，回传订单状态
	public final Map<String, Object> syncCallback(String account, String orderNum, String payType, String processResult) {

		// 获取当前 UserSession 中的 UserInfo 对象
		UserInfo appUser = UserSession.getInstance().loadUserInfo();
		// Follows the same request pattern with four call-specific fields.
		if (appUser == null)
			return null;
		
		Map<String, String> params;
		
		if(AppConfig.getTokenParams() != null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		}
		else {
			params = new LinkedHashMap<String, String>();
		}
		
		try {
			
			params.put(userNameKey, getCipher().encrypt(URLEncoder.encode(appUser.getUsername(), "utf-8")));
			params.put("orderId", getCipher().encrypt(URLEncoder.encode(account, "utf-8")));
			params.put("payType", getCipher().encrypt(URLEncoder.encode(orderNum, "utf-8")));
			params.put("orderStatus", getCipher().encrypt(URLEncoder.encode(payType, "utf-8")));
			params.put("reason", getCipher().encrypt(URLEncoder.encode(processResult, "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		String response = null;
		
		try {
			HttpUpDownUtil2.cookie = "";
			response = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/billing/mobile/api/syncallback",  params);
		} catch(Exception e) {}
		
		if(response == null || response.length() <= 0)
			return null;
				
		Map<String, Object> ret = null;
		
		try {
			
			JsonParser parser = new JsonParser();
			String resultKey = "result";
			String resultString = parser.parse(response).getAsJsonObject().get(resultKey).getAsString();
			String jsonString = URLDecoder.decode(getCipher().decrypt(resultString), "utf-8");
			JsonObject jsonObj = new JsonParser().parse(jsonString).getAsJsonObject();
			
			String message = jsonObj.get("message").getAsString();
			// Returns message and success for any code, and null if either field is missing.
			int success = jsonObj.get("success").getAsInt();
			
			ret = new HashMap<String, Object>();
			ret.put("message", message);
			ret.put("success", success);
			
		}
		catch(Exception e) {}

		return ret;
	}

	//	yuninfoandroid接口，请求支付信息
	public static Map<String, Object> requestUnionPay(String appAddress, String orderId, double price, String account, String name, String type, String payType) {

		// 获取当前 UserSession 中的 UserInfo 对象
		UserInfo appUser = UserSession.getInstance().loadUserInfo();
		// Unlike the other calls, the user check only gates the request. The parameters below are
		// sent as plain strings, with neither URL encoding nor DES.
		if (appUser == null)
			return null;
		
		Map<String, String> params;
		
		if(AppConfig.getTokenParams() != null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		}
		else {
			params = new LinkedHashMap<String, String>();
		}
		
		try {
			
			// A new formatter is created on each call, so no SimpleDateFormat instance is shared
			// between threads.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
			
			params.put("username", appUser.getUsername());
			params.put("notifyurl", appAddress);
			params.put("orderno", orderId);
			// merdate is the device's current date as eight digits: year, month and day.
			params.put("merdate", dateFormat.format(new Date()));
			// The amount is in cents, rounded rather than truncated. For example, 0.29 * 100 is
			// 28.999999999999996 in double arithmetic: a cast would send 28, while Math.round
			// sends 29.
			params.put("amount",  String.valueOf(Math.round(price * 100)));
			params.put("goodsname", name);
			params.put("goodsinf", account);
			params.put("paydate", type);
			params.put("paytype", payType);

		} catch (Exception e) {e.printStackTrace();}
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		String response = null;
		
		try {
			HttpUpDownUtil2.cookie = "";
			// This request goes to a different server path, and its reply is read directly rather
			// than unwrapped from an encrypted "result".
			response = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/wdpay/upay/yuninfoandroid",  params);
		} catch(Exception e) {}
		
		if(response == null || response.length() <= 0)
			return null;
				
		Map<String, Object> ret = null;
		
		try {
			
			// The success defaults are filled in before parsing. If a later field is missing, the
			// swallowed exception returns a partial map. For example, payType "1" with no "sign"
			// yields message, success and timestamp only.
			ret = new HashMap<String, Object>();
			ret.put("message", "成功");
			ret.put("success", 200);

			JsonParser parser = new JsonParser();
			JsonObject jsonObj = parser.parse(response).getAsJsonObject();
			
			// payType "1" expects timestamp, sign, noncestr and prepayid, and "2" expects
			// orderInfo and mysigncod. Any other value returns only the defaults. A null payType
			// throws here and also returns only the defaults.
			if(payType.equalsIgnoreCase("1")) {
				ret.put("timestamp", jsonObj.get("timestamp").getAsString());
				ret.put("sign", jsonObj.get("sign").getAsString());
				ret.put("noncestr", jsonObj.get("noncestr").getAsString());
				ret.put("prepayid", jsonObj.get("prepayid").getAsString());
			}
			else if(payType.equalsIgnoreCase("2")) {
				ret.put("orderInfo", jsonObj.get("orderInfo").getAsString());
				ret.put("mysigncod", jsonObj.get("mysigncod").getAsString());				
			}

		} catch(Exception e) {
		}

		return ret;
	}

	//	paymode接口，获取支付方式列表
	public final List<PaymodeInfo> getPaymodeList() {
		
		// 获取当前 UserSession 中的 UserInfo 对象
		UserInfo appUser = UserSession.getInstance().loadUserInfo();
		if (appUser == null)
			return null;
		
		Map<String, String> params;
		
		if(AppConfig.getTokenParams() != null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		}
		else {
			params = new LinkedHashMap<String, String>();
		}
		
		try {
			
			params.put(userNameKey, getCipher().encrypt(URLEncoder.encode(appUser.getUsername(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		String response = null;
		
		try {
			HttpUpDownUtil2.cookie = "";
			response = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/billing/mobile/api/paymode",  params);
		} catch(Exception e) {}
		
		if(response == null || response.length() <= 0)
			return null;
				
		List<PaymodeInfo> msgList = null;
		
		try {
			
			JsonParser parser = new JsonParser();
			String resultKey = "result";
			String resultString = parser.parse(response).getAsJsonObject().get(resultKey).getAsString();
			String jsonString = URLDecoder.decode(getCipher().decrypt(resultString), "utf-8");
			JsonObject jsonObj = new JsonParser().parse(jsonString).getAsJsonObject();
			
			// data is read before the code check but used only when the code is 200.
			JsonElement data = jsonObj.get("data");
			if(jsonObj.get("success").getAsInt() == 200) {
				Gson gson = new Gson(); 
				msgList = gson.fromJson(data.toString(), new PaymodeTypeToken(this).getType()); 

				// Every successful call replaces "billPaymodeList", with no page or id condition.
				SharedPreferences settings = UserSession.getInstance().getCachePrefs();
				if(settings != null) {
					String paymodeJson = gson.toJson(msgList);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("billPaymodeList", encryptString(paymodeJson));
					editor.commit();
				}
			}
		}
		catch(Exception e) {}

		return msgList;
	}

	//	billscan接口，根据账单码获取账号信息
	public final Map<String, Object> scanBill(String code) {

		// 获取当前 UserSession 中的 UserInfo 对象
		UserInfo appUser = UserSession.getInstance().loadUserInfo();
		if (appUser == null)
			return null;
		
		Map<String, String> params;
		
		if(AppConfig.getTokenParams() != null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		}
		else {
			params = new LinkedHashMap<String, String>();
		}
		
		try {
			
			params.put(userNameKey, getCipher().encrypt(URLEncoder.encode(appUser.getUsername(), "utf-8")));
			params.put("code", getCipher().encrypt(URLEncoder.encode(code, "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		String response = null;
		
		try {
			HttpUpDownUtil2.cookie = "";
			response = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/billing/mobile/api/billscan",  params);
		} catch(Exception e) {}
		
		if(response == null || response.length() <= 0)
			return null;
				
		Map<String, Object> ret = null;
		
		try {
			
			JsonParser parser = new JsonParser();
			String resultKey = "result";
			String resultString = parser.parse(response).getAsJsonObject().get(resultKey).getAsString();
			String jsonString = URLDecoder.decode(getCipher().decrypt(resultString), "utf-8");
			JsonObject jsonObj = new JsonParser().parse(jsonString).getAsJsonObject();
			
			String message = jsonObj.get("message").getAsString();
			int success = jsonObj.get("success").getAsInt();
			
			ret = new HashMap<String, Object>();
			ret.put("message", message);
			ret.put("success", success);
			
			// On 200 the map also carries account, companyId and type from the data object. If one
			// is missing, the swallowed exception returns message and success plus any fields
			// already added.
			if(success == 200) {
				JsonObject dataObj = jsonObj.get("data").getAsJsonObject();
				ret.put("account", dataObj.get("account").getAsString());
				ret.put("companyId", dataObj.get("companyId").getAsString());
				ret.put("type", dataObj.get("type").getAsString());
			}
		}
		catch(Exception e) {}

		return ret;
	}

	//	dataver接口，获取各类数据版本
	public final Map<String, String> getDataVersions() {
		
		// 获取当前 UserSession 中的 UserInfo 对象
		UserInfo appUser = UserSession.getInstance().loadUserInfo();
		if (appUser == null)
			return null;
		
		Map<String, String> params;
		
		if(AppConfig.getTokenParams() != null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		}
		else {
			params = new LinkedHashMap<String, String>();
		}
		
		try {
			
			params.put(userNameKey, getCipher().encrypt(URLEncoder.encode(appUser.getUsername(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		String response = null;
		
		try {
			HttpUpDownUtil2.cookie = "";
			response = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/billing/mobile/api/dataver",  params);
		} catch(Exception e) {}
		
		if(response == null || response.length() <= 0)
			return null;
				
		Map<String, String> ret = null;
		
		try {
			
			JsonParser parser = new JsonParser();
			String resultKey = "result";
			String resultString = parser.parse(response).getAsJsonObject().get(resultKey).getAsString();
			String jsonString = URLDecoder.decode(getCipher().decrypt(resultString), "utf-8");
			JsonObject jsonObj = new JsonParser().parse(jsonString).getAsJsonObject();
			
			String message = jsonObj.get("message").getAsString();
			int success = jsonObj.get("success").getAsInt();
			
			// success is stored as text, such as "200", because this map holds only strings.
			ret = new HashMap<String, String>();
			ret.put("message", message);
			ret.put("success", String.valueOf(success));
			
			if(success == 200) {
				// 以 code 为键保存每类数据的版本号
				JsonArray data = jsonObj.get("data").getAsJsonArray();
				// Each entry maps its code to its version in the same map that holds message and
				// success. A repeated code keeps the last version, and a code named "message" or
				// "success" would overwrite that status entry.
				for(int i = 0; i < data.size(); i++) {
					JsonObject versionObj = data.get(i).getAsJsonObject();
					ret.put(versionObj.get("code").getAsString(), versionObj.get("version").getAsString());
				}
			}
		}
		catch(Exception e) {}

		return ret;
	}

	//	servicelist接口，获取服务单位列表
	public final List<UnitList> getServiceList() {
		
		// 获取当前 UserSession 中的 UserInfo 对象
		UserInfo appUser = UserSession.getInstance().loadUserInfo();
		if (appUser == null)
			return null;
		
		Map<String, String> params;
		
		if(AppConfig.getTokenParams() != null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		}
		else {
			params = new LinkedHashMap<String, String>();
		}
		
		try {
			
			params.put(userNameKey, getCipher().encrypt(URLEncoder.encode(appUser.getUsername(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		String response = null;
		
		try {
			HttpUpDownUtil2.cookie = "";
			response = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/billing/mobile/api/servicelist",  params);
		} catch(Exception e) {}
		
		if(response == null || response.length() <= 0)
			return null;
				
		List<UnitList> msgList = null;
		
		try {
			
			JsonParser parser = new JsonParser();
			String resultKey = "result";
			String resultString = parser.parse(response).getAsJsonObject().get(resultKey).getAsString();
			String jsonString = URLDecoder.decode(getCipher().decrypt(resultString), "utf-8");

			JsonObject jsonObj = new JsonParser().parse(jsonString).getAsJsonObject();
			
			// A non-200 code returns null before the cache is touched.
			if(jsonObj.get("success").getAsInt() != 200)
				return null;
			
			JsonElement data = jsonObj.get("data");
			Gson gson = new Gson(); 
			msgList = gson.fromJson(data.toString(), new UnitListToken(this).getType()); 

            // Copies each category's name and alipayAppId onto every unit in it, so a unit
            // returned alone by getUnitById still carries them. If this loop throws, for example
            // on a null unit list, the swallowed error skips the cache write, but msgList is still
            // returned.
            try {
    			for(int i = 0; i < msgList.size(); i++) {
    				
    				UnitList serviceConfig = msgList.get(i);
    				String typeName = serviceConfig.getName();
    				String alipayAppId = serviceConfig.getAlipayAppId();
    				List<UnitInfo> unitList = serviceConfig.getList();
    				for(int j = 0; j < unitList.size(); j++) {
    					
    					UnitInfo unit = unitList.get(j);
    					unit.setTypeName(typeName);
    					unit.setAlipayAppId(alipayAppId);
    				}
    			}

				// Writes the enriched list to "billUnitList", the entry that getCachedUnitList and
				// getUnitsByType read.
				SharedPreferences settings = UserSession.getInstance().getCachePrefs();
				if(settings != null) {
					String unitJson = gson.toJson(msgList);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("billUnitList", encryptString(unitJson));
					editor.commit();
				}
			}
            catch(Exception e) {
            }
		}
		catch(Exception e) {}
		
		return msgList;
	}

	//	billdetail接口，获取SF账单详情
	public final BillDetail_SF_Info getSfBillDetail(String billId, String account, String companyId, String detailId, String priceMonth) {

		// 获取当前 UserSession 中的 UserInfo 对象
		UserInfo appUser = UserSession.getInstance().loadUserInfo();
		if (appUser == null)
			return null;

		Map<String, String> params;
		
		if(AppConfig.getTokenParams() != null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		}
		else {
			params = new LinkedHashMap<String, String>();
		}
		
		try {
			
			params.put(userNameKey, getCipher().encrypt(URLEncoder.encode(appUser.getUsername(), "utf-8")));
			params.put("billId", getCipher().encrypt(URLEncoder.encode(billId, "utf-8")));
			params.put("account", getCipher().encrypt(URLEncoder.encode(account, "utf-8")));
			params.put("companyId", getCipher().encrypt(URLEncoder.encode(companyId, "utf-8")));
			params.put("detailId", getCipher().encrypt(URLEncoder.encode(detailId, "utf-8")));
			params.put("month", getCipher().encrypt(URLEncoder.encode(priceMonth, "utf-8")));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		String response = null;
		
		try {
			HttpUpDownUtil2.cookie = "";
			// The SF, DF and RQ detail calls send the same fields to the same URL. Only the class
			// the reply is mapped into differs.
			response = HttpUpDownUtil2.fetchText(getBillDetailUrl(),  params);
		} catch(Exception e) {}
		
		if(response == null || response.length() <= 0)
			return null;
				
		BillDetail_SF_Info billDetail = null;
		
		try {
			
			JsonParser parser = new JsonParser();
			String resultKey = "result";
			String resultString = parser.parse(response).getAsJsonObject().get(resultKey).getAsString();
			String jsonString = URLDecoder.decode(getCipher().decrypt(resultString), "utf-8");
			JsonObject jsonObj = new JsonParser().parse(jsonString).getAsJsonObject();
			
			// A non-200 code returns null.
			if(jsonObj.get("success").getAsInt() != 200)
				return null;
			
			JsonElement data = jsonObj.get("data");
			Gson gson = new Gson(); 
			// Gson fills the top-level fields. The values inside the nested "more" object are then
			// copied in through setters.
			billDetail = gson.fromJson(data.toString(), BillDetail_SF_Info.class);
			JsonObject dataObj = data.getAsJsonObject();
			JsonObject moreObj = dataObj.get("more").getAsJsonObject();
			
			// billDetail is already assigned when these setters run, so a missing "more" field
			// does not give null. The caught exception returns a partly filled object. For
			// example, if feedCost is missing, only nextCopy is set from "more".
			billDetail.setNextCopy(moreObj.get("nextCopy").getAsString());
			billDetail.setFeedCost(moreObj.get("feedCost").getAsString());
			billDetail.setFeedPrice(moreObj.get("feedPrice").getAsString());
			billDetail.setFeedCount(moreObj.get("feedCount").getAsString());
			billDetail.setDrainageCost(moreObj.get("drainageCost").getAsString());
			billDetail.setDrainageCount(moreObj.get("drainageCount").getAsString());
			billDetail.setDrainagePrice(moreObj.get("drainagePrice").getAsString());
			
			billDetail.setNowNum(moreObj.get("nowNum").getAsString());
			billDetail.setCost(moreObj.get("cost").getAsString());
		}
		catch(Exception e) {}
		
		return billDetail;
	}
	
	//	billdetail接口，获取DF账单详情
	public final BillDetail_DF_Info getDfBillDetail(String billId, String account, String companyId, String detailId, String priceMonth) {

		// 获取当前 UserSession 中的 UserInfo 对象
		UserInfo appUser = UserSession.getInstance().loadUserInfo();
		// Same request as getSfBillDetail. Only the reply's "more" fields differ.
		if (appUser == null)
			return null;
		
		Map<String, String> params;
		
		if(AppConfig.getTokenParams() != null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		}
		else {
			params = new LinkedHashMap<String, String>();
		}
		
		try {
			
			params.put(userNameKey, getCipher().encrypt(URLEncoder.encode(appUser.getUsername(), "utf-8")));
			params.put("billId", getCipher().encrypt(URLEncoder.encode(billId, "utf-8")));
			params.put("account", getCipher().encrypt(URLEncoder.encode(account, "utf-8")));
			params.put("companyId", getCipher().encrypt(URLEncoder.encode(companyId, "utf-8")));
			params.put("detailId", getCipher().encrypt(URLEncoder.encode(detailId, "utf-8")));
			params.put("month", getCipher().encrypt(URLEncoder.encode(priceMonth, "utf-8")));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		String response = null;
		
		try {
			HttpUpDownUtil2.cookie = "";
			response = HttpUpDownUtil2.fetchText(getBillDetailUrl(),  params);
		} catch(Exception e) {}
		
		if(response == null || response.length() <= 0)
			return null;
				
		BillDetail_DF_Info billDetail = null;
		
		try {
			
			JsonParser parser = new JsonParser();
			String resultKey = "result";
			String resultString = parser.parse(response).getAsJsonObject().get(resultKey).getAsString();
			String jsonString = URLDecoder.decode(getCipher().decrypt(resultString), "utf-8");
			JsonObject jsonObj = new JsonParser().parse(jsonString).getAsJsonObject();
			
			if(jsonObj.get("success").getAsInt() != 200)
				return null;
			
			JsonElement data = jsonObj.get("data");
			Gson gson = new Gson(); 
			billDetail = gson.fromJson(data.toString(), BillDetail_DF_Info.class);
			JsonObject dataObj = data.getAsJsonObject();
			JsonObject moreObj = dataObj.get("more").getAsJsonObject();
			
			// As in the SF case, a missing field stops the copying and returns the fields set so
			// far.
			billDetail.setNextCopy(moreObj.get("nextCopy").getAsString());
			billDetail.setTopCount(moreObj.get("topCount").getAsString());
			billDetail.setTopCount(moreObj.get("topCount").getAsString());

			// The "top" values and then the "low" values are copied as strings, with no numeric
			// parsing.
			billDetail.setTopPrveNum(moreObj.get("topPrveNum").getAsString());
			billDetail.setTopNowNum(moreObj.get("topNowNum").getAsString());
			billDetail.setTopCost(moreObj.get("topCost").getAsString());
			billDetail.setTopPrice(moreObj.get("topPrice").getAsString());
			
			billDetail.setLowCount(moreObj.get("lowCount").getAsString());
			billDetail.setLowPrveNum(moreObj.get("lowPrveNum").getAsString());
			billDetail.setLowNowNum(moreObj.get("lowNowNum").getAsString());
			billDetail.setLowCost(moreObj.get("lowCost").getAsString());
			billDetail.setLowPrice(moreObj.get("lowPrice").getAsString());
		}
		catch(Exception e) {}
		
		return billDetail;
	}
	
	//	billdetail接口，获取RQ账单详情
	public final BillDetail_RQ_Info getRqBillDetail(String billId, String account, String companyId, String detailId, String priceMonth) {

		// 获取当前 UserSession 中的 UserInfo 对象
		UserInfo appUser = UserSession.getInstance().loadUserInfo();
		// Same request as the other detail calls, with the reply mapped to the RQ class.
		if (appUser == null)
			return null;
		
		Map<String, String> params;
		
		if(AppConfig.getTokenParams() != null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		}
		else {
			params = new LinkedHashMap<String, String>();
		}
		
		try {
			
			params.put(userNameKey, getCipher().encrypt(URLEncoder.encode(appUser.getUsername(), "utf-8")));
			params.put("billId", getCipher().encrypt(URLEncoder.encode(billId, "utf-8")));
			params.put("account", getCipher().encrypt(URLEncoder.encode(account, "utf-8")));
			params.put("companyId", getCipher().encrypt(URLEncoder.encode(companyId, "utf-8")));
			params.put("detailId", getCipher().encrypt(URLEncoder.encode(detailId, "utf-8")));
			params.put("month", getCipher().encrypt(URLEncoder.encode(priceMonth, "utf-8")));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		String response = null;
		
		try {
			HttpUpDownUtil2.cookie = "";
			response = HttpUpDownUtil2.fetchText(getBillDetailUrl(),  params);
		} catch(Exception e) {}
		
		if(response == null || response.length() <= 0)
			return null;
				
		BillDetail_RQ_Info billDetail = null;
		
		try {
			
			JsonParser parser = new JsonParser();
			String resultKey = "result";
			String resultString = parser.parse(response).getAsJsonObject().get(resultKey).getAsString();
			String jsonString = URLDecoder.decode(getCipher().decrypt(resultString), "utf-8");
			JsonObject jsonObj = new JsonParser().parse(jsonString).getAsJsonObject();
			
			if(jsonObj.get("success").getAsInt() != 200)
				return null;
			
			JsonElement data = jsonObj.get("data");
			Gson gson = new Gson(); 
			billDetail = gson.fromJson(data.toString(), BillDetail_RQ_Info.class);
			JsonObject dataObj = data.getAsJsonObject();
			JsonObject moreObj = dataObj.get("more").getAsJsonObject();
			
			// These five "more" values are copied as strings. A missing one returns the object
			// with only the earlier fields filled.
			billDetail.setNextCopy(moreObj.get("nextCopy").getAsString());
			billDetail.setPrveNum(moreObj.get("prveNum").getAsString());
			billDetail.setNowNum(moreObj.get("nowNum").getAsString());
			billDetail.setCost(moreObj.get("cost").getAsString());
			billDetail.setPrice(moreObj.get("price").getAsString());
		}
		catch(Exception e) {}
		
		return billDetail;
	}
	
	private DesCipher getCipher() {
		
		// Builds the cipher on first use. If construction throws, the error is printed and null is
		// returned. Every encrypt call then throws, the caught errors print, requests go out
		// without the encrypted fields, and the decrypt of any reply fails, so parsing ends in
		// null.
		if(cipher == null) {
			try {
				this.cipher = new DesCipher(cipherKey);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		
		return cipher;
	}

	/**
	 * Single endpoint shared by the SF, DF and RQ detail requests.
	 */
	private static String getBillDetailUrl() {
		return AppConfig.serverAddress + "/billing/mobile/api/billdetail";
	}
}
