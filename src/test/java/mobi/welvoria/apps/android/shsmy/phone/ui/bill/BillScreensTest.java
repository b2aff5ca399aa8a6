/*
 * A smoke test that each bill screen, and three screens started from them, can be created with the
 * extras its callers pass. Instead of stopping at the first failure it collects them, so one run
 * names every screen that throws.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.ui.bill.BillDetailTest.bill;
import static mobi.welvoria.apps.android.shsmy.phone.ui.bill.BillTesting.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.wonders.mobi.framework.barcode.CaptureActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.welvoria.apps.android.shsmy.phone.ui.map.ArcGISMapActivity;

@RunWith(RobolectricTestRunner.class)
public class BillScreensTest {

	@Test
	public void everyScreenOpensWithTheExtrasItsCallersPass() throws Exception {
		signIn("zhangsan01", "abc123");
		Intent account = new Intent().putExtra("account", "3000000001").putExtra("companyId", "DL01").putExtra("type", "3");
		// A LinkedHashMap keeps the screens in insertion order, so screens open and failures are
		// listed in the order written here.
		Map<Class<? extends Activity>, Intent> screens = new LinkedHashMap<Class<? extends Activity>, Intent>();
		// A null intent is used for screens opened here without extras.
		screens.put(BillListActivity.class, null);
		screens.put(BillConfirmActivity.class, account);
		screens.put(BillSubscribeActivity.class, account);
		screens.put(BillCompanyActivity.class, new Intent().putExtra("type", "3").putExtra("companyId", "DL01"));
		screens.put(BillGroupActivity.class, new Intent().putExtra("groupId", 2));
		screens.put(BillItemActivity.class, account);
		// Each detail screen gets the intent built by BillDetailTest.bill, with an account,
		// company and type that belong together.
		screens.put(BillDetail_SFActivity.class, bill("1000000001", "SF01", "1"));
		screens.put(BillDetail_RQActivity.class, bill("20000000001", "RQ01", "2"));
		screens.put(BillDetail_DLActivity.class, bill("3000000001", "DL01", "3"));
		screens.put(BarCodeActivity.class, new Intent().putExtra("barcode", "2014033000000001012345")
				.putExtra("companyName", "市电力公司").putExtra("month", "201403").putExtra("amount", 123.45));
		// billInfo is the JSON the pay screen reads: one checked bill for 201403 whose amount
		// matches the amount extra.
		screens.put(BillPayActivity.class, new Intent().putExtra("billInfo", "{\"account\":\"3000000001\",\"companyId\":\"DL01\","
				+ "\"type\":\"3\",\"list\":[{\"month\":\"201403\",\"checked\":true,\"detailStatus\":\"00\",\"amount\":123.45}]}")
				.putExtra("amount", 123.45));
		screens.put(BillHistoryActivity.class, null);
		screens.put(CaptureActivity.class, null);
		screens.put(ArcGISMapActivity.class, null);
		StringBuilder failed = new StringBuilder();
		for (Map.Entry<Class<? extends Activity>, Intent> screen : screens.entrySet()) {
			// Catching Throwable records assertion errors and runtime exceptions alike, and the
			// loop carries on with the next screen.
			try {
				open(screen.getKey(), screen.getValue());
			} catch (Throwable t) {
				t.printStackTrace();
				failed.append(screen.getKey().getSimpleName()).append(' ');
			}
		}
		// An empty string means every screen opened; otherwise the message lists the simple names
		// of those that failed.
		assertEquals("", failed.toString());
	}
}
