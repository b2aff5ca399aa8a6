/*
 * Joins a street from the picture map in each district in turn, checking the street named in the
 * dialog and the society code the stub community server records. joinFromTheMap uses its x share
 * twice: first on the city map to choose the district, then on the district map to choose the
 * street in its upper quarter.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.press;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.ui.community.CommunityTesting.open;
import static mobi.welvoria.apps.android.shsmy.phone.ui.community.CommunityTesting.settle;
import static mobi.welvoria.apps.android.shsmy.phone.ui.community.CommunityTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.Screens;
import stub.server.CommunityRoutes;

/** Joining a street of either district from the picture map. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPictureMapTest {

	/**
	 * Opens the picker's picture map, taps the district at x (a share of the city map's width: Xuhui
	 * is the left half, Changning the right), then its upper street, and joins it.
	 */
	private static String joinFromTheMap(float x) throws Exception {
		// showView false opens the list title's variant; the picture map is reached through the
		// type button either way.
		CommunitySelectActivity picker = open(CommunitySelectActivity.class, new Intent().putExtra("showView", false));
		picker.findViewById(R.id.btn_typechange).performClick();
		settle();
		FrameLayout map = (FrameLayout) picker.findViewById(R.id.ll_mappic_content);
		// The first tap, x of the city map's width at half its height, chooses the district.
		tap(map, map.getWidth() * x, map.getChildAt(0).getHeight() / 2f);
		// The second tap uses the district map's own width, so x = 1/4 falls in its left quarter
		// and 3/4 in its right, at a quarter of its height.
		tap(map, map.getChildAt(0).getWidth() * x, map.getChildAt(0).getHeight() / 4f);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String street = String.valueOf(shadowOf(dialog).getMessage());
		// Here the positive button joins, and the picker finishes once the server has answered.
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		waitFor(picker::isFinishing);
		return street;
	}

	@Test
	public void aStreetOfEachDistrictIsJoined() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		// 1/4 picks Xuhui and its upper street; the later 3/4 join in Changning replaces this code
		// for the same user.
		assertEquals("康健新村街道", joinFromTheMap(1 / 4f));
		assertEquals("310104013000", CommunityRoutes.current.societyOf("zhangsan01"));
		assertEquals("华阳路街道", joinFromTheMap(3 / 4f));
		assertEquals("310105001000", CommunityRoutes.current.societyOf("zhangsan01"));
	}
}
