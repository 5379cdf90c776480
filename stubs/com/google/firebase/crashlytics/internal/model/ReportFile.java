// Stand-in for Crashlytics' report file value (AutoValue).
package com.google.firebase.crashlytics.internal.model;

public final class ReportFile {
    public final String filename;
    public final byte[] contents;

    public ReportFile(String filename, byte[] contents, Object unused) {
        this.filename = filename;
        this.contents = contents;
    }
}
