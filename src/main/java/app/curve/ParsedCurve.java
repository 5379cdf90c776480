/*
 * Builds an easing curve from a text list of numbers. The numbers become evenly spaced samples
 * from time 0 to 1, and shifted copies are added on either side. The samples are fit with a
 * MonotonicCurveFit, which get and getDiff then evaluate. The constructor also prints the fitted
 * values at 0 and 1 to standard output.
 */
package app.curve;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.motion.utils.MonotonicCurveFit;

import java.util.Arrays;

public class ParsedCurve extends Easing {
    public MonotonicCurveFit spline;

    public ParsedCurve(String str) {
        this.str = str;
        // Sized as half the text length, which is enough because each number takes at least one
        // character plus one delimiter.
        double[] parsed = new double[str.length() / 2];
        int open = str.indexOf(40);
        int start = open + 1;
        // The list runs from just after the first char code 40 up to the next char code 41, with
        // char code 44 splitting entries.
        int comma = str.indexOf(44, start);
        int count = 0;
        while (comma != -1) {
            parsed[count] = Double.parseDouble(str.substring(start, comma).trim());
            start = comma + 1;
            comma = str.indexOf(44, start);
            count++;
        }
        parsed[count] = Double.parseDouble(str.substring(start, str.indexOf(41, start)).trim());
        double[] values = Arrays.copyOf(parsed, count + 1);
        // With three values: size 7, last 2, step 0.5. The middle copy fills indices 2..4 at times
        // 0, 0.5, 1. The loop adds times 1.5 and 2 above and -1 and -0.5 below, so all seven times
        // are ascending.
        int size = (values.length * 3) - 2;
        int last = values.length - 1;
        double step = 1.0d / last;
        double[][] points = new double[size][1];
        double[] times = new double[size];
        for (int i = 0; i < values.length; i++) {
            double value = values[i];
            int index = i + last;
            points[index][0] = value;
            double time = i * step;
            times[index] = time;
            if (i > 0) {
                // mirrored copies one period after and before, so the spline wraps around
                points[(last * 2) + i][0] = value + 1.0d;
                times[(last * 2) + i] = 1.0d + time;
                points[i - 1][0] = (value - 1.0d) - step;
                times[i - 1] = (time + -1.0d) - step;
            }
        }
        MonotonicCurveFit spline2 = new MonotonicCurveFit(times, points);
        StringBuilder atZero = new StringBuilder(" 0 ");
        atZero.append(spline2.getPos(0.0d, 0));
        System.out.println(atZero.toString());
        StringBuilder atOne = new StringBuilder(" 1 ");
        atOne.append(spline2.getPos(1.0d, 0));
        System.out.println(atOne.toString());
        this.spline = spline2;
    }

    /**
     * get evaluates dimension 0 of the fitted spline at d, and getDiff returns its slope at the
     * same d.
     */
    @Override
    public double get(double d) {
        return this.spline.getPos(d, 0);
    }

    @Override
    public double getDiff(double d) {
        return this.spline.getSlope(d, 0);
    }
}
