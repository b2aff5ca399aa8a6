/*
 * Smoke-tests the top-level screens under a signed-in user. The first test opens each screen with
 * the extras its callers would pass and requires it not to finish itself during start-up. The
 * second checks that the plain viewers, including the web page, the notification, the news detail
 * and a community notice, display the values they are handed. The notice is loaded from the stub
 * server and so is waited for.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.text;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.R;

/** Every top-level screen of the area opens with the extras its callers pass; the viewers show them. */
@RunWith(RobolectricTestRunner.class)
public class UiScreensTest {

	@Test
	public void everyScreenOpens() throws Exception {
		signIn("lisi02", "pass888");
		// The consent reply is built on `AppConfig.serverAddress`, so its image address points at
		// the stub server. It is handed to the authorization screen as `resultData`.
		String consent = "{\"success\":false,\"authorize\":true,\"app_name\":\"示例应用\",\"app_image\":\""
				+ AppConfig.serverAddress + "/img/demoapp.png\",\"app_info\":\"读取用户名\"}";
		// `LinkedHashMap` keeps the listed order, so screens open one after another in this order.
		Map<Class<? extends Activity>, Intent> screens = new LinkedHashMap<Class<? extends Activity>, Intent>();
		// A null intent is used where the screen is opened without extras.
		screens.put(PersonCenterActivity.class, null);
		screens.put(PersonInfoActivity.class, null);
		screens.put(PersonNickNameActivity.class, null);
		screens.put(PersonPhotoActivity.class, null);
		screens.put(PersonSecureActivity.class, null);
		screens.put(PersonPassActivity.class, null);
		screens.put(PersonSettingActivity.class, null);
		screens.put(PersonAdviseActivity.class, null);
		screens.put(PersonMessageActivity.class, null);
		screens.put(PersonLocusSetActivity.class, null);
		screens.put(LocusSetActivity.class, null);
		screens.put(LocusLoginActivity.class, null);
		screens.put(NewLoginActivity.class, null);
		screens.put(RegisterActivity.class, null);
		screens.put(LeyouActivity.class, new Intent().putExtra("webURL", AppConfig.forumUrl).putExtra("urlFlag", false));
		screens.put(AppListActivity.class, null);
		screens.put(AppQueryListActivity.class, new Intent().putExtra("queryStr", "查询"));
		screens.put(ActivityAppContent.class, new Intent().putExtra("appId", "11"));
		screens.put(AskActivity.class, null);
		screens.put(QuestionDetailActivity.class, new Intent().putExtra("questionId", "2").putExtra("questionUsername", "lisi"));
		screens.put(PayListActivity.class, null);
		screens.put(PayAddInfoActivity.class, null);
		// Extra keys come from the screens' own constants, so the test follows any change to those
		// keys.
		screens.put(SpreadActivity.class, new Intent().putExtra(SpreadActivity.IS_FROM_MAIN_KEY, true));
		screens.put(LotteryActivity.class, null);
		screens.put(PacketActivity.class, new Intent().putExtra(PersonCenterActivity.fromMainKey, true)
				.putExtra(PersonCenterActivity.isFirstKey, "false"));
		screens.put(CreditsActivity.class, null);
		screens.put(ShareActivity.class, new Intent().putExtra("title", "t").putExtra("text", "x").putExtra("shareurl", "/s"));
		// The third-party login, account list and authorization screens share the request extras
		// built by `UiBridgeTest.request` for the same app and secret.
		screens.put(ThirdPartyLoginActivity.class, new Intent().putExtras(UiBridgeTest.request("demoapp", "demo-secret")));
		screens.put(AccountListActivity.class, new Intent().putExtras(UiBridgeTest.request("demoapp", "demo-secret"))
				.putExtra("username", "lisi02"));
		screens.put(AuthorizationActivity.class, new Intent().putExtras(UiBridgeTest.request("demoapp", "demo-secret"))
				.putExtra("username", "lisi02").putExtra("resultData", consent));
		screens.put(AppWebActivity.class, new Intent().putExtra("title", "帮助").putExtra("url", AppConfig.helpUrl));
		screens.put(AppActivity.class, new Intent().putExtra("title", "粉丝互动").putExtra("webURL", AppConfig.forumUrl)
				.putExtra("urlFlag", false));
		screens.put(CommunityNoticeDetailActivity.class, new Intent().putExtra("id", "N1"));
		screens.put(NotificationActivity.class, new Intent().putExtra("title", "t").putExtra("content", "c").putExtra("time", "now"));
		screens.put(SHDynamicDetailActivity.class, new Intent().putExtra("typetitle", "今日看点").putExtra("title", "t")
				.putExtra("subtitle", "s").putExtra("detail", "<p>d</p>").putExtra("from", "f").putExtra("time", "2015-03-01"));
		// The image path does not exist, so this checks that the screen stays open without its
		// picture.
		screens.put(IDPhotoActivity.class, new Intent().putExtra("imgPath", "/nonexistent/idcard.png"));
		screens.put(UpgradeUserActivity.class, null);
		for (Map.Entry<Class<? extends Activity>, Intent> screen : screens.entrySet()) {
			// The simple class name is the failure message, so a screen that finishes itself
			// during start-up is named in the report.
			assertFalse(screen.getKey().getSimpleName(), open(screen.getKey(), screen.getValue()).isFinishing());
		}
	}

	@Test
	public void viewersShowWhatTheyAreGiven() throws Exception {
		signIn("zhangsan01", "abc123");
		AppWebActivity web = open(AppWebActivity.class, new Intent().putExtra("title", "帮助").putExtra("url", AppConfig.helpUrl));
		assertEquals("帮助", text(web, R.id.txtv_activitytitle));
		// The shadow records the last URL the `WebView` was asked to load, which shows the `url`
		// extra is passed straight through.
		assertEquals(AppConfig.helpUrl, shadowOf((WebView) web.findViewById(R.id.webvContent4AppWeb)).getLastLoadedUrl());

		NotificationActivity note = open(NotificationActivity.class, new Intent().putExtra("title", "缴费提醒")
				.putExtra("content", "本月水费已出账").putExtra("time", "2015-03-01 09:00"));
		assertEquals("本月水费已出账", text(note, R.id.content));

		SHDynamicDetailActivity news = open(SHDynamicDetailActivity.class, new Intent().putExtra("typetitle", "今日看点")
				.putExtra("title", "地铁新线开通").putExtra("subtitle", "").putExtra("detail", "<p>本周六起试运营</p>")
				.putExtra("from", "市交通委").putExtra("time", "2015-03-01"));
		assertEquals("地铁新线开通", text(news, R.id.txtv_title));
		// The detail extra is HTML. The view holds its text without the tags, and `trim` drops
		// whitespace the conversion may leave around it.
		assertEquals("本周六起试运营", text(news, R.id.txtv_detail).trim());

		CommunityNoticeDetailActivity notice = open(CommunityNoticeDetailActivity.class, new Intent().putExtra("id", "N1"));
		// The notice body is fetched from the stub server by its id "N1", so the title is polled
		// rather than read at once.
		waitFor(() -> "社区健康讲座".equals(text(notice, R.id.txtv_title)));
		assertEquals("徐汇区", text(notice, R.id.txtv_from));
	}
}
