// Stand-in for MPAndroidChart's DataSet base (minified m2.k_2): entries, label, colours and value text.
package m2;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public abstract class k_2 implements q2.e_2 {
    /** colours */
    public List<Integer> a = new ArrayList<>();
    public l2.j_2.a_2 d = l2.j_2.a_2.LEFT;
    /** legend form size (dp) and form line width */
    public float g = 8f, i = 3f;
    /** draw values */
    public boolean j = true;
    public final List<? extends Entry> entries;
    public final String label;
    public n2.c_2 formatter;
    public float textSize = u2.i_2.d(17f);
    public int textColor = Color.BLACK;

    k_2(List<? extends Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
        a.add(Color.rgb(140, 234, 255));
    }

    /** setColor */
    public void S0(int color) {
        a = new ArrayList<>();
        a.add(color);
    }

    @Override
    public void Q(n2.c_2 formatter) {
        this.formatter = formatter;
    }

    @Override
    public void s0(float size) {
        textSize = u2.i_2.d(size);
    }

    public String format(float value) {
        return formatter != null ? formatter.c(value) : new java.text.DecimalFormat("#,##0.0").format(value);
    }
}
