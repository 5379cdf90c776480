// Stand-in for constraintlayout's motion spline holder (minified): holds a fitted curve.
package app.curve;

public class CurveHolder {
    public Curve curve;
}
