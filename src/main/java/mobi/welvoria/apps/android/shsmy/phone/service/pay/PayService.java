/*
 * Client for the payment endpoints of a server whose base address is built once from the
 * Config.properties PORT value and the host from ServerPathUtil.getIP_3. Each public method
 * follows the same path: load the logged-in user from UserSession, build a parameter map from the
 * token parameters, add the session key and any call-specific fields, clear the static
 * HttpUpDownUtil2 cookie, send the request, then parse the JSON reply with Gson into a result
 * object. Each public method returns null when there is no user, the request throws, the reply is
 * null or empty, or parsing fails, so callers must check for null.
 */
package mobi.welvoria.apps.android.shsmy.phone.service.pay;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.po.pay.PayCommonInfo;
import mobi.welvoria.adapter.android.shsmy.po.pay.PayCompanyListInfo;
import mobi.welvoria.adapter.android.shsmy.po.pay.PayListInfo;
import mobi.welvoria.adapter.android.shsmy.po.pay.PayTypeListInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsm.phone.utils.ServerPathUtil;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;

public class PayService
{

    /**
     * Single shared instance, created lazily on the first getInstance call and reused after that.
     */
    private static PayService instance;
    
    private String baseUrl ;
    
    public static PayService getInstance() {
        if (instance == null) {
            instance = new PayService();
        }
        return instance;
    }
    
    private PayService(){
    	 Properties properties = new Properties();
         try {
			// Reads the properties from a classpath resource. If this throws IOException, the
			// stack trace is printed and baseUrl stays null.
			properties.load(PayService.class.getResourceAsStream("/assets/Config.properties"));
			String serverIp = ServerPathUtil.getIP_3();
			baseUrl = "http://" + serverIp + ":" + properties.getProperty("PORT");
		} catch (IOException e) {
			e.printStackTrace();
		}
    }


	//服务端需要的参数字段
	public final String userNameKey = "userName";
	/**
	 * Parameter name under which every request sends the user's mail session id.
	 */
	public final String keyName = "key";
	
	
	//添加缴费账号对应参数字段
	public final String infoIdKey = "infoId";
	/**
	 * Carries the hthHh argument when adding or deleting a billing account.
	 */
	public final String secondIdKey = "hthHh";
	
	
	public final String idKey = "id";
	public final String payPriceKey = "payPrice";
	
	
	
	public final String payModelKey = "payModel";
	public final String resultKey = "result";
	
	//删除缴费账号时使用
	public final String methodKey = "_method";
	
	
	
	/**
	 * @description  构造请求计费公司列表的URL
	 * @param type   公司类型
	 * @return		 公司列表URL
	 */
	
	private String buildPayingTypeUrl(String type){
		try {
			// Encodes with form rules, so a space becomes '+': type "a b" yields
			// .../paying/type/a+b. If encoding throws, the raw type is used in the path.
			type = URLEncoder.encode(type, "UTF-8");
		} catch (Exception e) {
		}
		return baseUrl + "/pay/mobile/unit/paying/type/" + type;
	}
	
	
	/**
	 * @description	获取缴费计费信息的公司列表
	 * @return		缴费计费信息的公司列表
	 */
	
	public final PayCompanyListInfo getPayCompanies(String type) {
		
		UserInfo userInfo =UserSession.getInstance().loadUserInfo() ;
		
		
		if (userInfo == null) {
			return null;
		}
		//缴费请求参数
		Map<String, String> params;
		if (AppConfig.getTokenParams() != null) {
			// Starts from a clone of the token parameters when AppConfig has them, otherwise from
			// an empty LinkedHashMap. The keys put below are added on top and replace any token
			// entry with the same name.
			params = (Map<String, String>) AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}
		
		params.put(keyName, userInfo.getMailsessionid());
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		String revMsg = null;
		
		try {
			// The static cookie in HttpUpDownUtil2 is cleared before each request, as in every
			// method of this class.
			HttpUpDownUtil2.cookie = "";
			revMsg = HttpUpDownUtil2.getString(buildPayingTypeUrl(type), params);
		} catch (Exception exp) {
		} 
		// A request that throws leaves revMsg null, so both failures and empty replies end in
		// null.
		if (revMsg == null || revMsg.length() <= 0) {
			return null;
		}
		try {
			return new Gson().fromJson(revMsg, PayCompanyListInfo.class);
		} catch (Exception exp) {
		}
		return null;
	}
	
	
	
	
	
	
	/**
	 * @description	添加缴费账号信息
	 * 
	 * @param infoId  	缴费编号
	 * @param hthHh		计费编号
	 * @return   解析后的服务端返回结果
	 */
	
	
	
