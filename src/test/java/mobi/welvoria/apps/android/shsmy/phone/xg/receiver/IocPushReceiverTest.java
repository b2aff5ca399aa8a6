/*
 * Calls MessageReceiver's push callbacks directly with SDK result objects and checks their
 * effects: a toast, a stored row read back through DatabaseHelper2, a broadcast to the app, and
 * the receiver's static message queue. For each message id the shown callback comes before the
 * clicked one, as it does on a device. The action value passed to the clicked callback decides the
 * outcome: 0 hands the message on, 2 ends in a toast and an empty queue.
 */
package mobi.welvoria.apps.android.shsmy.phone.xg.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushShowedResult;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.apps.android.shsmy.phone.xg.db.DatabaseHelper2;

/** The push receiver: a shown notification is kept and stored, an opened one is handed to the portal. */
@RunWith(RobolectricTestRunner.class)
public class IocPushReceiverTest {

	@Test
	public void shownNotificationIsStoredAndOpeningItTellsThePortal() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		MessageReceiver receiver = new MessageReceiver();
		receiver.onNotifactionShowedResult(app, new XGPushShowedResult(7, "防汛预警", "黄浦江沿岸防汛预警", "{}", "", 1));
		assertEquals("您有1条新的通知。", ShadowToast.getTextOfLatestToast());
		// The row is looked up by msg_id as a string parameter, so "7" matches the message shown
		// above.
		try (Cursor rows = new DatabaseHelper2(app).getReadableDatabase()
				.rawQuery("SELECT title FROM notification WHERE msg_id = ?", new String[] {"7"})) {
			rows.moveToFirst();
			assertEquals("防汛预警", rows.getString(0));
		}

		receiver.onNotifactionClickedResult(app, new XGPushClickedResult(7, "防汛预警", "黄浦江沿岸防汛预警", "{}", "", 0L, 1));
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// Only the newest broadcast is checked, because earlier ones may already be in the
		// shadow's list.
		Intent update = sent.get(sent.size() - 1);
		assertEquals("mobi.welvoria.apps.android.shsmy.phone.activity.UPDATE_Notification", update.getAction());
		// The default passed is true, so false here shows the extra was set to false.
		assertFalse(update.getBooleanExtra("isTextMessage", true));
		// The queue is static, so it still holds message 7 across receiver instances; polling it
		// also empties it for the check below.
		assertEquals(Long.valueOf(7), MessageReceiver.getMessageQueue().pollShown().getMsgId());

		// a notification the user clears is not handed on
		receiver.onNotifactionShowedResult(app, new XGPushShowedResult(8, "停水通知", "福州路停水", "{}", "", 1));
		// Action 2 stands for a cleared notification in this flow: it gives a toast and never
		// queues message 8.
		receiver.onNotifactionClickedResult(app, new XGPushClickedResult(8, "停水通知", "福州路停水", "{}", "", 2L, 1));
		assertEquals("通知被清除", ShadowToast.getTextOfLatestToast());
		assertNull(MessageReceiver.getMessageQueue().pollShown());
	}
}
