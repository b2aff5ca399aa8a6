/*
 * Shows a JavaScript-enabled WebView that loads AppConfig.serverAddress plus gatewayPath, with the
 * stored user's details appended as query parameters. The URL is built once in onCreateView, so a
 * later change of user appears only when the view is recreated. The lifecycle overrides only call
 * the superclass.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 
 * @description 通过WebView加载网关页面，并附带当前用户信息
 * 
 */
public class TourFragment extends BaseFragment {

	
	private WebView webView;

	private String gatewayPath = "/leyou/basic/getway";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tour, container, false);
		
		webView = (WebView) view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client gets this fragment, so it can reach the fragment while handling page events.
        webView.setWebViewClient(new TourWebViewClient(this));
        
        String gatewayAddress = AppConfig.serverAddress;
        gatewayAddress = gatewayAddress + gatewayPath;
        
        // gatewayPath has no '?', so '&' is chosen only when serverAddress already contains one.
        if (gatewayAddress.indexOf("?") >= 0) {
			gatewayAddress += "&";
		} else {
			gatewayAddress += "?";
		}
        
        UserSession userSession = UserSession.getInstance();
		UserInfo userInfo = userSession.loadUserInfo();
		// Without a stored user, the URL ends in the bare separator. With a user whose fields are
		// all null or empty, it ends "?username=&realname=&key=&idcard=&userid=". Only the real
		// name is URL-encoded.
		if (userInfo != null) {
			gatewayAddress += "username=";
			gatewayAddress += userInfo.getUsername() == null ? "" : userInfo
					.getUsername();
			if (userInfo.getName() == null || userInfo.getName().length() == 0) {
				gatewayAddress += "&realname=";
			} else {
				try {
					gatewayAddress += "&realname="
							+ URLEncoder.encode(userInfo.getName(), "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			gatewayAddress += "&key=";
			gatewayAddress += userInfo.getMailsessionid() == null ? ""
					: userInfo.getMailsessionid();
			gatewayAddress += "&idcard=";
			gatewayAddress += userInfo.getIdcard() == null ? "" : userInfo
					.getIdcard();
			gatewayAddress += "&userid=";
			gatewayAddress += userInfo.getUserid() == null ? "" : userInfo
					.getUserid();
		}
        
		webView.loadUrl(gatewayAddress);
        
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
