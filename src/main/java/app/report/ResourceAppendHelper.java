package app.report;

import android.content.res.Resources;

/**
 * Small helper for appending a resource string to a StringBuilder.
 */
public final class ResourceAppendHelper {
    /**
     * Appends the resource text and then the suffix, in that order.
     */
    static public void appendResource(Resources resources, int resId, StringBuilder sb, String append) {
        String value = resources.getString(resId);
        sb.append(value);
        sb.append(append);
    }
}
