/*
 * Builds a line chart of blood pressure readings over a date range and hands the finished chart to
 * the listener. showData picks a period size from the range length and fills the inherited
 * timestamps list with one period start per x position. It sums each reading into maps keyed by
 * its period start, then walks timestamps to turn each sum and count into an averaged entry for
 * systolic, diastolic, pulse and weight. ChartMarkerView reads the inherited granularity and
 * timestamps fields when a point is highlighted, so both are set here before the chart is handed
 * out. Axis ranges come from those averages, widened so the configured limit lines stay in view.
 */
package app.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.widget.FrameLayout;

import app.util.CommonUtils;

import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.bean.BloodPressure;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import app.util.DecimalMath;
import app.util.PeriodUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineChartBuilder extends LineChartBase {

    public LineChartBuilder(Context context, boolean darkMode, LineChartListener listener) {
        super(context, darkMode, listener);
    }

    /**
     * fromDate and toDate must be in the form CommonUtils.daysBetween and CommonUtils.toMillis
     * accept. The chart is built in code and reaches the caller only through listener.onChartReady
     * at the end. That call also happens when bpList is empty; the chart then has no data and its
     * axes are sized from the limit lines alone.
     */
    public void showData(List<BloodPressure> bpList, String fromDate, String toDate) {

        // Granularity 3 plots hourly or daily periods and 2 plots months; a 40-day range gives 2,
        // while a 31-day range keeps 3. The marker also picks its date format from this value.
        granularity = 3;
        if (CommonUtils.daysBetween(fromDate, toDate) > 31) {
            granularity = 2;
        }


        LineChart chart = new LineChart(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        chart.setLayoutParams(params);

        chart.setAutoScaleMinMaxEnabled(false);
        chart.setDrawGridBackground(false);

        // set x axis properties
        XAxis xAxis = chart.getXAxis();
        xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;
        xAxis.mDrawAxisLine = true;
        // x positions are whole indexes into timestamps, starting at 0, with one index per period.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0f);


        // set y axis left properties
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.mDrawGridLines = true;
        leftAxis.mDrawAxisLine = true;
        leftAxis.setLabelCount(25);
        leftAxis.mDrawZeroLine = false;

        // These lines mark the high and low blood pressure thresholds from settings; further down,
        // the left axis range is widened so both stay visible.
        LimitLine upperLimit = new LimitLine(settings.getHighLineBp(), "");
        upperLimit.setLineWidth(2);
        upperLimit.setTextSize(10);
        upperLimit.mLineColor = resources.getColor(R.color.targetLine);

        LimitLine lowerLimit = new LimitLine(settings.getLowLineBp(), "");
        lowerLimit.setLineWidth(2);
        lowerLimit.setTextSize(10);
        lowerLimit.mLineColor = resources.getColor(R.color.targetLine);

        // how to add limit line on chart
        leftAxis.mLimitLines.clear();
        leftAxis.addLimitLine(upperLimit);
        leftAxis.addLimitLine(lowerLimit);

        leftAxis.mDrawLimitLineBehindData = true;

        // set y axis right properties
        YAxis rightAxis = chart.getAxisRight();
        // The right axis carries weight and stays hidden unless weight entries exist; the weight
        // branch below turns it on.
        rightAxis.mEnabled = false;
        rightAxis.setGranularity(1f);
        rightAxis.mDrawGridLines = false;
        rightAxis.mDrawAxisLine = false;
        rightAxis.setLabelCount(25);
        rightAxis.mDrawZeroLine = false;

        // set chart properties
        chart.setDescription(null);
        Legend l = chart.getLegend();
        l.setTextSize(13);
        l.mWordWrapEnabled = true;
        chart.setExtraBottomOffset(12);

        // set marker view
        MarkerView mv = new ChartMarkerView(context);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart


        // This text is what shows when bpList is empty, because in that case no data is ever set
        // on the chart.
        chart.setNoDataText(context.getString(R.string.empty));
        Paint p = chart.getPaint(Chart.PAINT_INFO);
        p.setTextSize(38);
        p.setColor(resources.getColor(R.color.secondary_text));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        // These track the extremes of the averaged values, with 0 meaning not yet set, so the
        // first average always replaces it. Systolic, diastolic and pulse share one pair because
        // they share the left axis; weight has its own pair for the right axis.
        int maxValue = 0;
        int minValue = 0;
        float maxWeight = 0;
        float minWeight = 0;


        if (!bpList.isEmpty()) {

            // get timestamps for each period.
            long timelineStart = CommonUtils.toMillis(granularity == 2 ?
                    PeriodUtils.getPeriodStart(context, 2, fromDate) : fromDate, "00:00");
            // The timeline starts at midnight of fromDate, or at the start of its period when
            // plotting months, and ends at the last minute of toDate.
            long timelineEnd = CommonUtils.toMillis(toDate, "23:59");

            // The do-while always adds at least one period start. Each step adds one month, one
            // day or one hour, depending on granularity and the daily average setting. For
            // example, a 2-day range in hourly mode gives 48 stamps, from 00:00 of the first day
            // to 23:00 of the second.
            do {
                timestamps.add(timelineStart);
                if (granularity == 2) {
                    timelineStart = CommonUtils.add(timelineStart, Calendar.MONTH, 1);
                } else {
                    if (settings.isDailyAverage()) {
                        timelineStart = CommonUtils.add(timelineStart, Calendar.DATE, 1);
                    } else {
                        timelineStart = CommonUtils.add(timelineStart, Calendar.HOUR, 1);
                    }
                }
            } while (timelineStart <= timelineEnd);

            // Each value is summed and counted per period start; a key with no entry means that
            // period had no reading of that kind, so no point is drawn there.
            Map<Long, Integer> systolic = new HashMap<>();
            Map<Long, Integer> systolicCounters = new HashMap<>();
            Map<Long, Integer> diastolic = new HashMap<>();
            Map<Long, Integer> diastolicCounts = new HashMap<>();
            Map<Long, Integer> pulseValueMap = new HashMap<>();
            Map<Long, Integer> pulseCountMap = new HashMap<>();
            Map<Long, Float> weightValueMap = new HashMap<>();
            Map<Long, Integer> weightCountMap = new HashMap<>();
            // calculate values by period.
            for (BloodPressure bp : bpList) {
                // periodStart must exactly equal one of the timestamps values, because the
                // plotting loop looks up only those keys. Readings whose period start is not on
                // the timeline are summed but never drawn.
                long periodStart;
                if (granularity == 2) {
                    periodStart = CommonUtils.toMillis(
                            PeriodUtils.getPeriodStart(context, 2, bp.getRecordDate()),
                            "00:00");
                } else {
                    if (settings.isDailyAverage()) {
                        periodStart = CommonUtils.toMillis(bp.getRecordDate(), "00:00");
                    } else {
                        long bpTime = CommonUtils.toMillis(bp.getRecordDate(), bp.getRecordTime());
                        // Drops minutes, seconds and milliseconds, counted in whole hours from
                        // the local midnight that starts the timeline.
                        periodStart = bpTime - (bpTime - timestamps.get(0)) % DateUtils.HOUR_IN_MILLIS;
                    }
                }

                int sysValue = bp.getSysValue();
                int diaValue = bp.getDiaValue();
                int pulseValue = bp.getPulseValue();
                float weightValue = bp.getWeightValue();

                // A value of 0 or below counts as not recorded; it is left out of both the sum and
                // the count, so it does not pull the average down.
                if (sysValue > 0) {
                    Integer sum = systolic.get(periodStart);
                    if (sum == null) {
                        systolic.put(periodStart, sysValue);
                        systolicCounters.put(periodStart, 1);
                    } else {
                        systolic.put(periodStart, sum + sysValue);
                        Integer count = systolicCounters.get(periodStart);
                        systolicCounters.put(periodStart, count + 1);
                    }
                }

                if (diaValue > 0) {
                    Integer sum = diastolic.get(periodStart);
                    if (sum == null) {
                        diastolic.put(periodStart, diaValue);
                        diastolicCounts.put(periodStart, 1);
                    } else {
                        diastolic.put(periodStart, sum + diaValue);
                        Integer count = diastolicCounts.get(periodStart);
                        diastolicCounts.put(periodStart, count + 1);
                    }
                }

                if (pulseValue > 0) {
                    Integer sum = pulseValueMap.get(periodStart);
                    if (sum == null) {
                        pulseValueMap.put(periodStart, pulseValue);
                        pulseCountMap.put(periodStart, 1);
                    } else {
                        pulseValueMap.put(periodStart, sum + pulseValue);
                        Integer count = pulseCountMap.get(periodStart);
                        pulseCountMap.put(periodStart, count + 1);
                    }
                }

                if (weightValue > 0) {
                    Float sum = weightValueMap.get(periodStart);
                    if (sum == null) {
                        weightValueMap.put(periodStart, weightValue);
                        weightCountMap.put(periodStart, 1);
                    } else {
                        weightValueMap.put(periodStart, sum + weightValue);
                        Integer count = weightCountMap.get(periodStart);
                        weightCountMap.put(periodStart, count + 1);
                    }
                }
            }

            List<Entry> sysValues = new ArrayList<>();
            List<Entry> diaValues = new ArrayList<>();
            List<Entry> pulseValues = new ArrayList<>();
            List<Entry> weightValues = new ArrayList<>();

            //bind data with line chart from each period
            for (int i = 0; i < timestamps.size(); i++) {
                long key = timestamps.get(i);

                // draw systolic values.
                if (systolic.get(key) != null) {
                    // Integer division truncates the average: systolic readings of 121 and 124 in
                    // one period give 245 / 2 = 122.
                    int average = systolic.get(key) / systolicCounters.get(key);
                    if (average > maxValue || maxValue == 0) {
                        maxValue = average;
                    }
                    if (average < minValue || minValue == 0) {
                        minValue = average;
                    }
                    // The marker compares this label string, stored as the entry data, against the
                    // series labels to pick its icon tint.
                    sysValues.add(new Entry(i, DecimalMath.round(average), resources.getString(R.string.lbSystolic)));
                }

                // draw diastolic values.
                if (diastolic.get(key) != null) {
                    int average = diastolic.get(key) / diastolicCounts.get(key);
                    if (average > maxValue || maxValue == 0) {
                        maxValue = average;
                    }
                    if (average < minValue || minValue == 0) {
                        minValue = average;
                    }
                    diaValues.add(new Entry(i, DecimalMath.round(average), resources.getString(R.string.lbDiastolic)));
                }

                // draw pulse values.
                if (pulseValueMap.get(key) != null) {
                    int average = pulseValueMap.get(key) / pulseCountMap.get(key);
                    if (average > maxValue || maxValue == 0) {
                        maxValue = average;
                    }
                    if (average < minValue || minValue == 0) {
                        minValue = average;
                    }
                    pulseValues.add(new Entry(i, DecimalMath.round(average), resources.getString(R.string.lbPulse)));
                }

                if (weightValueMap.get(key) != null) {
                    // Weight divides a Float sum by an Integer count, so its average keeps
                    // fractions: 70.2 and 70.5 give 70.35.
                    float average = weightValueMap.get(key) / weightCountMap.get(key);
                    if (average > maxWeight || maxWeight == 0) {
                        maxWeight = average;
                    }
                    if (average < minWeight || minWeight == 0) {
                        minWeight = average;
                    }
                    weightValues.add(new Entry(i, DecimalMath.round(average), resources.getString(R.string.lbWeight)));
                }
            }

            // draw systolic data lines
            LineDataSet dataSet;
            // The systolic, diastolic and pulse sets are always added, even when their entry lists
            // are empty; only the weight set depends on having entries.
            dataSet = new LineDataSet(sysValues, resources.getString(R.string.lbSystolic));
            dataSet.setColor(resources.getColor(R.color.sys));
            dataSet.mDrawValues = false;
            dataSet.setLineWidth(2.0f);
            dataSet.setCircleRadius(5);
            dataSet.setCircleColor(resources.getColor(R.color.sys));
            dataSet.mDrawCircleHole = false;
            dataSet.mFormLineWidth = 1.0f;
            dataSet.mFormSize = 5;
            dataSet.mDrawHorizontalHighlightIndicator = false;
            dataSet.mDrawVerticalHighlightIndicator = false;
            dataSets.add(dataSet);

            // draw diastolic data lines
            dataSet = new LineDataSet(diaValues, resources.getString(R.string.lbDiastolic));
            dataSet.setColor(resources.getColor(R.color.dia));
            dataSet.mDrawValues = false;
            dataSet.setLineWidth(2.0f);
            dataSet.setCircleRadius(5);
            dataSet.setCircleColor(resources.getColor(R.color.dia));
            dataSet.mDrawCircleHole = false;
            dataSet.mFormLineWidth = 1.0f;
            dataSet.mFormSize = 5;
            dataSet.mDrawHorizontalHighlightIndicator = false;
            dataSet.mDrawVerticalHighlightIndicator = false;
            dataSets.add(dataSet);

            // draw pulse data lines
            dataSet = new LineDataSet(pulseValues, resources.getString(R.string.lbPulse));
            dataSet.setColor(resources.getColor(R.color.pulse));
            dataSet.mDrawValues = false;
            dataSet.setLineWidth(2.0f);
            dataSet.setCircleRadius(5);
            dataSet.setCircleColor(resources.getColor(R.color.pulse));
            dataSet.mDrawCircleHole = false;
            dataSet.mFormLineWidth = 1.0f;
            dataSet.mFormSize = 5;
            dataSet.mDrawHorizontalHighlightIndicator = false;
            dataSet.mDrawVerticalHighlightIndicator = false;
            dataSets.add(dataSet);

            // draw weight data lines
            if (!weightValues.isEmpty()) {
                dataSet = new LineDataSet(weightValues, resources.getString(R.string.lbWeight));
                dataSet.setColor(resources.getColor(R.color.weight));
                dataSet.mDrawValues = false;
                // Weight is plotted against the right axis, so its scale comes from minWeight and
                // maxWeight and is independent of the blood pressure values.
                dataSet.mAxisDependency = YAxis.AxisDependency.RIGHT;
                dataSet.setLineWidth(2.0f);
                dataSet.setCircleRadius(5);
                int itemWeightColor = resources.getColor(R.color.weight);
                // The circle colors are replaced with the single weight color by editing the list
                // directly; the null check covers a set that has no list yet.
                if (dataSet.mCircleColors == null) {
                    dataSet.mCircleColors = new ArrayList<>();
                }
                dataSet.mCircleColors.clear();
                dataSet.mCircleColors.add(Integer.valueOf(itemWeightColor));
                dataSet.mDrawCircleHole = false;
                dataSet.mFormLineWidth = 1.0f;
                dataSet.mFormSize = 5;
                dataSet.mDrawHorizontalHighlightIndicator = false;
                dataSet.mDrawVerticalHighlightIndicator = false;
                dataSets.add(dataSet);

                chart.getAxisRight().mEnabled = true;
            }


            LineData data = new LineData(dataSets);
            chart.setData(data);

            // the labels that should be drawn on the XAxis
            String[] labels = new String[timestamps.size()];
            for (int i = 0; i < timestamps.size(); i++) {
                long key = timestamps.get(i);
                if (granularity == 2) {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(key);
                    labels[i] = CommonUtils.twoDigits(c.get(Calendar.MONTH) + 1);
                } else {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(key);
                    labels[i] = CommonUtils.twoDigits(c.get(Calendar.DAY_OF_MONTH));
                }
            }

            xAxis.mAxisValueFormatter = new IndexAxisValueFormatter(labels);

            // customized x value axis with specified labels in array.
            int totalLabel = timestamps.size();
            // Setting the maximum to the last index keeps the axis exactly over positions 0 to
            // n-1, with no empty slot after the last period.
            xAxis.setAxisMaximum(totalLabel - 1);
            if (settings.isDailyAverage()) {
                // With daily averages over more than 12 days, only about half the labels are
                // requested; for example, 31 days gives 15. Hourly mode keeps the library's label
                // count.
                xAxis.setLabelCount(totalLabel > 12 ? totalLabel / 2 : totalLabel);
            }
        }

        // The left axis always reaches at least the high limit line and at most the low one. A
        // minValue of 0 means no blood pressure data, so the low line is used.
        if (maxValue < settings.getHighLineBp()) {
            maxValue = settings.getHighLineBp();
        }
        if (minValue == 0 || minValue > settings.getLowLineBp()) {
            minValue = settings.getLowLineBp();
        }
        // The step splits the range into about 25 parts, matching the 25 labels requested; both
        // ends then snap to a multiple of the step and extend by one step. Example: max 150 and
        // min 60 give step 90 / 25 = 3, max 150 / 3 * 3 + 3 = 153 and min 60 / 3 * 3 - 3 = 57.
        int step = (maxValue - minValue) / 25;
        if (step < 1) {
            step = 1;
        }
        maxValue = Math.round(maxValue / step) * step + step;
        minValue = Math.round(minValue / step) * step - step;

        // Weight uses the same scheme with a minimum step of 0.1. With no weight data both bounds
        // are 0, which gives step 0.1 and a range of -0.1 to 0.1. Example: 70 to 80.5 gives step
        // 0.42, max 192 * 0.42 + 0.42 = 81.06 and min 167 * 0.42 - 0.42 = 69.72.
        float weightStep = (maxWeight - minWeight) / 25;
        if (weightStep < 0.1) {
            weightStep = 0.1f;
        }
        maxWeight = Math.round(maxWeight / weightStep) * weightStep + weightStep;
        minWeight = Math.round(minWeight / weightStep) * weightStep - weightStep;


        // The String form of NumberValueFormatter draws axis labels with grouping and at most one
        // decimal.
        leftAxis.mAxisValueFormatter = new NumberValueFormatter("");
        leftAxis.setAxisMinimum(minValue);
        leftAxis.setAxisMaximum(maxValue);
        leftAxis.setGranularity(step);

        rightAxis.setAxisMinimum(minWeight);
        rightAxis.setAxisMaximum(maxWeight);
        rightAxis.mAxisValueFormatter = new NumberValueFormatter("");
        rightAxis.setGranularity(weightStep);

        // In dark mode the text color stays Color.BLACK; otherwise it is the theme's resolved
        // colorOnSurface value.
        int color = Color.BLACK;
        if (!darkMode) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            theme.resolveAttribute(R.attr.colorOnSurface, typedValue, true);
            color = typedValue.data;
        }
        LineData cData = chart.getData();
        // no data is set when the list is empty
        if (cData != null) {
            cData.setValueTextColor(color);
        }
        chart.getXAxis().mTextColor = color;
        chart.getAxisLeft().mTextColor = color;
        chart.getAxisRight().mTextColor = color;
        chart.getLegend().mTextColor = color;

        // redraw chart data
        chart.invalidate();
        // This is the only way the built chart reaches the caller.
        listener.onChartReady(chart);
    }
}
