/*
 * Places a finished line chart into LineChartFragment's chart container. It clears the container
 * first so that a redraw replaces the earlier chart instead of stacking beside it.
 */
package app.report;

import app.chart.LineChartBase;
import com.github.mikephil.charting.charts.Chart;

public class LineChartCallback implements LineChartBase.LineChartListener {
    public final LineChartFragment fragment;

    public LineChartCallback(LineChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChartReady(Chart chart) {
        this.fragment.chartLayout.removeAllViews();
        this.fragment.chartLayout.addView(chart);
    }
}
