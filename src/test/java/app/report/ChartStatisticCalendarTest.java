/*
 * Robolectric tests of the chart, statistics and calendar screens over one data set. Before each
 * test, four readings are added on the 10th, 11th and 12th of the current month. The setup also
 * stores a monthly period, target lines of 135 and 65, and Calendar.MONDAY (2) as the first day of
 * the week. Each test reaches its screen the way a user would, through the record list's bottom
 * bar or drawer. It then compares the fragment's views and chart data with values worked out from
 * those readings. Paging to an adjacent month checks each screen's empty state.
 */
package app.report;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.util.CommonUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.BloodPressureCategories;
import app.util.AppUtils;

import com.dormevo.bloodpressure.CalendarActivity;
import com.dormevo.bloodpressure.ChartLineActivity;
import com.dormevo.bloodpressure.ChartPieActivity;
import com.dormevo.bloodpressure.DrawerBottomAppBaseActivity;
import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.RecordAddActivity;
import com.dormevo.bloodpressure.RecordListActivity;
import com.dormevo.bloodpressure.StatisticActivity;
import com.dormevo.bloodpressure.bean.BloodPressure;
import com.dormevo.bloodpressure.bean.ReportStatistic;
import com.dormevo.health.bean.CategoryBloodPressure;
import com.dormevo.ui.calendar.CalendarWeekViewV2;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import testsupport.Readings;

