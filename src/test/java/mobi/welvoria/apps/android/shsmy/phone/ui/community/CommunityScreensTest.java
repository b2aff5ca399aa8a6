/*
 * Opens each community screen with the extras its callers pass and asserts that it is not
 * finishing right after creation. The screens and their intents sit in two parallel lists, so
 * entry i of one goes with entry i of the other. The provider list screen is opened separately,
 * because it also reads its static fields pendingSocietyCode and selectedAgency.
 * CommunityTesting.start clears those fields, so they are set just before each opening.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.community.AgencyDataInfo;

/** Every community screen opens with the extras its callers pass. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CommunityTesting.RealViewAnimator.class, CommunityTesting.RealViewFlipper.class})
public class CommunityScreensTest {

	@Test
	public void everyScreenOpens() throws Exception {
		CommunityTesting.start("eshimin0003", "wang789");
		// A single intent serves both the detail screen and the route screen. It carries the
		// provider's identity and page URL, the booking flag, and the provider's and the user's
		// coordinates.
		Intent provider = new Intent().putExtra("id", "P3").putExtra("title", "康健家政服务社").putExtra("organcode", "310104013000")
				.putExtra("name", "康健家政服务社").putExtra("addr", "桂林路50号").putExtra("organregion", "310104")
				.putExtra("url", AppConfig.serverAddress + "/live/commercial/SP003?username=jiang").putExtra("subscribe", 1)
				.putExtra("providerLatitude", 31.162).putExtra("providerLongitude", 121.418)
				.putExtra("latitude", 31.2304).putExtra("longitude", 121.4737);
		// Both lists must grow in step. A null entry opens a screen with no intent extras at all.
		List<Class<? extends Activity>> types = new ArrayList<Class<? extends Activity>>();
		List<Intent> intents = new ArrayList<Intent>();
		types.add(CommunitySelectActivity.class);
		intents.add(new Intent().putExtra("showView", true));
		types.add(CommunitySelectActivity.class);
		intents.add(new Intent().putExtra("showView", false));
		types.add(ChangeJionInCommunityActivity.class);
		intents.add(null);
		types.add(CSProviderDetailActivity.class);
		intents.add(provider);
		types.add(CSShowRouteActivity.class);
		intents.add(provider);
		for (int i = 0; i < types.size(); i++) {
			// The screen's simple name is the failure message, so a failing run names the screen
			// that closed itself.
			assertFalse(types.get(i).getSimpleName(), CommunityTesting.open(types.get(i), intents.get(i)).isFinishing());
		}

		// the provider list, from the community page's search box and from one of its service types
		CSProviderListActivity.pendingSocietyCode = "310104013000";
		assertFalse(CommunityTesting.open(CSProviderListActivity.class, new Intent().putExtra("keyword", "家政")).isFinishing());
		// Gson builds the agency from a small JSON object with a name, a code and an empty icon.
		// The list reads it as the service type chosen on the community page.
		CSProviderListActivity.selectedAgency = new Gson().fromJson("{\"name\":\"家政服务\",\"code\":\"JZ\",\"icon\":\"\"}", AgencyDataInfo.class);
		// Set again before the second opening, so it does not depend on the first opening having
		// left the field untouched.
		CSProviderListActivity.pendingSocietyCode = "310104013000";
		assertFalse(CommunityTesting.open(CSProviderListActivity.class, new Intent().putExtra("initSelected", "家政服务")
				.putExtra("communityName", "康健新村街道").putExtra("flag", true)).isFinishing());
	}
}
