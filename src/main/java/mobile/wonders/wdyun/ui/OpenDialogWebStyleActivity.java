/*
 * Shows one service's content in a WebView, with a bottom bar that offers either a server-driven
 * menu or a text input. onCreate binds the views, starts the spinner and runs LoadSingleInfo. Only
 * when that returns service info does setEvent wire the WebView and controls, after which LoadMenu
 * builds the menu and the LoadInfo→FirstWelcome chain fetches the welcome response. Menu clicks
 * and the welcome reply are rendered the same way: the first article URL of a multi-text reply, or
 * single-text HTML. Links tapped inside a page are handed to LocalWebSubActivity through its
 * static fields.
 */
package mobile.wonders.wdyun.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.belvalin.wonserver.po.C2S.C2STextInfo;
import com.belvalin.wonserver.po.DB.DBServiceInfo;
import com.belvalin.wonserver.po.R2S.passive.R2SPassiveMultiTextInfo;
import com.belvalin.wonserver.po.R2S.passive.R2SPassiveMultiTextInfoItem;
import com.belvalin.wonserver.po.S2C.client.S2CMenuSubButton;
import com.belvalin.wonserver.po.S2C.client.S2CServiceResponseInfo;
import com.belvalin.wonserver.po.S2R.event.S2RMenuEvent;

import java.util.ArrayList;
import java.util.List;

import mobile.wonders.wdyun.R;
import mobile.wonders.wdyun.config.APIConfig;
import mobile.wonders.wdyun.po.LocalDialogInfo;
import mobile.wonders.wdyun.po.UserInfo;
import mobile.wonders.wdyun.service.C2SService;
import mobile.wonders.wdyun.service.GetSingleInfoService;
import android.os.Build;
import mobile.wonders.wdyun.util.TelCallUtil;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobile.wonders.wdyun.util.URLSpliteUtil;

public class OpenDialogWebStyleActivity extends Activity {
	InputMethodManager imm;
	private ImageView serviceDesp, imgBack;
	LinearLayout layoutProgress, layoutAlert, llSendMsg;
	RelativeLayout coverView, coverviewfirstchild;
	LinearLayout llMenu;
	LinearLayout refresh;
	private TelephonyManager telephonyManager;
	String mSid;
	LinearLayout llParent;
	ImageView imgMenu;
	private ImageView imgKeyboard;
	WebView webViewMain;
	private LinearLayout mainbody;
	TextView textProgress;
	String mChannalid;
	/**
	 * Replaced wholesale by LoadMenu with the server's top-level buttons; each entry may carry its
	 * own sub-buttons.
	 */
	List<S2CMenuSubButton> listMenu = new ArrayList<S2CMenuSubButton>();
	ProgressDialog progressDialog;
	String tag = "WDY";
	private TextView textSName;
	LinearLayout progressBody;
	public DBServiceInfo dbServiceInfo;
	EditText inputEditText;
	private Button sendButton;
	private List<LocalDialogInfo> listInfo = new ArrayList<LocalDialogInfo>();
	private boolean isScollToTheBottom = false;
	/**
	 * Pixels left between the bottom of the submenu popup and the bottom of coverView.
	 */
	int topGap = 10;
	private int pad = 2, subpad = 5;
	private boolean isFirstVisit = true;

	/**
	 * Inflates the popup container only once and reuses it afterwards. Each call returns its
	 * subMenu child emptied, so the caller refills it for the item that was tapped.
	 */
	final LinearLayout getPopWLayoutBody() {
		if (popWlayout == null) {
			popWlayout = (LinearLayout) getLayoutInflater().inflate(
					R.layout.view_submenu, null);
		}
		LinearLayout res = (LinearLayout) popWlayout.findViewById(R.id.subMenu);
		res.removeAllViews();
		return res;
	}

	/**
	 * Hiding coverView removes both the popup and the full-size backdrop in one step. Both views
	 * stay attached until the next opening clears coverView.
	 */
	final void hideAllPop() {
		coverView.setVisibility(View.GONE);
	}

