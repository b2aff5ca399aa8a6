/*
 * Tests the bill list and pay-account screens against the stub `BillRoutes` server. Subscribed
 * bills are listed, opened and unsubscribed, and a scanned paper bill leads to the confirm screen.
 * The scan is exercised both through a generated barcode picture and through a faked scan result.
 * Pay accounts are bound by type, company and number and then unbound, and the account field
 * filters input. Server-side lists are checked after each change so the screens are not the only
 * evidence.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.click;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.press;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.text;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.ui.bill.BillTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.wonders.mobi.framework.barcode.CaptureActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.PayAddInfoActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.PayListActivity;
import stub.server.BillRoutes;

@RunWith(RobolectricTestRunner.class)
public class BillListTest {

	@After
	public void noPicture() {
		// The scan test sets this system property. Clearing it after every test keeps later tests
		// from seeing its picture path.
		System.clearProperty(CaptureActivity.PICTURE_PROPERTY);
	}

	@Test
	public void subscribedBillsAreListed_aTapOpensThem_aLongPressUnsubscribes() throws Exception {
		BillRoutes server = signIn("zhangsan01", "abc123");
		BillListActivity screen = open(BillListActivity.class, null);
		ListView list = screen.findViewById(R.id.lstv_billList);
		// Two subscriptions are stubbed for this user. Rows appear only after the asynchronous
		// load.
		waitFor(() -> rows(list) == 2);
		assertEquals("城投自来水公司", text(row(list, 0), R.id.txtv_company));
		// The account line joins the subscription's label and account number with a colon.
		assertEquals("我家:1000000001", text(row(list, 0), R.id.txtv_account));
		assertEquals("父母:3000000001", text(row(list, 1), R.id.txtv_account));
		assertEquals("未销账", text(row(list, 1), R.id.txtv_billStatus));

		row(list, 1).performClick();
		Intent item = shadowOf(screen).getNextStartedActivity();
		assertEquals(BillItemActivity.class.getName(), item.getComponent().getClassName());
		assertEquals("3000000001", item.getStringExtra("account"));
		// Tapping a row opens the bill item screen with that row's account and company.
		assertEquals("DL01", item.getStringExtra("companyId"));

		row(list, 1).performLongClick();
		// A long press asks for confirmation, and the positive button unsubscribes.
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> rows(list) == 1);
		assertEquals("退订成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(server.subscriptions.stream().noneMatch(s -> s.account.equals("3000000001")));
	}

	@Test
	public void scanningAPaperBillOpensTheConfirmScreen() throws Exception {
		signIn("zhangsan01", "abc123");
		File picture = File.createTempFile("bill", ".png");
		picture.deleteOnExit();
		// Encodes the same payment string the detail test decodes, as a 600×120 CODE_128 barcode.
		BitMatrix bars = new MultiFormatWriter().encode("2014033000000001012345", BarcodeFormat.CODE_128, 600, 120);
		BufferedImage image = new BufferedImage(bars.getWidth(), bars.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < bars.getHeight(); y++) {
			for (int x = 0; x < bars.getWidth(); x++) {
				// Set bits become black bars and the rest white.
				image.setRGB(x, y, bars.get(x, y) ? 0x000000 : 0xffffff);
			}
		}
		ImageIO.write(image, "png", picture);
		// The capture screen is given the path of this picture through the system property, so it
		// has a picture to decode.
		System.setProperty(CaptureActivity.PICTURE_PROPERTY, picture.getPath());

		BillListActivity screen = open(BillListActivity.class, null);
		click(screen, R.id.btnscan);
		ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
		// The scan is started for result with request code 1031, which is the code the list
		// screen's result handling is fed back with.
		assertEquals(1031, scan.requestCode);
		CaptureActivity capture = open(CaptureActivity.class, scan.intent);
		// Given the picture, the capture screen finishes at once with `RESULT_OK`.
		assertTrue(capture.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		// Hands the capture screen's result back to the list screen under the scan's request code.
		returnResult(screen, scan, capture);

		// The scanned code is resolved through the server first, so this waits for the confirm
		// screen's start. `peek` leaves it to be read next.
		waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult confirm = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(BillConfirmActivity.class.getName(), confirm.intent.getComponent().getClassName());
		// The confirm screen is started for result with request code 1000. The server has mapped
		// the code to the electricity account, company and type "3".
		assertEquals(1000, confirm.requestCode);
		assertEquals("3000000001", confirm.intent.getStringExtra("account"));
		assertEquals("DL01", confirm.intent.getStringExtra("companyId"));
		assertEquals("3", confirm.intent.getStringExtra("type"));
	}

	@Test
	public void anUnknownCodeIsRefusedByTheServer() throws Exception {
		signIn("zhangsan01", "abc123");
		BillListActivity screen = open(BillListActivity.class, null);
		click(screen, R.id.btnscan);
		// Feeds an unrecognised code "9999" straight into the list screen's result handling,
		// bypassing the capture screen.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra(CaptureActivity.SCAN_RESULT, "9999"));
		waitFor(() -> "解码失败，服务器返回无法识别的账单条码".equals(ShadowToast.getTextOfLatestToast()));
		// A refused code leaves the list screen open.
		assertFalse(screen.isFinishing());
	}

	/** Clicks the button that shows the text (the pay screens' buttons have no id). */
	private static void clickText(Activity screen, String text) {
		// Finds views by their displayed text anywhere in the window and clicks the first match.
		// The looper is then idled so the click's posted work runs.
		ArrayList<View> found = new ArrayList<View>();
		screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void payAccountsAreListed_addedByTypeCompanyAndNumber_andUnbound() throws Exception {
		BillRoutes server = signIn("zhangsan01", "abc123");
		PayListActivity list = open(PayListActivity.class, null);
		LinearLayout rows = list.findViewById(R.id.paylist_content);
		// One binding is stubbed for this user. Its row lists the last two months on separate
		// lines.
		waitFor(() -> rows.getChildCount() == 1);
		assertEquals("城投自来水公司 户号:1000000001 水费", text(rows.getChildAt(0), R.id.textCompanyName) + " "
				+ text(rows.getChildAt(0), R.id.textUserNo) + " " + text(rows.getChildAt(0), R.id.txtType));
		assertEquals("2014年03月：56.3元\n2014年02月：40.1元", text(rows.getChildAt(0), R.id.textDetail));

		clickText(list, "添加");
		PayAddInfoActivity add = open(PayAddInfoActivity.class, shadowOf(list).getNextStartedActivity());
		// The add screen opens with the first type, water, already chosen.
		waitFor(() -> "水费".equals(text(add, R.id.txtType)));
		click(add, R.id.layoutChoseType);
		// Index 2 picks the third type, electricity.
		shadowOf(dialog()).clickOnItem(2);
		assertEquals("电力", text(add, R.id.txtType));
		click(add, R.id.layoutChoseCompany);
		// The company list is loaded for the chosen type, so this waits until the open dialog is
		// the company picker before choosing its first entry.
		waitFor(() -> "缴费公司".equals(String.valueOf(shadowOf(dialog()).getTitle())));
		shadowOf(dialog()).clickOnItem(0);
		assertEquals("市电力公司", text(add, R.id.txtCompany));
		clickText(add, "提交");
		// Submitting without an account number is refused at once, with no server call.
		assertEquals("请输入户号", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.editNo)).setText("3000000002");
		clickText(add, "提交");
		// A successful bind closes the add screen.
		waitFor(add::isFinishing);
		assertEquals("绑定缴费信息成功", ShadowToast.getTextOfLatestToast());

		PayListActivity again = open(PayListActivity.class, null);
		LinearLayout rowsAgain = again.findViewById(R.id.paylist_content);
		// A fresh list screen loads both bindings from the server, the new one second.
		waitFor(() -> rowsAgain.getChildCount() == 2);
		assertEquals("户号:3000000002", text(rowsAgain.getChildAt(1), R.id.textUserNo));
		rowsAgain.getChildAt(0).performLongClick();
		// In the long-press dialog the neutral button is the unbind choice.
		press(dialog(), AlertDialog.BUTTON_NEUTRAL);
		waitFor(() -> rowsAgain.getChildCount() == 1);
		assertEquals("解除缴费绑定成功", ShadowToast.getTextOfLatestToast());
		assertEquals("户号:3000000002", text(rowsAgain.getChildAt(0), R.id.textUserNo));
		// Only the newly added binding remains for this user in the server's list.
		assertEquals(1, server.bindings.stream().filter(b -> b.userName.equals("zhangsan01")).count());
	}

	@Test
	public void aSignTypedInTheMiddleOfTheAccountNumberIsDropped_andTheRestStays() throws Exception {
		signIn("zhangsan01", "abc123");
		PayAddInfoActivity add = open(PayAddInfoActivity.class, null);
		EditText number = add.findViewById(R.id.editNo);
		number.setText("abc");
		// Inserts a dash in the middle of existing text. The field's filtering drops the dash and
		// keeps "abc" unchanged.
		number.getText().insert(2, "-");
		assertEquals("abc", text(add, R.id.editNo));
	}
}
