// Stand-in for MPAndroidChart's YAxis and its AxisDependency.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public boolean mDrawZeroLine;
    public final AxisDependency dependency;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public enum AxisDependency { LEFT, RIGHT }
}
