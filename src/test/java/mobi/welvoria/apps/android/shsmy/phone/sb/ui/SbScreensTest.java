/*
 * Opens each sb screen with the extras its callers pass and checks that none finishes itself while
 * starting. A LinkedHashMap pairs each activity class with its starting intent, where null means
 * no extras, and keeps insertion order, so the screens open in a fixed sequence after one sign-in.
 * The guide screen is then opened a second time with picker extras added to the same affair
 * intent.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.CalendarActivity;

/** Every sb screen opens with the extras its callers pass. */
@RunWith(RobolectricTestRunner.class)
public class SbScreensTest {

	@Test
	public void everyScreenOpens() throws Exception {
		// Sign-in comes before any screen opens, so every screen starts with a user in session.
		Screens.signIn("zhangsan01", "abc123");
		// The office intent and the picker intent copy these shared affair extras through new
		// Intent(affair) and add their own keys, so this intent stays unchanged for the guide
		// screen.
		Intent affair = new Intent().putExtra("affairstype", "SHSB001").putExtra("affairsname", "社会保障卡申领");
		Map<Class<? extends Activity>, Intent> screens = new LinkedHashMap<Class<? extends Activity>, Intent>();
		screens.put(Sb_main.class, null);
		screens.put(Sb_search.class, null);
		screens.put(Sb_matter_list.class, new Intent().putExtra("line", "SHSB").putExtra("title", "社会保障"));
		screens.put(Sb_expandable.class, affair);
		// Coordinates go in as doubles here, but as strings for the map screen below.
		screens.put(Sb_workingoffice.class, new Intent(affair).putExtra("affairsCategoryId", "hehe")
				.putExtra("longitude", 121.4737).putExtra("latitude", 31.2304));
		screens.put(Sb_mapcontrol.class, new Intent().putExtra("poiname", "福州路600号").putExtra("longitude", "121.4737")
				.putExtra("latitude", "31.2335").putExtra("organname", "南京东路街道社区事务受理中心"));
		screens.put(Sb_mycollection.class, null);
		screens.put(Sb_mycollection_det.class, SbBookingTest.formIntent());
		screens.put(Sb_street_matter_list.class, new Intent().putExtra("name", "康健街道").putExtra("organcode", "310104013000"));
		screens.put(CalendarActivity.class, null);
		screens.put(Sb_appointment.class, new Intent().putExtra("fromMain", false));
		screens.put(Sb_appoint_certificate.class, new Intent().putExtra("orderId", "SB000001"));
		screens.put(Sb_appoint_remind.class, new Intent().putExtra("orderId", "SB000001"));
		screens.put(Sb_infoentry.class, new Intent().putExtra("affairstype", "SHSB001").putExtra("organcode", "310104013000"));
		for (Map.Entry<Class<? extends Activity>, Intent> screen : screens.entrySet()) {
			// The simple class name is the failure message, so a failing assertion names the
			// screen that closed itself.
			assertFalse(screen.getKey().getSimpleName(), Screens.open(screen.getKey(), screen.getValue()).isFinishing());
		}
		// the street-affair picker opens the guide as a picker
		Sb_expandable picker = Screens.open(Sb_expandable.class, new Intent(affair).putExtra("flag", 1).putExtra("servicetype", "AFFAIR_SERVICE"));
		assertFalse(picker.isFinishing());
	}
}
