// Stand-in for MPAndroidChart's LimitLine: a horizontal line at a value, with a label.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public class LimitLine extends ComponentBase {
    public final float limit;
    public final String label;
    public int mLineColor = Color.rgb(237, 91, 91);
    public float lineWidth = Utils.convertDpToPixel(2f);

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    /** width in dp, kept within 0.2 to 12 */
    public void setLineWidth(float width) {
        lineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(12f, width)));
    }
}
