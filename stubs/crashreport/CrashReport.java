// Stand-in for Crashlytics' CrashlyticsReport (minified).
package crashreport;

import java.nio.charset.Charset;

public class CrashReport {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
