/*
 * Robolectric tests for the community picker and the change-community screen, driven through the
 * activities' package-visible fields such as items, sectionTitles, adapter, listView and dialog.
 * openPicker waits for the list to fill. names turns items into "letter:name" strings for one-line
 * asserts, and tapCommunity clicks the name view of the row the adapter builds for a community.
 * Each scenario starts with CommunityTesting.start for the user it needs, and joinedOnServer is
 * compared after the screens finish.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.text;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.ui.community.CommunityTesting.joinedOnServer;
import static mobi.welvoria.apps.android.shsmy.phone.ui.community.CommunityTesting.open;
import static mobi.welvoria.apps.android.shsmy.phone.ui.community.CommunityTesting.settle;
import static mobi.welvoria.apps.android.shsmy.phone.ui.community.CommunityTesting.start;
import static mobi.welvoria.apps.android.shsmy.phone.ui.community.CommunityTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CommunityInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;
import mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionItem;
import mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList.SectionListAdapter;

/** The community picker (list by letter or county, search, letter bar, picture map) and changing the joined community. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPickerTest {

	private static CommunitySelectActivity openPicker(boolean showView) throws Exception {
		// showView true gives the join title, false the list title, as the first and fourth tests
		// assert.
		CommunitySelectActivity picker = open(CommunitySelectActivity.class, new Intent().putExtra("showView", showView));
		// items fill asynchronously; waiting for at least one means the first load is done.
		waitFor(() -> picker.items.size() > 0);
		return picker;
	}

	private static List<String> names(List<SectionItem> items) {
		List<String> names = new ArrayList<String>();
		for (SectionItem item : items) {
			// The letter is the section heading, which after a county sort is the county name
			// instead of an initial.
			names.add(item.getLetter() + ":" + ((CommunityInfo) item.getData()).getName());
		}
		return names;
	}

	/** Taps the name in the row of the community, as the user does. */
	private static void tapCommunity(List<SectionItem> items, SectionListAdapter adapter, ListView list, String name) {
		// Uses the index in items as the adapter position, so it relies on the adapter's rows
		// lining up one-to-one with items.
		for (int i = 0; i < items.size(); i++) {
			if (((CommunityInfo) items.get(i).getData()).getName().equals(name)) {
				adapter.getView(i, null, list).findViewById(R.id.value).performClick();
				settle();
				return;
			}
		}
		// A name that isn't listed fails with the name itself as the message.
		throw new AssertionError(name);
	}

	@Test
	public void listsByLetterOrCountySearchesAndJumps() throws Exception {
		start("lisi02", "pass888");
		CommunitySelectActivity picker = openPicker(true);
		assertEquals("加入社区", ((TextView) picker.findViewById(R.id.txtvTitle4CommunityList)).getText().toString());
		// All eight communities, sorted by the initial of their name.
		assertEquals("[C:程家桥街道, H:湖南路街道, H:华阳路街道, J:江苏路街道, K:康健新村街道, T:天平路街道, X:徐家汇街道, X:新华路街道]",
				names(picker.items).toString());
		assertEquals("[C, H, J, K, T, X]", picker.sectionTitles.toString());

		// the letter bar jumps to the first community of the letter
		picker.sectionTool.layout(0, 0, 24, 600);
		// If the bar splits its 600-pixel height evenly among the six letters, y = 250 falls in
		// the third, J, whose first community is at position 3 after C, H, H.
		tap(picker.sectionTool, 10, 250);
		assertEquals(View.VISIBLE, picker.overlayLayout.getVisibility());
		assertEquals(3, picker.listView.getFirstVisiblePosition());
		assertEquals("J", picker.listTitleText.getText().toString());

		// sorted by county
		picker.typeContainer.performClick();
		// Choosing the county sort from the popup regroups items under county headings and
		// dismisses the popup, setting the field to null.
		picker.popupWindow.getContentView().findViewById(R.id.txtvSortByCounty).performClick();
		waitFor(() -> picker.items.get(0).getLetter().equals("徐汇区"));
		assertEquals("[徐汇区, 长宁区]", picker.sectionTitles.toString());
		assertNull(picker.popupWindow);

		// a search keeps the order chosen and shows only the matching communities
		((EditText) picker.findViewById(R.id.editSerach4CommunityList)).setText("华");
		// The search "华" keeps the county order and leaves the two matching communities.
		picker.findViewById(R.id.btnSearch4CommunityList).performClick();
		waitFor(() -> picker.items.size() == 2);
		assertEquals("[长宁区:华阳路街道, 长宁区:新华路街道]", names(picker.items).toString());
	}

	@Test
	public void picksFromThePictureMapAndViews() throws Exception {
		start("lisi02", "pass888");
		CommunitySelectActivity picker = openPicker(true);
		// The type button switches to the picture map and relabels itself for switching back to
		// the list.
		picker.findViewById(R.id.btn_typechange).performClick();
		settle();
		assertEquals(View.VISIBLE, picker.findViewById(R.id.ll_mappic).getVisibility());
		assertEquals("列表", text(picker, R.id.btn_typechange));

		// the city: Xuhui is the left half of the picture, Changning the right half
		FrameLayout map = (FrameLayout) picker.findViewById(R.id.ll_mappic_content);
		// x at 3/4 of the width lands in the right half, Changning; its street map replaces the
		// city map, the map then has 3 children and the region back button appears.
		tap(map, map.getWidth() * 3 / 4f, map.getChildAt(0).getHeight() / 2f);
		assertEquals(View.VISIBLE, picker.findViewById(R.id.btn_regionback).getVisibility());
		assertEquals(3, map.getChildCount());

		// Changning's streets: Huayang is the upper half
		tap(map, map.getChildAt(0).getWidth() / 2f, map.getChildAt(0).getHeight() / 4f);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("华阳路街道", String.valueOf(shadowOf(dialog).getMessage()));
		// The positive button here only views the community: joinType is "1" and nothing is joined
		// on the server.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();

		// "查看" returns the community without joining it
		assertTrue(picker.isFinishing());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals("1", result.getStringExtra("joinType"));
		assertEquals("310105001000", result.getStringExtra("communityCode"));
		assertEquals("长宁区", result.getStringExtra("countyName"));
		assertNull(joinedOnServer("lisi02"));
	}

	@Test
	public void joinsTheTappedCommunity() throws Exception {
		start("lisi02", "pass888");
		CommunitySelectActivity picker = openPicker(true);
		tapCommunity(picker.items, picker.adapter, picker.listView, "康健新村街道");
		// The neutral button joins, giving joinType "2" and recording the code on the server.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		waitFor(picker::isFinishing);

		Intent result = shadowOf(picker).getResultIntent();
		assertEquals("2", result.getStringExtra("joinType"));
		assertEquals("310104013000", result.getStringExtra("communityCode"));
		assertEquals("康健新村街道", result.getStringExtra("communityName"));
		assertEquals("310104013000", joinedOnServer("lisi02"));

		// the join is kept across the next sign-in; the government tab lists the community's hot affairs
		AccountService.getInstance().login("lisi02", "pass888", true);
		UserInfo user = UserSession.loadUserInfo();
		assertEquals("310104013000", user.getSocietycode());
		assertEquals("徐汇区", user.getCounty_name());
		MainActivity main = open(MainActivity.class, null);
		main.findViewById(R.id.imgGovernment).performClick();
		// The hot-affairs list loads asynchronously, so the view and adapter are null-checked
		// before three rows are expected.
		waitFor(() -> {
			ListView hot = (ListView) main.findViewById(R.id.main_listView);
			return hot != null && hot.getAdapter() != null && hot.getAdapter().getCount() == 3;
		});
	}

	@Test
	public void refusesTheSameCommunityAnEmptySearchAndLeavingUnjoined() throws Exception {
		// the community already joined is not offered again
		start("eshimin0003", "wang789");
		// eshimin0003 has already joined 康健新村街道; tapping it only shows a toast and no dialog.
		CommunitySelectActivity picker = openPicker(false);
		assertEquals("社区列表", text(picker, R.id.txtvTitle4CommunityList));
		assertEquals("康健新村街道", text(picker, R.id.joinedCommunity));
		tapCommunity(picker.items, picker.adapter, picker.listView, "康健新村街道");
		assertEquals("当前加入的就是该社区。", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Searching with an empty box shows a toast instead of filtering.
		picker.findViewById(R.id.btnSearch4CommunityList).performClick();
		assertEquals("请输入搜索关键字!", ShadowToast.getTextOfLatestToast());

		// leaving without a community asks first; "取消" leaves
		start("lisi02", "pass888");
		// lisi02 has not joined any community, so back shows a prompt and keeps the screen open;
		// its negative button then closes it.
		CommunitySelectActivity unjoined = openPicker(false);
		unjoined.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您尚未加入任何社区，请加入社区！", String.valueOf(shadowOf(prompt).getMessage()));
		assertFalse(unjoined.isFinishing());
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle();
		assertTrue(unjoined.isFinishing());
	}

	@Test
	public void changesTheJoinedCommunity() throws Exception {
		start("eshimin0003", "wang789");
		ChangeJionInCommunityActivity screen = open(ChangeJionInCommunityActivity.class, null);
		// The screen lists the same eight communities and marks the joined one.
		waitFor(() -> screen.items.size() == 8);
		assertEquals("康健新村街道", text(screen, R.id.joinedCommunity));

		// a join the server refuses shows its message
		tapCommunity(screen.items, screen.adapter, screen.listView, "康健新村街道");
		// Confirming the community already joined sends the join, and the server's refusal appears
		// as a toast while the screen stays open.
		screen.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "您已加入康健新村街道".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());

		tapCommunity(screen.items, screen.adapter, screen.listView, "新华路街道");
		// A different community finishes the screen with RESULT_OK, and the server records its
		// code.
		screen.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(screen::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals("310105005000", joinedOnServer("eshimin0003"));
	}

	@Test
	public void aDialogClosedByBackGivesWayToTheNextTappedCommunity() throws Exception {
		start("eshimin0003", "wang789");
		ChangeJionInCommunityActivity screen = open(ChangeJionInCommunityActivity.class, null);
		waitFor(() -> screen.items.size() == 8);
		tapCommunity(screen.items, screen.adapter, screen.listView, "华阳路街道");
		// Cancelling, as back does, must not block the next tap, which shows a new dialog with the
		// new community's name.
		screen.dialog.cancel();
		settle();
		tapCommunity(screen.items, screen.adapter, screen.listView, "新华路街道");
		assertTrue(screen.dialog.isShowing());
		assertEquals("新华路街道", String.valueOf(shadowOf(screen.dialog).getMessage()));
	}
}
