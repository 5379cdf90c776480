/*
 * Pairs an Android log tag with an optional message and asks android.util.Log whether the tag is
 * loggable at a given level. The constructor rejects a null tag and any tag longer than 23
 * characters.
 */
package connection;

import android.util.Log;

public final class LogTag {
    public final String tag;

    public final String message;

    public LogTag(String tag, String message) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(tag, "log tag cannot be null");
        boolean valid = false;
        if (tag.length() <= 23) {
            valid = true;
        }
        Object[] args = {tag, Integer.valueOf(23)};
        if (valid) {
            this.tag = tag;
            // A null or empty message is stored as null, so message is either null or non-empty.
            if (message == null || message.length() <= 0) {
                message = null;
            }
            this.message = message;
            return;
        }
        // For example, a 24-character tag skips the branch above and fails here with a message
        // that cites the 23-character limit.
        throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", args));
    }

    public boolean isLoggable(int level) {
        return Log.isLoggable(this.tag, level);
    }
}
