/*
 * Bundles several small callbacks into one class: every interface method switches on the kind
 * fixed at construction and casts its Object argument to what that branch expects. Kind numbers
 * are read separately by each method. Kind 9, for example, parses a map entry in parse, while in
 * apply it serializes a Crashlytics report. The branches cover reading cursor rows, turning
 * storage timeouts into exceptions, serializing and parsing Crashlytics report JSON, reading
 * package facts from a Context, and finishing a settings task at once. No state is shared beyond
 * the immutable kind.
 */
package app.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.BinaryImage;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.ReportFile;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.crashlytics.internal.settings.model.SettingsData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DispatchingAdapter implements
        SQLiteEventStore.Function,
        LibraryVersionComponent.VersionExtractor,
        ComponentRegistrarProcessor,
        Deferred.DeferredHandler,
        CrashlyticsReportJsonTransform.ObjectParser,
        Transformer,
        SuccessContinuation {
    /**
     * The shared instances cover kinds 3 through 14. Kinds 1 and 2, which apply turns into thrown
     * exceptions, are reachable only through the public constructor. variantZero has kind 3, so in
     * apply it reads one Long from a cursor, but in parse it falls through to parseItem.
     */
    public static final DispatchingAdapter variantZero = new DispatchingAdapter(3);
    public static final DispatchingAdapter variantOne = new DispatchingAdapter(4);
    public static final DispatchingAdapter variantTwo = new DispatchingAdapter(5);
    public static final DispatchingAdapter variantThree = new DispatchingAdapter(6);
    public static final DispatchingAdapter variantFour = new DispatchingAdapter(7);
    public static final DispatchingAdapter variantFive = new DispatchingAdapter(8);
    public static final DispatchingAdapter variantSix = new DispatchingAdapter(9);
    public static final DispatchingAdapter variantSeven = new DispatchingAdapter(10);
    public static final DispatchingAdapter variantEight = new DispatchingAdapter(11);
    public static final DispatchingAdapter variantNine = new DispatchingAdapter(12);
    public static final DispatchingAdapter variantTen = new DispatchingAdapter(13);
    public static final DispatchingAdapter variantEleven = new DispatchingAdapter(14);

    // Selects which behaviour the shared interface methods run.
    public final int kind;

    /**
     * No range check is made: any int is accepted, and a kind that a switch does not name takes
     * that method's default branch.
     */
    public DispatchingAdapter(int i) {
        kind = i;
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 1 and 2 always throw, wrapping obj as the cause of a SynchronizationException.
        // Kinds 3 and 4 step a Cursor. Every other kind treats obj as a CrashlyticsReport.
        switch (kind) {
            case 1:
                Throwable openError = (Throwable) obj;
                throw new SynchronizationException("Timed out while trying to open db.", openError);
            case 2:
                Throwable lockError = (Throwable) obj;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", lockError);
            case 3:
                Cursor cursor = (Cursor) obj;
                // Advances one row. An empty or exhausted cursor gives null instead of throwing;
                // otherwise column 0 of the new row is boxed as a Long.
                if (!cursor.moveToNext()) {
                    return null;
                }
                return Long.valueOf(cursor.getLong(0));
            case 4:
                // Returns a boxed Boolean telling whether another row exists, leaving the cursor
                // on that row.
                return ((Cursor) obj).moveToNext();
            default:
                CrashlyticsReport report = (CrashlyticsReport) obj;
                // Any kind other than 1 to 4 lands here. The report is turned into JSON by the
                // sender's shared transform and encoded as UTF-8 bytes, and an argument that is
                // not a report fails the cast.
                return DataTransportCrashlyticsReportSender.TRANSFORM.reportToJson(report).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public String extract(Object obj) {
        switch (kind) {
            case 5:
                ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
                // ApplicationInfo.minSdkVersion exists only from API 24 (N). Older devices and a
                // null ApplicationInfo both yield an empty string rather than a number.
                return (applicationInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ? "" : String.valueOf(applicationInfo.minSdkVersion);
            default:
                Context context = (Context) obj;
                // PackageManager returns null when no installer is recorded for the package, and
                // that becomes an empty string. Otherwise the name passes through safeValue first.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Forwards the registrar's component list unchanged, whatever the kind.
        return componentRegistrar.getComponents();
    }

    @Override
    public void handle(Provider provider) {
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        switch (kind) {
            case 9:
                return CrashlyticsReportJsonTransform.parseEntry(jsonReader);
            case 10:
                String missing;
                // Expects a JSON object. Keys other than filename and contents are skipped, and a
                // repeated key overwrites the earlier value.
                jsonReader.beginObject();
                byte[] contents = null;
                String filename = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // Dereferences the name so that a null throws NullPointerException at once.
                    nextName.getClass();
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            // Malformed Base64 throws IllegalArgumentException.
                            byte[] decode = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                            Objects.requireNonNull(decode, "Null contents");
                            contents = decode;
                        }
                    } else {
                        filename = jsonReader.nextString();
                        Objects.requireNonNull(filename, "Null filename");
                    }
                }
                jsonReader.endObject();
                // Builds a space-separated list of absent keys. With neither key present the
                // message becomes "Missing required properties: filename contents"; with both
                // present it stays empty and the file is built.
                String empty = "";
                if (filename == null) {
                    missing = empty + " filename";
                } else {
                    missing = empty;
                }
                if (contents == null) {
                    missing = missing + " contents";
                }
                if (missing.isEmpty()) {
                    // The third ReportFile argument is passed as null.
                    return new ReportFile(filename, contents, null);
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            case 11:
                jsonReader.beginObject();
                Long baseAddress = null;
                String name = null;
                String uuid = null;
                Long size = null;
                // Only baseAddress, size and name are required. uuid may be absent and then stays
                // null.
                while (jsonReader.hasNext()) {
                    String propertyName = jsonReader.nextName();
                    propertyName.getClass();
                    propertyName.hashCode();
                    switch (propertyName) {
                        case "name":
                            name = jsonReader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            break;
                        case "size":
                            size = Long.valueOf(jsonReader.nextLong());
                            break;
                        case "uuid":
                            // uuid arrives Base64-encoded and is decoded to bytes, then read back
                            // as a UTF-8 string.
                            uuid = new String(Base64.decode(jsonReader.nextString(), Base64.NO_WRAP), CrashlyticsReport.UTF_8);
                            break;
                        case "baseAddress":
                            baseAddress = Long.valueOf(jsonReader.nextLong());
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                String missingProperties = "";
                // Each missing required field appends its name. An object with only size and uuid
                // throws "Missing required properties: baseAddress name".
                if (baseAddress == null) {
                    missingProperties = missingProperties + " baseAddress";
                }
                if (size == null) {
                    missingProperties = missingProperties + " size";
                }
                if (name == null) {
                    missingProperties = missingProperties + " name";
                }
                if (missingProperties.isEmpty()) {
                    return new BinaryImage(baseAddress, size, name, uuid, null);
                }
                throw new IllegalStateException("Missing required properties:" + missingProperties);
            default:
                // Kinds without a dedicated branch parse a generic item.
                return CrashlyticsReportJsonTransform.parseItem(jsonReader);
        }
    }

    @Override
    public Task then(Object obj) {
        // The cast throws unless the argument is SettingsData. Its contents are not read, and the
        // returned task is already complete with a null result.
        SettingsData settingsData = (SettingsData) obj;
        return Tasks.forResult(null);
    }
}
