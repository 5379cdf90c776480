// Stand-in for constraintlayout's Carousel: the fields ActionRunnable kind 0 reads (never constructed).
package androidx.constraintlayout.helper.widget;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class Carousel {
    public MotionLayout C;
    public int B, H, I, O, P;
}
