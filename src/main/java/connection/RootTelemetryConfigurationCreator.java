/*
 * Parcelable creator that rebuilds a RootTelemetryConfiguration from a SafeParcel-encoded Parcel.
 * It reads the object header to learn where the object ends, then reads one field header at a
 * time. Each header's field id picks one of five known fields (three ints and two booleans), and
 * any other id is skipped. Fields missing from the parcel keep their defaults of 0 or false.
 */
package connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RootTelemetryConfigurationCreator implements Parcelable.Creator<RootTelemetryConfiguration> {
    @Override

    public final RootTelemetryConfiguration createFromParcel(Parcel parcel) {
        // end is the position where this object's data stops, and the loop below reads field
        // headers until it reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean boolField3 = false;
        boolean boolField2 = false;
        int intField1 = 0;
        int intField4 = 0;
        int intField5 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting the header to char keeps only its low 16 bits, the field id. For example, a
            // header of 0x00040003 yields id 3.
            switch ((char) readInt) {
                case 1:
                    intField1 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    boolField2 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    boolField3 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    intField4 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    intField5 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so parcels that carry extra
                    // fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }

        }
        // Checks that reading stopped exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow field-id order 1 to 5.
        return new RootTelemetryConfiguration(intField1, boolField2, boolField3, intField4, intField5);
    }

    @Override
    public final RootTelemetryConfiguration[] newArray(int i) {
        return new RootTelemetryConfiguration[i];
    }
}
