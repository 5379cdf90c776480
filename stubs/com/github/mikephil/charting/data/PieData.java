// Stand-in for MPAndroidChart's PieData.
package com.github.mikephil.charting.data;

import java.util.Collections;

public class PieData extends ChartData {
    /**
     * Only wraps the set; MPAndroidChart also computes the minimum and maximum here.
     */
    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public PieDataSet getDataSet() {
        return (PieDataSet) mDataSets.get(0);
    }
}
