// Stand-in for constraintlayout's CurveFit (minified): create(..) gives a piecewise-linear fit.
package app.curve;

public abstract class Curve {
    public abstract double value(double t, int j);

    public abstract double slope(double t, int j);

    public static Curve create(int type, double[] times, double[][] values) {
        return new SplineInterpolator(times, values);
    }
}
