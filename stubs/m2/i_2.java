// Stand-in for MPAndroidChart's LineData (minified m2.i_2).
package m2;

import java.util.List;

public class i_2 extends g_2 {
    public i_2(List<? extends q2.f_2> dataSets) {
        super(dataSets);
    }
}
