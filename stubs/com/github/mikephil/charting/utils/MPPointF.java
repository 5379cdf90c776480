// Stand-in for MPAndroidChart's MPPointF.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public final float b, c;

    public MPPointF(float x, float y) {
        b = x;
        c = y;
    }
}
