/*
 * Drives the Q&A screen under Robolectric against a stub server. Each test signs in through
 * Screens, opens QuAnsActivity, reaches a tab's fragment by its tag, then clicks views and waits
 * for the fragment's lists to change. Loading is asynchronous, so every check on fragment state
 * goes through waitForIgnoringExceptions, which retries until the condition holds and counts a
 * fragment or view that is not there yet as false. Expected ids, categories and texts come from
 * the data the stub server holds, and the mine-tab test reads that data back through
 * QaRoutes.current. One test points the static AppConfig.serverAddress at a closed port and
 * restores it in finally, because later tests read the same field.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.fragment.PortalTesting.next;
import static mobi.welvoria.apps.android.shsmy.phone.fragment.PortalTesting.texts;
import static mobi.welvoria.apps.android.shsmy.phone.fragment.PortalTesting.waitForIgnoringExceptions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobi.welvoria.apps.android.shsmy.phone.service.QuestionService;
import mobi.welvoria.apps.android.shsmy.phone.ui.QuAnsActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.QuestionDetailActivity;
import stub.server.QaRoutes;

/** The Q&A screen's tabs: all questions, questions to answer, mine, and the keyword search. */
@RunWith(RobolectricTestRunner.class)
public class QaTabsTest {

	/**
	 * Waits until the fragment manager holds a fragment under the tag, then returns it as whatever
	 * type the caller assigns it to. Because the cast is unchecked, a wrong type fails with
	 * ClassCastException at the caller's assignment, not here.
	 */
	private static <T> T fragment(QuAnsActivity screen, String tag) throws Exception {
		// The lambda can run before the activity has committed its fragments; the ignoring wrapper
		// keeps that from failing the test.
		waitForIgnoringExceptions(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
		@SuppressWarnings("unchecked")
		T fragment = (T) screen.getSupportFragmentManager().findFragmentByTag(tag);
		return fragment;
	}

	/**
	 * Maps questions to their ids in list order, so tests can check membership and relative order;
	 * an empty list gives an empty list.
	 */
	private static List<Integer> ids(List<QuestionInfo> questions) {
		List<Integer> ids = new ArrayList<Integer>();
		for (QuestionInfo question : questions) {
			ids.add(question.getId());
		}
		return ids;
	}

	/** Clicks "more" at the foot of the list. */
	private static void loadMore(ListView list) {
		// The "more" row is the adapter's last position, hence getCount() - 1. Its view is built
		// fresh (null convertView) and the click goes to its infoPlace child. An empty adapter
		// would be asked for position -1.
		ListAdapter adapter = list.getAdapter();
		adapter.getView(adapter.getCount() - 1, null, list).findViewById(R.id.infoPlace).performClick();
	}

	@Test
	public void askTabListsQuestionsFiltersThemAndOpensOne() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		QuAnsActivity screen = open(QuAnsActivity.class, null);
		AskFragment ask = fragment(screen, "AskFragment");
		// Both the question list and the category list fill asynchronously, so both are waited for
		// before either is read.
		waitForIgnoringExceptions(() -> ask.questions.size() >= 5 && ask.categoryAdapter.getCount() == 4);
		List<Integer> ids = ids(ask.questions);
		assertTrue(ids.containsAll(java.util.Arrays.asList(1, 2, 3, 4, 5)));
		// Checks order as well as content: id 5 must appear ahead of id 1.
		assertTrue(ids.indexOf(5) < ids.indexOf(1));

		ask.getView().findViewById(R.id.llyState4QueFragment).performClick();
		// Opens the state dialog and picks item 1. Afterwards every listed question must have
		// finished "1"; id 5 drops out while id 2 stays.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		waitForIgnoringExceptions(() -> !ids(ask.questions).contains(5));
		assertTrue(ids(ask.questions).contains(2));
		for (QuestionInfo question : ask.questions) {
			assertEquals("1", question.getFinished());
		}

		ask.getView().findViewById(R.id.imageviewCategory4QueFragment).performClick();
		ListView categories = (ListView) ask.getView().findViewById(R.id.listViewCategory4QueFragment);
		// Category item 2 selects one class. Waiting until id 5 is back shows that the list has
		// reloaded, not just kept the state-filtered result.
		shadowOf(categories).performItemClick(2);
		waitForIgnoringExceptions(() -> ids(ask.questions).contains(5));
		for (QuestionInfo question : ask.questions) {
			assertEquals("交通出行", question.getClass_name());
		}

		// Item position 1 opens questions.get(0), so the list rows sit one position after their
		// data index.
		shadowOf(ask.listView).performItemClick(1);
		Intent detail = next(screen);
		assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Both extras are strings; the id is compared through String.valueOf.
		assertEquals(String.valueOf(ask.questions.get(0).getId()), detail.getStringExtra("questionId"));
		assertEquals(ask.questions.get(0).getUsername(), detail.getStringExtra("questionUsername"));

		// Asking for more once everything is loaded gives the toast and leaves the loaded
		// questions in place, so id 5 is still there.
		loadMore(ask.listView);
		waitForIgnoringExceptions(() -> "没有更多结果".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(ids(ask.questions).contains(5));
	}

	@Test
	public void askTabShowsAnEmptyPageWhenNoQuestionMatchesTheCategoryAndState() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		QuAnsActivity screen = open(QuAnsActivity.class, null);
		AskFragment ask = fragment(screen, "AskFragment");
		waitForIgnoringExceptions(() -> ask.questions.size() >= 5 && ask.categoryAdapter.getCount() == 4);
		ask.getView().findViewById(R.id.imageviewCategory4QueFragment).performClick();
		ListView categories = (ListView) ask.getView().findViewById(R.id.listViewCategory4QueFragment);
		shadowOf(categories).performItemClick(3);
		// Category item 3 narrows the list to exactly id 3.
		waitForIgnoringExceptions(() -> ids(ask.questions).equals(java.util.Arrays.asList(3)));

		// no health care question is solved yet
		ask.getView().findViewById(R.id.llyState4QueFragment).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// Waits on the adapter's count, which is what the page shows, and then checks that the
		// backing list is empty as well.
		waitForIgnoringExceptions(() -> ask.questionAdapter.getCount() == 0);
		assertTrue(ask.questions.isEmpty());
	}

