/*
 * Shows one month as a calendar together with that month's blood pressure records. onCreateView
 * binds the views. onActivityCreated chooses the date, loads the month's records, builds the
 * weekday header and adds a CalendarWeekViewV2 whose listener is this fragment. The previous and
 * next buttons, and a RESULT_OK result for request code 10, all follow the same steps: load
 * another month into records, clear the list below the calendar, and give the calendar's own
 * RecyclerView a new CalendarAdapter. selectedDate is the state kept across recreation.
 */
package app.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.health.db.BloodPressureRepository;
import app.util.DateFormatter;
import app.util.AppUtils;

import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.bean.BloodPressure;
import com.dormevo.ui.calendar.CalendarWeekViewV2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarFragment extends BaseAppFragment implements View.OnClickListener, CalendarWeekViewV2.CalendarListener {

    public TextView dateTitle;
    public LinearLayout calendarLayout;
    public LinearLayout weekDayRow;

    public List<BloodPressure> records;
    public CalendarWeekViewV2 calendarView;
    public RecyclerView recyclerView;
    public String selectedDate;

    public BloodPressureRepository presenter;

    /**
     * Scans the loaded month with exact string equality on recordDate and returns a new list,
     * which is empty when nothing matches. records must already be loaded; if it is null the loop
     * throws NullPointerException.
     */
    public List<BloodPressure> getRecordsByDate(String selectedDate) {
        ArrayList<BloodPressure> todayRecords = new ArrayList<>();
        for (BloodPressure record : records) {
            if (record.getRecordDate().equals(selectedDate)) {
                todayRecords.add(record);
            }
        }
        return todayRecords;
    }

    /**
     * The two bounds from AppUtils.getMonthRange are both inclusive. The result is ordered by
     * recordDate and then recordTime, and it is assigned to both presenter.records and records, so
     * the two fields refer to the same list.
     */
    public void loadRecords(String date) {
        // load record data by month
        String[] monthRange = AppUtils.getMonthRange("1", date);
        String criteriaCondition = " recordDate>='" + monthRange[0] + "' and recordDate<='" + monthRange[1] + "' ";
        records = presenter.records = presenter.dao.getRecords(criteriaCondition, "recordDate, recordTime");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // Saved state overrides the "date" argument. CommonUtils.today() is used only when neither supplies a
        // date.
        if (arguments != null) {
            selectedDate = arguments.getString("date");
        }
        if (savedInstanceState != null) {
            selectedDate = savedInstanceState.getString("chooseDate");
        }
        if (selectedDate == null) {
            selectedDate = CommonUtils.today();
        }
        // The repository must exist before loadRecords, because loadRecords reads presenter.dao.
        presenter = new BloodPressureRepository(activity);
        loadRecords(selectedDate);
        dateTitle.setText(DateFormatter.getMonthYearLabel(activity, selectedDate));

        String[] weeks = resources.getStringArray(R.array.shortWeekDayName);
        int firstDayOfWeek = preferenceReader.getFirstDayOfWeek();
        // Clearing first keeps the header from holding two sets of labels when this method runs
        // again.
        weekDayRow.removeAllViews();
        // The two loops rotate the labels so the row starts at firstDayOfWeek. Index 0 is never
        // shown. For example, with eight entries and firstDayOfWeek 2, the indexes shown are 2 to
        // 7 and then 1.
        for (int i = firstDayOfWeek; i < weeks.length; i++) {
            TextView t = new TextView(activity);
            t.setText(weeks[i]);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            t.setLayoutParams(layoutParams);
            t.setTextSize(12.0f);
            t.setGravity(Gravity.CENTER);
            weekDayRow.addView(t);
        }
        for (int i = 1; i < firstDayOfWeek; i++) {
            TextView t = new TextView(activity);
            t.setText(weeks[i]);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            t.setLayoutParams(layoutParams);
            t.setTextSize(12.0f);
            t.setGravity(Gravity.CENTER);
            weekDayRow.addView(t);
        }

        calendarView = new CalendarWeekViewV2(activity, selectedDate, false);
        // onClick later casts this listener back to CalendarFragment, so it must stay this
        // fragment.
        calendarView.setCalendarListener(this);
        calendarView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        calendarLayout.addView(calendarView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, or any request code other than 10, is ignored. In that case data
        // is only read for "chooseDate".
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    loadRecords(data.getStringExtra("chooseDate"));
                    // Detaching the adapter leaves the record list empty until a new adapter is
                    // set.
                    recyclerView.setAdapter(null);

                    // CalendarAdapter is an inner class, so it is created on calendarView itself.
                    calendarView.recyclerView.setAdapter(calendarView.new CalendarAdapter());
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        // onActivityCreated uses these views, so this method must have run before it.
        weekDayRow = view.findViewById(R.id.weekDay);
        ImageView calendarPre = view.findViewById(R.id.menu_calendar_pre);
        // Both arrow buttons are handled by onClick.
        calendarPre.setOnClickListener(this);
        ImageView calendarNext = view.findViewById(R.id.menu_calendar_next);
        calendarNext.setOnClickListener(this);
        dateTitle = view.findViewById(R.id.dateTitle);
        calendarLayout = view.findViewById(R.id.layoutCalendar);
        recyclerView = view.findViewById(R.id.recyclerView);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration myItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(myItemDecoration);
        return view;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the date is saved. onActivityCreated reloads the month's records from it.
        outState.putString("chooseDate", selectedDate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_calendar_next:
                // The month and year are changed directly on the calendar view. Month values are
                // Calendar constants, where JANUARY is 0 and DECEMBER is 11. For example, month 11
                // of year Y becomes month 0 of year Y+1.
                CalendarWeekViewV2 calendarNext = calendarView;
                // December wraps to January of the next year.
                if (calendarNext.month == Calendar.DECEMBER) {
                    calendarNext.month = Calendar.JANUARY;
                    calendarNext.year = calendarNext.year + 1;
                } else {
                    calendarNext.month = calendarNext.month + 1;
                }
                // The new selection is always the first day of the month being shown.
                String newDate = CommonUtils.formatDate(calendarNext.year, calendarNext.month, 1);
                selectedDate = newDate; // kept for onSaveInstanceState
                // The listener is this fragment, set in onActivityCreated, so calendarFragment and
                // this are the same object.
                CalendarFragment calendarFragment = (CalendarFragment) calendarNext.listener;
                calendarFragment.dateTitle.setText(DateFormatter.getMonthYearLabel(calendarFragment.activity, newDate));
                // The records of the new month are loaded before the month layout is rebuilt and
                // the new adapter is attached.
                calendarFragment.loadRecords(newDate);
                calendarFragment.recyclerView.setAdapter(null);
                calendarNext.updateMonthLayout();

                calendarNext.recyclerView.setAdapter(calendarNext.new CalendarAdapter());
                break;
            case R.id.menu_calendar_pre:
                CalendarWeekViewV2 calendarPre = calendarView;
                // Mirrors the next case: January wraps to December of the previous year.
                if (calendarPre.month == Calendar.JANUARY) {
                    calendarPre.month = Calendar.DECEMBER;
                    calendarPre.year = calendarPre.year - 1;
                } else {
                    calendarPre.month = calendarPre.month - 1;
                }
                String newDate1 = CommonUtils.formatDate(calendarPre.year, calendarPre.month, 1);
                // As in the next case, this keeps onSaveInstanceState on the month being shown.
                selectedDate = newDate1;
                CalendarFragment calendarFragment1 = (CalendarFragment) calendarPre.listener;
                calendarFragment1.dateTitle.setText(DateFormatter.getMonthYearLabel(calendarFragment1.activity, newDate1));
                calendarFragment1.loadRecords(newDate1);
                calendarFragment1.recyclerView.setAdapter(null);
                calendarPre.updateMonthLayout();

                calendarPre.recyclerView.setAdapter(calendarPre.new CalendarAdapter());
                break;
            // Clicks from any other view do nothing.
            default:
                break;
        }
    }

}
