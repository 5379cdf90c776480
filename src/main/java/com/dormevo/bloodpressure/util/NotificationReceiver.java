/*
 * Handles broadcasts for a fired reminder and for its dismiss button, and both carry the Reminder
 * inside an "alarm" bundle. A dismiss (action 3) cancels that reminder's notification, sends a
 * local "broadcastReminderMessage" and stops. Otherwise it builds a notification from the
 * reminder's title and message and takes sound, vibration, snooze length and channel id from the
 * default shared preferences. On Android O and later it replaces the previous channel when the
 * stored id has changed. After posting under the alarm id, it disables a one-time reminder and
 * schedules the next reminder.
 */
package com.dormevo.bloodpressure.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import app.util.CommonUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.RecordListActivity;
import com.dormevo.bloodpressure.bean.Reminder;

import app.health.db.ReminderEnableTask;
import app.health.db.ReminderStore;

public class NotificationReceiver extends BroadcastReceiver {
    /**
     * Request codes for the snooze and dismiss pending intents built below.
     */
    private static final int snoozeReqCode = 0;
    private static final int dismissReqCode = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Senders must put a Bundle under "alarm" holding the Reminder under "bean", because
        // neither value is checked for null.
        Bundle bundle = intent.getBundleExtra("alarm");
        Reminder reminder = bundle.getParcelable("bean");

        // Action 3 is set only by the dismiss button built further down. That path returns before
        // scheduling, so dismissing never queues another alarm.
        if (bundle.getInt("action") == 3) {
            NotificationManager mNotificationMgr = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification id is the alarm id, matching the id used when the notification is
            // posted.
            mNotificationMgr.cancel(reminder.getAlarmId());

            Intent reminderBroadcast = new Intent("broadcastReminderMessage");
            // Only receivers registered through LocalBroadcastManager in this process get it, and
            // it carries no extras.
            LocalBroadcastManager.getInstance(context).sendBroadcast(reminderBroadcast);
            return;
        }

