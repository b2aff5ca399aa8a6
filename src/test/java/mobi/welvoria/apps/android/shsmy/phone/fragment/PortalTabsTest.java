/*
 * Robolectric tests of MainActivity's community, government, citizen-voice and app-store tabs.
 * Each tab is reached through tab(), which clicks an icon and waits for the tagged fragment's
 * view. Clicks inside a tab are checked through next(main), which yields the next intent started
 * from the main screen, and through that intent's extras. Expected texts come from the backend's
 * seeded data. The citizen-voice test reads its expected answers from QaRoutes.current instead of
 * hard-coding them. The two community tests sign in different accounts: one is sent to
 * CommunitySelectActivity, and the other sees its community and notices.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.fragment.PortalTesting.next;
import static mobi.welvoria.apps.android.shsmy.phone.fragment.PortalTesting.texts;
import static mobi.welvoria.apps.android.shsmy.phone.fragment.PortalTesting.waitForIgnoringExceptions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_matter_list;
import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_mycollection_det;
import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_search;
import mobi.welvoria.apps.android.shsmy.phone.ui.AppActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.AppListActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.AppQueryListActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.QuestionDetailActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.CommunityNoticeDetailActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.CommunitySelectActivity;
import stub.server.QaRoutes;

/** The home screen's other tabs: community, government affairs, citizen voice, app store. */
@RunWith(RobolectricTestRunner.class)
public class PortalTabsTest {

	/** Opens the home screen and the tab behind the tab icon; answers the tab's view. */
	private static View tab(MainActivity main, int icon, String tag) throws Exception {
		// The fragment exists only after the click's transaction runs, so the lambda can throw
		// NullPointerException until then. The view is fetched again after the wait.
		main.findViewById(icon).performClick();
		waitForIgnoringExceptions(() -> main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
		return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
	}

	@Test
	public void governmentTabOpensTheServiceLinesAndShortcuts() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		MainActivity main = open(MainActivity.class, null);
		View government = tab(main, R.id.imgGovernment, "governmentFragment");
		GridView grid = (GridView) government.findViewById(R.id.main_gridView);
		// The grid must hold eight entries. Position 3 must open Sb_matter_list with line code
		// SHSB and its title.
		assertEquals(8, grid.getAdapter().getCount());
		shadowOf(grid).performItemClick(3);
		Intent line = next(main);
		assertEquals(Sb_matter_list.class.getName(), line.getComponent().getClassName());
		assertEquals("SHSB", line.getStringExtra("line"));
		assertEquals("社会保障", line.getStringExtra("title"));
		// Clicking the search field must open Sb_search rather than accept typing in place.
		government.findViewById(R.id.edittext).performClick();
		assertEquals(Sb_search.class.getName(), next(main).getComponent().getClassName());
		government.findViewById(R.id.rl_support1).performClick();
		Intent office = next(main);
		assertEquals(Sb_mycollection_det.class.getName(), office.getComponent().getClassName());
		// The first shortcut must pass its organ code to Sb_mycollection_det as organcode.
		assertEquals("310104013000", office.getStringExtra("organcode"));
	}

