// Stand-in for MPAndroidChart's LineDataSet (minified m2.j_2).
package m2;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class j_2 extends k_2 implements q2.f_2 {
    /** circle colours */
    public List<Integer> B = new ArrayList<>();
    /** draw circle holes */
    public boolean I = true;
    /** draw vertical / horizontal highlight lines */
    public boolean u = true, v = true;
    public float lineWidth = u2.i_2.d(2.5f), circleRadius = u2.i_2.d(8f);

    public j_2(List<Entry> entries, String label) {
        super(entries, label);
        B.add(Color.rgb(140, 234, 255));
    }

    /** setLineWidth in dp (0.2 to 10) */
    public void W0(float width) {
        lineWidth = u2.i_2.d(Math.max(0.2f, Math.min(10f, width)));
    }

    /** setCircleColor */
    public void X0(int color) {
        B = new ArrayList<>();
        B.add(color);
    }

    /** setCircleRadius in dp (at least 1) */
    public void Y0(float radius) {
        if (radius >= 1f) {
            circleRadius = u2.i_2.d(radius);
        }
    }
}
