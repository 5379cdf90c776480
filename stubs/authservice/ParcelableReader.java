// Stand-in for firebase-auth's parcel helper.
package authservice;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableReader {
    public static <T> T read(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
