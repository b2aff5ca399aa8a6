/*
 * Tests the water, gas and electricity bill detail screens against stub bills for March and
 * February 2014. It covers paging to the previous month by button and by fling, and the barcode
 * screen's decodable payment code. It also covers unsubscribing, which is checked in the
 * `BillRoutes` server state, and the dialog for an account with no details. The shared `bill`
 * intent fixes the month to "201403", and each test waits for the month button to show the
 * expected month before reading fields.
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
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.apps.android.shsmy.phone.R;
import stub.server.BillRoutes;

@RunWith(RobolectricTestRunner.class)
public class BillDetailTest {

	/**
	 * `detailId` is the account and month joined by a dash, for example "3000000001-201403".
	 * `billId` is empty.
	 */
	static Intent bill(String account, String companyId, String type) {
		return new Intent().putExtra("account", account).putExtra("companyId", companyId).putExtra("type", type)
				.putExtra("month", "201403").putExtra("billId", "").putExtra("detailId", account + "-201403");
	}

	/**
	 * The month button text changes only after the bill for that month has loaded, so it serves as
	 * the load signal.
	 */
	private static void waitForMonth(Activity screen, String month) throws InterruptedException {
		waitFor(() -> month.equals(text(screen, R.id.btnnowmonth)));
	}

	@Test
	public void eachUtilityDetailShowsItsReadingsAndPagesToThePreviousMonth() throws Exception {
		signIn("zhangsan01", "abc123");
		// Each row holds the screen class, its intent, the id of a type-specific field, that
		// field's expected text and the expected amount.
		Object[][] bills = {
				{BillDetail_SFActivity.class, bill("1000000001", "SF01", "1"), R.id.txtv_inprice, "1.63", "￥56.3"},
				{BillDetail_RQActivity.class, bill("20000000001", "RQ01", "2"), R.id.txtv_price, "1.5", "￥88.5"},
				{BillDetail_DLActivity.class, bill("3000000001", "DL01", "3"), R.id.txtv_gao_fei, "97.2", "￥123.45"}};
		for (Object[] b : bills) {
			@SuppressWarnings("unchecked")
			Activity screen = open((Class<? extends Activity>) b[0], (Intent) b[1]);
			waitForMonth(screen, "201403");
			assertEquals(b[3], text(screen, (Integer) b[2]));
			assertEquals(b[4], text(screen, R.id.txtv_billnum));
			assertEquals("未销账", text(screen, R.id.txtv_billstatus));
			// The previous-month button shows "02月" for a bill of 201403.
			assertEquals("< 02月", text(screen, R.id.btnpremonth));
			click(screen, R.id.btnpremonth);
			waitForMonth(screen, "201402");
			assertEquals("已支付", text(screen, R.id.txtv_billstatus));
			// After paging back to 201402, the next-month button points forward to "03月".
			assertEquals("03月 >", text(screen, R.id.btnnextmonth));
		}
	}

	@Test
	public void onlyAWideEnoughHorizontalFlingTurnsTheMonth() throws Exception {
		signIn("zhangsan01", "abc123");
		BillDetail_DLActivity screen = open(BillDetail_DLActivity.class, bill("3000000001", "DL01", "3"));
		waitForMonth(screen, "201403");
		MotionEvent start = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
		// From (100,100), a fling of 45 px straight right is refused.
		assertFalse(screen.onFling(start, MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 145, 100, 0), 1000, 0));
		// A fling of 80 px right and 100 px down is refused.
		assertFalse(screen.onFling(start, MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 180, 200, 0), 1000, 0));
		// A fling of 100 px right and only 10 px down is accepted and turns back to the previous
		// month, 201402.
		assertTrue(screen.onFling(start, MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 200, 110, 0), 1000, 0));
		waitForMonth(screen, "201402");
		// An 80 px fling to the left turns forward again to 201403.
		assertTrue(screen.onFling(start, MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 20, 100, 0), 1000, 0));
		waitForMonth(screen, "201403");
	}

	@Test
	public void theBarcodeScreenDrawsTheBillsPaymentCode() throws Exception {
		signIn("zhangsan01", "abc123");
		BillDetail_DLActivity detail = open(BillDetail_DLActivity.class, bill("3000000001", "DL01", "3"));
		waitForMonth(detail, "201403");
		click(detail, R.id.ll_barcode);
		// The detail screen's start intent is reused to open the barcode screen with the same
		// extras.
		BarCodeActivity screen = open(BarCodeActivity.class, shadowOf(detail).getNextStartedActivity());
		assertEquals("市电力公司", text(screen, R.id.txtv_company));
		assertEquals("￥123.45", text(screen, R.id.txtv_billnum));
		Bitmap image = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.img_barcode)).getDrawable()).getBitmap();
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		for (int i = 0; i < pixels.length; i++) {
			// Pixels with value 0, which are fully transparent, are made opaque white. This gives
			// the reader dark bars on a light background.
			pixels[i] = pixels[i] == 0 ? 0xffffffff : pixels[i];
		}
		RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
		// The decoded code must equal the bill's payment string, the same one `BillListTest`
		// encodes for scanning.
		assertEquals("2014033000000001012345",
				new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
	}

	@Test
	public void unsubscribingFromTheDetailDropsTheSubscription() throws Exception {
		// `signIn` returns the stub `BillRoutes`, whose subscription list is inspected after the
		// unsubscribe.
		BillRoutes server = signIn("eshimin0003", "wang789");
		BillDetail_RQActivity screen = open(BillDetail_RQActivity.class, bill("20000000001", "RQ01", "2"));
		waitForMonth(screen, "201403");
		click(screen, R.id.btnunsubscribe);
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		// The screen closes itself once the server confirms, so the test waits for `isFinishing`
		// before reading the toast.
		waitFor(screen::isFinishing);
		assertEquals("退订成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(server.subscriptions.stream().noneMatch(s -> s.userName.equals("eshimin0003")));
	}

	@Test
	public void anAccountWithoutDetailsSaysSoAndCloses() throws Exception {
		signIn("zhangsan01", "abc123");
		// Account "1999999999" has no stubbed details, so the screen shows a message dialog
		// instead of readings and closes once it is confirmed.
		BillDetail_SFActivity screen = open(BillDetail_SFActivity.class, bill("1999999999", "SF01", "1"));
		waitFor(() -> dialog() != null);
		assertEquals("暂无详单信息", shadowOf(dialog()).getMessage().toString());
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(screen.isFinishing());
	}
}