        String soundUrl;
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.alarm_notification);
        remoteView.setTextViewText(R.id.tvTitle, reminder.getTitle());
        remoteView.setTextViewText(R.id.tvInfo, reminder.getMessage());

        // clear old notification
        NotificationManager mNotificationMgr = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reposting under the same id first removes a copy still on screen, for example from an
        // earlier snooze.
        mNotificationMgr.cancel(reminder.getAlarmId());

        Resources r = context.getResources();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        soundUrl = prefs.getString("prefAlarmSoundUrl", "");
        Uri soundUri;
        // An empty stored URL falls back to the system's default alarm sound.
        if (TextUtils.isEmpty(soundUrl)) {

            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        } else {
            soundUri = Uri.parse(soundUrl);
        }

        // the channel id may have been stored as a float
        long channelId;
        try {
            channelId = prefs.getLong("prefAlarmChannelId", 0);
        } catch (ClassCastException e) {
            // The float is truncated toward zero, so 3.0f becomes channel 3.
            channelId = (long) prefs.getFloat("prefAlarmChannelId", 0);
        }
        // For a stored id of 3 and a last id of 2, the names are "wno_bloodpressure_3" and
        // "wno_bloodpressure_2", so channel 2 is deleted below.
        String currentChannelId =  "wno_bloodpressure_" + channelId;
        String lastChannelId =  "wno_bloodpressure_" + prefs.getLong("prefAlarmChannelIdLast", 0);

        NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Older versions take sound and vibration from the
        // builder settings further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The user-visible name of the channel.
            CharSequence channelName = "bloodpressure Notification";
            int channelImportance = NotificationManager.IMPORTANCE_HIGH;
            // Should the app light be enabled on this channel?
            boolean enableLights = false;

            // Should vibration be enabled on this channel?
            boolean enableVibration = prefs.getBoolean("prefAlarmVibration", true);

             // Android keeps a channel's sound and vibration after the channel is first created,
             // so changed settings reach the system only under a new channel id.
             NotificationChannel notificationChannel = new NotificationChannel(currentChannelId, channelName, channelImportance);
            if (!currentChannelId.equals(lastChannelId)){
                //delete the old notification channel, otherwise there will be multiple notification channel on user's phone.
                mNotifyMgr.deleteNotificationChannel(lastChannelId);

                //save the last channel id in user's preference, which will be retrieved when checked if to delete notification channel
                long lastId;
                try {
                    // Storing the current id as the last one means the next alarm with the same id
                    // finds both names equal and deletes nothing.
                    lastId = prefs.getLong("prefAlarmChannelId", 0);
                } catch (ClassCastException e) {
                    lastId = (long) prefs.getFloat("prefAlarmChannelId", 0);
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("prefAlarmChannelIdLast", lastId);
                // commit writes synchronously, so the new last id is saved before the next alarm
                // reads it.
                editor.commit();
            }

            // Alarm usage makes the sound follow the alarm volume stream rather than the
            // notification volume.
            notificationChannel.setSound(soundUri, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_ALARM)
                    .build());
            notificationChannel.enableLights(enableLights);
            notificationChannel.enableVibration(enableVibration);
            // Finally, create the channel and register it with system.
            mNotifyMgr.createNotificationChannel(notificationChannel);
        }


        // Versions before O ignore the channel id.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,currentChannelId);

        // Setup message notifications.
        builder.setColor(ContextCompat.getColor(context, R.color.theme_primary))
                .setContentTitle(context.getString(R.string.app_name)).setContentText(context.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_notification);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        builder.setStyle(bigTextStyle);
        // The layout holding the reminder's title and message is used both collapsed and expanded.
        builder.setCustomContentView(remoteView);
        builder.setCustomBigContentView(remoteView);

        Notification notification;
        builder.setDefaults(Notification.DEFAULT_LIGHTS);

        // Priority and category matter only before O. From O onward the channel's high importance
        // decides.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setCategory("event");

        if (prefs.getBoolean("prefAlarmVibration", true)) {
            // The values are alternating wait and vibrate times in milliseconds: wait 1 s, buzz 1
            // s, wait 1 s, buzz 1 s, wait 1 s.
            long[] vibratePattern = {1000, 1000, 1000, 1000, 1000};
            builder.setVibrate(vibratePattern);
        } else {
            // A single zero is only an initial wait with no vibrate segment, so nothing vibrates.
            long[] vibratePattern = {0};
            builder.setVibrate(vibratePattern);
        }

        // From O onward this is ignored, and the channel's sound plays instead.
        builder.setSound(soundUri, AudioManager.STREAM_ALARM);

        // With a snooze length the notification stays until one of its buttons is used. Without
        // one, it clears itself when tapped.
        if (prefs.getInt("prefAlarmSnoozeDuration", 0) > 0) {
            // Dismiss button set up
            String dismissTxt = context.getString(R.string.btnDismiss);
            Intent dismissIntent = new Intent(context, NotificationReceiver.class);
            Bundle bundleDismiss = new Bundle();
            bundleDismiss.putParcelable("bean", reminder);
            bundleDismiss.putInt("action", 3);
            dismissIntent.putExtra("alarm", bundleDismiss);
            // The alarm id in the data gives each notification its own dismiss intent, so
            // FLAG_CANCEL_CURRENT replaces only an earlier one of the same reminder.
            dismissIntent.setData(Uri.parse("reminder:" + reminder.getAlarmId()));
            PendingIntent pendingDismissIntent = PendingIntent.getBroadcast(context, dismissReqCode, dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(R.drawable.ic_close_24dp, dismissTxt, pendingDismissIntent);

            // Snooze button set up
            String snoozeTxt = context.getString(R.string.btnSnooze);

            // The snooze receiver moves the trigger to the current whole minute plus the snooze
            // length and schedules it again.
            Intent snoozeIntent = new Intent(context, NotificationSnoozeReceiver.class);
            Bundle bundleSnooze = new Bundle();
            bundleSnooze.putParcelable("bean", reminder);
            snoozeIntent.putExtra("alarm", bundleSnooze);
            // As for dismiss, the alarm id keeps one snooze intent per reminder, and
            // FLAG_UPDATE_CURRENT overwrites only that reminder's extras.
            snoozeIntent.setData(Uri.parse("reminder:" + reminder.getAlarmId()));
            PendingIntent pendingSnoozeIntent = PendingIntent.getBroadcast(context, snoozeReqCode, snoozeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(R.drawable.ic_alarm_24dp, snoozeTxt, pendingSnoozeIntent);
        } else {
            builder.setAutoCancel(true);
        }

        Intent resultIntent = new Intent(context, RecordListActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // The parent chain of RecordListActivity is placed under it, so Back from a tap leads up
        // through the parents.
        stackBuilder.addParentStack(RecordListActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with no per-reminder data means every reminder notification shares this
        // one pending intent.
        PendingIntent pending = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pending);

        notification = builder.build();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // Issue the notification.
        notificationManager.notify(reminder.getAlarmId(), notification);

        // Repeating reminders stay enabled.
        if(!reminder.isHasRepeat()) {
            //turn off a reminder that does not repeat
            ReminderStore mReminderStore = new ReminderStore(context);
            // Disabled before CommonUtils.scheduleNextReminder looks for the next alarm, so it is not scheduled again.
            mReminderStore.database.runInTransaction(new ReminderEnableTask(mReminderStore, reminder.getUid(), false));
        }
        // Runs after every fired alarm, so the following reminder is queued from here. Only the
        // dismiss path skips it.
        CommonUtils.scheduleNextReminder(context, false);
    }
}
