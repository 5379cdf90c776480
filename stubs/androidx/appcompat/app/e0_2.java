// Stand-in for appcompat's WindowDecorActionBar (minified e0_2); d is its action bar container view.
package androidx.appcompat.app;

import android.view.View;

public class e0_2 {
    public View d;
}
