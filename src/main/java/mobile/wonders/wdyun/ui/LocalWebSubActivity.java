/*
 * Shows a second-level WebView screen that LocalWebActivity opens for a clicked link, receiving
 * its URL, service name and cookie string through static fields set before start. Unlike the first
 * screen, it follows link clicks inside its own WebView after the same uid rewrite, so history
 * builds up here. A back-in-history button, whose icon shows whether history exists, a reload
 * button and the back key use that history, and the back key finishes the screen only once no
 * earlier page remains. Load errors show an alert overlay that reloads the starting URL on tap.
 */
package mobile.wonders.wdyun.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobile.wonders.wdyun.R;
import mobile.wonders.wdyun.util.TelCallUtil;
import mobile.wonders.wdyun.util.URLSpliteUtil;

public class LocalWebSubActivity extends Activity {
	/**
	 * Set by LocalWebActivity just before it starts this activity; static, so a later launch
	 * overwrites them.
	 */
	public static String REMOTE_URL;
	public static String REMOTE_SERVICENAME;
	public static String REMOTE_USERID;
	public static String REMOTE_URL_COOKIE;

	private ImageView imgBack, refresh;
	ImageView prepage;

	TextView textSName, textProgress;
	WebView webViewMain;

	LinearLayout layoutProgress, layoutAlert;

	private void initAnim() {
		ImageView pg = (ImageView) this.findViewById(R.id.imgProgress);
		Animation operatingAnim = AnimationUtils.loadAnimation(this,
				R.anim.animation_customdialog);
		pg.startAnimation(operatingAnim);

	}

	private void setEvent() {
		textSName.setText(REMOTE_SERVICENAME);
		WebSettings webSettings = webViewMain.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webViewMain.canGoBackOrForward(10);
		webViewMain.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				layoutProgress.setVisibility(View.GONE);
				// The history button appears after the first finished load and switches between
				// two icons depending on whether goBack has an earlier page to go to.
				prepage.setVisibility(View.VISIBLE);
				if (webViewMain.canGoBack()) {
					prepage.setImageResource(R.drawable.icon_subwebview_back);
				} else {
					prepage.setImageResource(R.drawable.icon_subwebview_back2);
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				showProgress();
				textProgress.setText("0%");
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

				view.stopLoading();
				// Hides the WebView's own error page by stopping, clearing and emptying the body
				// before the alert overlay is shown.
				view.clearView(); // 清除页面
				view.loadUrl("javascript:document.body.innerHTML=\""
						+ "" + "\"");
				showAlert();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				layoutProgress.setVisibility(View.GONE);
				// Phone URLs are not loaded; every other URL is rewritten with the uid and loaded
				// in this same WebView.
				if (!TelCallUtil.isTelUrl(url, LocalWebSubActivity.this)) {
					String strNewURL = URLSpliteUtil.getUrlWithUid(url);
					view.loadUrl(strNewURL);
				}
				// True stops the WebView's default navigation; the rewritten loadUrl above takes
				// its place.
				return true;
			}
		});
		webViewMain.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				textProgress.setText(String.valueOf(newProgress) + "%");
			}

			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Falls back to the page title only when no service name was passed in.
				if (REMOTE_SERVICENAME == null
						|| REMOTE_SERVICENAME.equalsIgnoreCase("")) {
					textSName.setText(title);
				}
			}
		});

		// 点击后返回
		imgBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		prepage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// goBack does nothing when there is no history, matching the greyed icon set in
				// onPageFinished.
				webViewMain.goBack();
			}
		});

		refresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				webViewMain.reload();
			}
		});

		// 警告页面
		layoutAlert.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				layoutAlert.setVisibility(View.GONE);
				// Retries the starting URL, already uid-rewritten in setEvent, not the page that
				// failed.
				webViewMain.loadUrl(REMOTE_URL);
			}
		});
		layoutAlert.setVisibility(View.GONE);

		// Null or phone URLs leave the WebView empty.
		if (REMOTE_URL != null
				&& !TelCallUtil.isTelUrl(REMOTE_URL, LocalWebSubActivity.this)) {
			REMOTE_URL = URLSpliteUtil.getUrlWithUid(REMOTE_URL);
			webViewMain.loadUrl(REMOTE_URL);
		}
	}

	final void showAlert() {
		if (layoutAlert.getVisibility() != View.VISIBLE)
			layoutAlert.setVisibility(View.VISIBLE);
		if (layoutProgress.getVisibility() == View.VISIBLE)
			layoutProgress.setVisibility(View.GONE);
	}

	final void showProgress() {
		if (layoutProgress.getVisibility() != View.VISIBLE)
			layoutProgress.setVisibility(View.VISIBLE);
	}

	@Override
	public void finish() {
		// Exceptions from stopLoading are ignored so the activity still finishes.
		try {
			webViewMain.stopLoading();
		} catch (Exception e) {
		}
		super.finish();
	}

	private void setView() {
		textSName = (TextView) this.findViewById(R.id.textsname);
		imgBack = (ImageView) this.findViewById(R.id.imgback);
		prepage = (ImageView) this.findViewById(R.id.prepage);
		refresh = (ImageView) this.findViewById(R.id.refresh);

		webViewMain = (WebView) this.findViewById(R.id.webViewMain);

		layoutProgress = (LinearLayout) this.findViewById(R.id.layoutProgress);
		layoutAlert = (LinearLayout) this.findViewById(R.id.layoutAlert);

		textProgress = (TextView) this.findViewById(R.id.textProgress);
	}

	@Override
	public void onBackPressed() {
		// Walks back through pages followed inside this WebView before leaving the screen.
		if (webViewMain.canGoBack()) {
			webViewMain.goBack();
		} else {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setView must run before setEvent, which uses every view it finds.
		setContentView(R.layout.activity_sublocalweb);
		setView();
		setEvent();
		initAnim();
	}
}
