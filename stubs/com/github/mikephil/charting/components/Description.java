// Stand-in for MPAndroidChart's Description; it has no text set here, so nothing is drawn for it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
