package com.dormevo.bloodpressure.util;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

import app.util.CommonUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dormevo.bloodpressure.bean.Reminder;

public class NotificationSnoozeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getBundleExtra("alarm");
        Reminder bean = bundle.getParcelable("bean");
        Resources r = context.getResources();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The current time is floored to the whole minute, then the snooze length is added. For
        // example, 10:07:42 with 5 minutes gives 10:12:00. MINUTE_IN_MILLIS is a long, so the
        // product is a long, and a length of 0 gives the start of the current minute.
        bean.setAlarmTrigger(System.currentTimeMillis() / DateUtils.MINUTE_IN_MILLIS * DateUtils.MINUTE_IN_MILLIS
                + prefs.getInt("prefAlarmSnoozeDuration",0) * DateUtils.MINUTE_IN_MILLIS);

        NotificationManager mNotificationMgr = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Close any current notifications.
        if (mNotificationMgr!=null) {
            // This is the same id the alarm notification was posted under.
            mNotificationMgr.cancel(bean.getAlarmId());
        }
        CommonUtils.scheduleSnooze(context, bean);

        Intent reminderBroadcast = new Intent("broadcastReminderMessage");
        reminderBroadcast.putExtra("alarm", bundle);
        // In-app listeners get the same "alarm" bundle that this receiver was given.
        LocalBroadcastManager.getInstance(context).sendBroadcast(reminderBroadcast);

    }
}
