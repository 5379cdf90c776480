// Stand-in for MPAndroidChart's ComponentBase (minified l2.b_2): enabled flag, text size and colour.
package l2;

import android.graphics.Color;

public abstract class b_2 {
    public boolean a = true;
    public int e = Color.BLACK;
    public float textSize = u2.i_2.d(10f);

    /** setTextSize in dp (6 to 24) */
    public void a(float size) {
        textSize = u2.i_2.d(Math.max(6f, Math.min(24f, size)));
    }
}
