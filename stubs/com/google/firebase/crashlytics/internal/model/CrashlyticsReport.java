// Stand-in for Crashlytics' CrashlyticsReport.
package com.google.firebase.crashlytics.internal.model;

import java.nio.charset.Charset;

public class CrashlyticsReport {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
