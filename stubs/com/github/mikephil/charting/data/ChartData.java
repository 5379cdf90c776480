// Stand-in for MPAndroidChart's ChartData: the data sets of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class ChartData {
    public final List<? extends IDataSet> mDataSets;

    ChartData(List<? extends IDataSet> dataSets) {
        mDataSets = dataSets;
    }

    public void setValueTextColor(int color) {
        for (IDataSet set : mDataSets) {
            ((DataSet) set).textColor = color;
        }
    }
}
