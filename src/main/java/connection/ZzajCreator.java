/*
 * Parcelable creator that decodes a zzaj_2 holding a single int from a SafeParcel-encoded Parcel.
 * Field id 1 is read into i, every other field is skipped, and i stays 0 when field 1 is absent.
 */
package connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzaj_2;

public final class ZzajCreator implements Parcelable.Creator<zzaj_2> {
    @Override
    public final zzaj_2 createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which hold the field id.
            if ((char) readInt != 1) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzaj_2(i);
    }

    @Override
    public final zzaj_2[] newArray(int i) {
        return new zzaj_2[i];
    }
}
