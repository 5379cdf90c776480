/*
 * Puts a finished pie chart into PieChartFragment's chart container, removing any earlier chart
 * first so repeated refreshes show only the latest one.
 */
package app.report;

import app.chart.PieChartBase;
import com.github.mikephil.charting.charts.Chart;

public class PieChartCallback implements PieChartBase.PieChartListener {

    public final PieChartFragment pieChartFragment;

    public PieChartCallback(PieChartFragment pieChartFragment) {
        this.pieChartFragment = pieChartFragment;
    }

    @Override
    public void onChartReady(Chart chart) {
        this.pieChartFragment.chartLayout.removeAllViews();
        this.pieChartFragment.chartLayout.addView(chart);
    }
}
