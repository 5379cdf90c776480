// Stand-in for constraintlayout's Carousel: the fields ActionRunnable kind 0 reads (never constructed).
package androidx.constraintlayout.helper.widget;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class Carousel {
    public MotionLayout mMotionLayout;
    public int mIndex, mPreviousState, mNextState, mTargetIndex, mAnimateTargetDelay;
}
