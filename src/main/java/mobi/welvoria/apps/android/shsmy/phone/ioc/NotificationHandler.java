/*
 * Turns handler messages into status-bar notifications. handleMessage unpacks a get_notification
 * message's bundle and calls notify only when the URI is not blank. notify reads on/off switches
 * from the private client_preferences store, may show a toast, and posts a notification whose tap
 * opens NotificationDetailsActivity with an event id taken from the URI. The preferences and
 * NotificationManager are fetched once in the constructor, but each notify reads the switches
 * afresh, so a changed setting applies to the next notification.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.Random;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;

public class NotificationHandler extends Handler {
    
    private static final String TAG = NotificationHandler.class.getSimpleName();
    
    private static final Random random = new Random(System.currentTimeMillis());

    private static int MOOD_NOTIFICATIONS = R.layout.ioc_sound_recorder_main;
    
    private Context context;
    
    private NotificationManager mNM;
    
    private SharedPreferences sharedPrefs;
    
    /**
     * Defaults apply when a key was never stored: notifications, sound and vibration are on, and
     * the toast is off.
     */
    private boolean isNotificationEnabled() {
      return sharedPrefs.getBoolean(
          "settings_nofification_enabled", true);
    }
    
    private boolean isNotificationSoundEnabled() {
      return sharedPrefs.getBoolean("SETTINGS_SOUND_ENABLED",
          true);
    }
    
    private boolean isNotificationToastEnabled() {
      return sharedPrefs.getBoolean("SETTINGS_TOAST_ENABLED",
          false);
    }
    
    private boolean isNotificationVibrateEnabled() {
      return sharedPrefs.getBoolean("SETTINGS_VIBRATE_ENABLED",
          true);
    }
    
    /**
     * The context is kept for toasts, intents and PendingIntents built later in notify.
     */
    public NotificationHandler(Context context) {
      this.context = context;
      this.sharedPrefs = context.getSharedPreferences("client_preferences",
          Context.MODE_PRIVATE);
      mNM = (NotificationManager) context
          .getSystemService(Context.NOTIFICATION_SERVICE);
    }
    
    @Override  
    public void handleMessage(Message msg) {
      // Other message codes are ignored; a notification without a URI is dropped here, since
      // notify needs the URI to derive the event id.
      if (msg.what == R.id.get_notification) {
        Bundle b = msg.getData();
        String notificationId = b.getString("NOTIFICATION_ID");
        String notificationApiKey = b
            .getString("NOTIFICATION_API_KEY");
        String notificationTitle = b
            .getString("NOTIFICATION_TITLE");
        String notificationMessage = b
            .getString("NOTIFICATION_MESSAGE");
        String notificationUri = b.getString("NOTIFICATION_URI");
        if (StringUtils.isNotBlank(notificationUri)) {
          notify(notificationId, notificationApiKey, notificationTitle,
              notificationMessage, notificationUri);
        }
      } else if (msg.what == R.id.connect_succeeded) {
      }
    }

    public void notify(String notificationId, String notificationApiKey,
        String notificationTitle, String notificationMessage, String notificationUri) {
      Log.d(TAG, "notify()...");
      Log.d(TAG, "notificationId=" + notificationId);
      Log.d(TAG, "notificationApiKey=" + notificationApiKey);
      Log.d(TAG, "notificationTitle=" + notificationTitle);
      Log.d(TAG, "notificationMessage=" + notificationMessage);
      Log.d(TAG, "notificationUri=" + notificationUri);
      if (isNotificationEnabled()) {
        if (isNotificationToastEnabled()) {
          Toast.makeText(context, notificationMessage, 
              Toast.LENGTH_SHORT).show();
        }
        int icon = R.drawable.ioc_notifications;
        CharSequence tickerText = notificationMessage;
        Notification notification = new Notification(icon, tickerText,
            System.currentTimeMillis());

        // Lights always use the defaults; sound and vibration are added only when the
        // preference checks below allow them.
        notification.defaults = Notification.DEFAULT_LIGHTS;
        if (isNotificationSoundEnabled()) {
          notification.defaults |= Notification.DEFAULT_SOUND;
        }
        if (isNotificationVibrateEnabled()) {
          notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        // Tapping the notification also removes it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // NotificationDetailsActivity, as shown, reads only KEY_EVENT_ID; the other extras travel
        // with the intent but are not read there.
        Intent intent = new Intent(context, NotificationDetailsActivity.class);
        intent.putExtra("NOTIFICATION_ID", notificationId);
        intent.putExtra("NOTIFICATION_API_KEY", notificationApiKey);
        intent.putExtra("NOTIFICATION_TITLE", notificationTitle);
        intent.putExtra("NOTIFICATION_MESSAGE", notificationMessage);
        intent.putExtra("NOTIFICATION_URI", notificationUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The value Utils.getShortFileNameFromPath returns for the URI must parse as a long;
        // otherwise Long.parseLong throws NumberFormatException and nothing is posted.
        intent.putExtra("KEY_EVENT_ID", 
        	Long.valueOf(Long.parseLong(Utils.getShortFileNameFromPath(notificationUri))));
        // A fresh random id serves both as the notification id and as the PendingIntent request
        // code, so each notification is shown separately instead of replacing the previous one.
        int notificationsId = random.nextInt();
        Log.d(TAG, "Notificaitons id disabled." + notificationsId);
        // Because the request code differs each time, FLAG_UPDATE_CURRENT does not overwrite the
        // extras of an earlier notification's PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
            notificationsId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(context, notificationTitle,
            notificationMessage, contentIntent);
        mNM.notify(notificationsId, notification);
      } else {
        Log.w(TAG, "Notificaitons disabled.");
      }
    }
}
