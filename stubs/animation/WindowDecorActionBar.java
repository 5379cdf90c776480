// Stand-in for appcompat's WindowDecorActionBar (mContainerView is its action bar container view) and its animator
// update listener.
package animation;

import android.view.View;

public class WindowDecorActionBar {
    public View mContainerView;

    public static class UpdateListener {
        public WindowDecorActionBar actionBar;
    }
}