	/**
	 * Cleared by the first submenu opening; it selects between the double-click relayout and the
	 * slide-in animation.
	 */
	boolean isFirstIn = true;
	private PopSubmenu mPopSubmenu;
	LinearLayout popWlayout;

	/**
	 * REMOTE_URL is the last URL sent to the main WebView, and tapping the error layout reloads
	 * it. REMOTE_URL_COOKIE holds the cookies of the last finished page.
	 */
	public String REMOTE_URL, REMOTE_URL_COOKIE;

	/**
	 * Called from onCreate and again once service info loads, so the spinner restarts before the
	 * menu request.
	 */
	final void initAnim() {
		((ImageView) findViewById(R.id.progressImg))
				.startAnimation(AnimationUtils.loadAnimation(this,
						R.anim.animation_customdialog));
	}

	/**
	 * Builds one top-level menu item, using the index i as its view id. That id is stored as
	 * coverView's tag, so a second tap on the same item can be recognised. screenAndEachW is only
	 * passed through to initSubMenu.
	 */
	final View initMenu(S2CMenuSubButton presmButton,
			final int screenAndEachW, int i) {
		RelativeLayout mMenuItem = (RelativeLayout) getLayoutInflater()
				.inflate(R.layout.item_menu, null);
		final TextView textView = (TextView) mMenuItem.findViewById(R.id.title);
		// A sublist icon marks items that open a popup; leaf items get a transparent background.
		if (presmButton.getSub_button() != null
				&& presmButton.getSub_button().size() > 0) {
			// View.setBackground only exists from API 16, so older devices use
			// setBackgroundResource instead.
			if (Build.VERSION.SDK_INT < 16) {
				textView.setBackgroundResource(R.drawable.icon_menu_sublist);
			} else
				textView.setBackground(getResources().getDrawable(
						R.drawable.icon_menu_sublist));
		} else {
			textView.setBackgroundColor(Color.TRANSPARENT);
		}
		mMenuItem.setId(i);
		textView.setText(presmButton.getName());
		mMenuItem.setTag(presmButton);
		mMenuItem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				final S2CMenuSubButton smButton;
				smButton = (S2CMenuSubButton) v.getTag();
				// A second tap on the item that owns the open popup closes it. The cast works
				// because the tag was stored as the autoboxed id.
				if (coverView.getVisibility() == View.VISIBLE
						&& coverView.getTag() != null
						&& v.getId() == (Integer) coverView.getTag()) {
					Log.e("tag", "c:" + String.valueOf(v.getId()) + "   p:"
							+ coverView.getTag());
					hideAllPop();
				} else {
					// Items with children rebuild and show the popup, then return without running
					// any click or view action.
					if (smButton.getSub_button() != null
							&& smButton.getSub_button().size() > 0) {
						hideAllPop();
						LinearLayout llContent = getPopWLayoutBody();
						for (int i = 0; i < smButton.getSub_button().size(); i++) {
							S2CMenuSubButton sButton = (S2CMenuSubButton) smButton
									.getSub_button().get(i);
							llContent.addView(
									initSubMenu(sButton, screenAndEachW),
									new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.MATCH_PARENT,
											ViewGroup.LayoutParams.WRAP_CONTENT));
						}
						// The item's on-screen bounds are used to center the popup horizontally
						// over it. For example, an item at x=100 with width 200 has centerX 200; a
						// popup 160 wide then gets leftMargin 120.
						int[] xy = new int[2];
						v.getLocationOnScreen(xy);
						Rect r = new Rect(xy[0], xy[1], xy[0] + v.getWidth(),
								xy[1] + v.getHeight());
						popWlayout.clearAnimation();

						// Measuring first makes getMeasuredWidth and getMeasuredHeight usable for
						// the margin math before any layout pass.
						popWlayout.measure(LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						popWlayout.setDuplicateParentStateEnabled(true);
						// The backdrop is re-added first so it sits under the popup and fills
						// coverView. Its click listener, set in setEvent, closes the popup on taps
						// outside it.
						coverView.removeAllViews();
						coverView.addView(coverviewfirstchild,
								new RelativeLayout.LayoutParams(
										RelativeLayout.LayoutParams.MATCH_PARENT,
										RelativeLayout.LayoutParams.MATCH_PARENT));
						RelativeLayout.LayoutParams layoutparam = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						layoutparam.leftMargin = r.centerX()
								- popWlayout.getMeasuredWidth() / 2;
						// This keeps the popup's bottom topGap above coverView's bottom. For
						// example, bottom 1800, popup height 300 and topGap 10 give topMargin
						// 1490.
						layoutparam.topMargin = coverView.getBottom()
								- popWlayout.getMeasuredHeight() - topGap;
						coverView.addView(popWlayout, layoutparam);
						// Records which item owns the popup, for the toggle check above.
						coverView.setTag(v.getId());
						coverView.setVisibility(View.VISIBLE);

						// runOnUiThread from the worker thread posts the clicks so they run after
						// this handler returns. The first click matches the tag and closes the
						// popup. The second click rebuilds it with isFirstIn now false, so it
						// slides in.
						if (isFirstIn) {
							isFirstIn = false;
							// The first opening clicks twice so the popup is laid out correctly
							new Thread(new Runnable() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											v.performClick();
											v.performClick();
										}
									});
								}
							}).start();
						} else if (!isFirstIn) {
							// Slides the popup up from one of its own heights below its final
							// position to that position, decelerating over 200 ms.
							TranslateAnimation show = new TranslateAnimation(
									Animation.RELATIVE_TO_SELF, 0.0f,
									Animation.RELATIVE_TO_SELF, 0.0f,
									Animation.RELATIVE_TO_SELF, 1.0f,
									Animation.RELATIVE_TO_SELF, 0.0f);
							show.setInterpolator(new DecelerateInterpolator());
							show.setDuration(200);
							popWlayout.startAnimation(show);
						}
						return;
					}
					hideAllPop();
					// A leaf of type click sends a MenuClick with the service id, a millisecond
					// timestamp and the button key. A leaf of type view loads its URL in the main
					// WebView. Any other type only closes the popup.
					if (smButton.getType()
							.equalsIgnoreCase(S2RMenuEvent.EVENT_CLICK)) {
						final String sid = dbServiceInfo.getsId();
						final String createtime = String.valueOf(System
								.currentTimeMillis());
						String key = smButton.getKey();
						MenuClick melumeiyun = new MenuClick(sid, createtime,
								key);
						melumeiyun.execute();
					} else if (smButton.getType().equalsIgnoreCase(
							S2RMenuEvent.EVENT_VIEW)) {
						// The URL is loaded only when TelCallUtil.isTelUrl returns false for it.
						if (!TelCallUtil.isTelUrl(smButton.getUrl(),
								OpenDialogWebStyleActivity.this)) {
							REMOTE_URL = URLSpliteUtil.getUrlWithUid(smButton
									.getUrl());
							webViewMain.stopLoading();
							webViewMain.loadUrl(REMOTE_URL);
						}
					}
				}
			}
		});
		return mMenuItem;
	}

	/**
	 * Inflates the same view_submenu layout as a single row and shows the name in its subtitle.
	 * The click handling matches the leaf branch of initMenu, except that it always closes the
	 * popup first.
	 */
	final View initSubMenu(final S2CMenuSubButton mRoot, int mainUnitWidth) {
		LinearLayout mSubMenuItem = (LinearLayout) getLayoutInflater().inflate(
				R.layout.view_submenu, null);
		final TextView textView = (TextView) mSubMenuItem
				.findViewById(R.id.subtitle);
		textView.setText(mRoot.getName());
		mSubMenuItem.setTag(mRoot);
		mSubMenuItem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideAllPop();
				S2CMenuSubButton smButton = (S2CMenuSubButton) v.getTag();
				if (smButton.getType()
						.equalsIgnoreCase(S2RMenuEvent.EVENT_CLICK)) {
					final String sid = dbServiceInfo.getsId();
					final String createtime = String.valueOf(System
							.currentTimeMillis());
					String key = smButton.getKey();
					MenuClick melumeiyun = new MenuClick(sid, createtime, key);
					melumeiyun.execute();
				} else if (smButton.getType().equalsIgnoreCase(
						S2RMenuEvent.EVENT_VIEW)) {
					if (!TelCallUtil.isTelUrl(smButton.getUrl(),
							OpenDialogWebStyleActivity.this)) {

						REMOTE_URL = URLSpliteUtil.getUrlWithUid(smButton
								.getUrl());
						webViewMain.stopLoading();
						webViewMain.loadUrl(REMOTE_URL);
					}
				}
			}
		});
		return mSubMenuItem;
	}

	/**
	 * Sends a menu-click request off the UI thread while progressBody is shown. doInBackground
	 * stores the reply in menuResponse, which onPostExecute then reads on the UI thread.
	 */
	final class MenuClick extends AsyncTask<Void, Void, Void> {

		private String sid, createtime, key;
		private S2CServiceResponseInfo menuResponse;

		public MenuClick(String sid, String createtime, String key) {
			this.sid = sid;
			this.createtime = createtime;
			this.key = key;
		}

		@Override
		protected Void doInBackground(Void... params) {
			menuResponse = C2SService.getInstance().getMenuClickResp(sid,
					createtime, key);
			return null;
		}

		@Override
		protected void onPreExecute() {
			progressBody.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(Void result) {

			progressBody.setVisibility(View.GONE);
			// A null reply shows a failure toast. A multi-text reply takes precedence over
			// single-text, and only its first article is used. An empty article list changes
			// nothing except hiding the progress view.
			if (menuResponse != null) {
				if (menuResponse.getPassiveMultiText() != null) {
					R2SPassiveMultiTextInfo multiResp = menuResponse
							.getPassiveMultiText();
					if (multiResp.getArticles() != null
							&& multiResp.getArticles().size() > 0) {
						if (!TelCallUtil.isTelUrl(((R2SPassiveMultiTextInfoItem) multiResp
								.getArticles().get(0)).getUrl(),
								OpenDialogWebStyleActivity.this)) {
							REMOTE_URL = URLSpliteUtil
									.getUrlWithUid(((R2SPassiveMultiTextInfoItem) multiResp
											.getArticles().get(0)).getUrl());
							webViewMain.stopLoading();
							webViewMain.loadUrl(REMOTE_URL);
						}
					}
				} else if (menuResponse.getPassiveSingleText() != null) {
					webViewMain.stopLoading();
					// Single-text content is rendered as HTML. Relative links in it resolve
					// against APIConfig.BASE_URL; the null mime type makes WebView default to
					// text/html.
					webViewMain.loadDataWithBaseURL(APIConfig.BASE_URL,
							menuResponse.getPassiveSingleText().getContent(),
							null, "UTF-8", null);
				}
			} else {
				ToastUtils.showToast(OpenDialogWebStyleActivity.this, "获取服务失败",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Needs dbServiceInfo to be non-null; it runs from LoadSingleInfo.onPostExecute only after a
	 * successful load.
	 */
	final void setEvent() {
		final WebSettings webSetting = webViewMain.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		webViewMain.canGoBackOrForward(10);
		// @JavascriptInterface methods are only exposed from API 17, so the bridge is registered
		// there. Page script reaches it as closeThisPage.
		if (Build.VERSION.SDK_INT >= 17) {
			webViewMain.addJavascriptInterface(new ClosePageInterface(),
					"closeThisPage");
		}
		webViewMain.setWebViewClient(new WebViewClient() {

			// Hides the page progress overlay and captures the cookies for this URL, which are
			// later handed to LocalWebSubActivity.
			@Override
			public void onPageFinished(WebView view, String url) {
				layoutProgress.setVisibility(View.GONE);
				CookieManager netCookieManager = CookieManager.getInstance();
				REMOTE_URL_COOKIE = netCookieManager.getCookie(url);
			}

			// showProgress also hides the error layout, so a retried load clears it.
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

				showProgress();
				textProgress.setText("0%");
			}

			// Stops the load, replaces the page body with errorHtml through script, and shows the
			// error layout, whose tap reloads REMOTE_URL.
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				view.stopLoading();
				view.clearView();
				String errorHtml = "";
				view.loadUrl("javascript:document.body.innerHTML=\"" + errorHtml
						+ "\"");
				showAlert();
			}

			// Returning true keeps every in-page navigation out of the main WebView. Any non-tel
			// URL opens in LocalWebSubActivity, whose static fields must be filled before the
			// intent is sent, because that is its only input here.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				layoutProgress.setVisibility(View.GONE);
				if (!TelCallUtil.isTelUrl(url, OpenDialogWebStyleActivity.this)) {
					String encryptUrl = URLSpliteUtil.getUrlWithUid(url);
					LocalWebSubActivity.REMOTE_SERVICENAME = dbServiceInfo
							.getSname();

					LocalWebSubActivity.REMOTE_URL = encryptUrl;
					LocalWebSubActivity.REMOTE_URL_COOKIE = REMOTE_URL_COOKIE;
					Intent intent = new Intent(OpenDialogWebStyleActivity.this,
							LocalWebSubActivity.class);
					startActivity(intent);
				}
				return true;
			}
		});
		webViewMain.setWebChromeClient(new WebChromeClient() {
			// Replaces the script alert with a native dialog. It is not cancelable, so OK is the
			// only way to confirm the result. Returning true tells the WebView the alert has been
			// handled.
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final android.webkit.JsResult result) {
				AlertDialog.Builder b = new AlertDialog.Builder(
						OpenDialogWebStyleActivity.this).setTitle("关闭网页")
						.setMessage(message)
						.setPositiveButton("ok", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								result.confirm();
							}
						});
				b.setCancelable(false);
				b.create();
				b.show();

				return true;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// newProgress runs from 0 to 100, so the label reads, for example, "45%".
				textProgress.setText(String.valueOf(newProgress) + "%");
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}
		});
		layoutAlert.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				layoutAlert.setVisibility(View.GONE);
				webViewMain.loadUrl(REMOTE_URL);
			}
		});
		layoutAlert.setVisibility(View.GONE);
		textSName.setText(dbServiceInfo.getSname());
		serviceDesp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(OpenDialogWebStyleActivity.this,
						ServiceDescriptionActivity.class);
				Bundle bundle = new Bundle();
				// The screen receives the whole service record as a Serializable extra under
				// "serviceInfo".
				bundle.putSerializable("serviceInfo", dbServiceInfo);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		coverviewfirstchild.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideAllPop();
			}
		});

		sendButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty input is ignored. Otherwise the keyboard is hidden, the text is sent and
				// the field is cleared. SendText does not render the reply; it only reports a null
				// response.
				if (!inputEditText.getText().toString().equalsIgnoreCase("")) {
					// 隐藏软键盘
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					new SendText(inputEditText.getText().toString()).execute();
					inputEditText.setText("");
				}

			}
		});

		imgMenu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Switches the bottom bar from the input row to the menu; LoadMenu also triggers
				// this once the items are built.
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				llSendMsg.setVisibility(View.GONE);
				llMenu.setVisibility(View.VISIBLE);
			}
		});

		imgKeyboard.setVisibility(View.GONE);
		imgKeyboard.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The reverse switch, which also closes any open submenu popup.
				hideAllPop();
				llMenu.setVisibility(View.GONE);
				llSendMsg.setVisibility(View.VISIBLE);
			}
		});
		// Starts the welcome-message chain alongside LoadMenu.
		new LoadInfo().execute();

	}

	/**
	 * Does no background work; its only effect is to start FirstWelcome from onPostExecute on the
	 * UI thread.
	 */
	private class LoadInfo extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			new FirstWelcome().execute();
		}
	}

	/**
	 * Asks for the subscribe-event reply for the intent's sid, not dbServiceInfo's id. It renders
	 * the reply with the same rules as MenuClick.
	 */
	private class FirstWelcome extends AsyncTask<Void, Void, Void> {

		private S2CServiceResponseInfo welcomeInfo;

		public FirstWelcome() {
		}

		@Override
		protected Void doInBackground(Void... params) {
			welcomeInfo = C2SService.getInstance().getSubscribeEventResp(mSid);
			return null;
		}

		@Override
		protected void onPreExecute() {
			progressBody.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void result) {

			progressBody.setVisibility(View.GONE);
			if (welcomeInfo != null) {
				if (welcomeInfo.getPassiveMultiText() != null) {
					R2SPassiveMultiTextInfo multiResp = welcomeInfo
							.getPassiveMultiText();
					if (multiResp.getArticles() != null
							&& multiResp.getArticles().size() > 0) {
						if (!TelCallUtil.isTelUrl(((R2SPassiveMultiTextInfoItem) multiResp
								.getArticles().get(0)).getUrl(),
								OpenDialogWebStyleActivity.this)) {
							REMOTE_URL = URLSpliteUtil
									.getUrlWithUid(((R2SPassiveMultiTextInfoItem) multiResp
											.getArticles().get(0)).getUrl());
							webViewMain.stopLoading();
							webViewMain.loadUrl(REMOTE_URL);
						}
					}
				} else if (welcomeInfo.getPassiveSingleText() != null) {
					webViewMain.stopLoading();
					webViewMain.loadDataWithBaseURL(APIConfig.BASE_URL,
							welcomeInfo.getPassiveSingleText().getContent(),
							null, "UTF-8", null);
				}
			} else {
				ToastUtils.showToast(OpenDialogWebStyleActivity.this, "获取服务失败",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Builds the outgoing text record in the constructor, on the UI thread, with a millisecond
	 * timestamp, the platform id, the message and the service id.
	 */
	final class SendText extends AsyncTask<Void, Void, Void> {
		private C2STextInfo textInfo = null;
		private String msg;
		private S2CServiceResponseInfo responseInfo;

		public SendText(String msg) {
			this.msg = msg;
			textInfo = new C2STextInfo();
			textInfo.setCreatetime(String.valueOf(System.currentTimeMillis()));
			textInfo.setDeviceId(UserInfo.resume().getPlatformid());
			textInfo.setMsg(msg);
			textInfo.setServerId(String.valueOf(dbServiceInfo.getsId()));
		}

		@Override
		protected Void doInBackground(Void... params) {
			responseInfo = C2SService.getInstance().getRemoteResp(textInfo);
			return null;
		}

		@Override
		protected void onPreExecute() {
			// 本地化数据
			LocalDialogInfo sendItem = new LocalDialogInfo();
			sendItem.setDid(String.valueOf(System.currentTimeMillis()));
			sendItem.setType("c2s");
			sendItem.setServiceid(textInfo.getServerId());
			sendItem.setUid(UserInfo.resume().getPlatformid());
			sendItem.setMsg(new Gson().toJson(textInfo));
			sendItem.save();

		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(Void result) {
			if (responseInfo == null) {
				ToastUtils.showToast(OpenDialogWebStyleActivity.this, "获取服务失败",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Must run after setContentView, because every lookup uses the inflated layout. It also reads
	 * the "sid" and "channelid" intent extras that the loaders depend on.
	 */
	private void setView() {
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		refresh = (LinearLayout) findViewById(R.id.llRefresh);
		mainbody = (LinearLayout) findViewById(R.id.mainbody);
		serviceDesp = (ImageView) findViewById(R.id.serviceDescription);
		imgBack = (ImageView) findViewById(R.id.imgback);

		textSName = (TextView) findViewById(R.id.textsname);
		llSendMsg = (LinearLayout) findViewById(R.id.llsendMsg);
		imgMenu = (ImageView) findViewById(R.id.imgMenu);

		// The input row and menu icon stay hidden until a menu actually loads.
		llSendMsg.setVisibility(View.GONE);
		imgMenu.setVisibility(View.GONE);

		llMenu = (LinearLayout) findViewById(R.id.llMenu);
		imgKeyboard = (ImageView) findViewById(R.id.imgKeyboard);
		llParent = (LinearLayout) findViewById(R.id.llParent);
		coverView = (RelativeLayout) findViewById(R.id.coverview);

		coverviewfirstchild = (RelativeLayout) findViewById(R.id.coverviewfirstchild);
		inputEditText = (EditText) findViewById(R.id.editinput);
		sendButton = (Button) findViewById(R.id.buttonsend);

		progressBody = (LinearLayout) findViewById(R.id.progressBody);
		webViewMain = (WebView) findViewById(R.id.webViewMain);
		layoutProgress = (LinearLayout) findViewById(R.id.layoutProgress);
		layoutAlert = (LinearLayout) findViewById(R.id.layoutAlert);

		textProgress = (TextView) findViewById(R.id.textProgress);

		mSid = getIntent().getStringExtra("sid");
		mChannalid = getIntent().getStringExtra("channelid");

		refresh.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shown only after a failed load; it reruns the whole service-info load.
				new LoadSingleInfo().execute();
			}
		});
		imgBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * With a null sid no request is made and dbServiceInfo keeps its prior value, which is null on
	 * the first run. A null result shows only the refresh control. A non-null result wires the
	 * page and starts the menu load.
	 */
	private class LoadSingleInfo extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			if (mSid != null) {
				dbServiceInfo = GetSingleInfoService.getInstance()
						.getSingleInfo(mSid, mChannalid);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (dbServiceInfo != null) {
				setEvent();
				initAnim();
				new LoadMenu().execute();
				llSendMsg.setVisibility(View.GONE);
				llMenu.setVisibility(View.VISIBLE);
				refresh.setVisibility(View.GONE);
			} else {
				llSendMsg.setVisibility(View.GONE);
				llMenu.setVisibility(View.GONE);
				refresh.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Any exception in the request chain, including a missing menu or button list, is caught and
	 * leaves listMenu unchanged. The progress dialog is created once and reused.
	 */
	private class LoadMenu extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				listMenu = C2SService.getInstance()
						.getMenuButton(dbServiceInfo.getsId()).getMenu()
						.getButton();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(
						OpenDialogWebStyleActivity.this);
			}
			progressDialog.setMessage("获取信息中");
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			if (listMenu != null && listMenu.size() != 0) {
				imgMenu.setVisibility(View.VISIBLE);
				// Integer share of the bar width per item; for example, 1080 split over 3 items
				// gives 360. The layout itself sizes items by equal weight.
				int widthEach = llParent.getWidth() / listMenu.size();
				for (int i = 0; i < listMenu.size(); i++) {
					S2CMenuSubButton button = listMenu.get(i);
					View view = initMenu(button, widthEach, i);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.MATCH_PARENT);
					lp.weight = 1.0f;
					llParent.addView(view, lp);
				}
				llParent.postInvalidate();
				// Reuses the menu-icon handler to hide the keyboard and show the menu row.
				imgMenu.performClick();
			} else {
				// With no menu, the whole bottom bar and the menu icon are hidden.
				Log.e(tag, "暂无菜单信息");
				imgMenu.setVisibility(View.GONE);
				llMenu.setVisibility(View.GONE);
				llSendMsg.setVisibility(View.GONE);

			}
		}
	}

	/**
	 * showAlert and showProgress keep the error and progress overlays mutually exclusive.
	 */
	final void showAlert() {
		if (layoutAlert.getVisibility() != View.VISIBLE) {
			layoutAlert.setVisibility(View.VISIBLE);
		}
		if (layoutProgress.getVisibility() == View.VISIBLE) {
			layoutProgress.setVisibility(View.GONE);
		}
	}

	final void showProgress() {
		if (layoutAlert.getVisibility() == View.VISIBLE) {
			layoutAlert.setVisibility(View.GONE);
		}
		if (layoutProgress.getVisibility() != View.VISIBLE) {
			layoutProgress.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.e("taasd1", "onconfigchanged");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order matters: setView needs the content view, and LoadSingleInfo's results need the
		// views that setView bound.
		setContentView(R.layout.activity_opendialogwebstyleactivity);
		setView();
		initAnim();
		new LoadSingleInfo().execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history and only closes the screen at its start. The key is
		// always consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webViewMain.canGoBack()) {
				webViewMain.goBack();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Exposed to page script as closeThisPage. Bridge calls arrive off the UI thread, so closePage
	 * posts its work through runOnUiThread.
	 */
	private final class ClosePageInterface {

		ClosePageInterface() {
		}

		@JavascriptInterface
		public void closePage() {
			runOnUiThread(new Runnable() {
				public void run() {
				}
			});
		}
	}
}
