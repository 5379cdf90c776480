/*
 * Exercises reminders from creation to firing. Tests build ReminderActivity and
 * ReminderAddActivity through the intents that started them, or insert Reminder rows straight
 * through ReminderStore. They then check three results: the alarms the shadow AlarmManager holds,
 * the notifications posted when an alarm's PendingIntent is sent, and the reminder
 * ReminderLoadTask picks as next. Times come from minute, which zeroes seconds and milliseconds so
 * that expected trigger times can be compared exactly with scheduled ones.
 */
package com.dormevo.bloodpressure;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.CommonUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.bloodpressure.bean.Reminder;
import com.dormevo.bloodpressure.util.NotificationReceiver;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.health.db.ReminderLoadTask;
import app.health.db.ReminderStore;

@RunWith(RobolectricTestRunner.class)
public class ReminderActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Taken from the application context; the shared-alarm note below is why alarms set from other
     * contexts show up here as well.
     */
    private final ShadowAlarmManager alarms = alarms(ctx);

    // Robolectric keeps one AlarmManager per context
    private static ShadowAlarmManager alarms(Context context) {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The start of the minute that is minutes away from now. */
    private static Calendar minute(int minutes) {
        // For example, at 10:07:42 minute(3) yields 10:10:00.000 today, rolling over to the next
        // day near midnight.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, minutes);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static String hhmm(Calendar c) {
        // Locale.US keeps the digits ASCII so the stored time strings parse the same way
        // everywhere.
        return new SimpleDateFormat("HH:mm", Locale.US).format(c.getTime());
    }

    private static Reminder bean(PendingIntent pi) {
        // A scheduled alarm carries its Reminder as the "bean" parcelable inside the "alarm"
        // bundle extra, which is how tests tell which reminder an alarm is for.
        return shadowOf(pi).getSavedIntent().getBundleExtra("alarm").getParcelable("bean");
    }

    /** The list's first row after a return to the list. */
    private static View row(ActivityController<ReminderActivity> controller) {
        // Pausing and resuming makes the list reload from the database, so edits made in another
        // activity appear.
        controller.pause().resume();
        idle();
        RecyclerView rv = controller.get().findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        // Layout is needed before the RecyclerView has a child at position 0.
        rv.layout(0, 0, 1000, 2000);
        return rv.getChildAt(0);
    }

    private Reminder insert(String title, String time, String week) {
        Reminder r = new Reminder();
        r.setTitle(title);
        r.setTimeValue(time);
        // A null week makes a one-time reminder; any week string makes a repeating one.
        r.setHasRepeat(week != null);
        r.setWeek(week);
        r.setEnable(true);
        new ReminderStore(ctx).reminderDao.insert(r);
        return r;
    }

    private Reminder next() {
        ReminderStore store = new ReminderStore(ctx);
        // Runs the load task as the app would, inside a transaction, with the current time as the
        // reference. The chosen reminder is left in store.nextReminder, which is null when no
        // enabled reminder lies ahead.
        store.database.runInTransaction(new ReminderLoadTask(store, CommonUtils.currentTime()));
        return store.nextReminder;
    }

    @Test
    public void addSwitchEditAndDeleteReminder() {
        RecordListActivity home = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        // Opening the reminder screen from the drawer checks that the navigation item starts
        // ReminderActivity.
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_reminder));
        ActivityController<ReminderActivity> controller = Robolectric.buildActivity(ReminderActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        ReminderActivity list = controller.get();
        View root = list.findViewById(R.id.container);
        assertEquals(View.VISIBLE, root.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.layoutAlarm).getVisibility());

        shadowOf(list).clickMenuItem(R.id.menuAdd);
        ReminderAddActivity add = Robolectric.buildActivity(ReminderAddActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(add).clickMenuItem(R.id.menuSave);
        assertFalse(add.isFinishing());
        // Saving with no title is refused: the editor stays open and the title field shows an
        // error.
        assertNotNull(((TextInputLayout) add.findViewById(R.id.layoutTitle)).getError());

        Calendar ahead = minute(3); // a few minutes, so it is still ahead when switched on again
        ((EditText) add.findViewById(R.id.etTitle)).setText("Pills");
        add.findViewById(R.id.etTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(ahead.get(Calendar.HOUR_OF_DAY), ahead.get(Calendar.MINUTE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After this click the reminder is saved as one-time, as the "once" frequency on its row
        // shows.
        add.findViewById(R.id.switchRepeat).performClick();
        shadowOf(add).clickMenuItem(R.id.menuSave);
        assertTrue(add.isFinishing());

        ShadowAlarmManager.ScheduledAlarm alarm = alarms(add).getNextScheduledAlarm();
        // The trigger matches to the millisecond because the chosen hour and minute come from a
        // Calendar with zero seconds.
        assertEquals(ahead.getTimeInMillis(), alarm.getTriggerAtMs());
        assertEquals(NotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals("Pills", bean(alarm.operation).getTitle());

        View row = row(controller);
        assertEquals("Pills", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(list.getString(R.string.once), ((TextView) row.findViewById(R.id.tvFrequency)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.layoutAlarm).getVisibility());
        // The banner above the list names the next reminder once one is scheduled.
        assertTrue(((TextView) root.findViewById(R.id.tvReminder)).getText().toString().endsWith("Pills"));

        // off, on again (the list's own alarm) and off
        View enable = row.findViewById(R.id.swEnable);
        enable.performClick();
        // Switched off, the only reminder is no longer a candidate, so none is next.
        assertNull(next());
        enable.performClick();
        // Switching it on from the list schedules the alarm again at the same time.
        assertEquals(ahead.getTimeInMillis(), alarms(list).getNextScheduledAlarm().getTriggerAtMs());
        enable.performClick();
        // Switching it off again also cancels the scheduled alarm.
        assertTrue(alarms(list).getScheduledAlarms().isEmpty());

        // tapping the row edits it; delete asks first and leaves a tombstone for sync
        row.findViewById(R.id.layoutItem).performClick();
        ReminderAddActivity edit = Robolectric.buildActivity(ReminderAddActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.etTitle)).setText("Tablets");
        edit.findViewById(R.id.switchRepeat).performClick(); // repeat: all days, then Sun and Sat off
        edit.findViewById(R.id.chipSun).performClick();
        edit.findViewById(R.id.chipSat).performClick();
        shadowOf(edit).clickMenuItem(R.id.menuSave);
        row = row(controller);
        assertEquals("Tablets", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        // Mon to Fri remain from the seven repeat days once Sunday and Saturday are turned off.
        assertEquals("Mon, Tue, Wed, Thu, Fri", ((TextView) row.findViewById(R.id.tvFrequency)).getText().toString());
        row.findViewById(R.id.layoutItem).performClick();
        edit = Robolectric.buildActivity(ReminderAddActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(edit).clickMenuItem(R.id.menuDelete);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(edit.isFinishing());
        row(controller);
        assertEquals(View.VISIBLE, root.findViewById(R.id.emptyView).getVisibility());
        // The delete leaves a TABLE_DELETE_VERSION row naming the REMINDER table.
        try (Cursor c = new ReminderStore(ctx).database.db.rawQuery("select tableName from TABLE_DELETE_VERSION", null)) {
            assertTrue(c.moveToNext());
            assertEquals("REMINDER", c.getString(0));
        }
        assertEquals(View.GONE, root.findViewById(R.id.layoutAlarm).getVisibility());
        // With the last reminder deleted, no alarm and no next reminder remain.
        assertNull(next());
    }

    @Test
    public void scrollingTheListLeavesEachReminderSwitchedAsItWas() {
        for (int i = 0; i < 30; i++) {
            // Times go 00:00, 00:30, 01:00 and so on: i / 2 gives the hour and i % 2 * 30 the
            // minute, so i = 29 is 14:30.
            Reminder r = insert("R" + i, String.format(Locale.US, "%02d:%02d", i / 2, i % 2 * 30), null);
            // Reminders 10 to 29 are stored switched off, leaving 10 on.
            if (i >= 10) {
                r.setEnable(false);
                new ReminderStore(ctx).reminderDao.update(r);
            }
        }
        RecyclerView rv = Robolectric.buildActivity(ReminderActivity.class).setup().get().findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        // A 600-pixel-high view shows only a few rows, so scrolling recycles row views across
        // reminders with different switch states.
        rv.layout(0, 0, 1000, 600);
        rv.scrollBy(0, 20000); // rows of switched-on reminders come back for switched-off ones
        idle();
        try (Cursor c = new ReminderStore(ctx).database.db.rawQuery("select count(*) from REMINDER where enable=1", null)) {
            assertTrue(c.moveToNext());
            // Still exactly the 10 reminders inserted as on, so binding a recycled row changed no
            // stored state.
            assertEquals(10, c.getInt(0));
        }
    }

    @Test
    public void firedAlarmNotifiesSnoozesAndSwitchesAOneTimeReminderOff() throws Exception {
        // Sets the snooze length to 5 minutes for the snooze check further down.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putInt("prefAlarmSnoozeDuration", 5).commit();
        insert("Pills", hhmm(minute(2)), null);
        CommonUtils.scheduleNextReminder(ctx, true);
        // Sending the alarm's PendingIntent delivers it to the receiver as the system would when
        // the alarm fires.
        alarms.getNextScheduledAlarm().operation.send();
        idle();

        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        // The notification uses a custom view, so its title is read by inflating contentView.
        View content = n.contentView.apply(ctx, new FrameLayout(ctx));
        assertEquals("Pills", ((TextView) content.findViewById(R.id.tvTitle)).getText().toString());
        // Action 0 is Dismiss and action 1 is Snooze; the later tests rely on these positions.
        assertEquals("Dismiss", n.actions[0].title.toString());
        assertEquals("Snooze", n.actions[1].title.toString());
        assertEquals("wno_bloodpressure_0", n.getChannelId());
        assertEquals(RecordListActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        for (PendingIntent pi : new PendingIntent[]{n.contentIntent, n.actions[0].actionIntent, n.actions[1].actionIntent}) {
            assertTrue((shadowOf(pi).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0); // targetSdk 31+ needs it
        }
        // the one-time reminder is off, so no next alarm is left
        assertNull(next());
        // Firing switched the one-time reminder off, so nothing was rescheduled.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        n.actions[1].actionIntent.send();
        idle();
        // Snooze removes the notification and schedules a new alarm.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        ShadowAlarmManager.ScheduledAlarm snooze = alarms.getNextScheduledAlarm();
        // Expected time is now truncated to the minute plus 5 minutes; for example 10:07:42 gives
        // 10:12:00, and anything within a minute of that passes.
        long expected = System.currentTimeMillis() / 60000 * 60000 + 5 * 60000;
        assertTrue(Math.abs(snooze.getTriggerAtMs() - expected) <= 60000);
        assertEquals("Pills", bean(snooze.operation).getTitle());

        // The snooze alarm posts the notification again, and Dismiss then removes it without a new
        // alarm.
        snooze.operation.send();
        idle();
        n = shadowOf(nm).getAllNotifications().get(0);
        n.actions[0].actionIntent.send();
        idle();
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    private Notification shown(NotificationManager nm, String title) {
        // Finds a posted notification by the title in its inflated view; returns null when none
        // matches.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            View content = n.contentView.apply(ctx, new FrameLayout(ctx));
            if (title.equals(((TextView) content.findViewById(R.id.tvTitle)).getText().toString())) return n;
        }
        return null;
    }

    @Test
    public void eachNotificationDismissesAndSnoozesItsOwnReminder() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putInt("prefAlarmSnoozeDuration", 5).commit();
        insert("Pills", hhmm(minute(2)), null);
        insert("Walk", hhmm(minute(3)), null);
        insert("Water", hhmm(minute(4)), null);
        CommonUtils.scheduleNextReminder(ctx, true);
        // Each firing schedules the next reminder, so three sends post Pills, Walk and Water in
        // turn.
        for (int i = 0; i < 3; i++) {
            alarms.getNextScheduledAlarm().operation.send();
            idle();
        }
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(3, shadowOf(nm).getAllNotifications().size());

        // Dismiss on the oldest, Snooze on the middle one
        shown(nm, "Pills").actions[0].actionIntent.send();
        idle();
        shown(nm, "Walk").actions[1].actionIntent.send();
        idle();
        // The alarm now scheduled carries Walk, so Snooze acted on its own notification's reminder
        // rather than the latest one.
        assertEquals("Walk", bean(alarms.getNextScheduledAlarm().operation).getTitle());
        // Dismiss on Pills and Snooze on Walk each removed only their own notification, leaving
        // Water.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertNotNull(shown(nm, "Water"));
    }

    @Test
    public void nextReminderIsTodaysRemainingElseTheNextDayItRepeatsOn() {
        long now = System.currentTimeMillis();
        // One minute ago, so today's time has passed and this one-time reminder's next chance is
        // tomorrow.
        Reminder once = insert("Once", hhmm(minute(-1)), null);
        // Week values 1 to 7 cover every day, so this one is due in two minutes.
        Reminder soon = insert("Soon", hhmm(minute(2)), "1,2,3,4,5,6,7");
        assertEquals("Soon", next().getTitle());
        assertTrue(next().getAlarmTrigger() - now <= 120000);

        // repeating only on the day after tomorrow: the one-time reminder comes first, tomorrow
        Calendar later = minute(2);
        later.add(Calendar.DATE, 2);
        // Calendar.DAY_OF_WEEK numbers Sunday as 1 through Saturday as 7, the same scale the week
        // string uses here.
        soon.setWeek(String.valueOf(later.get(Calendar.DAY_OF_WEEK)));
        new ReminderStore(ctx).reminderDao.update(soon);
        Reminder next = next();
        assertEquals("Once", next.getTitle());
        // Tomorrow at a minute before now is about 24 hours away; the test accepts anything
        // between 22 and 25 hours.
        assertTrue(next.getAlarmTrigger() - now > 22 * 3600000L);
        assertTrue(next.getAlarmTrigger() - now < 25 * 3600000L);

        // repeating only on today's weekday, its time already past: the same weekday next week
        once.setEnable(false);
        new ReminderStore(ctx).reminderDao.update(once);
        Calendar past = minute(-1);
        soon.setTimeValue(hhmm(past));
        soon.setWeek(String.valueOf(past.get(Calendar.DAY_OF_WEEK)));
        new ReminderStore(ctx).reminderDao.update(soon);
        next = next();
        // With today's weekday the only repeat day and its time past, the next trigger is exactly
        // seven days later.
        past.add(Calendar.DATE, 7);
        assertEquals("Soon", next.getTitle());
        assertEquals(past.getTimeInMillis(), next.getAlarmTrigger());
    }
}
