// Stand-in for constraintlayout's MotionLayout.
package androidx.constraintlayout.motion.widget;

/**
 * Both methods do nothing here, whereas the library's MotionLayout sets the duration and animates
 * to the state.
 */
public class MotionLayout {
    public void setTransitionDuration(int milliseconds) {
    }

    public void transitionToState(int id, int duration) {
    }
}