/** Four readings on three days of this month: three normal ones and one of stage 2. */
@RunWith(RobolectricTestRunner.class)
public class ChartStatisticCalendarTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final String[] days = new String[3];

    @Before
    public void fourReadingsOnThreeDays() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("prefChoosePeriod", 2)
                .putInt("prefHighLineBP", 135).putInt("prefLowLineBP", 65).putString("prefFirstDayOfWeek", "2").commit();
        // The first day of the current month. Adding 9, 10 and 11 days gives the 10th, 11th and
        // 12th, which the calendar test looks up by day number.
        String first = AppUtils.getMonthRange("1", CommonUtils.today())[0];
        for (int i = 0; i < 3; i++) {
            days[i] = CommonUtils.addDays(first, 9 + i);
        }
        Readings.add(app, days[0], "08:10", 110, 70, 60, 70.5f);
        // The second reading of the first day; with 150 it is the only systolic value above the
        // 135 line.
        Readings.add(app, days[0], "20:30", 150, 95, 80, 71f);
        Readings.add(app, days[1], "14:20", 112, 72, 66, 70f);
        Readings.add(app, days[2], "09:15", 116, 75, 70, 70.5f);
    }

    /** Opens a bottom-bar tab from the record list and returns the fragment it shows. */
    @SuppressWarnings("unchecked")
    private <T> T openTab(int itemId, Class<? extends Activity> screen) {
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        list.bottomNavView.setSelectedItemId(itemId);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Compares the Y values one by one with a tolerance of 0.01, since chart entries are floats.
     */
    private static void assertLine(float[] expected, List<? extends Entry> entries) {
        assertEquals(expected.length, entries.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], entries.get(i).getY(), 0.01f);
        }
    }

    @Test
    public void lineChartHasOnePointPerReadingAndTheTargetLines() {
        LineChartFragment fragment = openTab(R.id.navigation_chart_line, ChartLineActivity.class);
        LineChart chart = (LineChart) fragment.chartLayout.getChildAt(0);
        // The rows are systolic, diastolic, pulse and weight, each in the order of the readings'
        // dates and times.
        float[][] lines = {{110, 150, 112, 116}, {70, 95, 72, 75}, {60, 80, 66, 70}, {70.5f, 71, 70, 70.5f}};
        int[] names = {R.string.lbSystolic, R.string.lbDiastolic, R.string.lbPulse, R.string.lbWeight};
        assertEquals(4, chart.getData().mDataSets.size());
        for (int k = 0; k < 4; k++) {
            LineDataSet line = (LineDataSet) chart.getData().mDataSets.get(k);
            assertEquals(app.getString(names[k]), line.label);
            assertLine(lines[k], line.entries);
        }
        // The two limit lines are the 135 and 65 stored in setup.
        assertEquals(135, chart.getAxisLeft().mLimitLines.get(0).limit, 0);
        assertEquals(65, chart.getAxisLeft().mLimitLines.get(1).limit, 0);

        // A month is short enough for daily averages: the two readings of the first day become one point.
        assertEquals(View.VISIBLE, fragment.dailyAverageSwitch.getVisibility());
        fragment.dailyAverageSwitch.setChecked(true);
        chart = (LineChart) fragment.chartLayout.getChildAt(0);
        // The first day's two systolic values average to (110 + 150) / 2 = 130; the single
        // readings of the next two days stay 112 and 116.
        assertLine(new float[]{130, 112, 116}, ((LineDataSet) chart.getData().mDataSets.get(0)).entries);

        // The month before has no readings.
        shadowOf(fragment.getActivity()).clickMenuItem(R.id.menuBefore);
        // The chart is hidden and the empty text shown in its place.
        assertEquals(View.GONE, fragment.chartLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.emptyText.getVisibility());
    }

    @Test
    public void hourlyLineChartPlotsTheReadingsInAHalfHourTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        // A zone with a half-hour offset from UTC puts readings between whole UTC hours. The four
        // systolic values must still come out one point per reading, in order.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            LineChartFragment fragment = openTab(R.id.navigation_chart_line, ChartLineActivity.class);
            LineChart chart = (LineChart) fragment.chartLayout.getChildAt(0);
            assertLine(new float[]{110, 150, 112, 116}, ((LineDataSet) chart.getData().mDataSets.get(0)).entries);
        } finally {
            // The default zone is restored even if the test fails, since it is shared with the
            // other tests of the process.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void pieChartSharesTheReadingsByCategoryOfTheScheme() {
        PieChartFragment fragment = openTab(R.id.navigation_chart_pie, ChartPieActivity.class);
        PieDataSet set = ((PieChart) fragment.chartLayout.getChildAt(0)).getData().getDataSet();
        CategoryBloodPressure scheme = new BloodPressureCategories(app).getBloodPressureCategory(0);
        // Three of four readings are normal, giving 75, and the one stage-2 reading gives 25. Each
        // label ends with its count over the total, and the colours come from scheme 0.
        assertEquals(2, set.entries.size());
        PieEntry normal = (PieEntry) set.entries.get(0), stage2 = (PieEntry) set.entries.get(1);
        assertEquals(75f, normal.getY(), 0.01f);
        assertEquals(scheme.getNameNormal() + " 3/4", normal.getLabel());
        assertEquals(25f, stage2.getY(), 0.01f);
        assertEquals(scheme.getNameGrade2() + " 1/4", stage2.getLabel());
        assertEquals(List.of(scheme.getColorNormal(), scheme.getColorGrade2()), set.mColors);
    }

    /** The rows (sys, dia, pulse, weight) of one statistics card. */
    private static List<ReportStatistic> card(StatisticFragment fragment, int index) {
        // Each card of statisticLayout holds a RecyclerView whose adapter items are its rows.
        RecyclerView rows = fragment.statisticLayout.getChildAt(index).findViewById(R.id.rvStatistic);
        return ((StatisticFragment.StatisticAdapter) rows.getAdapter()).items;
    }

    private static void assertMinMaxAvg(float min, float max, float avg, ReportStatistic statistic) {
        assertEquals(min, statistic.getMin(), 0.01f);
        assertEquals(max, statistic.getMax(), 0.01f);
        assertEquals(avg, statistic.getAvg(), 0.01f);
    }

    @Test
    public void statisticsShowMinMaxAvgOverallAndPerTimeOfDay() {
        // A fifth reading with weight 0 joins the blood pressure rows but not the weight row.
        Readings.add(app, days[1], "20:30", 150, 95, 80, 0); // no weight: left out of the weight row
        StatisticFragment fragment = openTab(R.id.navigation_statistic, StatisticActivity.class);
        assertEquals(5, fragment.statisticLayout.getChildCount());
        assertEquals(app.getResources().getQuantityString(R.plurals.entry, 5, 5), fragment.countText.getText().toString());
        assertEquals(app.getString(R.string.lbOverall),
                ((TextView) fragment.statisticLayout.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        List<ReportStatistic> overall = card(fragment, 0);
        // Systolic: (110 + 150 + 112 + 116 + 150) / 5 = 127.6. Diastolic: 407 / 5 = 81.4. Pulse:
        // 356 / 5 = 71.2. Weight: 282 / 4 = 70.5, because the zero is left out.
        assertMinMaxAvg(110, 150, 127.6f, overall.get(0));
        assertMinMaxAvg(70, 95, 81.4f, overall.get(1));
        assertMinMaxAvg(60, 80, 71.2f, overall.get(2));
        assertMinMaxAvg(70, 71, 70.5f, overall.get(3));
        // Card 1 holds the 08:10 and 09:15 readings (110 and 116, average 113). Card 2 holds the
        // 14:20 one. Card 3 holds both 20:30 readings, at 150 each.
        assertMinMaxAvg(110, 116, 113, card(fragment, 1).get(0));
        assertMinMaxAvg(112, 112, 112, card(fragment, 2).get(0));
        assertMinMaxAvg(150, 150, 150, card(fragment, 3).get(0));
        // The last card holds none of the readings, so its count is 0.
        assertEquals(0, card(fragment, 4).get(0).getCount());

        // The month before has no readings: the empty view and no entries.
        shadowOf(fragment.getActivity()).clickMenuItem(R.id.menuBefore);
        assertEquals(View.GONE, fragment.scrollView.getVisibility());
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        assertEquals(app.getResources().getQuantityString(R.plurals.entry, 0, 0), fragment.countText.getText().toString());

        // The Records tab leads back to the record list.
        ((DrawerBottomAppBaseActivity) fragment.getActivity()).bottomNavView.setSelectedItemId(R.id.navigation_record);
        assertEquals(RecordListActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void calendarMarksTheDaysListsTheirReadingsAndOpensTheEditor() {
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        // The calendar is reached through the drawer menu, not through the bottom bar.
        list.onNavigationItemSelected(list.navigationView.getMenu().findItem(R.id.navigation_calendar));
        Intent intent = shadowOf(list).getNextStartedActivity();
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        CalendarFragment fragment = activity.calendarFragment;
        // With a first day of 2, the header row starts at index 2 of the short weekday names.
        assertEquals(app.getResources().getStringArray(R.array.shortWeekDayName)[2],
                ((TextView) fragment.weekDayRow.getChildAt(0)).getText().toString());

        // The cells of this month (those that take taps), by day number.
        Map<String, CalendarWeekViewV2.DayHolder> cells = new HashMap<>();
        RecyclerView grid = fragment.calendarView.recyclerView;
        int marks = 0;
        // Only cells of the shown month have click listeners, so only they are kept. Each child of
        // a cell's infoLayout is one reading mark.
        for (int p = 0; p < grid.getAdapter().getItemCount(); p++) {
            CalendarWeekViewV2.DayHolder cell = (CalendarWeekViewV2.DayHolder) grid.findViewHolderForAdapterPosition(p);
            if (cell.frameLayout.hasOnClickListeners()) {
                cells.put(cell.dateView.getText().toString(), cell);
                marks += cell.infoLayout.getChildCount();
            }
        }
        // Four marks: two on the 10th and one each on the 11th and 12th.
        assertEquals(4, marks);
        int[] perDay = {2, 1, 1};
        for (int i = 0; i < 3; i++) {
            // Day numbers 10 to 12 match days[0] to days[2], which setup built as the first of the
            // month plus 9 to 11.
            CalendarWeekViewV2.DayHolder cell = cells.get(String.valueOf(10 + i));
            assertEquals(perDay[i], cell.infoLayout.getChildCount());
            cell.frameLayout.performClick();
            shadowOf(getMainLooper()).idle();
            // a date header, then the day's readings
            assertEquals(perDay[i] + 1, fragment.recyclerView.getAdapter().getItemCount());
        }

        // A tap on a listed reading edits it; a second tap on the selected day adds one for that day.
        shadowOf(activity).clearNextStartedActivities();
        // After the loop the 12th is selected, so position 1 is its only reading, the one with
        // systolic 116.
        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(116, ((BloodPressure) edit.getParcelableExtra("bean")).getSysValue());
        // The 12th is already selected, so this second tap opens the editor in add mode
        // (action_type 1) for that date.
        cells.get("12").frameLayout.performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(days[2], add.getStringExtra("date"));
        assertEquals(1, add.getIntExtra("action_type", 0));
        // The reading is written before the result arrives, so the reload on RESULT_OK finds 4 + 1
        // = 5 records.
        Readings.add(app, days[2], "18:45", 120, 80, 70, 0);
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("chooseDate", days[2]));
        assertEquals(5, fragment.records.size());

        // The next month has no readings.
        activity.findViewById(R.id.menu_calendar_next).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, fragment.records.size());
    }
}
