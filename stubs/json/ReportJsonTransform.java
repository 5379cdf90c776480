// Stand-in for Crashlytics' CrashlyticsReportJsonTransform (minified).
package json;

import android.util.JsonReader;

import encoders.JsonEncoder;

import java.io.IOException;

public final class ReportJsonTransform {
    public static final JsonEncoder ENCODER = new JsonEncoder();

    public interface ObjectParser {
        Object parse(JsonReader jsonReader) throws IOException;
    }

    public static Object parseEntry(JsonReader jsonReader) throws IOException {
        jsonReader.skipValue();
        return null;
    }

    public static Object parseItem(JsonReader jsonReader) throws IOException {
        jsonReader.skipValue();
        return null;
    }
}
