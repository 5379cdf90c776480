// Stand-in for MPAndroidChart's DataSet and BaseDataSet: entries, label, colours and value text.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet implements IDataSet {
    public List<Integer> mColors = new ArrayList<>();
    public YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    /** legend form size (dp) and form line width */
    public float mFormSize = 8f, mFormLineWidth = 3f;
    public boolean mDrawValues = true;
    public final List<? extends Entry> entries;
    public final String label;
    public ValueFormatter formatter;
    public float textSize = Utils.convertDpToPixel(17f);
    public int textColor = Color.BLACK;

    DataSet(List<? extends Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public void setValueTextSize(float size) {
        textSize = Utils.convertDpToPixel(size);
    }

    public String format(float value) {
        return formatter != null ? formatter.getFormattedValue(value) : new java.text.DecimalFormat("#,##0.0").format(value);
    }
}
