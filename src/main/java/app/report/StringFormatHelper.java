package app.report;

/**
 * Small helper that appends a formatted value to an existing StringBuilder
 * and returns the builder's content.
 */
public final class StringFormatHelper {
    /**
     * Returns the whole builder content, not just the appended text. With sb holding "a", format
     * "%d" and args {5}, the result is "a5".
     */
    public static String formatAndGet(String format, Object[] args, StringBuilder sb) {
        sb.append(String.format(format, args));
        return sb.toString();
    }
}
