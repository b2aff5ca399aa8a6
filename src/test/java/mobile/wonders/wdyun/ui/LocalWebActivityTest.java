/*
 * Follows a chat menu item into the service's web page, then checks the URL built for the
 * signed-in platform user, the HTML the gateway serves, link handling into the sub page, and the
 * script bridge that closes the page. A second test shows that tel: links go to the dialer.
 * Robolectric's WebView shadow records the loaded URL, client and script interface without
 * rendering anything, so the served page is fetched directly with URL.openStream.
 * phoneLinksOpenTheDialer sets the static REMOTE_URL and REMOTE_SERVICENAME before starting the
 * page with no intent.
 */
package mobile.wonders.wdyun.ui;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobile.wonders.wdyun.ChatTestSupport;
import mobile.wonders.wdyun.R;
import mobile.wonders.wdyun.po.UserInfo;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class LocalWebActivityTest {

	private UserInfo user;

	@Before
	public void setUp() throws Exception {
		ChatTestSupport.start();
		user = ChatTestSupport.signIn("zhangsan01", "abc123");
	}

	private static ShadowWebView web(android.app.Activity a) {
		return shadowOf((WebView) a.findViewById(R.id.webViewMain));
	}

	@Test
	public void viewMenuOpensServicePagesWithTheUser() throws Exception {
		OpenDialogActivity chat = Robolectric.buildActivity(OpenDialogActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), OpenDialogActivity.class).putExtra("sid", "1001")
						.putExtra("channelid", AppConfig.channelId)).setup().get();
		// The chat shows three menu items, and index 2 is the one that opens the web page.
		waitFor(() -> chat.llParent.getChildCount() == 3);
		chat.llParent.getChildAt(2).performClick();
		Intent next = shadowOf(chat).getNextStartedActivity();
		assertEquals(LocalWebActivity.class.getName(), next.getComponent().getClassName());

		LocalWebActivity page = Robolectric.buildActivity(LocalWebActivity.class, next).setup().get();
		String hall = AppConfig.serverAddress + "/octopus_clientgateway/page/1001/hall";
		// The hall URL has no query, so the uid is joined with '?'.
		assertEquals(hall + "?uid=" + user.getPlatformid(), web(page).getLastLoadedUrl());
		// the gateway serves the page: the menu's view, of the service, for the user
		String served = new String(new URL(web(page).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(served, served.contains("<h3>网上大厅</h3>") && served.contains("社保服务 · zhangsan01"));
		assertEquals("社保服务", ((TextView) page.findViewById(R.id.textsname)).getText().toString());

		// a link in the page opens in the sub page, with the user once
		String link = AppConfig.serverAddress + "/octopus_clientgateway/page/1001/guide?a=1";
		WebView view = (WebView) page.findViewById(R.id.webViewMain);
		// True means the client takes the link itself, starting the sub page rather than loading
		// it in place.
		assertTrue(web(page).getWebViewClient().shouldOverrideUrlLoading(view, link));
		next = shadowOf(page).getNextStartedActivity();
		assertEquals(LocalWebSubActivity.class.getName(), next.getComponent().getClassName());
		LocalWebSubActivity sub = Robolectric.buildActivity(LocalWebSubActivity.class, next).setup().get();
		// The link already has "?a=1", so the uid is joined with '&' and added once.
		assertEquals(link + "&uid=" + user.getPlatformid(), web(sub).getLastLoadedUrl());

		// the page's script closes it
		((LocalWebActivity.ClosePageInterface) web(page).getJavascriptInterface("closeThisPage")).closePage();
		// Idling the main looper runs any work closePage posted there before isFinishing is
		// checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}

	@Test
	public void phoneLinksOpenTheDialer() throws Exception {
		LocalWebActivity.REMOTE_SERVICENAME = "社保服务";
		LocalWebActivity.REMOTE_URL = AppConfig.serverAddress + "/octopus_clientgateway/page/1001/hall";
		LocalWebActivity page = Robolectric.buildActivity(LocalWebActivity.class).setup().get();
		WebView view = (WebView) page.findViewById(R.id.webViewMain);
		// The return value is not checked; only the started intent matters here.
		web(page).getWebViewClient().shouldOverrideUrlLoading(view, "tel:12345");
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, next.getAction());
		assertEquals("tel:12345", next.getDataString());
		// Exactly one activity is started for the tel: link.
		assertNull(shadowOf(page).getNextStartedActivity());
	}
}
