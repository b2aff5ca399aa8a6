/*
 * Drives the affairs screens under Robolectric against the server after a sign-in, checking
 * search, a line's list with its filter, an affair's guide, saving affairs and the nearby offices
 * with their map. Answers arrive asynchronously, so waitFor polls until a list gets its adapter or
 * the expected toast appears. Hand-offs between screens are checked through the intents each
 * screen starts. Saved affairs are checked in the "collection" preferences, which hold the names
 * and the type codes as two comma-joined strings in the same order.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.Screens;

/** Finding affairs, reading their guide, saving them, and the offices that handle them. */
@RunWith(RobolectricTestRunner.class)
public class SbAffairsTest {

	@Before
	public void setUp() throws Exception {
		// Every test begins from the same signed-in user.
		Screens.signIn("zhangsan01", "abc123");
	}

	/**
	 * Reads the most recent AlertDialog shown anywhere in the process, so it must be called right
	 * after the action that shows one; String.valueOf turns a null message into the text "null"
	 * instead of throwing.
	 */
	private static String alertMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return String.valueOf(shadowOf(dialog).getMessage());
	}

	@Test
	public void searchFindsAffairsByKeyword() throws Exception {
		Sb_search screen = open(Sb_search.class, null);
		((EditText) screen.findViewById(R.id.edittext)).setText("社会保");
		screen.findViewById(R.id.btn_search).performClick();
		ListView list = (ListView) screen.findViewById(R.id.listview);
		// The search answers in the background, and the list has no adapter until results arrive,
		// so the count is only read after the wait.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("社会保险缴费证明", list.getAdapter().getItem(1));
		// Clicking the second match must open the guide screen and pass that affair's type code.
		shadowOf(list).performItemClick(1);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(Sb_expandable.class.getName(), next.getComponent().getClassName());
		assertEquals("SHSB002", next.getStringExtra("affairstype"));
	}

	@Test
	public void searchFindsAffairsByAKeywordTypedWithASpace() throws Exception {
		Sb_search screen = open(Sb_search.class, null);
		((EditText) screen.findViewById(R.id.edittext)).setText("社会保 ");
		screen.findViewById(R.id.btn_search).performClick();
		ListView list = (ListView) screen.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("社会保险缴费证明", list.getAdapter().getItem(1));
	}

	@Test
	public void searchRefusesEmptyKeywordAndReportsNoMatch() throws Exception {
		Sb_search screen = open(Sb_search.class, null);
		// The empty-field refusal is asserted at once without waiting, unlike the no-match toast
		// below, which needs waitFor.
		screen.findViewById(R.id.btn_search).performClick();
		assertEquals("关键字不能为空!", ShadowToast.getTextOfLatestToast());
		((EditText) screen.findViewById(R.id.edittext)).setText("不存在的事项");
		screen.findViewById(R.id.btn_search).performClick();
		waitFor(() -> "未搜索到相关事项,请输入正确的关键字".equals(ShadowToast.getTextOfLatestToast()));
		// A search with no match leaves the list with no adapter at all, rather than an empty one.
		assertNull(((ListView) screen.findViewById(R.id.listview)).getAdapter());
	}

	@Test
	public void lineListsItsAffairsAndFiltersThem() throws Exception {
		Sb_matter_list screen = open(Sb_matter_list.class, new Intent().putExtra("line", "SHSB").putExtra("title", "社会保障"));
		ListView list = (ListView) screen.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter() != null);
		assertEquals("社会保障", ((TextView) screen.findViewById(R.id.title)).getText().toString());
		assertEquals(3, list.getAdapter().getCount());
		((EditText) screen.findViewById(R.id.edittext)).setText("失业");
		((EditText) screen.findViewById(R.id.edittext)).setText("证明");
		// The list filters as the field's text changes, with no search button; the second setText
		// replaces the first keyword, and one of the three affairs remains.
		assertEquals(1, list.getAdapter().getCount());
		// Row 0 of the filtered list must pass both the type code and the name on to the next
		// screen.
		shadowOf(list).performItemClick(0);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals("SHSB002", next.getStringExtra("affairstype"));
		assertEquals("社会保险缴费证明", next.getStringExtra("affairsname"));
	}

	@Test
	public void guideShowsItsPartsSavesTheAffairAndOpensOffices() throws Exception {
		Sb_expandable screen = open(Sb_expandable.class, new Intent().putExtra("affairstype", "SHSB001").putExtra("affairsname", "社会保障卡申领"));
		ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.exp_listview);
		waitFor(() -> list.getExpandableListAdapter() != null);
		ExpandableListAdapter guide = list.getExpandableListAdapter();
		// Five groups are expected; children 0 of the first four groups are checked for their
		// text, and the last group leads to the offices.
		assertEquals(5, guide.getGroupCount());
		assertEquals("参加本市社会保险的人员", guide.getChild(0, 0));
		assertEquals("1.身份证\n2.近期照片", guide.getChild(1, 0));
		assertEquals("受理-制卡-发卡", guide.getChild(2, 0));
		assertEquals("30个工作日", guide.getChild(3, 0));

		// The first save shows the success message and the second shows the duplicate warning; the
		// preferences must still hold the affair only once.
		screen.findViewById(R.id.btncollect).performClick();
		assertEquals("收藏成功!", alertMessage());
		screen.findViewById(R.id.btncollect).performClick();
		assertEquals("该事项已收藏，请勿重复提交!", alertMessage());
		SharedPreferences saved = screen.getSharedPreferences("collection", Context.MODE_PRIVATE);
		assertEquals("社会保障卡申领", saved.getString("affairsnames", null));
		assertEquals("SHSB001", saved.getString("affairstypes", null));

		// group 0 is open with its one child, so group 4 is the sixth row
		list.performItemClick(null, 5, 5);
		// The offices screen is expected next, with the guide's longitude passed as a double and
		// compared to within 1e-9.
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(Sb_workingoffice.class.getName(), next.getComponent().getClassName());
		assertEquals(121.4737, next.getDoubleExtra("longitude", 0), 1e-9);
	}

	@Test
	public void guideOfUnknownAffairShowsError() throws Exception {
		Sb_expandable screen = open(Sb_expandable.class, new Intent().putExtra("affairstype", "NONE").putExtra("affairsname", "无"));
		// An unknown type code ends in the failure toast, with no guide adapter set.
		waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(((ExpandableListView) screen.findViewById(R.id.exp_listview)).getExpandableListAdapter());
	}

	@Test
	public void officesWithinRadiusAndOnTheMap() throws Exception {
		Sb_workingoffice screen = open(Sb_workingoffice.class, new Intent().putExtra("affairstype", "SHSB001")
				.putExtra("affairsname", "社会保障卡申领").putExtra("longitude", 121.4737).putExtra("latitude", 31.2304));
		ListView list = (ListView) screen.findViewById(R.id.office_listview);
		// At first one office is listed; tapping rl_2km reloads the list, and the wait holds until
		// the new adapter has two rows.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		screen.findViewById(R.id.rl_2km).performClick();
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		// getView builds row 1 straight from the adapter, so its fields can be read without laying
		// out the list.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("外滩街道社区事务受理中心", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("中山东一路1号", ((TextView) row.findViewById(R.id.address_content)).getText().toString());
		assertEquals("021-63230000", ((TextView) row.findViewById(R.id.tel_content)).getText().toString());
		// The distance is only pinned to four digits starting with 1, that is 1000 to 1999 metres,
		// so small changes in how it is computed still pass.
		assertTrue(((TextView) row.findViewById(R.id.distance)).getText().toString().matches("距离1\\d\\d\\d米"));

		// The locate button passes the office's longitude as a string, unlike the double the guide
		// passed.
		row.findViewById(R.id.img_locate).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals("121.4895", next.getStringExtra("longitude"));
		Sb_mapcontrol map = open(Sb_mapcontrol.class, next);
		MapView mapView = (MapView) map.findViewById(R.id.bmapView);
		// The map screen places its info window at the latitude it was given and centres the
		// camera on the office's longitude.
		assertEquals(31.2304, mapView.getMap().getInfoWindow().getPosition().latitude, 1e-9);
		assertEquals(121.4895, mapView.getMap().getMapStatus().target.longitude, 1e-9);
	}

	@Test
	public void noOfficeNearbyIsReported() throws Exception {
		Sb_workingoffice screen = open(Sb_workingoffice.class, new Intent().putExtra("affairstype", "SHMZ001")
				.putExtra("affairsname", "结婚登记").putExtra("longitude", 121.4737).putExtra("latitude", 31.2304));
		// With no office for this affair near the point, the screen shows the not-found toast and
		// sets no adapter.
		waitFor(() -> "未找到符合条件的办事机构".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(((ListView) screen.findViewById(R.id.office_listview)).getAdapter());
	}

	@Test
	public void savedAffairsAreListedOpenedAndDeleted() throws Exception {
		// Saves three affairs, opening each guide and tapping save only after its parts have
		// loaded.
		for (String[] affair : new String[][] {{"SHRK001", "居住证办理"}, {"SHRK002", "户口迁移"}, {"SHMZ001", "结婚登记"}}) {
			Sb_expandable guide = open(Sb_expandable.class, new Intent().putExtra("affairstype", affair[0]).putExtra("affairsname", affair[1]));
			waitFor(() -> ((ExpandableListView) guide.findViewById(R.id.exp_listview)).getExpandableListAdapter() != null);
			guide.findViewById(R.id.btncollect).performClick();
		}
		// The saved list is read without waiting, so its three rows must be there as soon as the
		// screen opens.
		Sb_mycollection screen = open(Sb_mycollection.class, null);
		ListView list = (ListView) screen.findViewById(R.id.listview);
		ListAdapter adapter = list.getAdapter();
		assertEquals(3, adapter.getCount());

		// Deleting the middle row removes its name and its type from both strings, and from the
		// adapter, while the other two keep their order.
		adapter.getView(1, null, list).findViewById(R.id.delete).performClick();
		SharedPreferences saved = screen.getSharedPreferences("collection", Context.MODE_PRIVATE);
		assertEquals("居住证办理,结婚登记", saved.getString("affairsnames", null));
		assertEquals("SHRK001,SHMZ001", saved.getString("affairstypes", null));
		assertEquals(2, adapter.getCount());

		View row = adapter.getView(1, null, list);
		// A down and an up 50 ms apart at the same point are dispatched straight to row 1 rather
		// than clicked through the list; the row must open the guide of its own affair.
		long t = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 10, 0));
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals("SHMZ001", next.getStringExtra("affairstype"));
		assertEquals("结婚登记", next.getStringExtra("affairsname"));
	}
}
