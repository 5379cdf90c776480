/*
 * Holds a single int identifier constant, assigned once when the class initializes.
 */
package app.ids;

public final class ViewTreeIds {
    public static final int view_tree_lifecycle_owner;

    static {
        view_tree_lifecycle_owner = 2131297062;
    }
}
