/*
 * Lists every stored reminder, with a banner above the list showing the next reminder due.
 * onCreate creates the ReminderStore and onCreateView binds the views. Each onResume refreshes the
 * banner, reads the REMINDER table ordered by timeValue, stores the list on the store, and shows
 * either the list or the empty view. ReminderAdapter binds each row and attaches a
 * ReminderSwitchListener and a ReminderEditListener. Both listeners reach back through
 * adapter.fragment to the store, the activity and refreshLatestReminder.
 */
package app.report;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dao.ReminderDao;
import app.health.db.ReminderLoadTask;
import app.health.db.ReminderStore;
import app.util.DateFormatter;
import app.util.AppUtils;

import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.bean.Reminder;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReminderListFragment extends BaseAppFragment {

    public static final int DEFAULT_TYPE = 0;
    public ReminderStore presenter;
    public RecyclerView recyclerView;
    public LinearLayout alarmLayout;
    public TextView reminderText;
    public TextView emptyView;

    /**
     * Looks up the next reminder and shows it in the alarm banner, or hides the banner when there is none.
     */
    public final void refreshLatestReminder() {
        ReminderStore reminderPresenter = presenter;
        String currTime = CommonUtils.currentTime();
        // nextReminder is read straight after runInTransaction returns, so the task's result must
        // already be in place by then. A null result hides the banner.
        reminderPresenter.database.runInTransaction(new ReminderLoadTask(reminderPresenter, currTime));
        Reminder latestReminder = reminderPresenter.nextReminder;
        if (latestReminder != null) {
            String timeStr;
            // CommonUtils.isToday picks between plain SimpleDateFormat output with timeFormat and DateFormatter output
            // that also uses shortDateFormat.
            if (CommonUtils.isToday(latestReminder.getAlarmTrigger())) {
                // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds, so
                // getAlarmTrigger must return one of these. It uses the default locale.
                SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
                timeStr = sdf.format(latestReminder.getAlarmTrigger());
            } else {
                timeStr = DateFormatter.formatMillisWithSeparator(latestReminder.getAlarmTrigger(), timeFormat, shortDateFormat);
            }
            // The message format takes the formatted time first and the reminder title second.
            String message = String.format(resources.getString(R.string.latestReminderMessage), timeStr, latestReminder.getTitle());
            reminderText.setText(message);
            alarmLayout.setVisibility(View.VISIBLE);
        } else {
            alarmLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so activity is already set here. The store exists before
        // onResume and before any listener uses it.
        presenter = new ReminderStore(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration myItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(myItemDecoration);
        // These banner views are shown or hidden only by refreshLatestReminder.
        alarmLayout = view.findViewById(R.id.layoutAlarm);
        reminderText = view.findViewById(R.id.tvReminder);
        emptyView = view.findViewById(R.id.emptyView);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the refresh on each resume means changes made in ReminderAddActivity show up on
        // return.
        refreshLatestReminder();
        ReminderStore reminderPresenter = presenter;
        ReminderDao reminderDao = reminderPresenter.reminderDao;
        ArrayList<Reminder> reminders = new ArrayList<>();
        // This reads every row and every column in ReminderDao.COLUMNS, without distinct or limit,
        // sorted by timeValue in ascending order.
        Cursor cursor = reminderDao.db
                .query(false, "REMINDER", ReminderDao.COLUMNS, null, null, null, null, "timeValue", null);
        // On an empty table moveToFirst returns false and the list stays empty.
        if (cursor.moveToFirst()) {
            do {
                reminders.add(reminderDao.fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The full list is kept on the store as well as in the adapter.
        reminderPresenter.reminders = reminders;
        // When the list is empty, no new adapter is set. Any earlier adapter stays attached, but
        // the RecyclerView is hidden.
        if (reminders.size() > 0) {
            // specify an adapter
            ReminderAdapter mAdapter = new ReminderAdapter(reminders);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds reminders to rows. The list passed in is kept as it is, not copied.
     */
    public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder> {

        public final List<Reminder> reminders;
        // enclosing fragment, reached by the item listeners
        final ReminderListFragment fragment = ReminderListFragment.this;

        public ReminderAdapter(List<Reminder> dataSets) {
            reminders = dataSets;
        }

        @Override
        public ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            LayoutInflater inf = LayoutInflater.from(parent.getContext());
            View itemView = inf.inflate(R.layout.adapter_reminder, parent, false);
            return new ReminderViewHolder(itemView);
        }


        @Override
        public void onBindViewHolder(ReminderViewHolder reminderViewHolder, int position) {
            Reminder reminder = reminders.get(position);
            reminderViewHolder.timeText.setText(DateFormatter.reformatTime(reminder.getTimeValue(), timeFormat));
            reminderViewHolder.titleText.setText(reminder.getTitle());
            // The repeat label has three cases. A one-time reminder shows "once". Only the exact
            // string "1,2,3,4,5,6,7" shows "every day", so the same days in another order fall to
            // the list case. Otherwise the days are named in the stored order: for example, "2,4"
            // parses to [2, 4] and gives the Monday and Wednesday short names joined by ", ". If
            // parseIntList returns null, the label stays empty.
            String week = "";
            if (!reminder.isHasRepeat()) {
                week = getString(R.string.once);
            } else if ("1,2,3,4,5,6,7".equals(reminder.getWeek())) {
                week = getString(R.string.everyDay);
            } else {
                int[] dateList = AppUtils.parseIntList(reminder.getWeek());
                if (dateList != null) {
                    for (int i = 0; i < dateList.length; i++) {
                        if (i == 0) {
                            week = getWeekName(dateList[i]);
                        } else {
                            week += ", " + getWeekName(dateList[i]);
                        }
                    }
                }
            }
            reminderViewHolder.frequencyText.setText(week);
            // A recycled row still holds the listener of its previous reminder; drop it first.
            reminderViewHolder.enableSwitch.setOnCheckedChangeListener(null);
            // Setting the state while no listener is attached keeps binding from writing the
            // enable flag back to the store.
            reminderViewHolder.enableSwitch.setChecked(reminder.isEnable());
            reminderViewHolder.enableSwitch.setOnCheckedChangeListener(new ReminderSwitchListener(this, reminder));
            // Each bind creates new listeners for the reminder at this position.
            reminderViewHolder.itemLayout.setOnClickListener(new ReminderEditListener(this, reminder));
        }

        @Override
        public int getItemCount() {
            return reminders.size();
        }

        /**
         * Caches the row's child views so they are looked up once, when the holder is created.
         */
        public class ReminderViewHolder extends RecyclerView.ViewHolder {
            public final TextView timeText;
            public final TextView frequencyText;
            public final TextView titleText;
            public final SwitchMaterial enableSwitch;
            public final LinearLayout itemLayout;

            public ReminderViewHolder(View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.layoutItem);
                timeText = itemView.findViewById(R.id.tvTime);
                frequencyText = itemView.findViewById(R.id.tvFrequency);
                titleText = itemView.findViewById(R.id.tvTitle);
                enableSwitch = itemView.findViewById(R.id.swEnable);
            }
        }

        /**
         * Maps the Calendar day constants, from SUNDAY (1) to SATURDAY (7), to their short names.
         * Any other value returns an empty string.
         */
        public final String getWeekName(int i) {
            String week = "";
            switch (i) {
                case Calendar.SUNDAY:
                    week = resources.getString(R.string.weekShortSun);
                    break;
                case Calendar.MONDAY:
                    week = resources.getString(R.string.weekShortMon);
                    break;
                case Calendar.TUESDAY:
                    week = resources.getString(R.string.weekShortTue);
                    break;
                case Calendar.WEDNESDAY:
                    week = resources.getString(R.string.weekShortWed);
                    break;
                case Calendar.THURSDAY:
                    week = resources.getString(R.string.weekShortThu);
                    break;
                case Calendar.FRIDAY:
                    week = resources.getString(R.string.weekShortFri);
                    break;
                case Calendar.SATURDAY:
                    week = resources.getString(R.string.weekShortSat);
                    break;
            }
            return week;
        }
    }

}
