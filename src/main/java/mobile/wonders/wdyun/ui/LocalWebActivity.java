/*
 * Hosts a WebView that loads a URL handed over through static fields set before the activity
 * starts, showing a spinning overlay with a percentage while pages load and an alert overlay after
 * a load error. Links the page opens are not followed here unless TelCallUtil treats them as phone
 * URLs; otherwise each one is rewritten by URLSpliteUtil.getUrlWithUid and passed, with the
 * service name and the last captured cookie string, through LocalWebSubActivity's static fields to
 * a new LocalWebSubActivity. onCreate must call setView before setEvent, because setEvent reads
 * the views setView finds. The page can close this screen through the JavaScript object registered
 * as "closeThisPage".
 */
package mobile.wonders.wdyun.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import mobile.wonders.wdyun.R;
import mobile.wonders.wdyun.po.UserInfo;
import mobile.wonders.wdyun.util.TelCallUtil;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobile.wonders.wdyun.util.URLSpliteUtil;

public class LocalWebActivity extends Activity {

	/**
	 * Used only as the log tag when the close button is tapped.
	 */
	public static String TAG = "CLOSE";

	/**
	 * Static, so the caller sets these before starting the activity and the values persist across
	 * instances; setEvent replaces REMOTE_URL with its uid-rewritten form.
	 */
	public static String REMOTE_URL;
	public static String REMOTE_SERVICENAME;
	public static String REMOTE_USERID;
	/**
	 * Overwritten after every finished page so it can be handed to LocalWebSubActivity when a link
	 * is clicked.
	 */
	public static String REMOTE_URL_COOKIE;

	private ImageView imgBack, imgClose;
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
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webViewMain.canGoBackOrForward(10);
		// Page scripts reach ClosePageInterface as window.closeThisPage, so
		// closeThisPage.closePage() finishes this activity.
		webViewMain.addJavascriptInterface(new ClosePageInterface(this),
				"closeThisPage");
		webViewMain.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				layoutProgress.setVisibility(View.GONE);
				CookieManager cookieManager = CookieManager.getInstance();
				// getCookie returns the cookie header string the CookieManager holds for this URL,
				// or null if none is stored.
				String CookieStr = cookieManager.getCookie(url);
				REMOTE_URL_COOKIE = CookieStr;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				showProgress();
				// Resets the label before onProgressChanged starts reporting, so a previous page's
				// 100% is not shown.
				textProgress.setText("0%");
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Stops loading, clears the view and empties the body so the WebView's own error
				// page is hidden behind the alert overlay, which reloads REMOTE_URL when tapped.
				view.stopLoading();
				view.clearView(); // 清除页面
				view.loadUrl("javascript:document.body.innerHTML=\""
						+ "" + "\"");
				showAlert();
			}

			// 链接在子页面中打开
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				layoutProgress.setVisibility(View.GONE);
				// When TelCallUtil treats the URL as a phone URL it gets the activity as context,
				// and nothing is opened here.
				if (!TelCallUtil.isTelUrl(url, LocalWebActivity.this)) {
					String strNewURL = URLSpliteUtil.getUrlWithUid(url);
					LocalWebSubActivity.REMOTE_SERVICENAME = LocalWebActivity.REMOTE_SERVICENAME;
					LocalWebSubActivity.REMOTE_URL = strNewURL;
					LocalWebSubActivity.REMOTE_URL_COOKIE = LocalWebActivity.REMOTE_URL_COOKIE;
					Intent i = new Intent(LocalWebActivity.this,
							LocalWebSubActivity.class);
					LocalWebActivity.this.startActivity(i);
				}
				// Returning true for every URL means this WebView never navigates itself; only the
				// starting URL and retries load here.
				return true;
			}
		});
		webViewMain.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {
				// The page's alert() is shown as a dialog that cannot be dismissed by back or an
				// outside tap; result.confirm() in the button handler lets the page's script
				// continue.
				AlertDialog.Builder b2 = new AlertDialog.Builder(
						LocalWebActivity.this)
						.setTitle("关闭网页")
						.setMessage(message)
						.setPositiveButton("ok",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										result.confirm();
									}
								});
				b2.setCancelable(false);
				b2.create();
				b2.show();
				// True tells the WebView the alert was handled, so it shows no dialog of its own.
				return true;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				textProgress.setText(String.valueOf(newProgress) + "%");
			}

			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// The page title is used only when no service name was supplied, so a given name
				// is never replaced.
				if (REMOTE_SERVICENAME == null
						|| REMOTE_SERVICENAME.equalsIgnoreCase("")) {
					textSName.setText(title);
				}
			}
		});

		// 点击后关闭窗口
		imgClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Log.e(TAG, "in Method");
				// Closing is left to the page: this only runs its closeM function, and nothing
				// happens if the page defines none.
				webViewMain.loadUrl("javascript:closeM()");
			}
		});

		// 点击后返回
		imgBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		// 警告页面
		layoutAlert.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				layoutAlert.setVisibility(View.GONE);
				// Retries the URL that setEvent already rewrote with the uid.
				webViewMain.loadUrl(REMOTE_URL);
			}
		});
		layoutAlert.setVisibility(View.GONE);

		// A null URL or a phone URL loads nothing, leaving the WebView blank.
		if (REMOTE_URL != null
				&& !TelCallUtil.isTelUrl(REMOTE_URL, LocalWebActivity.this)) {
			REMOTE_URL = URLSpliteUtil.getUrlWithUid(REMOTE_URL);
			webViewMain.loadUrl(REMOTE_URL);
		}
	}

	final void showAlert() {
		// Shows the error overlay and hides the progress overlay, so the two are never visible
		// together after an error.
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
		// Any exception from stopLoading is ignored, so super.finish() still runs.
		try {
			webViewMain.stopLoading();
		} catch (Exception e) {
		}
		super.finish();
	}

	private void setView() {
		textSName = (TextView) this.findViewById(R.id.textsname);
		imgBack = (ImageView) this.findViewById(R.id.imgback);
		imgClose = (ImageView) this.findViewById(R.id.imgclose);

		webViewMain = (WebView) this.findViewById(R.id.webViewMain);
		layoutProgress = (LinearLayout) this.findViewById(R.id.layoutProgress);
		layoutAlert = (LinearLayout) this.findViewById(R.id.layoutAlert);
		textProgress = (TextView) this.findViewById(R.id.textProgress);

		// Filled only while null from the platform id of the resumed UserInfo; being static, it
		// then keeps that value for later instances.
		if (REMOTE_USERID == null) {
			REMOTE_USERID = UserInfo.resume().getPlatformid();
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the screen directly and never steps back through the WebView's history.
		finish();
	}

	/**
	 * 供网页JS调用，方法需加@JavascriptInterface注解，否则调用不到
	 */
	static class ClosePageInterface {
		/**
		 * The JavaScript bridge calls closePage off the UI thread, so it keeps the activity to
		 * post work back to it.
		 */
		final LocalWebActivity activity;

		ClosePageInterface(LocalWebActivity activity) {
			this.activity = activity;
		}

		@JavascriptInterface
		public void closePage() {
			// The toast and finish() touch the UI, so they are posted to the activity's main
			// thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.showToast(activity, "nimniminimi",
							Toast.LENGTH_SHORT).show();
					activity.finish();
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout first, then view lookup, then listeners and the first load, then the spinner
		// animation.
		setContentView(R.layout.activity_localweb);
		setView();
		setEvent();
		initAnim();
	}

}
