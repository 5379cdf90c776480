// Stand-in for constraintlayout's CurveFit: get(..) gives a piecewise-linear fit.
package androidx.constraintlayout.core.motion.utils;

public abstract class CurveFit {
    public abstract double getPos(double t, int j);

    public abstract double getSlope(double t, int j);

    public static CurveFit get(int type, double[] times, double[][] values) {
        return new MonotonicCurveFit(times, values);
    }
}
