/*
 * Drives the chat screen against the fake chat server. Each test opens OpenDialogActivity for a
 * service id and channel and waits for its menu and messages to load off the main thread. It then
 * clicks menu items, send or the detail button, and checks both the rendered rows and what the
 * server recorded. setUp starts the backend and signs a user in, and received() narrows the
 * server's log to that user's platform id. In these tests, service 1001 sends a welcome and
 * answers, 1003 sends no welcome and gives a toast on open and on send, and 9999 shows the refresh
 * bar instead of a chat.
 */
package mobile.wonders.wdyun.ui;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.wonserver.po.DB.DBServiceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobile.wonders.wdyun.ChatTestSupport;
import mobile.wonders.wdyun.R;
import mobile.wonders.wdyun.po.UserInfo;
import stub.server.ChatRoutes;

@RunWith(RobolectricTestRunner.class)
public class OpenDialogActivityTest {

	private ChatRoutes server;
	private UserInfo user;

	@Before
	public void setUp() throws Exception {
		server = ChatTestSupport.start();
		user = ChatTestSupport.signIn("zhangsan01", "abc123");
	}

	/**
	 * Both extras are needed by the chat screens: sid picks the service and channelid the platform
	 * channel.
	 */
	private static Intent intent(Class<?> screen, String sid) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("sid", sid)
				.putExtra("channelid", AppConfig.channelId);
	}

	/** Opens a service's chat and waits for its menu and first messages. */
	private static OpenDialogActivity open(String sid, int menus, int messages) throws Exception {
		OpenDialogActivity a = Robolectric.buildActivity(OpenDialogActivity.class, intent(OpenDialogActivity.class, sid))
				.setup().get();
		// Both counts are awaited, since the menu and the first messages arrive separately and
		// either may land first.
		waitFor(() -> a.llParent.getChildCount() == menus && a.dialogAdapter.getCount() == messages);
		return a;
	}

	/** The text each message of the chat shows (a news card: its first title). */
	private static List<String> texts(OpenDialogActivity a) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < a.dialogAdapter.getCount(); i++) {
			// Each row is built fresh through the adapter with no recycled view, so it reflects
			// only the message at i.
			View row = a.dialogAdapter.getView(i, null, a.dialogListView);
			texts.add(((TextView) row.findViewById(R.id.text)).getText().toString());
		}
		return texts;
	}

	private List<String> received() {
		List<String> kinds = new ArrayList<String>();
		for (ChatRoutes.Message m : server.messages) {
			if (m.platformid.equals(user.getPlatformid())) {
				// Entries read "sid:kind:body", for example "1001:click:GUIDE".
				kinds.add(m.sid + ":" + m.kind + ":" + m.body);
			}
		}
		return kinds;
	}

	@Test
	public void showsMenuAndAnswersMenuClicks() throws Exception {
		// Service 1001 opens with three menu items and one welcome message.
		OpenDialogActivity a = open("1001", 3, 1);
		assertEquals("社保服务", ((TextView) a.findViewById(R.id.textsname)).getText().toString());
		assertEquals(Arrays.asList("欢迎关注社保服务，请选择菜单或直接留言。"), texts(a));
		assertEquals(View.VISIBLE, a.llMenu.getVisibility());
		assertEquals("最新资讯", ((TextView) a.llParent.getChildAt(1).findViewById(R.id.title)).getText().toString());

		// The first menu item adds a text reply as the second message.
		a.llParent.getChildAt(0).performClick();
		waitFor(() -> a.dialogAdapter.getCount() == 2);
		assertEquals("办理社保卡请携带身份证到就近网点。", texts(a).get(1));

		a.llParent.getChildAt(1).performClick();
		waitFor(() -> a.dialogAdapter.getCount() == 3);
		View news = a.dialogAdapter.getView(2, null, a.dialogListView);
		assertEquals("社保缴费基数调整", ((TextView) news.findViewById(R.id.text)).getText().toString());
		LinearLayout more = (LinearLayout) news.findViewById(R.id.subcontent);
		// The news card shows its first title as the main text and lists the one other item under
		// subcontent.
		assertEquals(1, more.getChildCount());
		assertEquals("医保异地结算开通", ((TextView) more.getChildAt(0).findViewById(R.id.text)).getText().toString());
		// Opening sends a subscribe event, then each menu click is sent in order with its key.
		assertEquals(Arrays.asList("1001:event:subscribe", "1001:click:GUIDE", "1001:click:NEWS"), received());
	}

	@Test
	public void sendsTextAndShowsTheSavedReply() throws Exception {
		OpenDialogActivity a = open("1001", 3, 1);
		// The keyboard button swaps the menu for the text input bar.
		a.findViewById(R.id.imgKeyboard).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.llsendMsg).getVisibility());
		EditText input = (EditText) a.findViewById(R.id.editinput);
		input.setText("我的社保卡丢了");
		a.findViewById(R.id.buttonsend).performClick();
		// The input is cleared as soon as send is tapped, before any reply arrives.
		assertEquals("", input.getText().toString());

		waitFor(() -> a.dialogAdapter.getCount() == 3);
		// The sent text shows as its own row, followed by the server's reply.
		assertEquals(Arrays.asList("欢迎关注社保服务，请选择菜单或直接留言。", "我的社保卡丢了", "社保卡挂失请拨打服务热线。"), texts(a));
		assertEquals(Arrays.asList("1001:event:subscribe", "1001:text:我的社保卡丢了"), received());

		// an empty input sends nothing
		a.findViewById(R.id.buttonsend).performClick();
		// An empty send records nothing new on the server.
		assertEquals(2, received().size());
	}

	@Test
	public void showsServiceDetailScreen() throws Exception {
		OpenDialogActivity a = open("1001", 3, 1);
		a.findViewById(R.id.serviceDescription).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ServiceDescriptionActivity.class.getName(), next.getComponent().getClassName());

		ServiceDescriptionActivity d = Robolectric.buildActivity(ServiceDescriptionActivity.class, next).setup().get();
		TextView name = (TextView) d.findViewById(R.id.txtServiceName);
		// The detail screen loads its info asynchronously, so the test waits for the name to
		// appear.
		waitFor(() -> name.getText().length() > 0);
		assertEquals("社保服务", name.getText().toString());
		assertEquals("社保服务", ((TextView) d.findViewById(R.id.textsname)).getText().toString());
		assertEquals("1001", ((TextView) d.findViewById(R.id.txtServiceId)).getText().toString());
		assertEquals("社保查询与办理指南", ((TextView) d.findViewById(R.id.txtServiceDescription)).getText().toString());
		assertEquals("app1001", ((TextView) d.findViewById(R.id.txtAppId)).getText().toString());
		assertEquals("sec1001", ((TextView) d.findViewById(R.id.txtSecrityId)).getText().toString());
		// The back button finishes the detail screen.
		d.findViewById(R.id.imgback).performClick();
		assertTrue(d.isFinishing());
	}

	@Test
	public void unknownServiceShowsRefreshBar() throws Exception {
		// Service 9999 is unknown to the server.
		OpenDialogActivity a = Robolectric.buildActivity(OpenDialogActivity.class, intent(OpenDialogActivity.class, "9999"))
				.setup().get();
		View refresh = a.findViewById(R.id.llRefresh);
		waitFor(() -> refresh.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.llMenu.getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.llsendMsg).getVisibility());
		assertEquals(0, a.dialogAdapter.getCount());
		// Neither menu nor input is shown, no messages load, and no subscribe event is recorded.
		assertTrue(received().isEmpty());
	}

	@Test
	public void offlineServiceWarnsAndKeepsTheSentText() throws Exception {
		// Service 1003 has one menu item and sends no messages.
		OpenDialogActivity a = open("1003", 1, 0);
		waitFor(() -> ShadowToast.shownToastCount() == 1); // no welcome from an offline service
		a.findViewById(R.id.imgKeyboard).performClick();
		((EditText) a.findViewById(R.id.editinput)).setText("查询水费");
		a.findViewById(R.id.buttonsend).performClick();
		// A second toast warns on send, yet the text stays in the list and the server records
		// nothing.
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertEquals(Arrays.asList("查询水费"), texts(a));
		assertTrue(received().isEmpty());
	}

	@Test
	public void opensEachScreen() throws Exception {
		DBServiceInfo info = new DBServiceInfo();
		info.setSname("社保服务");
		// The detail and web screens are started from bare intents here, so the static fields they
		// use are set beforehand.
		DialogActivity.dbServiceInfo = info;
		LocalWebActivity.REMOTE_SERVICENAME = LocalWebSubActivity.REMOTE_SERVICENAME = "社保服务";
		LocalWebActivity.REMOTE_URL = LocalWebSubActivity.REMOTE_URL = AppConfig.serverAddress + "/octopus_clientgateway/page/1001";
		Intent detail = new Intent(RuntimeEnvironment.getApplication(), ServiceDescriptionActivity.class).putExtra("serviceInfo", info);
		List<Intent> screens = Arrays.asList(intent(OpenDialogActivity.class, "1001"),
				intent(OpenDialogWebStyleActivity.class, "1001"), detail,
				new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class),
				new Intent(RuntimeEnvironment.getApplication(), LocalWebActivity.class),
				new Intent(RuntimeEnvironment.getApplication(), LocalWebSubActivity.class));
		for (Intent screen : screens) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(screen.getComponent().getClassName());
			Activity a = Robolectric.buildActivity(type, screen).setup().get();
			TextView title = (TextView) a.findViewById(R.id.textsname);
			// A screen counts as opened once its title shows the service name and it is not
			// finishing.
			waitFor(() -> "社保服务".equals(title.getText().toString()));
			assertFalse(type.getName(), a.isFinishing());
		}
	}
}
