/*
 * Lays out one month as a RecyclerView grid of week rows, optionally led by a week-number column,
 * and ties each day cell to a CalendarFragment held in listener. The constructor reads the
 * first-weekday and start-date preferences and derives month and year from the given date. It then
 * calls updateMonthLayout to size the grid to five or six rows before attaching the adapter. The
 * adapter walks through the days with counters shared between bind calls, so each bound cell
 * continues from the one before it. Tapping a current-month day selects it and fills the
 * fragment's record list, and tapping it again opens the record editor. Only year and month are
 * kept in saved instance state.
 */
package com.dormevo.ui.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import app.util.CommonUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.bean.BloodPressure;
import com.google.android.flexbox.FlexboxLayout;

import adapter.BloodPressureAdapter;
import app.util.ErrorReporter;
import app.chart.Navigator;
import app.report.CalendarFragment;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Customized Week-View.
 */
public class CalendarWeekViewV2 extends LinearLayout {

    /**
     * Number of grid rows, set to 5 or 6 by updateMonthLayout; the adapter multiplies it by
     * columns for the item count and divides the parent height by it for the cell height.
     */
    public int weekRows = 5;
    /**
     * Zero-based month as Calendar.MONTH uses it; a day cell's month is this plus the adapter's
     * monthOffset.
     */
    public int month = 0;
    public int year = 0;
    public int daysInMonth = 0;
    /**
     * Calendar.DAY_OF_WEEK of the month's first day (1 = Sunday to 7 = Saturday), compared with
     * firstDayOfWeek to count the leading days from the previous month.
     */
    public int startWeekday = 0;
    public Context context;
    public Resources resources;
    /**
     * Same 1-7 scale as startWeekday, parsed from the prefFirstDayOfWeek preference; a non-numeric
     * stored value makes parseInt throw in the constructor.
     */
    public int firstDayOfWeek;
    /**
     * True when the configured start date falls on the 1st, which switches week numbers from the
     * start-year count to the week of the calendar year.
     */
    public boolean startsOnFirstOfMonth;
    public String startYearPref;
    /**
     * 7 day columns, or 8 when a week-number cell leads each row.
     */
    public int columns;

    public String todayString;
    /**
     * Date the view treats as selected; binding a matching current-month cell clicks it, and each
     * tap overwrites it.
     */
    public String selectedDate;
    /**
     * Day binding and clicks cast this to CalendarFragment, so it must be set to one before the
     * first bind.
     */
    public CalendarListener listener;
    public RecyclerView recyclerView;

