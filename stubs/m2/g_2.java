// Stand-in for MPAndroidChart's ChartData (minified m2.g_2): the data sets of a chart.
package m2;

import java.util.List;

public abstract class g_2 {
    public final List<? extends q2.e_2> i;

    g_2(List<? extends q2.e_2> dataSets) {
        i = dataSets;
    }

    /** setValueTextColor */
    public void j(int color) {
        for (q2.e_2 set : i) {
            ((k_2) set).textColor = color;
        }
    }
}
