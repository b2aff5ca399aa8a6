/*
 * Fetches one service's detail record. getSingleInfo puts the channel id and service id into the
 * URL path and sends a GET with the stored user's headers. It then URL-decodes the reply, maps it,
 * and returns only the inner service object.
 */
package mobile.wonders.wdyun.service;

import com.google.gson.Gson;
import com.belvalin.wonserver.po.DB.DBServiceInfo;
import com.belvalin.wonserver.po.S2C.client.S2CServiceDetailInfo;

import java.net.URLDecoder;

import mobile.wonders.wdyun.config.APIConfig;
import mobile.wonders.wdyun.context.SystemContext;
import mobile.wonders.wdyun.handler.CommonErrorHandler;
import mobile.wonders.wdyun.po.UserInfo;
import mobile.wonders.wdyun.util.HttpClientUtil;

public class GetSingleInfoService {
	public static GetSingleInfoService instance;
	
	public static GetSingleInfoService getInstance(){
		if(instance == null){
			instance = new GetSingleInfoService();
		}
		return instance;
	}
	
	public final String REQUEST_CHANNALID = "channalid";
	public final String REQUEST_SID = "sid";
	public final String REQUEST_EVENT = "event";
	public final String REQUEST_JSON = "json";
	
	public String getBaseApiUrl() {
		return APIConfig.BASE_URL;
	}
	
	public String getUrl(){
		return getBaseApiUrl() + "/client/servicedetail";
	}
	
	/**
	 * Returns null when the network, request or parse step fails, or when the reply carries no
	 * service.
	 */
	public DBServiceInfo getSingleInfo(String sid,String channalid) {
		DBServiceInfo s = null;
		String defaultCid="all";
		// Example: a null, blank or "ALL" channalid becomes "all", so sid "7" requests BASE_URL +
		// "/client/servicedetail/all/7"; any other value is used as given, untrimmed.
		if(channalid==null || channalid.trim().equalsIgnoreCase("") || channalid.trim().equalsIgnoreCase("all"))channalid = defaultCid;
		
		String html = null;
		
		if(HttpClientUtil.isNetworkAvailable(SystemContext.getInstance().getContext())){
			try {
				// Both ids are placed in the path, so the query map is null.
				html = HttpClientUtil.downWithGetMethod(getUrl()+"/"+channalid+"/"+sid, null,UserInfo.resume().getHeaderMap());
			} catch (Exception e) {
				
			}
		}else{
			CommonErrorHandler.getInstance().netError();
		}	 
		
		if(CommonErrorHandler.getInstance().isRequestError(html)){
			return s;
		}else{
			try {
				String xxx = URLDecoder.decode(html, "utf-8");
				S2CServiceDetailInfo psdi = new Gson().fromJson(xxx, S2CServiceDetailInfo.class);
				// A reply with no service object leaves s null, the same result a failed request
				// gives.
				if(psdi!=null && psdi.getService()!=null)s = psdi.getService();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	
		return s;
	}

}
