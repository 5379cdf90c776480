// Stand-in for MPAndroidChart's ValueFormatter (minified n2.c_2).
package n2;

public abstract class c_2 {
    /** getAxisLabel */
    public String a(float value, l2.a_2 axis) {
        return c(value);
    }

    /** getFormattedValue */
    public String c(float value) {
        return String.valueOf(value);
    }
}
