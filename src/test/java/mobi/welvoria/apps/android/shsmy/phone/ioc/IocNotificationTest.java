/*
 * Follows one pushed event through the IOC client under Robolectric. push() hands LocalDataService
 * the broadcast the push connection would send, then runs the services that started. The tests
 * then look at the event database, the posted notifications and the notification's PendingIntent.
 * setUp signs in and starts the service before each test, and tearDown calls IocTesting.stop, so
 * nothing started carries over.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.signIn;
import static mobi.welvoria.apps.android.shsmy.phone.ioc.IocTesting.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.db.EventDatabaseHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.service.LocalDataService;

/** An event pushed to the user: fetched, stored, notified, and opened from the notification. */
@RunWith(RobolectricTestRunner.class)
public class IocNotificationTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		signIn("zhangsan01", "abc123");
		app = RuntimeEnvironment.getApplication();
		IocTesting.startService(LocalDataService.class, null);
	}

	@After
	public void tearDown() {
		IocTesting.stop();
	}

	/** What the push connection hands the local data service for event 12. */
	private void push() throws Exception {
		Bundle data = new Bundle();
		data.putString("NOTIFICATION_ID", "n12");
		data.putString("NOTIFICATION_TITLE", "防汛预警");
		data.putString("NOTIFICATION_MESSAGE", "黄浦江沿岸防汛预警");
		data.putString("NOTIFICATION_URI", "/ops/event/12");
		// ACTION holds the R.id.get_notification resource id as the command, and BUNDLE_DATA holds
		// the notification fields. The 12 ending the URI is the event id the tests look up.
		Intent intent = new Intent("mobi.welvoria.apps.android.shsmy.phone.ioc.BROADCAST").addCategory(Intent.CATEGORY_DEFAULT)
				.putExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.ACTION", R.id.get_notification)
				.putExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.BUNDLE_DATA", data);
		LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
		// LocalBroadcastManager delivers on the main looper, so idling it is what gets the
		// broadcast to the service.
		shadowOf(Looper.getMainLooper()).idle();
		// the event fetch service, and the download service it binds
		IocTesting.runStartedServices();
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void pushedEventIsStoredNotifiedAndOpensOnTheMap() throws Exception {
		push();
		assertEquals("黄浦江沿岸防汛预警", new EventDatabaseHelper(app).getEvent(12).getDetail());
		// B1 is not in the pushed data, so this shows the stored event came from the fetch, not
		// just from the broadcast.
		assertEquals("B1", new EventDatabaseHelper(app).getEvent(12).getType());
		assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
		Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
		// Robolectric's shadow keeps the intent inside the PendingIntent, so the test can check,
		// then reuse, what tapping the notification would open.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(NotificationDetailsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(12L, open.getLongExtra("KEY_EVENT_ID", 0));

		NotificationDetailsActivity screen = open(NotificationDetailsActivity.class, open);
		BMapFragment map = (BMapFragment) screen.getSupportFragmentManager().findFragmentByTag(BMapFragment.class.getName());
		assertNotNull(map);
		// The event id passes from the intent to the map fragment's arguments as a long.
		assertEquals(12L, map.getArguments().getLong("KEY_EVENT_ID"));
	}

	@Test
	public void notificationsTurnedOffInSettingsPostNothing() throws Exception {
		SettingsActivity settings = open(SettingsActivity.class, null);
		CheckBox enabled = (CheckBox) settings.findViewById(R.id.settings_notification_enabled);
		// Notifications start enabled; the click turns them off before the push.
		assertTrue(enabled.isChecked());
		enabled.performClick();
		push();
		// The event is still stored, so the setting only stops the notification, not the storage.
		assertEquals("黄浦江沿岸防汛预警", new EventDatabaseHelper(app).getEvent(12).getDetail());
		assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
	}
}
