package connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzaj;

public final class ZzajCreator implements Parcelable.Creator<zzaj> {
    @Override
    public final zzaj createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.w(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only field 1 is read and other ids are skipped. If field 1 is missing, the value
            // stays 0.
            if ((char) readInt != 1) {
                SafeParcelReader.v(parcel, readInt);
            } else {
                i = SafeParcelReader.r(parcel, readInt);
            }
        }
        SafeParcelReader.m(parcel, end);
        return new zzaj(i);
    }

    @Override
    public final zzaj[] newArray(int i) {
        return new zzaj[i];
    }
}