	@Test
	public void answerTabListsTheUnsolvedQuestionsOfACategory() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		QuAnsActivity screen = open(QuAnsActivity.class, null);
		// Switches to the answer tab before its fragment is looked up by tag.
		screen.findViewById(R.id.llyAnsTab4AskQuAnsActivity).performClick();
		AnsFragment ans = fragment(screen, "AnsFragment");
		waitForIgnoringExceptions(() -> ids(ans.questions).contains(5));
		assertEquals(4, ans.categoryAdapter.getCount());
		// Every question on this tab must be unfinished ("0"), so question 2 is expected to be
		// absent.
		assertTrue(!ids(ans.questions).contains(2));
		for (QuestionInfo question : ans.questions) {
			assertEquals("0", question.getFinished());
		}

		ans.getView().findViewById(R.id.imageviewCategory4QueFragment).performClick();
		ListView categories = (ListView) ans.getView().findViewById(R.id.listViewCategory4QueFragment);
		shadowOf(categories).performItemClick(3);
		waitForIgnoringExceptions(() -> !ids(ans.questions).contains(5));
		assertTrue(ids(ans.questions).contains(3));
		for (QuestionInfo question : ans.questions) {
			assertEquals("医疗卫生", question.getClass_name());
		}
	}

	@Test
	public void mineTabShowsPointsAndDeletesTheUsersQuestionsAndAnswers() throws Exception {
		Screens.signIn("zhaoliu04", "zhao456");
		// Seeds one question and one answer on question 3 through the service before the screen
		// opens, so the mine tab's first load sees them. Each call returns the server's success
		// message.
		assertEquals("提问提交成功", QuestionService.submitQuestion("楼道灯谁来修", "楼道灯坏了一周", "3", "0"));
		assertEquals("提交答案成功", QuestionService.submitAnswer("3", "可以，带上医保卡"));
		QuAnsActivity screen = open(QuAnsActivity.class, null);
		screen.findViewById(R.id.llyMineTab4AskQuAnsActivity).performClick();
		MineFragment mine = fragment(screen, "MineFragment");
		// Waits for both the single question and the points text, since they load separately.
		waitForIgnoringExceptions(() -> mine.questions.size() == 1 && texts(mine.getView()).contains("0分"));
		assertTrue(texts(mine.getView()).contains("1"));
		assertEquals("楼道灯谁来修", mine.questions.get(0).getTitle());
		int asked = mine.questions.get(0).getId();

		// Calls the long-click listener directly at position 1, then confirms the dialog. The only
		// question is the one expected to be deleted.
		mine.qaListView.getOnItemLongClickListener().onItemLongClick(mine.qaListView, mine.qaListView, 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForIgnoringExceptions(() -> "问题删除成功".equals(ShadowToast.getTextOfLatestToast()) && mine.questions.isEmpty());
		// Checks that the stub server no longer holds the question, not only that the list is
		// empty.
		assertNull(QaRoutes.current.question(asked));

		// The answer tab reuses qaListView but fills questionItems instead of questions.
		mine.myAnswerTab.performClick();
		waitForIgnoringExceptions(() -> mine.questionItems.size() == 1);
		assertEquals("可以，带上医保卡", mine.questionItems.get(0).getTitle());
		mine.qaListView.getOnItemLongClickListener().onItemLongClick(mine.qaListView, mine.qaListView, 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// showedToast matches any toast shown so far, not only the latest one.
		waitForIgnoringExceptions(() -> ShadowToast.showedToast("回答删除成功") && mine.questionItems.isEmpty());
		// After the deletion, no answer left on question 3 carries this user's name.
		for (QaRoutes.Answer answer : QaRoutes.current.question(3).answers) {
			assertTrue(!answer.username.equals("zhaoliu04"));
		}
	}

	@Test
	public void searchTabFindsQuestionsByKeyword() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		QuAnsActivity screen = open(QuAnsActivity.class, null);
		AskFragment ask = fragment(screen, "AskFragment");
		// Clicking the search box brings up SearchFragment; the wait covers both its view existing
		// and it being visible.
		ask.searchEdit.performClick();
		SearchFragment search = fragment(screen, "SearchFragment");
		waitForIgnoringExceptions(() -> search.getView() != null && search.isVisible());
		((EditText) search.getView().findViewById(R.id.edittextSearch4SearchFragment)).setText("社保");
		search.getView().findViewById(R.id.textviewSearch4SearchFragment).performClick();
		waitForIgnoringExceptions(() -> search.questions.size() == 2);
		// The search returns ids 4 and then 1, in that order.
		assertEquals(java.util.Arrays.asList(4, 1), ids(search.questions));
		// The model keeps the keyword wrapped in a font tag, but the row's second text equals the
		// title without markup, so the adapter renders the tag rather than showing it.
		assertEquals("<font color=\"#bf0000\">社保</font>卡丢了怎么补办", search.questions.get(1).getTitle());
		assertEquals("社保卡丢了怎么补办", texts(search.adapter.getView(1, null, search.listView)).get(1));

		// The delete icon empties the search field.
		search.getView().findViewById(R.id.imageviewEditSearchContentDelete4SearchFragment).performClick();
		assertEquals("", ((EditText) search.getView().findViewById(R.id.edittextSearch4SearchFragment)).getText().toString());
	}

	@Test
	public void askTabSaysSoWhenTheCategoriesCannotBeLoaded() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		// Saves the address so the finally block can restore it. Port 1 on loopback is expected to
		// refuse the connection.
		String address = AppConfig.serverAddress;
		AppConfig.serverAddress = "http://127.0.0.1:1";
		try {
			QuAnsActivity screen = open(QuAnsActivity.class, null);
			AskFragment ask = fragment(screen, "AskFragment");
			waitForIgnoringExceptions(() -> "获取类别列表失败".equals(ShadowToast.getTextOfLatestToast()));
			// A failed category load leaves the category adapter empty and loads no questions.
			assertEquals(0, ask.categoryAdapter.getCount());
			assertTrue(ask.questions.isEmpty());
		} finally {
			AppConfig.serverAddress = address;
		}
	}
}
