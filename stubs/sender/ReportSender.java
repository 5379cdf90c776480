// Stand-in for Crashlytics' DataTransportCrashlyticsReportSender (minified).
package sender;

import encoders.JsonEncoder;

public final class ReportSender {
    public static final JsonEncoder TRANSFORM = new JsonEncoder();
}
