// Stand-in for Crashlytics' KeysMap: key/value sanitising.
package com.google.firebase.crashlytics.internal.metadata;

public class KeysMap {
    /** trimmed and cut to maxLength */
    public static String sanitizeString(String input, int maxLength) {
        if (input != null) {
            input = input.trim();
            if (input.length() > maxLength) {
                input = input.substring(0, maxLength);
            }
        }
        return input;
    }
}
