/*
 * Appends a string resource and then a given separator to a StringBuilder.
 */
package report;

import android.content.Context;

public final class ReportTextUtil {

    public static void appendResourceString(Context context, int resource, StringBuilder builder, String suffix) {
        builder.append(context.getString(resource));
        builder.append(suffix);
    }
}
