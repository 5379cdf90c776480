// Stand-in for Crashlytics' KeysMap (minified r6.b_2): key/value sanitising.
package r6;

public class b_2 {
    /** sanitizeString: trimmed and cut to maxLength */
    public static String b(String input, int maxLength) {
        if (input != null) {
            input = input.trim();
            if (input.length() > maxLength) {
                input = input.substring(0, maxLength);
            }
        }
        return input;
    }
}
