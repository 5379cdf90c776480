// Stand-in for MPAndroidChart's Highlight; passed to the marker, nothing read from it.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
