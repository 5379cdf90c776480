// Stand-in for MPAndroidChart's LineDataSet.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet implements ILineDataSet {
    public List<Integer> mCircleColors = new ArrayList<>();
    public boolean mDrawCircleHole = true;
    public boolean mDrawVerticalHighlightIndicator = true, mDrawHorizontalHighlightIndicator = true;
    public float lineWidth = Utils.convertDpToPixel(2.5f), circleRadius = Utils.convertDpToPixel(8f);

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    /** width in dp, kept within 0.2 to 10 */
    public void setLineWidth(float width) {
        lineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width)));
    }

    public void setCircleColor(int color) {
        mCircleColors = new ArrayList<>();
        mCircleColors.add(color);
    }

    /** radius in dp, at least 1 (a smaller one is ignored) */
    public void setCircleRadius(float radius) {
        if (radius >= 1f) {
            circleRadius = Utils.convertDpToPixel(radius);
        }
    }
}
