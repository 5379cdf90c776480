// Stand-in for MPAndroidChart's AxisBase: range, label spacing, grid/axis lines and limit lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    public ValueFormatter mAxisValueFormatter;
    public boolean mDrawGridLines = true, mDrawAxisLine = true, mDrawLimitLineBehindData;
    public final List<LimitLine> mLimitLines = new ArrayList<>();
    public Float min, max;
    public float granularity;
    public int labelCount = 6;

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    public void setAxisMaximum(float value) {
        max = value;
    }

    public void setAxisMinimum(float value) {
        min = value;
    }

    /**
     * This only stores the step, whereas MPAndroidChart also turns granularity on here. Its
     * default step is 1, not 0 as in this stub.
     */
    public void setGranularity(float value) {
        granularity = value;
    }

    /** count kept within 2 to 25 */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public String label(float value) {
        return mAxisValueFormatter != null ? mAxisValueFormatter.getAxisLabel(value, this) : new java.text.DecimalFormat("#,##0.##").format(value);
    }
}
