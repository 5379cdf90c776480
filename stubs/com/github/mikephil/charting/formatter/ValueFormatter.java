// Stand-in for MPAndroidChart's ValueFormatter.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    /** getAxisLabel */
    public String a(float value, AxisBase axis) {
        return c(value);
    }

    /** getFormattedValue */
    public String c(float value) {
        return String.valueOf(value);
    }
}
