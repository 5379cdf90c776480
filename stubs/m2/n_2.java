// Stand-in for MPAndroidChart's PieDataSet (minified m2.n_2).
package m2;

import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class n_2 extends k_2 {
    /** draw icons (entries here carry none) */
    public boolean k = true;
    /** slice space and selection shift, in px */
    public float t, u = u2.i_2.d(18f);
    /** x / y value position: 1 INSIDE_SLICE, 2 OUTSIDE_SLICE */
    public int v = 1, w = 1;

    public n_2(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
