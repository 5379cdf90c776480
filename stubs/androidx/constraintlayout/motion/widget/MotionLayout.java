// Stand-in for constraintlayout's MotionLayout (M = transitionToState).
package androidx.constraintlayout.motion.widget;

public class MotionLayout {
    public void setTransitionDuration(int milliseconds) {
    }

    public void M(int id, int duration) {
    }
}
