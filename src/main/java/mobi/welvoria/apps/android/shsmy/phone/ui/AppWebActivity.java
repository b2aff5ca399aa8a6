/*
 * Shows either a remote page or a given HTML string in a WebView, chosen by the intent extras url
 * and message. With only url set, the page loads through AppWebViewClient; with only message set,
 * the string is rendered directly; with both or neither set, nothing is loaded. The back key first
 * steps back through the WebView history and leaves the screen only when there is none.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;

public class AppWebActivity extends BaseActivity {
	WebView webView;

	ProgressDialog loadingDialog;

	private ImageView backButton;
	private TextView titleText;
	private String pageTitle = null;
	private String pageUrl = null;
	private String pageMessage = null;

	private OnClickListener backClickListener = new WebBackListener(this);
	private WebViewClient webClient = new AppWebViewClient(this);

	@Override
	public void onBackPressed() {
		// Steps back through pages loaded in the WebView first; the screen closes only when its
		// history is empty.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appweb);
		Intent intent = getIntent();
		pageTitle = intent.getStringExtra("title");
		pageUrl = intent.getStringExtra("url");
		pageMessage = intent.getStringExtra("message");
		backButton = (ImageView) findViewById(R.id.btn_view_back);
		titleText = (TextView) findViewById(R.id.txtv_activitytitle);
		webView = (WebView) this.findViewById(R.id.webvContent4AppWeb);
		webView.setBackgroundColor(0); // 透明背景;
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");// 设置文本编码
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		// WebView database files go in the app's private "database" directory.
		String dir = this.getDir("database", Context.MODE_PRIVATE).getPath();
		webSettings.setDatabasePath(dir);
		webSettings.setAppCacheEnabled(true);
		backButton.setOnClickListener(backClickListener);
		if (pageTitle != null) {
			titleText.setText(pageTitle);
		}

		// A url without a message selects the remote page; any other mix falls to the check below.
		if (pageUrl != null && pageMessage == null) {
			webView.setWebViewClient(webClient);
			// An empty url still installs the client but loads nothing.
			if (pageUrl != null && pageUrl.length() > 0) {

				webView.loadUrl(pageUrl);
			}
		} else if (pageUrl == null && pageMessage != null) {
			// With a null base URL the HTML string is rendered as given, as UTF-8 text/html.
			webView.loadDataWithBaseURL(null, pageMessage, "text/html",
					"utf-8", null);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
