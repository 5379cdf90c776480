// Stand-in for constraintlayout's MonotonicCurveFit (minified), interpolating linearly between points.
package app.curve;

public class SplineInterpolator extends Curve {
    private final double[] times;
    private final double[][] values;

    public SplineInterpolator(double[] times, double[][] values) {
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
    public double value(double t, int j) {
        if (times.length == 1) {
            return values[0][j];
        }
        int i = segment(t);
        return values[i][j] + slope(t, j) * (t - times[i]);
    }

    @Override
    public double slope(double t, int j) {
        if (times.length == 1) {
            return 0;
        }
        int i = segment(t);
        return (values[i + 1][j] - values[i][j]) / (times[i + 1] - times[i]);
    }
}
