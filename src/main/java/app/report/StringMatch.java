/*
 * Reports whether text contains the query after the query is trimmed and lower-cased.
 */
package app.report;

public final class StringMatch {
    public static boolean containsIgnoreCase(String query, String text) {
        return text.contains(query.trim().toLowerCase());
    }
}
