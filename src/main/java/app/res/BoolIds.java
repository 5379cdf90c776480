/*
 * Holds a single named int identifier as a compile-time constant.
 */
package app.res;

public final class BoolIds {
    public static final int isTab = 2131034115;
}
