// Stand-in for MPAndroidChart's LineDataSet.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet implements ILineDataSet {
    /** circle colours */
    public List<Integer> B = new ArrayList<>();
    /** draw circle holes */
    public boolean I = true;
    /** draw vertical / horizontal highlight lines */
    public boolean u = true, v = true;
    public float lineWidth = Utils.d(2.5f), circleRadius = Utils.d(8f);

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        B.add(Color.rgb(140, 234, 255));
    }

    /** setLineWidth in dp (0.2 to 10) */
    public void W0(float width) {
        lineWidth = Utils.d(Math.max(0.2f, Math.min(10f, width)));
    }

    /** setCircleColor */
    public void X0(int color) {
        B = new ArrayList<>();
        B.add(color);
    }

    /** setCircleRadius in dp (at least 1) */
    public void Y0(float radius) {
        if (radius >= 1f) {
            circleRadius = Utils.d(radius);
        }
    }
}
