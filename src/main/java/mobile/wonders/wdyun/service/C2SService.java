/*
 * Wraps the client's HTTP calls to the server API. Each request method fills an ordered parameter
 * map and sends it by GET or POST through HttpClientUtil once the network check passes, then maps
 * the reply with Gson. The URL builders all start from APIConfig.BASE_URL, and the request methods
 * call them to pick the endpoint. Failures share one path: a missing network is reported to
 * CommonErrorHandler, and a request that throws leaves the body null. The handler's isRequestError
 * check then decides whether null is returned before any parsing, and the three service-response
 * methods also store each parsed reply as a local dialog record.
 */
package mobile.wonders.wdyun.service;

import com.google.gson.Gson;
import com.belvalin.wonserver.po.C2S.C2STextInfo;
import com.belvalin.wonserver.po.S2C.client.S2CMenu;
import com.belvalin.wonserver.po.S2C.client.S2CServiceListInfo;
import com.belvalin.wonserver.po.S2C.client.S2CServiceResponseInfo;

import java.net.URLDecoder;
import java.util.LinkedHashMap;

import mobile.wonders.wdyun.config.APIConfig;
import mobile.wonders.wdyun.context.SystemContext;
import mobile.wonders.wdyun.handler.CommonErrorHandler;
import com.welvoria.mobile.base.core.service.update.CommonInfo;
import mobile.wonders.wdyun.po.LocalDialogInfo;
import mobile.wonders.wdyun.po.ServiceTypeInfo;
import mobile.wonders.wdyun.po.UserInfo;
import mobile.wonders.wdyun.util.HttpClientUtil;
import mobi.welvoria.apps.android.shsmy.phone.utils.AssetLoader;

public class C2SService {
	/**
	 * Holds the one shared instance; getInstance fills it on first use and hands the same object
	 * to every later caller.
	 */
	public static C2SService instance;
	
	private C2SService(){
		
	}
	
	/**
	 * Creates the instance on the first call and returns that same object afterwards; with the
	 * constructor private, this is the only way to obtain one.
	 */
	public static C2SService getInstance(){
		if(instance == null){
			instance = new C2SService();
		}
		return instance;
	}
	
	/**
	 * Parameter names sent to the server; they are instance fields, not static, so callers reach
	 * them through getInstance().
	 */
	public final String REQUEST_ACTION = "action";
	public final String REQUEST_JSON = "json";
	
	public final String REQUEST_EMAIL = "email";
	public final String REQUEST_PWD = "pwd";
	
	public final String REQUEST_IDCODE = "idcode";
	public final String REQUEST_UNAME = "uname";
	
	public final String REQUEST_SID="sid";
	
	public final String REQUEST_CTIME = "createtime";
	public final String REQUEST_KEY = "key";
	
	public final String REQUEST_PHONE = "phone";
	public final String REQUEST_DEVICEID = "deviceid";
	
	public final String REQUEST_KEYWORD = "keyword";
	
	public final String REQUEST_CHANNELID = "channelid";
	public final String REQUEST_EVENT = "event";
	public final String REQUEST_UID = "uid";
	
	/**
	 * Reads a bundled JSON asset through the app context held by SystemContext, giving fixed text
	 * without any network call.
	 */
	private  String testClick() {
		return AssetLoader.readAssetText(SystemContext.getInstance().getContext(), "testclick.json");
	}
	
