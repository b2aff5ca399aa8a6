/*
 * Sends a signed-in user's requests to the server: feedback, portrait upload, password change and
 * reminder setting. Each method first loads the session's UserInfo and sends nothing if there is
 * none, then builds params from a copy of the token parameters plus the user name and the user's
 * mailsessionid as "key". The request goes through HttpUpDownUtil2 after setting its static cookie
 * field. submitFeedback reads only the "success" flag of the reply and returns a message for the
 * user, while the other three return the reply parsed by Gson as a Map, or null.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;

public final class UserService {



	public static UserService instance;
	/**
	 * Parameter names equal to the literal keys the methods put into params; the methods use the
	 * literals.
	 */
	public final String usernameField = "username";
	public final String keyField = "key";
	public final String filenameField = "filename";
	public final String filesizeField = "filesize";
	public final String realnameField = "realname";
	public final String contentField = "content";
	
	public UserService(){
	
	}
	
	/**
	 * 提交建议
	 * @param content 建议内容
	 * @return 提交结果
	 */
	public static String submitFeedback(String content, Context context){
		// The message moves from "please log in" to "server error" once a user is found, and
		// becomes the success text only when the reply says so.
		String rslt="建议提交失败，请先登录";
		String text=null;
		UserInfo user= UserSession.getInstance().loadUserInfo();
		if(user!=null){
			rslt="建议提交失败，服务器异常";
			Map<String,String> params=null;
			if(AppConfig.getTokenParams()!=null){
				params=(Map<String, String>) AppConfig.getTokenParams().clone();
			}
			else{
				params=new LinkedHashMap<String, String>();
			}
			params.put("username", user.getUsername());
			params.put("key", user.getMailsessionid());
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			//取出信息
			try{
				// Any exception from here to the request skips sending, leaves text null and so
				// keeps the server error message.
				params.put("realname", java.net.URLEncoder.encode(user.getName(), "utf-8"));
				params.put("content", java.net.URLEncoder.encode(content, "utf-8"));
				//获取当前版本号
				String version="1.0";
			    try {
			    	PackageManager packageManager=context.getPackageManager();
			    	PackageInfo packInfo=packageManager.getPackageInfo(context.getPackageName(), 0);
                    version=packInfo.versionName;
			    } catch (NameNotFoundException e) {
                    // 异常处理
                	e.printStackTrace();
			  }
				//操作系统android
				String opSystem="android";
				//操作系统版本
				String opVersion=android.os.Build.VERSION.RELEASE;
			
				//这里需要取出屏幕的实际像素，即分辨率。我们一般描述一个分辨有多少像素点，这里的像素指的是设备屏幕的绝对像素；
				WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
				Display display = windowManager.getDefaultDisplay();
				DisplayMetrics metrics = new DisplayMetrics();
				display.getMetrics(metrics);
				// 屏幕的宽和高
				int height = metrics.heightPixels;
				// Width comes first, so a 1080 by 1920 screen is sent as "1080*1920".
				int width = metrics.widthPixels;   String resolutionRatio=width+"*"+height;
			
				params.put("op_system", opSystem);
				params.put("op_version", opVersion);
				params.put("app_version", version);
				params.put("resolution_ratio", resolutionRatio);
				
				//发起服务器端请求
				HttpUpDownUtil2.cookie="";
				text=HttpUpDownUtil2.fetchText(AppConfig.serverAddress+"/api/rest/feedback/add", params);
			}
			catch(Exception e){
			}
			//处理返回结果
			if(!(text==null || text.length()<=0)){
				try{
					JsonElement je = new JsonParser().parse(text);
					JsonObject jo = je.getAsJsonObject();
					// A missing "success" key makes el null and the next call throw; the catch
					// keeps the error message, as does a false value.
					JsonElement el = jo.get("success");
					boolean result=el.getAsBoolean();
					if(result){
						rslt="建议提交成功。感谢您的建议，我们将尽快处理。";
					}
				}
				catch(Exception e){}
			}
		}
		return rslt;
	}

	
	/**
	 * 上传个人头像
	 * @param path 头像文件路径
	 * @return 上传结果
	 */
	public static Map<String, Object> uploadPortrait(String path){
		// Stays null when no user is signed in, the file cannot be opened, or the reply is empty
		// or not JSON.
		Map<String, Object> rslt=null;
		String text=null;
		UserInfo user= UserSession.getInstance().loadUserInfo();
		if(user!=null){
			Map<String,String> params=null;
			if(AppConfig.getTokenParams()!=null){
				params=(Map<String, String>) AppConfig.getTokenParams().clone();
			}
			else{
				params=new LinkedHashMap<String, String>();
			}
			params.put("username", user.getUsername());
			params.put("key", user.getMailsessionid());
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			//取出信息
			try{
				FileInputStream filein=null;
				File photo=new File(path);
				String filename=photo.getName();
				long filesize=0;
				if(photo.exists()){
					filesize=photo.length();
				}
				try {
					filein=new FileInputStream(path);
				} catch (Exception e) {
					e.printStackTrace();
					// Returns before any request when the file cannot be opened.
					return rslt;
				}
				
				params.put("filename", filename);
				params.put("filesize", String.valueOf(filesize));
				
				//发起服务器端请求
				HttpUpDownUtil2.cookie="";
				text=HttpUpDownUtil2.postStream(AppConfig.serverAddress+"/api/user/portrait/upload", filein,filesize, params);
			}
			catch(Exception e){
			}
			//处理返回结果
			if(!(text==null || text.length()<=0)){
				try{
					Gson gson=new Gson();
					// Gson parses into a raw Map, so nested objects become maps and JSON numbers
					// become Double values.
					rslt=gson.fromJson(text, Map.class);
				}
				catch(Exception e){}
			}
		}
		return rslt;
	}
	
	
	public static Map<String, Object> changePassword(String oldpwd, String newpwd){
		Map<String, Object> rslt=null;
		String text=null;
		UserInfo user= UserSession.getInstance().loadUserInfo();
		if(user!=null){
			Map<String,String> params=null;
			if(AppConfig.getTokenParams()!=null){
				params=(Map<String, String>) AppConfig.getTokenParams().clone();
			}
			else{
				params=new LinkedHashMap<String, String>();
			}
			params.put("username", user.getUsername());
			params.put("key", user.getMailsessionid());
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			//取出信息
			try{
				// The server takes the passwords under the keys "oldpsd" and "newpsd".
				params.put("oldpsd", oldpwd);
				params.put("newpsd", newpwd);
				
				//发起服务器端请求
				HttpUpDownUtil2.cookie="";
				text=HttpUpDownUtil2.getString(AppConfig.serverAddress+"/api/user/password/update", params);
			}
			catch(Exception e){
			}
			//处理返回结果
			if(!(text==null || text.length()<=0)){
				try{
					Gson gson=new Gson();
					rslt=gson.fromJson(text, Map.class);
				}
				catch(Exception e){}
			}
		}
		return rslt;
	}
	
	
	public static Map<String, Object> updateRemind(String remindtype, String remindonoff){
		Map<String, Object> rslt=null;
		String text=null;
		UserInfo user= UserSession.getInstance().loadUserInfo();
		if(user!=null){
			Map<String,String> params=null;
			if(AppConfig.getTokenParams()!=null){
				params=(Map<String, String>) AppConfig.getTokenParams().clone();
			}
			else{
				params=new LinkedHashMap<String, String>();
			}
			// This endpoint receives the user name under "userloginname", not "username".
			params.put("userloginname", user.getUsername());
			params.put("key", user.getMailsessionid());
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			//取出信息
			try{
				params.put("remindtype", remindtype);
				params.put("remindonoff", remindonoff);
				
				//发起服务器端请求
				HttpUpDownUtil2.cookie="";
				text=HttpUpDownUtil2.getString(AppConfig.serverAddress+"/api/rest/message/remind", params);
			}
			catch(Exception e){
			}
			//处理返回结果
			if(!(text==null || text.length()<=0)){
				try{
					Gson gson=new Gson();
					rslt=gson.fromJson(text, Map.class);
				}
				catch(Exception e){}
			}
		}
		return rslt;
	}
	
	
	
	
	/**
	 * Creates the instance lazily on first call; the request methods are static and do not use it.
	 */
	public static UserService getInstance(){
		if(instance==null){
			instance=new UserService();
		}
		return instance;
	}
	
}
