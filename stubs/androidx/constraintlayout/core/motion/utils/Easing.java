// Stand-in for constraintlayout's Easing: a curve read from its text definition.
package androidx.constraintlayout.core.motion.utils;

public abstract class Easing {
    public String str;

    public abstract double get(double x);

    public abstract double getDiff(double x);
}
