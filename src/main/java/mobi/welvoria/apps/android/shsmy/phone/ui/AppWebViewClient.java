/*
 * Keeps a single progress dialog on the web activity in step with page loading. Each page start
 * dismisses any dialog already shown, creates one if none exists and shows it, while a page finish
 * or a load error dismisses it. On an error the view also stops loading, and its cache, form data,
 * history, matches, SSL choices and displayed content are cleared.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 浏览器事件 AppWebViewClient 类
 */
final class AppWebViewClient extends WebViewClient {
	final AppWebActivity activity;

	AppWebViewClient(AppWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// The catch absorbs the failure when no dialog has been created yet.
		try {
			this.activity.loadingDialog.dismiss();
		} catch (Exception e) {
		}
		super.onPageFinished(view, url);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		try {
			this.activity.loadingDialog.dismiss();
		} catch (Exception e) {
		}
		if (this.activity.loadingDialog == null) {
			this.activity.loadingDialog = new ProgressDialog(this.activity);
		}
		this.activity.loadingDialog.setMessage("正在载入数据...");
		this.activity.loadingDialog.show();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		try {
			this.activity.loadingDialog.dismiss();
		} catch (Exception e) {
		}
		view.stopLoading();
		view.clearView();
		this.activity.webView.clearCache(true);
		this.activity.webView.clearFormData();
		this.activity.webView.clearHistory();
		this.activity.webView.clearMatches();
		this.activity.webView.clearSslPreferences();
		this.activity.webView.clearView();
		this.activity.webView.clearDisappearingChildren();
	}

}