	public final PayCommonInfo addBillingAccount(String infoId, String hthHh) {
		UserInfo userInfo = UserSession.getInstance().loadUserInfo() ;
		
		
		if (userInfo == null) {
			return null;
		}
		//缴费请求参数
		Map<String, String> params;
		if (AppConfig.getTokenParams() != null) {
			params = (Map<String, String>) AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}
		
		params.put(userNameKey, userInfo.getUsername());
		params.put(keyName, userInfo.getMailsessionid());
		params.put(infoIdKey, infoId);
		params.put(secondIdKey, hthHh);
	
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		String revMsg = null;
		try {
			HttpUpDownUtil2.cookie = "";
			// Sends through fetchText, unlike the read methods, which use getString. Here the
			// username goes in the parameters, not in the path.
			revMsg = HttpUpDownUtil2.fetchText(baseUrl + "/pay/mobile/billing/account", params);
		} catch (Exception exp) {
		} 
		if (revMsg == null || revMsg.length() <= 0) {
			return null;
		}
		try {
			return new Gson().fromJson(revMsg, PayCommonInfo.class);
		} catch (Exception exp) {
		}
		return null;
	}
	
	
	
	
	
	

	/**
	 * @description		调用服务端接口删除缴费账号
	 * 
	 * @param infoId	缴费编号
	 * @param hthHh		计费编号
	 * @return   解析后的服务端返回结果
	 */
	
	 
	
	public final PayCommonInfo deleteBillingAccount(String infoId, String hthHh) {
		UserInfo userInfo = UserSession.getInstance().loadUserInfo() ;
		
		
		if (userInfo == null) {
			return null;
		}
		//缴费请求参数
		Map<String, String> params;
		if (AppConfig.getTokenParams() != null) {
			params = (Map<String, String>) AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}
		
		params.put(infoIdKey, infoId);
		params.put(secondIdKey, hthHh);
		params.put(keyName, userInfo.getMailsessionid());
		// The delete is expressed through the _method parameter. The call itself is the same
		// fetchText used by addBillingAccount.
		params.put(methodKey, "DELETE");
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		String revMsg = null;
		try {
			HttpUpDownUtil2.cookie = "";
			String result1 = userInfo.getUsername();
			// The username is appended to the path without URL encoding. For example, user alice
			// gives baseUrl + /pay/mobile/billing/account/alice.
			String url = baseUrl + "/pay/mobile/billing/account/" + result1; 
			revMsg = HttpUpDownUtil2.fetchText(url, params);
		} catch (Exception exp) {
		} 
		if (revMsg == null || revMsg.length() <= 0) {
			return null;
		}
		try {
			return new Gson().fromJson(revMsg, PayCommonInfo.class);
		} catch (Exception exp) {
		}
		return null;
	}
	
	
	 
	 
	
	/**
	 * @description		获取付款记录
	 * @return		获取付款记录
	 */
	

	public final PayListInfo getBillingList() {
		UserInfo userInfo = UserSession.getInstance().loadUserInfo() ;
		
		
		if (userInfo == null) {
			return null;
		}
		//缴费请求参数
		Map<String, String> params;
		if (AppConfig.getTokenParams() != null) {
			params = (Map<String, String>) AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}
		
		params.put(keyName, userInfo.getMailsessionid());
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		String revMsg = null;
		try {
			HttpUpDownUtil2.cookie = "";
			String result = userInfo.getUsername();
			// The username sits in the middle of the path: user alice gives
			// /pay/mobile/alice/billing.
			String url = baseUrl + "/pay/mobile/" + result + "/billing";
			revMsg = HttpUpDownUtil2.getString(url, params);
		} catch (Exception exp) {
		} 
		if (revMsg == null || revMsg.length() <= 0) {
			return null;
		}
		try {
			return new Gson().fromJson(revMsg, PayListInfo.class);
		} catch (Exception exp) {
			// Only this method prints the parse failure before returning null.
			exp.printStackTrace();
		}
		return null;
	}
	
	 
	/**
	 * @description  获取支持缴费计费的类型列表
	 * @return		 支持缴费计费的类型列表
	 */
	
	public final PayTypeListInfo getPayTypes() {
		
		UserInfo userInfo = UserSession.getInstance().loadUserInfo() ;
		
		
		if (userInfo == null) {
			return null;
		}
		//缴费请求参数
		Map<String, String> params;
		if (AppConfig.getTokenParams() != null) {
			params = (Map<String, String>) AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}
		
		params.put(keyName, userInfo.getMailsessionid());
		
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		String revMsg = null;
		try {
			HttpUpDownUtil2.cookie = "";
			// Same endpoint as buildPayingTypeUrl, without the type suffix.
			revMsg = HttpUpDownUtil2.getString(baseUrl + "/pay/mobile/unit/paying/type", params);
		} catch (Exception exp) {
		} 
		if (revMsg == null || revMsg.length() <= 0) {
			return null;
		}
		try {
			return new Gson().fromJson(revMsg, PayTypeListInfo.class);
		} catch (Exception exp) {
		}
		return null;
	}
	

}
