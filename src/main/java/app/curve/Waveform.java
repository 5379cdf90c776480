/*
 * Collects keyed rows of three values; build then sorts them by key, drops repeated keys and fits
 * a CurveFit over times of key × 0.01. Points must be added before build, since build with none
 * only reports an error and leaves curve as it was. waveValue maps a phase to one of seven shapes
 * selected by shape, which addPoint raises to the largest value passed. toString lists each key
 * with its first value.
 */
package app.curve;

import androidx.constraintlayout.core.motion.utils.CurveFit;

import java.lang.reflect.Array;
import java.text.DecimalFormat;

import app.solver.StringBuilderUtil;

/**
 * Holds up to 10 keyed points and builds them into a CurveFit; waveValue gives the chosen periodic
 * shape.
 */
public abstract class Waveform {
    /**
     * Number of filled rows, and also the index the next addPoint writes to.
     */
    public int count;
    /**
     * keys[i] and points[i] form one row; build swaps them together, so they stay paired.
     */
    public int[] keys = new int[10];
    public float[][] points = new float[10][3];
    public float lastValue = Float.NaN;
    public float[] scratch = new float[3];
    public boolean dirty = false;
    /**
     * Selects the waveValue branch; 0 and any value outside 1 to 6 give the sine default.
     */
    public int shape = 0;
    public CurveFit curve;
    public long curveId;
    public String label;

    /**
     * Case 3 rises from -1 toward 1: f = 0.25 gives (0.5 + 1) % 2 - 1 = 0.5, and case 4 mirrors it
     * to 1 - 1.5 = -0.5. Java's % keeps the dividend's sign, so a negative f in cases 3, 4 and 6
     * can fall outside -1..1, e.g. case 3 at -0.75 gives -1.5.
     */
    public float waveValue(float f) {
        switch (this.shape) {
            case 1:
                // Gives -1, 0 or 1 from the sign of f alone, since a positive factor cannot change
                // the sign.
                return Math.signum(f * 6.2831855f);
            case 2:
                return 1.0f - Math.abs(f);
            case 3:
                return (((f * 2.0f) + 1.0f) % 2.0f) - 1.0f;
            case 4:
                return 1.0f - (((2.0f * f) + 1.0f) % 2.0f);
            case 5:
                return (float) Math.cos(f * 6.2831855f);
            case 6:
                // f = 0 gives abs = 1 - 2 = -1 and returns 0; f = 0.25 gives abs = 0 and returns
                // 1.
                float abs = 1.0f - Math.abs(((f * 4.0f) % 4.0f) - 2.0f);
                return 1.0f - abs * abs;
            default:
                return (float) Math.sin(f * 6.2831855f);
        }
    }

    /**
     * An eleventh call throws ArrayIndexOutOfBoundsException. Duplicate keys are kept here and
     * only collapsed by build.
     */
    public void addPoint(int key, float value0, float value1, int waveShape, float value2) {
        int[] keys = this.keys;
        int index = this.count;
        keys[index] = key;
        float[][] points = this.points;
        points[index][0] = value0;
        points[index][1] = value1;
        points[index][2] = value2;
        // shape never decreases: adding shapes 2 and then 1 leaves 2.
        this.shape = Math.max(this.shape, waveShape);
        this.count++;
    }

    public void build(int curveType) {
        int count = this.count;
        if (count == 0) {
            StringBuilder message = new StringBuilder("Error no points added to ");
            message.append(this.label);
            System.err.println(message.toString());
            return;
        }
        int[] keys = this.keys;
        float[][] points = this.points;
        // iterative quicksort of keys and points, driven by an explicit stack of ranges
        int[] stack = new int[keys.length + 10];
        // Each range sits on the stack as a pair with high below low; this pushes the whole range
        // 0..count-1.
        stack[0] = count - 1;
        stack[1] = 0;
        int top = 2;
        while (top > 0) {
            int lowIndex = top - 1;
            int low = stack[lowIndex];
            int highIndex = lowIndex - 1;
            int high = stack[highIndex];
            // Partitions around keys[high]: keys less than or equal to the pivot move before
            // store, and each move swaps the matching points row too.
            if (low < high) {
                int pivot = keys[high];
                int scan = low;
                int store = scan;
                while (scan < high) {
                    if (keys[scan] <= pivot) {
                        int swapKey = keys[store];
                        keys[store] = keys[scan];
                        keys[scan] = swapKey;
                        float[] swapPoint = points[store];
                        points[store] = points[scan];
                        points[scan] = swapPoint;
                        store++;
                    }
                    scan++;
                }
                // Puts the pivot at store, its final sorted place.
                int lastKey = keys[store];
                keys[store] = keys[high];
                keys[high] = lastKey;
                float[] lastPoint = points[store];
                points[store] = points[high];
                points[high] = lastPoint;
                // Replaces the popped pair with (low, store-1) and then (store+1, high), so the
                // right part is handled next. Empty or one-element ranges just pop.
                int next1 = highIndex + 1;
                stack[highIndex] = store - 1;
                int next2 = next1 + 1;
                stack[next1] = low;
                int next3 = next2 + 1;
                stack[next2] = high;
                top = next3 + 1;
                stack[next3] = store + 1;
            } else {
                top = highIndex;
            }
        }
        // Counts distinct values in the now sorted keys; e.g. keys 10, 10, 20 give 2.
        int index = 1;
        int distinct = 1;
        while (true) {
            int[] sorted = this.keys;
            if (index >= this.count) {
                break;
            }
            if (sorted[index] != sorted[index - 1]) {
                distinct++;
            }
            index++;
        }
        int size = distinct == 0 ? 1 : distinct;
        double[] times = new double[size];
        double[][] values = (double[][]) Array.newInstance(double.class, size, 3);
        int out = 0;
        // Keeps the first row of each run of equal keys. The partition is not stable, so for
        // duplicates the kept row need not be the one added first.
        for (int i = 0; i < this.count; i++) {
            if (i <= 0 || this.keys[i] != this.keys[i - 1]) {
                // Key 50 becomes time 0.5.
                times[out] = this.keys[i] * 0.01d;
                values[out][0] = this.points[i][0];
                values[out][1] = this.points[i][1];
                values[out][2] = this.points[i][2];
                out++;
            }
        }
        this.curve = CurveFit.get(curveType, times, values);
    }

    /**
     * Appends "[key , value0] " per row, with value0 rounded to at most two decimals. E.g. label
     * A, key 5 and value 1.456 give "A[5 , 1.46] ".
     */
    @Override
    public String toString() {
        String str = this.label;
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        for (int i = 0; i < this.count; i++) {
            StringBuilder sb = StringBuilderUtil.concat(str, "[");
            sb.append(this.keys[i]);
            sb.append(" , ");
            sb.append(decimalFormat.format(this.points[i][0]));
            sb.append("] ");
            str = sb.toString();
        }
        return str;
    }
}