	private  String testMenu() {
		return AssetLoader.readAssetText(SystemContext.getInstance().getContext(), "test.json");
	}
	
	
	/* 登录、注册的方法 */
	public  UserInfo getLoginResp(String email, String pwd) {
		UserInfo ui = null;
		// LinkedHashMap keeps insertion order, so the map yields email before pwd when
		// HttpClientUtil builds the request.
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put(REQUEST_EMAIL, email);
		map.put(REQUEST_PWD, pwd);
		String html = null;
		
		
		// The request is attempted only when a network connection is reported; otherwise the
		// shared error handler is told and html stays null.
		if(HttpClientUtil.isNetworkAvailable(SystemContext.getInstance().getContext())){
			try {
				// Login posts with a null header map, while the list, menu and event calls pass
				// the stored user's header map.
				html = HttpClientUtil.downWithPostMethod(getLoginApiUrl(), map,null);
			} catch (Exception e) {}
		}else{
			CommonErrorHandler.getInstance().netError();
		}	
		

		// Both an offline device and an exception thrown by the request reach this check with html
		// still null; when it reports an error, the method returns null without parsing.
		if(CommonErrorHandler.getInstance().isRequestError(html)){
			return ui;	
		}else{
			try {
				// The body is URL-decoded as UTF-8 before Gson maps it; a decode or parse
				// exception is printed, and the method then returns null.
				String xxx = URLDecoder.decode(html,"utf-8");
				ui = new Gson().fromJson(xxx, UserInfo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	
		return ui;
	}

	/**
	 * Same flow as getLoginResp, adding uname, idcode and phone to the posted form and using the
	 * registration URL.
	 */
	public  UserInfo getRegisterResp(String email, String pwd,String uname,String idcode,String phone) {
		UserInfo ui = null;
		
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put(REQUEST_EMAIL, email);
		map.put(REQUEST_PWD, pwd);
		map.put(REQUEST_UNAME, uname);
		map.put(REQUEST_IDCODE, idcode);
		map.put(REQUEST_PHONE, phone);
		String html = null;
		
		if(HttpClientUtil.isNetworkAvailable(SystemContext.getInstance().getContext())){
			try {
				html = HttpClientUtil.downWithPostMethod(getRegisterApiUrl(), map,null);
			} catch (Exception e) {}
		}else{
			CommonErrorHandler.getInstance().netError();
		}	
		

		if(CommonErrorHandler.getInstance().isRequestError(html)){
			return ui;	
		}else{
			try {
				String xxx = URLDecoder.decode(html, "utf-8");
				ui = new Gson().fromJson(xxx, UserInfo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	
		return ui;
	}

	/**
	 * The login path is BASE_URL plus /login/client; the registration URL below appends /reg to
	 * that same path.
	 */
	public String getLoginApiUrl() {
		return APIConfig.BASE_URL + "/login/client";
	}
	
	public String getRegisterApiUrl() {
		return APIConfig.BASE_URL + "/login/client/reg";
	}
	
	
	
	public String getBaseApiUrl() {
		return APIConfig.BASE_URL;
	}
	
	/* ---------服务列表部分--------- */
	
	public String getServiceListApiUrl() {
		return getBaseApiUrl() + "/client/servicelist";
	}
	
	public String getServiceListAttentionApiUrl() {
		return getBaseApiUrl() + "/client/attentionlist";
	}
	public String getListByKeyUrl() {
		return getBaseApiUrl() + "/client/servicelistbykey";
	}
	public String getAttentionUrl() {
		return getBaseApiUrl() + "/client/attentionbind";
	}
	public String getCancelAttentionUrl() {
		return getBaseApiUrl() + "/client/attentionunbind";
	}
	
	
	/**
	 * Page number and page size arrive as strings and are sent unchanged as GET parameters with
	 * the user's headers; the reply is decoded and mapped as in the login flow.
	 */
	public S2CServiceListInfo getServiceList(String servicetype, String pageNo, String pageSize) {
		S2CServiceListInfo sli = null;

		
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		
		map.put("servicetype", servicetype);
		map.put("pageno", pageNo);
		map.put("pagesize", pageSize);
		
		String html = null;
		
		if(HttpClientUtil.isNetworkAvailable(SystemContext.getInstance().getContext())){
			try {
				// UserInfo.resume() supplies the stored user whose header map goes out with the
				// request.
				html = HttpClientUtil.downWithGetMethod(getServiceListApiUrl(), map,UserInfo.resume().getHeaderMap());
			} catch (Exception e) {
				
			}
		}else{
			CommonErrorHandler.getInstance().netError();
		}	 
		
		
		if(CommonErrorHandler.getInstance().isRequestError(html)){
			return sli;	
		}else{
			try {
				String xxx = URLDecoder.decode(html, "utf-8");
				sli = new Gson().fromJson(xxx, S2CServiceListInfo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	
		return sli;
	}
	
	
	/**
	 * Keyword search sends a single parameter to the by-key endpoint and returns the same list
	 * type as getServiceList.
	 */
	public S2CServiceListInfo getServiceListByKey(String keyword) {
		S2CServiceListInfo sli = null;

		
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		
		map.put(REQUEST_KEYWORD, keyword);
		
		String html = null;
		
		if(HttpClientUtil.isNetworkAvailable(SystemContext.getInstance().getContext())){
			try {
				html = HttpClientUtil.downWithGetMethod(getListByKeyUrl(), map,UserInfo.resume().getHeaderMap());
			} catch (Exception e) {
				
			}
		}else{
			CommonErrorHandler.getInstance().netError();
		}	 
		
		
		if(CommonErrorHandler.getInstance().isRequestError(html)){
			return sli;	
		}else{
			try {
				String xxx = URLDecoder.decode(html, "utf-8");
				sli = new Gson().fromJson(xxx, S2CServiceListInfo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	
		return sli;
	}
	
	/**
	 * Posts the service id to the bind endpoint; the caller gets the server's CommonInfo reply, or
	 * null if the network, request or parse step fails.
	 */
	public CommonInfo addAttentionService(String sid) {
		CommonInfo ci = null;
		
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put(REQUEST_SID, sid);
		
		String html = null;
		
		if(HttpClientUtil.isNetworkAvailable(SystemContext.getInstance().getContext())){
			try {
				html = HttpClientUtil.downWithPostMethod(getAttentionUrl(), map,UserInfo.resume().getHeaderMap());
			} catch (Exception e) {
				
			}
		}else{
			CommonErrorHandler.getInstance().netError();
		}
		
		if(CommonErrorHandler.getInstance().isRequestError(html)){
			return ci;
		}else{
			try {
				String xxx = URLDecoder.decode(html, "utf-8");
				ci = new Gson().fromJson(xxx, CommonInfo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return ci;
	}
	
	/**
	 * Mirror of addAttentionService that posts the same sid to the unbind endpoint.
	 */
	public CommonInfo cancelAttentionService(String sid) {
		CommonInfo ci = null;
		
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put(REQUEST_SID, sid);
		
		String html = null;
		
		if(HttpClientUtil.isNetworkAvailable(SystemContext.getInstance().getContext())){
			try {
				html = HttpClientUtil.downWithPostMethod(getCancelAttentionUrl(), map,UserInfo.resume().getHeaderMap());
			} catch (Exception e) {
				
			}
		}else{
			CommonErrorHandler.getInstance().netError();
		}
		
		if(CommonErrorHandler.getInstance().isRequestError(html)){
			return ci;	
		}else{
			try {
				String xxx = URLDecoder.decode(html, "utf-8");
				ci = new Gson().fromJson(xxx, CommonInfo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return ci;
	}
	
	/**
	 * Takes no arguments and sends a null query map, so the only request data beyond the URL is
	 * the user's header map.
	 */
	public S2CServiceListInfo getAttentionedServiceList() {
		S2CServiceListInfo sli = null;
		
		String html = null;
		
		if(HttpClientUtil.isNetworkAvailable(SystemContext.getInstance().getContext())){
			try {
				html = HttpClientUtil.downWithGetMethod(getServiceListAttentionApiUrl(), null,UserInfo.resume().getHeaderMap());
			} catch (Exception e) {
				
			}
		}else{
			CommonErrorHandler.getInstance().netError();
		}
		
		if(CommonErrorHandler.getInstance().isRequestError(html)){
			return sli;	
		}else{
			try {
				String xxx = URLDecoder.decode(html, "utf-8");
				sli = new Gson().fromJson(xxx, S2CServiceListInfo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return sli;
	}
	
	
	/* ---------服务列表部分 结束--------- */
	
	/* -------- 多级分类列表部分 -------*/
	public ServiceTypeInfo getServiceTypeList(String servicetype) {
		ServiceTypeInfo psi = null;
		
		
		String html = null;
		
		// The network check still gates this step, but the text comes from the bundled
		// typestest.txt asset instead of an HTTP request.
		if(HttpClientUtil.isNetworkAvailable(SystemContext.getInstance().getContext())){
			try {
				html = AssetLoader.readAssetText(SystemContext.getInstance().getContext(),"typestest.txt");
			} catch (Exception e) {
				
			}
		}else{
			CommonErrorHandler.getInstance().netError();
		}	 
		
		
		if(CommonErrorHandler.getInstance().isRequestError(html)){
			return psi;	
		}else{
			try {
				String xxx = URLDecoder.decode(html, "utf-8");
				psi = new Gson().fromJson(xxx, ServiceTypeInfo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	


		return psi;
	}
	/* -------- 多级分类列表部分 结束 -------*/
	
	/* -------- 菜单按钮部分 -------*/
	public String getMenuApiUrl(String sid) {
		// Example: sid "42" gives BASE_URL + "/client/menu/info/42".
		return getBaseApiUrl() + "/client/menu/info/" + sid;
	}
	
	public S2CMenu getMenuButton(String sid) {
		S2CMenu sm = null;
		
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("sid",sid);
		
		String html = null;
		
		if(HttpClientUtil.isNetworkAvailable(SystemContext.getInstance().getContext())){
			try {
				// The sid travels twice, once in the path built by getMenuApiUrl and once as a
				// query parameter from the map.
				html = HttpClientUtil.downWithGetMethod(getMenuApiUrl(sid), map,UserInfo.resume().getHeaderMap());
			} catch (Exception e) {
				
			}
		}else{
			CommonErrorHandler.getInstance().netError();
		}	 
		
		if(CommonErrorHandler.getInstance().isRequestError(html)){
			return sm;	
		}else{
			try {
				String xxx = URLDecoder.decode(html, "utf-8");
				sm = new Gson().fromJson(xxx, S2CMenu.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	
		return sm;
	}
	

	/* -------- 菜单按钮部分 结束-------*/
	
	
	/* 菜单点击部分 */
	
	public String getMenuUrl() {
		return APIConfig.BASE_URL + "/client/menu/view";
	}
	
	/**
	 * Endpoint that getMenuClickResp posts clicks to.
	 */
	public String getMenuMsg() {
		return APIConfig.BASE_URL + "/client/menu/click";
	}
	
	/**
	 * Posts a menu click made of service id, create time and key; when the reply parses, it is
	 * saved as a local dialog record before being returned.
	 */
	public S2CServiceResponseInfo getMenuClickResp(String sid, String createtime, String key) {
		S2CServiceResponseInfo ssri = null;
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put(REQUEST_SID, sid);
		map.put(REQUEST_CTIME, createtime);
		map.put(REQUEST_KEY, key);
		
		// The stored user's phone is sent under the deviceid name, and only when it is non-null,
		// so that parameter may be absent.
		if(UserInfo.resume().getPhone()!=null)
			map.put(REQUEST_DEVICEID, UserInfo.resume().getPhone());
		
		String html = null;
		
		if(HttpClientUtil.isNetworkAvailable(SystemContext.getInstance().getContext())){
			try {
			
				html = HttpClientUtil.downWithPostMethod(getMenuMsg(), map,UserInfo.resume().getHeaderMap());
			} catch (Exception e) {
				
			}
		}else{
			CommonErrorHandler.getInstance().netError();
		}	 
		
		if(CommonErrorHandler.getInstance().isRequestError(html)){
			return ssri;
		}else{
			try {
				// Unlike the list and login calls, this body goes to Gson without URL decoding.
				ssri = new Gson().fromJson(html, S2CServiceResponseInfo.class);
				
		    	/* ----- 保存到本地 ----- */
	    		LocalDialogInfo ldi = new LocalDialogInfo();
	    		
	    		// The record id is the current time in milliseconds written as text.
	    		ldi.setDid(String.valueOf(System.currentTimeMillis()));
	    		ldi.setType("s2c");
	    		ldi.setServiceid(sid);
	    		ldi.setUid(UserInfo.resume().getPlatformid());
	    		// The parsed object is serialized again, so the stored msg is Gson's JSON form of
	    		// the response rather than the raw body.
	    		ldi.setMsg(new Gson().toJson(ssri));
	    		
	    		
	    		// Saving runs inside the same try, so if the save throws, the exception is printed
	    		// and the already parsed ssri is still returned.
	    		ldi.save();
		    	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ssri;
	}
	
	/* 菜单点击部分 结束 */
	
	 /* 跳转部分 */
	public String getRemoteRespUrl() {
		return APIConfig.BASE_URL + "/client/toremote";
	}
	
	/**
	 * Sends the client text object as JSON under the json parameter with action toremote, then
	 * parses and stores the reply the same way getMenuClickResp does.
	 */
	public S2CServiceResponseInfo getRemoteResp(C2STextInfo cti) {
		S2CServiceResponseInfo ssri = null;
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		
		map.put(REQUEST_ACTION, "toremote");
		
		
		String req = null;
		
		// A serialization exception is dropped here, so req stays null when it is put into the
		// map.
		try {
			req = new Gson().toJson(cti);
		} catch (Exception e) {
			
		}
		
		map.put(REQUEST_JSON, req);
		String html = null;
		
		if(HttpClientUtil.isNetworkAvailable(SystemContext.getInstance().getContext())){
			try {
				html = HttpClientUtil.downWithPostMethod(getRemoteRespUrl(), map,UserInfo.resume().getHeaderMap());
			} catch (Exception e) {
				
			}
		}else{
			CommonErrorHandler.getInstance().netError();
		}
		
		if(CommonErrorHandler.getInstance().isRequestError(html)){
			return ssri;	
		}else{
			try {
				ssri = new Gson().fromJson(html, S2CServiceResponseInfo.class);
				
				// ----- 保存到本地 -----
	    		LocalDialogInfo ldi = new LocalDialogInfo();
	    		
	    		
	    		ldi.setDid(String.valueOf(System.currentTimeMillis()));
	    		ldi.setType("s2c");
	    		// The record's service id comes from cti, because this method has no separate sid
	    		// argument.
	    		ldi.setServiceid(cti.getServerId());
	    		ldi.setUid(UserInfo.resume().getPlatformid());
	    		ldi.setMsg(new Gson().toJson(ssri));
	    		
	    		
	    		ldi.save();
	    		
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return ssri;
	}
	
	/* 跳转部分 结束 */
	
	/* 关注事件部分* */
	public String getSubscribeUrl() {
		return APIConfig.BASE_URL + "/client/toremoteevent";
	}
	
	/**
	 * Reports a subscribe event for the service, using the same optional deviceid rule as
	 * getMenuClickResp, and stores the parsed reply locally.
	 */
	public S2CServiceResponseInfo getSubscribeEventResp(String sid) {
		S2CServiceResponseInfo ssri = null;
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put(REQUEST_SID, sid);
		map.put(REQUEST_EVENT, "subscribe");
		
		if(UserInfo.resume().getPhone()!=null){
			map.put(REQUEST_DEVICEID, UserInfo.resume().getPhone());
		}
		String html = null;
		
		if(HttpClientUtil.isNetworkAvailable(SystemContext.getInstance().getContext())){
			try {
				html = HttpClientUtil.downWithPostMethod(getSubscribeUrl(), map,UserInfo.resume().getHeaderMap());
			} catch (Exception e) {
				
			}
		}else{
			CommonErrorHandler.getInstance().netError();
		}	 
		
		if(CommonErrorHandler.getInstance().isRequestError(html)){
			return ssri;
		}else{
			try {
				ssri = new Gson().fromJson(html, S2CServiceResponseInfo.class);
				
				// ----- 保存到本地 -----
	    		LocalDialogInfo ldi = new LocalDialogInfo();
	    		
	    		ldi.setDid(String.valueOf(System.currentTimeMillis()));
	    		ldi.setType("s2c");
	    		ldi.setServiceid(sid);
	    		ldi.setUid(UserInfo.resume().getPlatformid());
	    		ldi.setMsg(new Gson().toJson(ssri));
	    		
	    		ldi.save();
	    		
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ssri;
	}
	
	public String getTypeListUrl() {
		return getBaseApiUrl() + "/client/typelist";
	}
	
	
	
	/* 平台用户信息通道接口 */	
	public UserInfo getPlatformUserInfo(String channelid, String uid) {
		// Posts channel id and uid with a null header map, like login and registration, then
		// decodes and maps the reply to UserInfo.
		UserInfo ci = null;
		
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put(REQUEST_CHANNELID, channelid);
		map.put(REQUEST_UID, uid);
		
		String html = null;
		
		if(HttpClientUtil.isNetworkAvailable(SystemContext.getInstance().getContext())){
			try {
				html = HttpClientUtil.downWithPostMethod(getPlatformUserInfoUrl(), map,null);
			} catch (Exception e) {
				
			}
		}else{
			CommonErrorHandler.getInstance().netError();
		}
		
		if(CommonErrorHandler.getInstance().isRequestError(html)){
			return ci;
		}else{
			try {
				String xxx = URLDecoder.decode(html, "utf-8");
				ci = new Gson().fromJson(xxx, UserInfo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return ci;
	}
	
	public String getPlatformUserInfoUrl() {
		return APIConfig.BASE_URL + "/login/client/regbychannel";
	}
}
