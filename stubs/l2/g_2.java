// Stand-in for MPAndroidChart's LimitLine (minified l2.g_2): a horizontal line at a value, with a label.
package l2;

import android.graphics.Color;

public class g_2 extends b_2 {
    public final float limit;
    public final String label;
    public int h = Color.rgb(237, 91, 91);
    public float lineWidth = u2.i_2.d(2f);

    public g_2(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    /** setLineWidth in dp (0.2 to 12) */
    public void b(float width) {
        lineWidth = u2.i_2.d(Math.max(0.2f, Math.min(12f, width)));
    }
}
