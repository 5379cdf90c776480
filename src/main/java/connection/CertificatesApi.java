/*
 * Binder interface with three remote calls, each able to throw RemoteException: verify a request
 * together with a wrapped object, run a query that returns a result object, and report readiness.
 */
package connection;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CertificatesApi extends IInterface {

    boolean verifyRequest(zzs request, IObjectWrapper remoteCreator) throws RemoteException;

    zzq queryRequest(zzo query) throws RemoteException;

    boolean isReady() throws RemoteException;
}
