/*
 * Client-side Binder proxy for CertificatesApi. Each method gets a request Parcel from obtainData,
 * writes its arguments, and sends it through transact with its own transaction code: 5 for verify,
 * 6 for query, 7 for ready. It then reads the answer from the reply Parcel and recycles that
 * Parcel before returning.
 */
package connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CertificatesApiProxy extends BaseProxy implements CertificatesApi {
    public CertificatesApiProxy(IBinder iBinder) {
        // call super and pass required parameters
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi", 3);
    }

    public final boolean verifyRequest(zzs request, IObjectWrapper remoteCreator) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeInterface(parcel, remoteCreator);
        // transact hands back the reply Parcel, so from here on parcel refers to the reply, not
        // the request.
        parcel = transact(5, parcel);
        // The reply carries the boolean as an int, and any non-zero value counts as true.
        boolean verified = parcel.readInt() != 0;
        parcel.recycle();
        return verified;
    }

    @Override
    public final zzq queryRequest(zzo query) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, query);
        parcel = transact(6, parcel);
        zzq result = (zzq) ParcelHelper.readParcelable(parcel, zzq.CREATOR);
        parcel.recycle();
        return result;
    }

    @Override
    public final boolean isReady() throws RemoteException {
        // isReady writes no arguments of its own beyond what obtainData prepares.
        Parcel parcel = transact(7, obtainData());
        boolean ready = parcel.readInt() != 0;
        parcel.recycle();
        return ready;
    }
}
