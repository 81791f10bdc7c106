/*
 * Turns an incoming push message into a system notification. onMessageReceived stops at once when
 * the push setting is off; a setting never changed counts as on. It picks an icon from the action
 * code and drops any code other than the two known ones. sendNotification then builds the
 * notification and posts it.
 */
package com.almelix.comunicapp.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.SettingsFragment;
import com.google.android.gms.gcm.GcmListenerService;

/**
 * Receives the push messages that GCMReceiver hands on and shows the notification of a new news
 * item or a new survey, which opens NotificationsManagement; nothing shows while the setting for
 * push messages is off.
 */
public class MyGcmListenerService extends GcmListenerService {

    /**
     * These are the keys under which the push payload carries the action code and the text to
     * show.
     */
    public static final String KEY_ACTION_CODE = "action_code";
    public static final String KEY_MESSAGE = "message";

    @Override
    public void onMessageReceived(String from, Bundle data) {
        if (!PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(SettingsFragment.KEY_PUSH_NOTIFICATIONS, true)) return;

        String actionCode = data.getString(KEY_ACTION_CODE);
        int icon;
        if (NotificationsManagement.ACTION_CODE_NEW_NEWS.equals(actionCode)) {
            icon = R.drawable.ic_notification_new;
        } else if (NotificationsManagement.ACTION_CODE_NEW_SURVEY.equals(actionCode)) {
            icon = R.drawable.ic_notification_question;
        } else {
            return;
        }
        // The action code, parsed as an int, becomes both the PendingIntent request code and the
        // notification id. A new message of the same kind therefore replaces the earlier
        // notification, while a news notification and a survey notification can be shown side by
        // side.
        sendNotification(Integer.parseInt(actionCode), icon, data.getString(KEY_MESSAGE));
    }

    private void sendNotification(int id, int icon, String message) {
        Intent intent = new Intent(this, NotificationsManagement.class);
        // CLEAR_TOP closes any activities above an existing NotificationsManagement in the task
        // and returns to it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Using a separate request code per kind keeps the two kinds from sharing one
        // PendingIntent. ONE_SHOT lets each PendingIntent be sent once, and IMMUTABLE prevents its
        // intent from being changed by whoever sends it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // With auto-cancel, tapping the notification both opens the screen and removes the
        // notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
    }
}
