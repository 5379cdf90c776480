// Stand-in for MPAndroidChart's Legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /** horizontal alignment (1 LEFT, 2 CENTER, 3 RIGHT), vertical alignment (1 TOP, 2 CENTER, 3 BOTTOM),
     *  orientation (1 HORIZONTAL, 2 VERTICAL) */
    public int g = 1, h = 3, i = 1;
    /** draw inside the chart, wrap entries onto new rows */
    public boolean j, v;
}
