package app.report;

/**
 * Small helper for getting a formatted string and appending extra content in one call.
 */
public final class FormatAppendHelper {

    /**
     * Appends the formatted text and then the suffix; both land in sb, and nothing is returned.
     */
    static public void appendFormatted(String format, Object[] args, StringBuilder sb, String append) {
        String formatted = String.format(format, args);
        sb.append(formatted);
        sb.append(append);
    }
}
