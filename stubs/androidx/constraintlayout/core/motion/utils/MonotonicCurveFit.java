// Stand-in for constraintlayout's MonotonicCurveFit, interpolating linearly between points.
package androidx.constraintlayout.core.motion.utils;

public class MonotonicCurveFit extends CurveFit {
    private final double[] times;
    private final double[][] values;

    public MonotonicCurveFit(double[] times, double[][] values) {
        this.times = times;
        this.values = values;
    }

    private int segment(double t) {
        int i = 0;
        while (i < times.length - 2 && t > times[i + 1]) {
            i++;
        }
        return i;
    }

    @Override
    public double getPos(double t, int j) {
        if (times.length == 1) {
            return values[0][j];
        }
        int i = segment(t);
        // Straight-line interpolation; the library's MonotonicCurveFit fits a monotone cubic
        // Hermite curve instead.
        return values[i][j] + getSlope(t, j) * (t - times[i]);
    }

    @Override
    public double getSlope(double t, int j) {
        if (times.length == 1) {
            return 0;
        }
        int i = segment(t);
        return (values[i + 1][j] - values[i][j]) / (times[i + 1] - times[i]);
    }
}
