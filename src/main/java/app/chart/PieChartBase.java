/*
 * Holds the context, resources, dark mode flag, listener and blood pressure category settings that
 * the pie chart builder works from. PieChartListener is how the finished chart is passed back.
 */
package app.chart;

import android.content.Context;
import android.content.res.Resources;

import app.settings.BloodPressureCategories;

import com.github.mikephil.charting.charts.Chart;

public class PieChartBase {
    public Context context;
    public PieChartListener listener;
    public BloodPressureCategories settings;
    public Resources resources;
    public boolean darkMode;

    public PieChartBase(Context context, boolean darkMode, PieChartListener listener) {
        this.context = context;
        this.listener = listener;
        this.settings = new BloodPressureCategories(context);
        this.resources = context.getResources();
        this.darkMode = darkMode;
    }

    public interface PieChartListener {
        void onChartReady(Chart chart);
    }

}
