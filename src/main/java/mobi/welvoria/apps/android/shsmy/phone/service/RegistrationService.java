/*
 * Sends the three registration requests (auth code, real-name photo upload and account
 * registration) to the server and maps each JSON reply onto a CommonRegInfo. Each method copies
 * the app's token parameters, or starts an empty ordered map when there are none, then adds its
 * own fields, sends through HttpUpDownUtil2 and parses the text with Gson. A failed request, an
 * empty reply or unparseable JSON yields null rather than an exception, so callers must check for
 * null. The methods are static and share only HttpUpDownUtil2's static cookie field, which each
 * one sets before sending.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.RegSubmitInfo;
import mobi.welvoria.adapter.android.shsmy.po.common.CommonRegInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;

public final class RegistrationService {

	private static RegistrationService instance;
	/**
	 * Parameter names that equal the literal keys the static methods put into the request map; the
	 * methods use the literals, not these fields.
	 */
	public final String usernameField = "username";
	public final String passwordField = "password";
	public final String mobileField = "mobile";
	public final String authcodeField = "authcode";
	public final String realnameField = "realname";
	public final String idcardField = "idcard";
	public final String filenameField = "filename";
	public final String filesizeField = "filesize";
	
	private RegistrationService(){
	
	}
	
	/**
	 * 执行认证码获取操作
	 * @param mobile 手机号码
	 * @param idcard 身份证号码
	 * @return 获取结果
	 */
	public static CommonRegInfo getAuthCode(String mobile, String idcard){
		Map<String,String> params=null;
		if(AppConfig.getTokenParams()!=null){
			// Cloning lets this call add keys without changing the shared token map that later
			// requests start from.
			params=(Map<String, String>) AppConfig.getTokenParams().clone();
		}
		else{
			params=new LinkedHashMap<String, String>();
		}
		params.put("mobile", mobile);
		params.put("idcard", idcard);
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		//取出信息
		String text=null;
		try{
			//发起服务器端请求
			HttpUpDownUtil2.cookie="";
			// Any exception here leaves text null, which the code below turns into a null result.
			text=HttpUpDownUtil2.fetchText(AppConfig.serverAddress+"/api/user/getAuthCode", params);
		}
		catch(Exception e){
		}
		//处理返回结果
		CommonRegInfo object=null;
		// A missing or empty reply, or JSON that Gson cannot map, leaves object null.
		if(text==null || text.equalsIgnoreCase("")){
			
		}
		else{
			try{
				Gson gson=new Gson();
				object=gson.fromJson(text, CommonRegInfo.class);
			}
			catch(Exception e){}
		}
		return object;
	}
	
	/**
	 * 上传用户认证图片
	 * @param username 用户名
	 * @param idcard 身份证号码
	 * @param realname 实名
	 * @param filePath 图片文件路径
	 */
	public static CommonRegInfo realNameAuth(String username, String idcard, String realname, String filePath){
		Map<String,String> params=null;
		if(AppConfig.getTokenParams()!=null){
			params=(Map<String, String>) AppConfig.getTokenParams().clone();
		}
		else{
			params=new LinkedHashMap<String, String>();
		}
		params.put("username", username);
		params.put("idcard", idcard);
		try {
			// URL-encodes the name as UTF-8, so "Li Ming" is sent as "Li+Ming"; if encoding failed
			// the original value would be kept.
			realname=java.net.URLEncoder.encode(realname, "utf-8");
		} catch (UnsupportedEncodingException e1) {
		}
		params.put("realname", realname);
		FileInputStream filein=null;
		File photo=new File(filePath);
		String filename=photo.getName();
		long filesize=0;
		// filesize is sent with the upload; a file that does not exist keeps it at 0.
		if(photo.exists()){
			filesize=photo.length();
		}
		try {
			// A file that cannot be opened makes the method return null before any request is
			// sent.
			filein=new FileInputStream(filePath);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
		params.put("filename", filename);
		params.put("filesize", String.valueOf(filesize));
		
		
		//取出信息
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		String text=null;
		try{
			//发起服务器端请求
			HttpUpDownUtil2.cookie="";
			// The opened stream and its byte length form the upload, and the text fields travel in
			// params.
			text=HttpUpDownUtil2.postStream(AppConfig.serverAddress+"/api/user/realOauth",filein, filesize, params);		
		}
		catch(Exception e){
		}
		//处理返回结果
		CommonRegInfo object=null;
		if(text==null || text.equalsIgnoreCase("")){
		}
		else{
			try{
				Gson gson=new Gson();
				object=gson.fromJson(text, CommonRegInfo.class);
			}
			catch(Exception e){}
		}
		return object;
	}

	/**
	 * 执行注册操作
	 * @param submit 注册信息
	 * @return 注册结果
	 */
	public static CommonRegInfo register(RegSubmitInfo submit){
		Map<String,String> params=null;
		if(AppConfig.getTokenParams()!=null){
			params=(Map<String, String>) AppConfig.getTokenParams().clone();
		}
		else{
			params=new LinkedHashMap<String, String>();
		}
		params.put("username", submit.getUsername());
		params.put("mobile", submit.getMobile());
		String realname=null;
		try {
			realname=java.net.URLEncoder.encode(submit.getRealname(), "utf-8");
		} catch (UnsupportedEncodingException e1) {
			// Falls back to the raw name, though UTF-8 is always supported on the platform.
			realname=submit.getRealname();
		}
		params.put("realname", realname);
		params.put("idcard", submit.getIdcard());
		params.put("authcode", submit.getAuthCode());
		params.put("password", submit.getPassword());
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		
		//取出信息
		String text=null;
		try{
			//发起服务器端请求
			HttpUpDownUtil2.cookie="";
			text=HttpUpDownUtil2.fetchText(AppConfig.serverAddress+"/api/user/register", params);
		}
		catch(Exception e){
		}
		//处理返回结果
		CommonRegInfo object=null;
		if(text==null || text.equalsIgnoreCase("")){
			
		}
		else{
			try{
				Gson gson=new Gson();
				object=gson.fromJson(text, CommonRegInfo.class);
			}
			catch(Exception e){}
		}
		return object;
	}
	
	
	/**
	 * Creates the single instance lazily on first call; the static request methods do not need it.
	 */
	public static RegistrationService getInstance(){
		if(instance==null){
			instance=new RegistrationService();
		}
		return instance;
	}
	
}
