/*
 * Shows blood pressure records for a chosen date range as a pie chart, with a record count and a
 * period label. onActivityCreated sets the period type and base dates from preferences. onResume,
 * the previous and next menu items and the period dialog all call refreshChart. refreshChart
 * shifts the base range by periodOffset, queries records for the shifted dates and passes the
 * chart to PieChartCallback when it is ready.
 */
package app.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chart.PieChartBuilder;
import app.health.db.BloodPressureRepository;
import app.util.PeriodUtils;
import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.bean.BloodPressure;
import dialog.PeriodDialog;
import dialog.PeriodShowListener;

import java.util.List;

public class PieChartFragment extends BaseAppFragment {
    public LinearLayout chartLayout;
    public TextView emptyText;
    public TextView periodText;
    public TextView countText;
    public List<BloodPressure> records;
    /**
     * periodType, startDate and endDate hold the base range. periodOffset counts previous
     * (negative) or next (positive) steps from it and is reset to 0 when a new range is chosen.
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
        View view = inflater.inflate(R.layout.fragment_chart_pie, container, false);
        chartLayout = view.findViewById(R.id.layoutChart);
        emptyText = view.findViewById(R.id.emptyView);
        periodText = view.findViewById(R.id.tvPeriod);
        countText = view.findViewById(R.id.tvCount);

        View filterLayout = view.findViewById(R.id.layoutFilter);
        // The filter row in the layout is hidden; this screen does not use it.
        filterLayout.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this the period menu below would not be created.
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
            // Only the offset moves; refreshChart turns it into shifted dates using the unit
            // derived from periodType.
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
                    PieChartFragment.this.startDate = startDate;
                    PieChartFragment.this.endDate = endDate;
                    PieChartFragment.this.periodType = periodType;

                    // Resetting the offset keeps earlier previous or next steps from applying to
                    // the new range.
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

        // The first two entries from getPeriodOptions become the base start and end dates.
        periodType = preferenceReader.getChoosePeriod();
        String[] dates = PeriodUtils.getPeriodOptions(periodType);
        startDate = dates[0];
        endDate = dates[1];
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume queries the repository again, so the chart matches the records currently
        // stored.
        refreshChart();
    }

    public final void refreshChart() {
        // Records are queried for the offset-shifted dates, not the base range.
        int unit = PeriodUtils.getPeriodUnit(periodType);
        String[] dates = PeriodUtils.getPeriodRange(context, unit, periodOffset, startDate, endDate);
        String displayStartDate = dates[0];
        String displayEndDate = dates[1];
        BloodPressureRepository repository = new BloodPressureRepository(context);
        records = repository.queryRecords(displayStartDate, displayEndDate);
        if (records.size() > 0) {
            // A fresh builder is used on each refresh. Unlike the line chart, it receives only the
            // records and no dates, and the view arrives through PieChartCallback.
            PieChartBuilder builder = new PieChartBuilder(context, false, new PieChartCallback(this));
            builder.showData(records);

            chartLayout.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            chartLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }

        // The plural resource picks the right wording for the count, including zero, and the count
        // is shown even when the chart is hidden.
        String format = resources.getQuantityString(R.plurals.entry, records.size());
        String countLabel = String.format(format, records.size());
        countText.setText(countLabel);

        // The label shows the shifted display range.
        String periodLabel = PeriodUtils.formatPeriodLabel(context, 2, displayStartDate, displayEndDate);
        periodText.setText(periodLabel);
    }
}
