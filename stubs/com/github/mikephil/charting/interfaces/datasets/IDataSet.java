// Stand-in for MPAndroidChart's IDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet {
    /** setValueFormatter */
    void Q(ValueFormatter formatter);

    /** setValueTextSize in dp */
    void s0(float size);
}
