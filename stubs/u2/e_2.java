// Stand-in for MPAndroidChart's MPPointF (minified u2.e_2).
package u2;

public class e_2 {
    public final float b, c;

    public e_2(float x, float y) {
        b = x;
        c = y;
    }
}
