// Stand-in for MPAndroidChart's LineData.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData {
    /**
     * Only keeps the list; MPAndroidChart's constructor also computes the data's y minimum and
     * maximum.
     */
    public LineData(List<? extends ILineDataSet> dataSets) {
        super(dataSets);
    }
}
