/*
 * Drives the app catalogue against the stub store: listing by type, sorting, switching type,
 * keyword search and opening an app. It also covers the app detail screen, where adding or
 * removing an app is checked both in the button label and in the `StoreClient` stub's state.
 * Comment posting is validated field by field, and an unknown app id brings up the network error
 * panel. Most steps wait on adapter counts or toasts because the screens load asynchronously.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.signIn;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.ui.UiTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.AppCommentInfo;
import mobi.welvoria.adapter.android.shsmy.po.AppInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;

/** The app catalogue, its search and the app detail (add/remove, comments). */
@RunWith(RobolectricTestRunner.class)
public class UiStoreTest {

	/**
	 * Reads the name of the app at a list position by casting the adapter item to `AppInfo`.
	 */
	private static String name(AppListActivity list, int position) {
		return ((AppInfo) list.appAdapter.getItem(position)).getName();
	}

	@Test
	public void catalogueListsTheFirstTypeSortsAndOpensAnApp() throws Exception {
		signIn("zhangsan01", "abc123");
		AppListActivity list = open(AppListActivity.class, null);
		// The adapter is created only after the first load, so it is null-checked. The stub's
		// first type holds three apps.
		waitFor(() -> list.appAdapter != null && list.appAdapter.getCount() == 3);
		assertEquals("生活服务", list.titleText.getText().toString());
		assertEquals("水电煤缴费", name(list, 0));

		list.findViewById(R.id.btndateorder).performClick();
		// The date-order button reloads the list in another order, so a different app comes first.
		waitFor(() -> "社区菜场".equals(name(list, 0)));

		list.findViewById(R.id.ll_type).performClick();
		// Builds the second row of the type list through its adapter and clicks it, which selects
		// that type without laying out the list.
		list.typeAdapter.getView(1, null, list.typeList).performClick();
		waitFor(() -> list.appAdapter.getCount() == 1);
		assertEquals("政务办事", list.titleText.getText().toString());
		assertEquals("公积金查询", name(list, 0));

		list.appAdapter.getView(0, null, list.appList).performClick();
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(ActivityAppContent.class.getName(), detail.getComponent().getClassName());
		// `getNextStartedActivity` consumes the recorded intent, which carries the chosen app's
		// id.
		assertEquals("21", detail.getStringExtra("appId"));
	}

	@Test
	public void searchFindsAppsByKeywordAndRefusesAnEmptyOne() throws Exception {
		signIn("zhangsan01", "abc123");
		AppListActivity list = open(AppListActivity.class, null);
		list.findViewById(R.id.btn_showquery).performClick();
		// The search box is shown first, and an empty keyword is refused with a toast.
		list.findViewById(R.id.btnquery).performClick();
		waitForToast("请输入查询关键词！");

		list.queryInput.setText("缴费");
		list.findViewById(R.id.btnquery).performClick();
		// The search is handed on as an intent carrying `queryStr`, which is then used to open the
		// results screen itself.
		Intent search = shadowOf(list).getNextStartedActivity();
		assertEquals("缴费", search.getStringExtra("queryStr"));

		AppQueryListActivity found = open(AppQueryListActivity.class, search);
		waitFor(() -> found.appAdapter != null && found.appAdapter.getCount() == 1);
		assertEquals("水电煤缴费", ((AppInfo) found.appAdapter.getItem(0)).getName());
	}

	@Test
	public void detailAddsTheAppToMyAppsAndRemovesIt() throws Exception {
		// A different user is used here, so app "12" starts outside their apps and the button
		// offers adding.
		signIn("zhaoliu04", "zhao456");
		ActivityAppContent detail = open(ActivityAppContent.class, new Intent().putExtra("appId", "12"));
		waitFor(() -> "交通违法查询".equals(detail.appNameText.getText().toString()));
		assertEquals("添加到我的应用", detail.addOrRemoveButton.getText().toString());

		detail.addOrRemoveButton.performClick();
		waitForToast("添加应用成功");
		// The stub `StoreClient` holds the added state, so this checks the server side as well as
		// the label.
		assertTrue(StoreClient.getApp("12").isContains());
		assertEquals("从我的应用移除", detail.addOrRemoveButton.getText().toString());
		// The `action` extra in the result tells the caller that the user's app list changed.
		assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("action", false));

		detail.addOrRemoveButton.performClick();
		waitForToast("移除应用成功");
		assertFalse(StoreClient.getApp("12").isContains());
	}

	@Test
	public void anAppToInstallHoldsItsHttpDownloadAddress() throws Exception {
		signIn("zhangsan01", "abc123");
		ActivityAppContent detail = open(ActivityAppContent.class, new Intent().putExtra("appId", "13"));
		waitFor(() -> "社区菜场".equals(detail.appNameText.getText().toString()));
		// App "13" is stubbed as an installable app, so the button offers install-and-add. Its
		// download address is the stub server's full HTTP address.
		assertEquals("安装并添加到我的应用", detail.addOrRemoveButton.getText().toString());
		assertEquals(AppConfig.serverAddress + "/apps/market.apk", detail.appInfo.getUrl());
	}

	@Test
	public void commentIsCheckedPostedAndListed() throws Exception {
		signIn("eshimin0003", "wang789");
		ActivityAppContent detail = open(ActivityAppContent.class, new Intent().putExtra("appId", "11"));
		waitFor(() -> detail.appInfo != null);
		((android.view.ViewGroup) detail.findViewById(R.id.middleTabbar)).getChildAt(2).performClick();
		// This waits for the comment tab opened at the third child of the middle tab bar to load
		// its one stubbed comment.
		waitFor(() -> detail.commentAdapter.getCount() == 1);

		detail.findViewById(R.id.linelayoutWriteComments).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.inputContent)).setText("查询很快");
		dialog.findViewById(R.id.buttonCheck).performClick();
		// With only content filled, the check first asks for a title.
		waitForToast("请选择评论标题");

		((EditText) dialog.findViewById(R.id.inputTitle)).setText("不错");
		dialog.findViewById(R.id.buttonCheck).performClick();
		// With content and title filled, the check next asks for a score.
		waitForToast("请输入评论分数");

		// Tapping the first star supplies a score, so this submit passes every check.
		dialog.findViewById(R.id.star1).performClick();
		dialog.findViewById(R.id.buttonCheck).performClick();
		waitFor(() -> detail.commentAdapter.getCount() == 2);
		// The newest comment comes first in the list, attributed to the signed-in user.
		AppCommentInfo newest = (AppCommentInfo) detail.commentAdapter.getItem(0);
		assertEquals("查询很快", newest.getComment());
		assertEquals("eshimin0003", newest.getUserLoginname());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void anUnknownAppShowsTheNetworkErrorPanel() throws Exception {
		signIn("zhangsan01", "abc123");
		// The stub knows no app "999". The failed load shows a toast and the error panel, and
		// hides the add/remove button.
		ActivityAppContent detail = open(ActivityAppContent.class, new Intent().putExtra("appId", "999"));
		waitForToast("获取应用信息失败!");
		assertEquals(View.VISIBLE, detail.netErrorLayout.getVisibility());
		assertEquals(View.GONE, detail.addOrRemoveButton.getVisibility());
	}
}
