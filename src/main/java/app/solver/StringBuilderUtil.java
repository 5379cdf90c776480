/*
 * Joins two strings into a StringBuilder that callers can keep appending to.
 */
package app.solver;

public class StringBuilderUtil {

    public static StringBuilder concat(String a, String b) {
        // A null a throws NullPointerException; a null b appends "null".
        return new StringBuilder(a).append(b);
    }
}
