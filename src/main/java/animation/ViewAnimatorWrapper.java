/*
 * Drives a view's property animation through a weak reference, so holding the wrapper does not
 * keep the view alive, and each method is skipped once the view has been collected. The setters
 * return the wrapper for chaining. They all configure the animator returned by View.animate(),
 * which belongs to that view, so calls made in a chain set up one animation. The listener methods
 * adapt androidx callback types to the platform Animator callbacks.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
    /**
     * Cleared by the garbage collector once nothing else references the view, so every method
     * re-reads it instead of caching the view.
     */
    public WeakReference<View> viewRef;

    public ViewAnimatorWrapper(View view) {
        this.viewRef = new WeakReference<View>(view);
    }

    public ViewAnimatorWrapper alpha(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }
        return this;
    }

    public ViewAnimatorWrapper translationY(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }
        return this;
    }

    public ViewAnimatorWrapper setDuration(long value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(value);
        }
        return this;
    }

    public ViewAnimatorWrapper setListener(ViewPropertyAnimatorListener listener) {
        View view = viewRef.get();
        if (view != null) {
            applyListener(view, listener);
        }
        return this;
    }

    /**
     * Wraps the androidx listener in a platform AnimatorListenerAdapter that passes the view
     * instead of the Animator, and repeat events are not forwarded. Passing null clears any
     * listener set earlier, and a new listener replaces the old one.
     */
    public final void applyListener(final View view, final ViewPropertyAnimatorListener listener) {
        if (listener != null) {
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart(view);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd(view);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onAnimationCancel(view);
                }
            });
        } else {
            view.animate().setListener(null);
        }
    }

    /**
     * Stops the view's current property animation, and does nothing if the view is gone.
     */
    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    /**
     * The callback is cast to WindowDecorActionBar.UpdateListener on every frame, so any other update listener throws
     * ClassCastException once the animation runs. Null removes the update listener.
     */
    public ViewAnimatorWrapper setUpdateListener(final ViewPropertyAnimatorUpdateListener listener) {
        View view = viewRef.get();
        if (view != null) {
            ValueAnimator.AnimatorUpdateListener update = null;
            if (listener != null) {
                update = new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // redraw the parent of the animated container
                        ((View) ((WindowDecorActionBar.UpdateListener) listener).actionBar.mContainerView.getParent()).invalidate();
                    }
                };
            }
            // Replaces any earlier update listener on the view's animator.
            view.animate().setUpdateListener(update);
        }
        return this;
    }
}
