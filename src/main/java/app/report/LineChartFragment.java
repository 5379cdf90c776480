/*
 * Shows blood pressure records for a chosen date range as a line chart, with a record count, a
 * period label and a daily average switch. onActivityCreated sets the period type and base dates
 * from preferences. onResume, the previous and next menu items, the period dialog and the switch
 * all lead to refreshChart. refreshChart shifts the base range by periodOffset and queries records
 * for the shifted dates. It hands the chart to LineChartCallback when it is ready and updates the
 * visibility and labels.
 */
package app.report;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.chart.LineChartBuilder;
import app.health.db.BloodPressureRepository;
import app.util.CommonUtils;
import app.util.PeriodUtils;
import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.bean.BloodPressure;
import dialog.PeriodDialog;
import dialog.PeriodShowListener;

import java.util.List;

public class LineChartFragment extends BaseAppFragment {

    public LinearLayout chartLayout;
    public TextView emptyText;
    public TextView periodText;
    public TextView countText;
    public SwitchCompat dailyAverageSwitch;
    public List<BloodPressure> records;
    /**
     * periodType, startDate and endDate hold the base range, taken from preferences or the period
     * dialog. periodOffset counts previous (negative) or next (positive) steps from that range and
     * goes back to 0 whenever a new range is chosen.
     */
    public int periodType;
    public String startDate;
    public String endDate;
    public int periodOffset;

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_chart_line, container, false);
        chartLayout = view.findViewById(R.id.layoutChart);
        emptyText = view.findViewById(R.id.emptyView);
        periodText = view.findViewById(R.id.tvPeriod);
        countText = view.findViewById(R.id.tvCount);
        dailyAverageSwitch = view.findViewById(R.id.scDailyAverage);

        View filterLayout = view.findViewById(R.id.layoutFilter);
        // The filter row in the layout is hidden; this screen does not use it.
        filterLayout.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for the period menu below to be created at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.period_select, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menuBefore) {
            // Only the offset changes here. The base dates stay fixed, and refreshChart applies
            // the offset together with the unit derived from periodType.
            periodOffset--;
            refreshChart();
        } else if (itemId == R.id.menuNext) {
            periodOffset++;
            refreshChart();
        } else if (itemId == R.id.menuPeriod) {
            PeriodDialog periodDialog = new PeriodDialog(context);
            periodDialog.periodListener = new PeriodDialog.PeriodListener() {
                @Override
                public void onPeriodChosen(String startDate, String endDate, int periodType) {
                    LineChartFragment.this.startDate = startDate;
                    LineChartFragment.this.endDate = endDate;
                    LineChartFragment.this.periodType = periodType;

                    // Resetting the offset keeps earlier previous or next steps from carrying over
                    // to the newly chosen range.
                    periodOffset = 0;
                    refreshChart();
                }
            };

            periodDialog.dialog.setOnShowListener(new PeriodShowListener(periodDialog));
            periodDialog.dialog.show();
        }

        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // preferenceReader and bpStore are inherited. The first two entries from getPeriodOptions
        // become the base start and end dates.
        periodType = preferenceReader.getChoosePeriod();
        String[] dates = PeriodUtils.getPeriodOptions(periodType);
        startDate = dates[0];
        endDate = dates[1];

        // The switch is set before its listener is attached, so restoring the saved state does not
        // trigger a save and redraw.
        dailyAverageSwitch.setChecked(bpStore.isDailyAverage());
        dailyAverageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // commit finishes the write before refreshChart runs.
                SharedPreferences.Editor editor = bpStore.prefs.edit();
                editor.putBoolean("prefDailyAverage", b);
                editor.commit();

                refreshChart();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume queries the repository again, so the chart reflects the records stored at
        // that moment.
        refreshChart();
    }

    public final void refreshChart() {
        // The displayed dates come from the base range shifted by periodOffset, and the records
        // are queried for those dates, not the base ones.
        int unit = PeriodUtils.getPeriodUnit(periodType);
        String[] dates = PeriodUtils.getPeriodRange(context, unit, periodOffset, startDate, endDate);
        String displayStartDate = dates[0];
        String displayEndDate = dates[1];

        BloodPressureRepository repository = new BloodPressureRepository(context);
        records = repository.queryRecords(displayStartDate, displayEndDate);

        if (records.size() > 0) {
            // A new builder is made on each refresh. The chart view reaches chartLayout only
            // through LineChartCallback.onChartReady.
            LineChartBuilder builder = new LineChartBuilder(context, false, new LineChartCallback(this));
            builder.showData(records, displayStartDate, displayEndDate);

            chartLayout.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            // The daily average option is only offered for periods of up to 31 days
            if (CommonUtils.daysBetween(startDate, endDate) > 31) {
                dailyAverageSwitch.setVisibility(View.GONE);
            } else {
                dailyAverageSwitch.setVisibility(View.VISIBLE);
            }
        } else {
            chartLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            dailyAverageSwitch.setVisibility(View.GONE);
        }

        // The count uses a plural resource, so for example 1 and 5 records get the language's
        // singular and plural forms. It is also set when the list is empty.
        String format = resources.getQuantityString(R.plurals.entry, records.size());
        String countLabel = String.format(format, records.size());
        countText.setText(countLabel);

        // The label shows the shifted display range, not the base range.
        String periodLabel = PeriodUtils.formatPeriodLabel(context, 2, displayStartDate, displayEndDate);
        periodText.setText(periodLabel);
    }
}
