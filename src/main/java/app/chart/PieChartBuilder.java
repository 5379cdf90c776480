/*
 * Builds a donut chart showing how a list of readings splits across blood pressure categories, and
 * passes it to the listener. The constructor reads the category ranges for the configured type
 * once. showData counts readings per category id and turns each nonzero count into a percentage
 * slice labelled with its name and count. The entries and colors lists are filled in the same
 * order, so slice i gets color i.
 */
package app.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.bean.BloodPressure;
import com.dormevo.health.bean.CategoryBloodPressure;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PieChartBuilder extends PieChartBase {
    /**
     * Holds the name and color for each category, read in the constructor from the configured
     * blood pressure type.
     */
    public CategoryBloodPressure categoryRanges;

    public PieChartBuilder(Context context, boolean darkMode, PieChartListener listener) {
        super(context, darkMode, listener);
        categoryRanges = settings.getBloodPressureCategory(settings.getBloodPressureType());
    }

    public void showData(List<BloodPressure> bpList) {
        PieChart chart = new PieChart(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        chart.setLayoutParams(params);

        chart.setTouchEnabled(true);
        // With percent values on, the chart shows each slice as its share of the summed slice
        // values. The entries are already percentages of bpList.size(), so the two agree unless
        // some readings have a category id outside 0 to 5.
        chart.setUsePercentValues(true);
        chart.getDescription().mEnabled = false;

        chart.setExtraLeftOffset(24);
        chart.setExtraTopOffset(-64);
        chart.setExtraRightOffset(24);
        chart.setExtraBottomOffset(16);

        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(resources.getColor(R.color.transparent));
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(42f);
        chart.setTransparentCircleRadius(54f);

        chart.setRotationAngle(0);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.setDrawEntryLabels(false);
        chart.setDescription(null);
        chart.setNoDataText(context.getString(R.string.empty));
        Paint p = chart.mInfoPaint;
        p.setTextSize(38);
        p.setColor(resources.getColor(R.color.secondary_text));

        Legend l = chart.getLegend();
        l.mVerticalAlignment = Legend.LegendVerticalAlignment.BOTTOM;
        l.mHorizontalAlignment = Legend.LegendHorizontalAlignment.LEFT;
        l.mOrientation = Legend.LegendOrientation.VERTICAL;
        l.mDrawInside = false;
        l.setTextSize(13);
        l.mWordWrapEnabled = true;

        chart.setCenterText(context.getString(R.string.lbBloodPressure));

        // With an empty list no data is set, so the chart shows its no-data text under the center
        // text.
        if (!bpList.isEmpty()) {
            ArrayList<PieEntry> entries = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            int optimal = 0;
            int normal = 0;
            int high = 0;
            int level1 = 0;
            int level2 = 0;
            int level3 = 0;

            for (BloodPressure current : bpList) {
                // Id 1 is counted as optimal and id 0 as normal. Readings with ids outside 0 to 5
                // are counted only in the total.
                switch (current.getCategoryId()) {
                    case 1:
                        optimal++;
                        break;
                    case 0:
                        normal++;
                        break;
                    case 2:
                        high++;
                        break;
                    case 3:
                        level1++;
                        break;
                    case 4:
                        level2++;
                        break;
                    case 5:
                        level3++;
                        break;
                    default:
                        break;
                }
            }
            // Example: 3 optimal readings out of 8 give a slice of 37.5 labelled with the optimal
            // name followed by "3/8".
            int total = bpList.size();
            // A zero count gets no slice, so the legend lists only categories that occur in the
            // list.
            if (optimal != 0) {
                float percent = (float) (100 * (double) optimal / (double) total);
                String label = categoryRanges.getNameOptimal() + " " + optimal + "/" + total;
                entries.add(new PieEntry(percent, label));
                colors.add(categoryRanges.getColorOptimal());
            }

            if (normal != 0) {
                float percent = (float) (100 * (double) normal / (double) total);
                String label = categoryRanges.getNameNormal() + " " + normal + "/" + total;
                entries.add(new PieEntry(percent, label));
                colors.add(categoryRanges.getColorNormal());
            }

            if (high != 0) {
                float percent = (float) (100 * (double) high / (double) total);
                String label = categoryRanges.getNameHigh() + " " + high + "/" + total;
                entries.add(new PieEntry(percent, label));
                colors.add(categoryRanges.getColorHigh());
            }

            if (level1 != 0) {
                float percent = (float) (100 * (double) level1 / (double) total);
                String label = categoryRanges.getNameGrade1() + " " + level1 + "/" + total;
                entries.add(new PieEntry(percent, label));
                colors.add(categoryRanges.getColorGrade1());
            }

            if (level2 != 0) {
                float percent = (float) (100 * (double) level2 / (double) total);
                String label = categoryRanges.getNameGrade2() + " " + level2 + "/" + total;
                entries.add(new PieEntry(percent, label));
                colors.add(categoryRanges.getColorGrade2());
            }

            if (level3 != 0) {
                float percent = (float) (100 * (double) level3 / (double) total);
                String label = categoryRanges.getNameGrade3() + " " + level3 + "/" + total;
                entries.add(new PieEntry(percent, label));
                colors.add(categoryRanges.getColorGrade3());
            }

            PieDataSet set = new PieDataSet(entries, "");
            set.mDrawIcons = false;
            set.mXValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE;
            set.mYValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE;

            set.mFormSize = 5;
            set.mSliceSpace = Utils.convertDpToPixel(2f);
            set.mShift = Utils.convertDpToPixel(4f);
            set.mColors = colors;

            ChartData mData = new PieData(set);
            // Slice values print with a trailing percent sign, e.g. "37.5 %".
            NumberValueFormatter pvf = new NumberValueFormatter();
            for (IDataSet dataSet : mData.mDataSets) {
                dataSet.setValueFormatter(pvf);
            }

            for (IDataSet dataSet : mData.mDataSets) {
                dataSet.setValueTextSize(13);
            }


            // The formatter and text size were set on set itself through mData, so they carry over
            // to this second PieData, which is the one the chart keeps.
            set.mColors = colors;
            chart.setData(new PieData(set));
        }

        // In dark mode the text color stays Color.BLACK; otherwise it is the theme's resolved
        // colorOnSurface value, applied to values, center text and legend.
        int color = Color.BLACK;
        if (!darkMode) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            theme.resolveAttribute(R.attr.colorOnSurface, typedValue, true);
            color = typedValue.data;
        }
        PieData cData = chart.getData();
        // no data is set when the list is empty
        if (cData != null) {
            cData.setValueTextColor(color);
        }
        chart.setCenterTextColor(color);
        chart.getLegend().mTextColor = color;


        // redraw chart data
        chart.invalidate();
        // This is the only way the built chart reaches the caller, and it happens even when the
        // list is empty.
        listener.onChartReady(chart);
    }
}
