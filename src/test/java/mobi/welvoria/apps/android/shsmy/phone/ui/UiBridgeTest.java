/*
 * Exercises the flow in which another app signs its user in through this one. request builds the
 * bundle a caller passes, and awaitStart waits for a screen to start another activity and returns
 * that intent. Each test opens the next screen from the intent the previous one started, along the
 * chain of call screen, then login or account list, then consent screen, then back to the caller.
 * After a first consent, later calls skip the consent screen. A wrong secret still ends at the
 * caller, with a failure toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.signIn;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.apps.android.shsmy.phone.LocalBackend;
import mobi.welvoria.apps.android.shsmy.phone.R;

/** Another app signs its user in through this one: consent once, then a token straight away. */
@RunWith(RobolectricTestRunner.class)
public class UiBridgeTest {

	/**
	 * Every request carries the same fields; only the client id and the secret vary between tests.
	 */
	static Bundle request(String clientId, String secret) {
		Bundle bundle = new Bundle();
		bundle.putString("client_id", clientId);
		bundle.putString("client_secret", secret);
		bundle.putString("response_type", "code");
		bundle.putString("grant_type", "authorization_code");
		bundle.putString("redirect_uri", "demoapp://callback");
		bundle.putString("scope", "basic");
		// packageName and className name the caller activity that the tests expect as the
		// component of the result intent.
		bundle.putString("packageName", "com.wonders.demoapp");
		bundle.putString("className", "com.wonders.demoapp.LoadingActivity");
		return bundle;
	}

	private static Intent awaitStart(Activity activity) throws InterruptedException {
		// A one-element array lets the lambda store the started intent, because a lambda can only
		// capture effectively final locals.
		Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so each awaitStart yields the next
		// start, not a repeat.
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void theUserConsentsOnceThenTheCallerGetsATokenDirectly() throws Exception {
		signIn("zhangsan01", "abc123");
		ThirdPartyCallActivity call = open(ThirdPartyCallActivity.class,
				new Intent().putExtra("bundle", request("demoapp", "demo-secret")));
		Intent consent = awaitStart(call);
		assertEquals(AuthorizationActivity.class.getName(), consent.getComponent().getClassName());

		AuthorizationActivity auth = open(AuthorizationActivity.class, consent);
		assertEquals("示例应用", ((TextView) auth.findViewById(R.id.tv_name)).getText().toString());
		auth.findViewById(R.id.btn_ok).performClick();
		Intent back = awaitStart(auth);
		assertEquals("com.wonders.demoapp.LoadingActivity", back.getComponent().getClassName());
		// The result carries a JSON string in the data extra, holding the user name and a
		// non-empty access token.
		JSONObject data = new JSONObject(back.getStringExtra("data"));
		assertEquals("zhangsan01", data.getString("user"));
		assertTrue(data.getString("access_token").length() > 0);

		ThirdPartyCallActivity again = open(ThirdPartyCallActivity.class,
				new Intent().putExtra("bundle", request("demoapp", "demo-secret")));
		// The second call, after consent, goes straight to the caller, and the call screen
		// finishes.
		Intent direct = awaitStart(again);
		assertEquals("com.wonders.demoapp.LoadingActivity", direct.getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void aRefusedTokenIsReportedAndTheCallerIsOpenedAgain() throws Exception {
		signIn("zhangsan01", "abc123");
		ResolveInfo caller = new ResolveInfo();
		caller.activityInfo = new ActivityInfo();
		caller.activityInfo.packageName = "com.wonders.demoapp";
		caller.activityInfo.name = "com.wonders.demoapp.LoadingActivity";
		// Registers a launcher activity for the caller package so the package manager resolves it;
		// the refused path ends by starting that activity.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.wonders.demoapp"), caller);
		ThirdPartyCallActivity call = open(ThirdPartyCallActivity.class,
				new Intent().putExtra("bundle", request("demoapp", "wrong-secret")));
		AuthorizationActivity auth = open(AuthorizationActivity.class, awaitStart(call));
		auth.findViewById(R.id.btn_ok).performClick();
		assertEquals("com.wonders.demoapp.LoadingActivity", awaitStart(auth).getComponent().getClassName());
		assertTrue(auth.isFinishing());
		waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void withNobodySignedInTheUserSignsInThenConsents() throws Exception {
		// The backend is started with no sign-in, so the call screen routes to the login screen
		// first.
		LocalBackend.start();
		ThirdPartyCallActivity call = open(ThirdPartyCallActivity.class,
				new Intent().putExtra("bundle", request("demoapp", "demo-secret")));
		ThirdPartyLoginActivity login = open(ThirdPartyLoginActivity.class, awaitStart(call));
		((EditText) login.findViewById(R.id.et_username)).setText("lisi02");
		((EditText) login.findViewById(R.id.et_password)).setText("pass888");
		login.findViewById(R.id.ib_login).performClick();
		AuthorizationActivity auth = open(AuthorizationActivity.class, awaitStart(login));
		auth.findViewById(R.id.btn_ok).performClick();
		assertEquals("lisi02", new JSONObject(awaitStart(auth).getStringExtra("data")).getString("user"));
	}

	@Test
	public void accountListAuthorizesTheListedAccountOrSwitchesToLogin() throws Exception {
		signIn("eshimin0003", "wang789");
		// putExtras spreads the request fields as top-level extras, whereas the call screen
		// receives them nested under the bundle extra.
		Intent intent = new Intent().putExtras(request("demoapp", "demo-secret")).putExtra("username", "eshimin0003");
		AccountListActivity list = open(AccountListActivity.class, intent);
		assertEquals("eshimin0003", ((TextView) list.findViewById(R.id.tv_username)).getText().toString());
		list.findViewById(R.id.ll_list).performClick();
		assertEquals(AuthorizationActivity.class.getName(), awaitStart(list).getComponent().getClassName());

		// A second list screen opened from the same intent checks the other row, which leads to
		// login.
		AccountListActivity other = open(AccountListActivity.class, intent);
		other.findViewById(R.id.ll_login_another_account).performClick();
		assertEquals(ThirdPartyLoginActivity.class.getName(), awaitStart(other).getComponent().getClassName());
	}
}
