// Stand-in for MPAndroidChart's PieDataSet.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieDataSet extends DataSet {
    /** draw icons (entries here carry none) */
    public boolean mDrawIcons = true;
    /** slice space and selection shift, in px */
    public float mSliceSpace, mShift = Utils.convertDpToPixel(18f);
    public ValuePosition mXValuePosition = ValuePosition.INSIDE_SLICE, mYValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }
}