	@Test
	public void communityTabSendsAnOutsiderToPickACommunity() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		MainActivity main = open(MainActivity.class, null);
		tab(main, R.id.imgCommunity, "communityFragment");
		// Only the tab switch runs before this intent is read, so opening the tab itself must
		// start the community picker, with showView set to true.
		Intent pick = next(main);
		assertEquals(CommunitySelectActivity.class.getName(), pick.getComponent().getClassName());
		assertTrue(pick.getBooleanExtra("showView", false));
	}

	@Test
	public void communityTabShowsTheMembersCommunityAndItsNotices() throws Exception {
		Screens.signIn("eshimin0003", "wang789");
		MainActivity main = open(MainActivity.class, null);
		View community = tab(main, R.id.imgCommunity, "communityFragment");
		// The title is checked right away, while the community texts below arrive later and are
		// waited for.
		assertEquals("徐汇区智慧社区", ((TextView) community.findViewById(R.id.apptitle)).getText().toString());
		waitForIgnoringExceptions(() -> texts(community).contains("康健新村街道"));
		assertTrue(texts(community).contains("街道服务中心电话:021-64360000"));
		assertEquals(View.VISIBLE, community.findViewById(R.id.txtv_community_tel).getVisibility());
		ListView notices = (ListView) community.findViewById(R.id.lstCommunityNotice);
		waitForIgnoringExceptions(() -> notices.getAdapter().getCount() > 0);
		// Row 0 is built through the adapter rather than taken from the list's children. A click
		// on it must open the notice with id N1.
		View row = notices.getAdapter().getView(0, null, notices);
		assertEquals("社区健康讲座", texts(row).get(0));
		row.performClick();
		Intent notice = next(main);
		assertEquals(CommunityNoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
		assertEquals("N1", notice.getStringExtra("id"));
	}

	@Test
	public void citizenVoiceTabShowsTheLatestVoiceAnswersAndSurvey() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		MainActivity main = open(MainActivity.class, null);
		View voice = tab(main, R.id.imgAction, "actionFragment");
		// A GONE spinner marks the end of loading, and every text below is read only after that.
		waitForIgnoringExceptions(() -> voice.findViewById(R.id.server_loading_spinner).getVisibility() == View.GONE);
		assertEquals("小区门口路灯坏了", ((TextView) voice.findViewById(R.id.sub_content)).getText().toString());
		assertEquals("lisi02", ((TextView) voice.findViewById(R.id.sub_username)).getText().toString());
		// The latest voice entry must show the picture sign and hide the voice sign.
		assertEquals(View.VISIBLE, voice.findViewById(R.id.sub_sign_image_pic).getVisibility());
		assertEquals(View.GONE, voice.findViewById(R.id.sub_sign_image_voice).getVisibility());
		// Takes the three latest answered questions from the stub. Answer row 2 must show the
		// second one's title after the numbered prefix.
		List<Map<String, Object>> latest = QaRoutes.current.latestAnswered(3);
		assertEquals("2、" + latest.get(1).get("title"), ((TextView) voice.findViewById(R.id.action_answer_content_2)).getText().toString());
		assertEquals("市民出行方式调查", ((TextView) voice.findViewById(R.id.survey_content)).getText().toString());

		voice.findViewById(R.id.action_answer_row2).performClick();
		Intent question = next(main);
		assertEquals(QuestionDetailActivity.class.getName(), question.getComponent().getClassName());
		// The extra is a string, so the stub's id is turned into one with String.valueOf before
		// comparing.
		assertEquals(String.valueOf(latest.get(1).get("id")), question.getStringExtra("questionId"));
		voice.findViewById(R.id.survey_content_bar).performClick();
		Intent survey = next(main);
		assertEquals(AppActivity.class.getName(), survey.getComponent().getClassName());
		// The survey url must carry id 9 and the signed-in username.
		assertEquals(AppConfig.serverAddress + "/survey/page/surveyInfo.jsp?id=9&username=zhangsan01", survey.getStringExtra("webURL"));
		voice.findViewById(R.id.img_action_survey).performClick();
		Intent prize = next(main);
		assertEquals("有奖调查", prize.getStringExtra("title"));
		assertEquals(AppConfig.serverAddress + "/survey/page/surveyList.jsp?type=prize", prize.getStringExtra("webURL"));
	}

	@Test
	public void appStoreTabSearchesAndListsAllApps() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		MainActivity main = open(MainActivity.class, null);
		View store = tab(main, R.id.imgServer, "appStoreFragment");
		store.findViewById(R.id.btn_showquery).performClick();
		// btn_showquery reveals the query row. Pressing query with an empty field must only show a
		// toast and open nothing.
		assertEquals(View.VISIBLE, store.findViewById(R.id.ll_query).getVisibility());
		store.findViewById(R.id.btnquery).performClick();
		assertEquals("请输入查询关键词！", ShadowToast.getTextOfLatestToast());
		((EditText) store.findViewById(R.id.txtquery)).setText("社保");
		// With a keyword entered, the query must open AppQueryListActivity and pass the keyword as
		// queryStr.
		store.findViewById(R.id.btnquery).performClick();
		Intent query = next(main);
		assertEquals(AppQueryListActivity.class.getName(), query.getComponent().getClassName());
		assertEquals("社保", query.getStringExtra("queryStr"));
		// The show-all button must open AppListActivity with type set to all.
		store.findViewById(R.id.btn_showallapps).performClick();
		Intent all = next(main);
		assertEquals(AppListActivity.class.getName(), all.getComponent().getClassName());
		assertEquals("all", all.getStringExtra("type"));
	}
}
