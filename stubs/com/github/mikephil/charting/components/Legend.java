// Stand-in for MPAndroidChart's Legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /** horizontal alignment (1 LEFT, 2 CENTER, 3 RIGHT), vertical alignment (1 TOP, 2 CENTER, 3 BOTTOM),
     *  orientation (1 HORIZONTAL, 2 VERTICAL) */
    public int mHorizontalAlignment = 1, mVerticalAlignment = 3, mOrientation = 1;
    public boolean mDrawInside, mWordWrapEnabled;
}
