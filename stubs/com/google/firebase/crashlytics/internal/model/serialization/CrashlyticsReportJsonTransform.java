// Stand-in for Crashlytics' CrashlyticsReportJsonTransform.
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;

public final class CrashlyticsReportJsonTransform {
    public static final DataEncoder CRASHLYTICS_REPORT_JSON_ENCODER = new DataEncoder();

    public interface ObjectParser {
        Object parse(JsonReader jsonReader) throws IOException;
    }

    public CrashlyticsReportJsonTransform() {
    }

    public String reportToJson(CrashlyticsReport report) {
        return CRASHLYTICS_REPORT_JSON_ENCODER.encode(report);
    }

    /**
     * This skips the value and returns null, whereas the real parser builds a report model object
     * from it.
     */
    public static Object parseEntry(JsonReader jsonReader) throws IOException {
        jsonReader.skipValue();
        return null;
    }

    public static Object parseItem(JsonReader jsonReader) throws IOException {
        jsonReader.skipValue();
        return null;
    }
}
