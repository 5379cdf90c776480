// Stand-in for constraintlayout's SplineSet: holds a fitted curve.
package androidx.constraintlayout.core.motion.utils;

public class SplineSet {
    public CurveFit mCurveFit;
}
