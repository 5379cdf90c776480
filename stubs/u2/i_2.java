// Stand-in for MPAndroidChart's Utils (minified u2.i_2).
package u2;

import android.content.res.Resources;

public class i_2 {
    /** convertDpToPixel */
    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