    public CalendarWeekViewV2(Context context, String date, boolean showWeekNumbers) {
        super(context, null);
        this.context = context;
        resources = context.getResources();
        Resources r = context.getResources();

        // Read user's preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        firstDayOfWeek = Integer.parseInt(prefs.getString("prefFirstDayOfWeek", "1"));

        // If parsing fails, the exception is reported and startDate stays at the current moment,
        // so startsOnFirstOfMonth then reflects today's day of month.
        String startDateStr = prefs.getString("prefStartYear", AppUtils.getDateRange(1, 0)[0]);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar startDate = Calendar.getInstance();
        try {
            startDate.setTime(formatter.parse(startDateStr));
        } catch (Exception e) {
            ErrorReporter.reportException(e);
        }
        startsOnFirstOfMonth = (startDate.get(Calendar.DAY_OF_MONTH) == 1);
        startYearPref = prefs.getString("prefStartYear", AppUtils.getDateRange(1, 0)[0]);

        if (showWeekNumbers) {
            columns = 8;
        } else {
            columns = 7;
        }

        todayString = CommonUtils.today();
        selectedDate = date;
        month = CommonUtils.getMonth(date);
        year = CommonUtils.getYear(date);
        removeAllViews();
        // Must run before the adapter is attached, because getItemCount reads weekRows.
        updateMonthLayout();

        recyclerView = new RecyclerView(context, null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addItemDecoration(new SpacingDecoration(1));
        // specify an adapter
        CalendarAdapter mAdapter = new CalendarAdapter();
        recyclerView.setAdapter(mAdapter);
        // The span count equals columns, so each grid row holds exactly one week, plus its number
        // cell when columns is 8.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, columns);
        recyclerView.setLayoutManager(gridLayoutManager);
        addView(recyclerView);
    }

    /**
     * Update fields related to month layout.
     */
    public final void updateMonthLayout() {
        // Calculate the day of first box ("1") and the starting day of week
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        // Pinning the date to the 1st before reading DAY_OF_WEEK gives the weekday the month opens
        // on.
        calendar.set(Calendar.DATE, 1);
        startWeekday = calendar.get(Calendar.DAY_OF_WEEK);

        // Calculate number of days in the month
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        int daysTotal = 7 * 5;
        // Leading cells come from the previous month. Example: firstDayOfWeek 2 (Monday) with the
        // 1st on Sunday (1) gives (7 - 2) + 1 = 6; with 31 days that makes 37 cells, more than 35,
        // so 6 rows.
        if (startWeekday != firstDayOfWeek) {
            int firstDayInList = -1;
            if (firstDayOfWeek < startWeekday) {
                firstDayInList = startWeekday - firstDayOfWeek;
            } else {
                firstDayInList = (7 - firstDayOfWeek) + startWeekday;
            }

            daysTotal = daysInMonth + firstDayInList;
            if (daysTotal <= 35) {
                weekRows = 5;
            } else {
                weekRows = 6;
            }
        } else {
            // A month that opens on the first weekday needs at most 31 cells, so five rows hold
            // it.
            weekRows = 5;
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState; any other Parcelable makes it
        // throw.
        CalendarState savedState = (CalendarState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Only year and month come back from the saved state.
        year = savedState.year;
        month = savedState.month;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new CalendarState(superState, year, month);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A fresh adapter resets the day-walk counters and the selected holder. Its holders are
        // created again with a cell height taken from the new parent height.
        if (recyclerView != null) {
            CalendarAdapter mAdapter = new CalendarAdapter();
            recyclerView.setAdapter(mAdapter);
        }
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.listener = calendarListener;
    }

    /**
     * Saved state carrying the shown year and month; writeToParcel and the Parcel constructor must
     * keep the same year-then-month order.
     */
    public static class CalendarState extends BaseSavedState {
        public final int year;
        public final int month;

        public CalendarState(Parcelable superState, int pYear, int pMonth) {
            super(superState);

            year = pYear;
            month = pMonth;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(year);
            out.writeInt(month);
        }

        public static final Creator<CalendarState> CREATOR
                = new Creator<CalendarState>() {
            @Override
            public CalendarState createFromParcel(Parcel in) {
                return new CalendarState(in);
            }

            @Override
            public CalendarState[] newArray(int size) {
                return new CalendarState[size];
            }
        };

        /**
         * Called through CREATOR; reads the fields in the order writeToParcel wrote them.
         */
        private CalendarState(Parcel in) {
            super(in);

            year = in.readInt();
            month = in.readInt();
        }
    }

    public interface CalendarListener {
    }

    /**
     * Holder for the week-number cell at the start of a row.
     */
    public static class WeekHolder extends RecyclerView.ViewHolder {
        public final TextView weekNumView;

        public WeekHolder(View view) {
            super(view);
            weekNumView = view.findViewById(R.id.tvWeekNum);
            TextView info1View = view.findViewById(R.id.tvInfo1);
            TextView info2View = view.findViewById(R.id.tvInfo2);
            TextView info3View = view.findViewById(R.id.tvInfo3);

        }
    }

    /**
     * Holder for one day cell: the date label and record icons sit in dayLinearLayout, which is
     * swapped for addRecordView while the day is selected.
     */
    public static class DayHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frameLayout;
        public final LinearLayout dayLinearLayout;
        public final FlexboxLayout infoLayout;
        public final TextView dateView;
        public final View holidayView;
        public final TextView addRecordView;

        public DayHolder(View view) {
            super(view);
            frameLayout = view.findViewById(R.id.frameLayout);
            dayLinearLayout = view.findViewById(R.id.dayview_linear);
            infoLayout = view.findViewById(R.id.layoutInfo);
            dateView = view.findViewById(R.id.tvDate);
            holidayView = view.findViewById(R.id.vHoliday);
            addRecordView = view.findViewById(R.id.dayview_addrecord);
            TextView info1View = view.findViewById(R.id.tvInfo1);
            TextView info2View = view.findViewById(R.id.tvInfo2);
            TextView info3View = view.findViewById(R.id.tvInfo3);
        }
    }


    /**
     * RecyclerView Adapter.
     */
    public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Day-walk state shared across onBindViewHolder calls. dayNumber is the current cell's
         * day, and monthPhase is 0 while still in the previous month and 1 after that. monthOffset
         * is -1, 0 or 1 for the previous, current or next month.
         */
        public int prevMonthDays = 0;
        public int dayNumber = 0;
        public int monthPhase = 0;
        public int monthOffset = 0;
        /**
         * Overwritten in onCreateViewHolder by the parent's measured height divided by weekRows.
         */
        public int cellHeight = 52;
        /**
         * Day holder currently selected; a later tap on it opens the editor instead of selecting
         * again.
         */
        public DayHolder selectedHolder;

        @Override
        public int getItemViewType(int position) {
            // With week numbers, positions 0, 8, 16 and so on are week-number cells (type 0);
            // every other position is a day cell (type 1).
            if (columns == 8 && position % 8 == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getItemCount() {
            return weekRows * columns;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View v;
            RecyclerView.ViewHolder viewHolder;
            if (viewType == 0) {
                // inflate the layout
                v = LayoutInflater.from(context).inflate(R.layout.calendar_weekview_v2, parent, false);
                viewHolder = new WeekHolder(v);
            } else {
                // inflate the layout
                v = LayoutInflater.from(context).inflate(R.layout.calendar_dayview_v2, parent, false);
                viewHolder = new DayHolder(v);
            }

            // Integer division: a 600-pixel parent with 6 rows gives 100-pixel cells; an
            // unmeasured parent gives 0.
            cellHeight = parent.getMeasuredHeight() / weekRows;
            v.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, cellHeight));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The week-number cell already advanced the day for its row, so the day cell right
            // after it reuses dayNumber instead of stepping again. Because every step changes
            // shared counters, dates come out right only when positions are bound in ascending
            // order from 0.
            if (columns == 8 && position % columns == 1) {
                // the first day of the row shares the date computed for the week number cell
            } else {
                advanceDay(position);
            }
            // month + monthOffset is -1 or 12 for spill-over cells at the ends of the year and is
            // passed to CommonUtils.formatDate as it is.
            final String date = CommonUtils.formatDate(year, month + monthOffset, dayNumber);
            int viewType = getItemViewType(position);
            if (viewType == 0) {
                // The week number comes from the start of the week holding the first day of this
                // row.
                String weekStart = CommonUtils.getWeekStart(date, firstDayOfWeek);
                int weekNumber;
                if (startsOnFirstOfMonth) {
                    weekNumber = CommonUtils.getWeekOfYear(weekStart, firstDayOfWeek);
                } else {
                    weekNumber = CommonUtils.getWeekOfStartYear(weekStart, startYearPref, firstDayOfWeek);
                }

                // set data to view
                WeekHolder weekHolder = (WeekHolder) holder;
                weekHolder.weekNumView.setText("" + weekNumber);
                // Throws NullPointerException if no listener has been set.
                Objects.requireNonNull(listener);
            } else {
                // Set the day number in the calendar box depending on where we are

                // set data to view
                final DayHolder dayHolder = (DayHolder) holder;
                dayHolder.dateView.setText("" + dayNumber);
                dayHolder.holidayView.setVisibility(View.GONE);
                dayHolder.dateView.setTextColor(resources.getColor(R.color.primary_text));
                dayHolder.dateView.setBackgroundResource(R.color.transparent);

                CalendarFragment fragment = (CalendarFragment) listener;
                List<BloodPressure> list = fragment.getRecordsByDate(date);
                // Clears icons left by a recycled holder, then adds one icon per record of the
                // day, tinted with its category's color.
                dayHolder.infoLayout.removeAllViews();
                for (BloodPressure bp : list) {
                    int categoryId = bp.getCategoryId();
                    int color = fragment.categoryHolder.getCategoryColor(categoryId);
                    AppCompatImageView imageView = new AppCompatImageView(fragment.activity, null);
                    // 48 by 48 raw pixels, not scaled for screen density.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(48, 48));
                    imageView.setColorFilter(color);
                    imageView.setImageResource(R.drawable.ic_tab_bp_24);
                    dayHolder.infoLayout.addView(imageView);
                }

                // Highlight the cell if it's the current day

                if (monthOffset != 0) {
                    // Set the color for prev or next month days
                    dayHolder.dateView.setTextColor(resources.getColor(R.color.fontColorNotCurr));
                    // Cells of neighbouring months are dimmed and lose any click listener a
                    // recycled holder still carried.
                    dayHolder.frameLayout.setOnClickListener(null);
                } else {
                    if (todayString.equals(date)) {
                        // If we're on the current month,
                        // highlight the box if it's today's date!
                        dayHolder.dateView.setBackgroundResource(R.drawable.circle_today);
                        dayHolder.dateView.setTextColor(resources.getColor(
                                R.color.today_text));
                    }

                    // Runs after the today check, so today on a weekend keeps the circle
                    // background but gets the holiday text color.
                    if (CommonUtils.isWeekend(date)) {
                        dayHolder.dateView.setTextColor(resources.getColor(
                                R.color.holidayColor));
                    }

                    dayHolder.frameLayout.setOnClickListener(new View.OnClickListener() {
                        // Kept per listener, so timing is tracked for each bound cell; it starts
                        // at 0, so the first repeat tap counts as slow and opens the editor.
                        public long lastClickTime = 0;

                        public void onClick(View view) {
                            selectedDate = date;
                            boolean isDoubleTap = false;
                            if (selectedHolder == dayHolder) {
                                // A tap on the selected cell within 700 ms of the previous tap
                                // counts as a double tap and is ignored; a slower tap opens the
                                // record editor for that date.
                                isDoubleTap = System.currentTimeMillis() - lastClickTime < 700; // double tap
                                lastClickTime = System.currentTimeMillis();
                                if (!isDoubleTap) {
                                    Navigator.openRecordEditor(((CalendarFragment) listener).activity, null, 1, date, 10);
                                }
                            } else {
                                // Selecting a new cell hides its day content and shows the
                                // add-record view. It points the fragment at this date and loads
                                // that day's records into the fragment's list, then restores the
                                // previously selected cell's normal content.
                                dayHolder.dayLinearLayout.setVisibility(View.INVISIBLE);
                                dayHolder.addRecordView.setVisibility(View.VISIBLE);
                                CalendarFragment calendarFragment = (CalendarFragment) listener;
                                calendarFragment.selectedDate = date;
                                List<BloodPressure> records = calendarFragment.getRecordsByDate(date);
                                BloodPressureAdapter recordAdapter = new BloodPressureAdapter(calendarFragment.activity, records, false, date, 4);
                                calendarFragment.recyclerView.setAdapter(recordAdapter);

                                if (selectedHolder != null) {
                                    selectedHolder.dayLinearLayout.setVisibility(View.VISIBLE);
                                    selectedHolder.addRecordView.setVisibility(View.INVISIBLE);
                                }
                            }

                            selectedHolder = dayHolder;
                        }
                    });
                    // Rebinding the selected date selects it again through the click path, which
                    // refreshes the fragment's record list.
                    if (date.equals(selectedDate)) {
                        dayHolder.frameLayout.performClick();
                    }
                }
            }
        }

        public final void advanceDay(int position) {
            // Position 0 of a month that does not open on firstDayOfWeek starts in the previous
            // month. Example: previous month of 30 days, 1st on Sunday (1), Monday first (2): 30 -
            // (7 - 2 + 1 - 1) = 25, so the row reads 25 to 30, then 1.
            if (position == 0 && startWeekday != firstDayOfWeek) {
                // Zeroth position (maybe even several),
                // from the end of last month
                Calendar prevMonth = Calendar.getInstance();
                prevMonth.set(Calendar.YEAR, year);
                // For January, month - 1 is -1, which the lenient Calendar rolls to December of
                // the year before.
                prevMonth.set(Calendar.MONTH, month - 1);
                prevMonth.set(Calendar.DAY_OF_MONTH, 1);
                prevMonthDays = prevMonth.getActualMaximum(Calendar.DAY_OF_MONTH);

                if (firstDayOfWeek < startWeekday) {
                    dayNumber = prevMonthDays - (startWeekday - firstDayOfWeek - 1);
                } else {
                    dayNumber = prevMonthDays - (7 - firstDayOfWeek + startWeekday - 1);
                }
                monthPhase = 0;
                monthOffset = -1;

            } else {
                // First row, maybe?
                if (position == 0 && startWeekday == firstDayOfWeek) {
                    // The month lines up with the week start, so the grid opens on the 1st of the
                    // current month.
                    dayNumber = 1;
                    monthPhase = 1;
                    monthOffset = 0;
                } else {
                    if (monthPhase == 0) {
                        if (dayNumber < prevMonthDays) {
                            dayNumber++;
                        } else {
                            // Past the previous month's last day, switch to day 1 of the current
                            // month.
                            dayNumber = 1;
                            monthPhase = 1;
                            monthOffset = 0;
                        }
                    } else {
                        // We are in the current month!
                        if (dayNumber < daysInMonth) {
                            dayNumber++;
                        } else {
                            // After the last day, wrap to 1 in the next month; monthPhase stays 1,
                            // so next-month days keep counting up.
                            dayNumber = 1;
                            monthOffset = 1;
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives each cell 1 pixel on the left, right and bottom, and gives position 0 a 1-pixel top as
     * well.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {

        public SpacingDecoration(int spacing) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            outRect.left = 1;
            outRect.right = 1;
            outRect.bottom = 1;
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            // A null holder maps to -1, which gets no top offset.
            int position = holder != null ? holder.getLayoutPosition() : -1;
            if (position == 0) {
                outRect.top = 1;
            }
        }
    }

}
