/*
 * Turns incoming binder transactions for the Firebase auth service interface into work on
 * FirebaseAuthServiceImpl and its AuthApiClient. dispatchTransaction switches on the transaction
 * code. It reads a parcelable request and then a callbacks binder from the data parcel, in that
 * order, and resolves the binder to a local IFirebaseAuthCallbacks or a
 * FirebaseAuthCallbacksProxy. Some codes pass both to a named method on FirebaseAuthServiceImpl.
 * The rest validate fields inline, wrap the callbacks in a new CallbackHolder with the
 * implementation's shared logger, and issue the request through apiClient: directly on its api, or
 * through requestWithToken or sendActionCode. The three phone verification codes, 122, 130 and
 * 133, share service.pendingVerifications, so a repeat request for a number already in progress
 * can join it instead of sending again. Each handled code writes only a no-exception reply and
 * returns true, and results reach the caller through the callbacks.
 */
package authservice;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.solver.ColorHelper;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzlr;
import com.google.android.gms.internal.firebase_auth_api.zzlt;
import com.google.android.gms.internal.firebase_auth_api.zzlv;
import com.google.android.gms.internal.firebase_auth_api.zzlx;
import com.google.android.gms.internal.firebase_auth_api.zzlz;
import com.google.android.gms.internal.firebase_auth_api.zzmb;
import com.google.android.gms.internal.firebase_auth_api.zzmd;
import com.google.android.gms.internal.firebase_auth_api.zzmf;
import com.google.android.gms.internal.firebase_auth_api.zzmh;
import com.google.android.gms.internal.firebase_auth_api.zzmj;
import com.google.android.gms.internal.firebase_auth_api.zzml;
import com.google.android.gms.internal.firebase_auth_api.zzmn;
import com.google.android.gms.internal.firebase_auth_api.zzmp;
import com.google.android.gms.internal.firebase_auth_api.zzmr;
import com.google.android.gms.internal.firebase_auth_api.zzmt;
import com.google.android.gms.internal.firebase_auth_api.zzmv;
import com.google.android.gms.internal.firebase_auth_api.zzmx;
import com.google.android.gms.internal.firebase_auth_api.zzmz;
import com.google.android.gms.internal.firebase_auth_api.zznb;
import com.google.android.gms.internal.firebase_auth_api.zznd;
import com.google.android.gms.internal.firebase_auth_api.zznf;
import com.google.android.gms.internal.firebase_auth_api.zznh;
import com.google.android.gms.internal.firebase_auth_api.zznj;
import com.google.android.gms.internal.firebase_auth_api.zznl;
import com.google.android.gms.internal.firebase_auth_api.zznn;
import com.google.android.gms.internal.firebase_auth_api.zznp;
import com.google.android.gms.internal.firebase_auth_api.zznr;
import com.google.android.gms.internal.firebase_auth_api.zznt;
import com.google.android.gms.internal.firebase_auth_api.zznv;
import com.google.android.gms.internal.firebase_auth_api.zznx;
import com.google.android.gms.internal.firebase_auth_api.zznz;
import com.google.android.gms.internal.firebase_auth_api.zzob;
import com.google.android.gms.internal.firebase_auth_api.zzxi;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.UserProfileChangeRequest;

import java.util.Objects;

/**
 * The class is abstract, yet every case that does work casts this to FirebaseAuthServiceImpl. The
 * stub therefore works only when that class, or a subclass of it, is the runtime type. Any other
 * concrete subclass makes those casts throw ClassCastException on the first handled transaction.
 */
public abstract class FirebaseAuthServiceStub extends BaseBinderStub implements FirebaseAuthService {
    /**
     * Gives BaseBinderStub the IFirebaseAuthService descriptor string and the value 1. Both are
     * fixed for every instance, so all instances present the same interface name.
     */
    public FirebaseAuthServiceStub() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService", 1);
    }

    /**
     * Returns false only through the default branch, for codes that have no case, such as 110, 118
     * and 125. Every handled case returns true. Each case reads data strictly in the order the
     * caller wrote it: first the request parcelable through its CREATOR, then the callbacks
     * binder. Writing them in any other order makes the reads misalign. An exception thrown by a
     * check inside a case leaves this method before writeNoException runs.
     */
    @Override // BaseBinderStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Codes are raw integers, and each case decides which CREATOR ParcelableReader.read uses.
        // Nothing here confirms that the caller actually wrote that request type for that code.
        switch (code) {
            case 101: {
                // The request must be read before readStrongBinder, because the parcel is consumed
                // in sequence and the binder follows the request in the data.
                zzmj request = ParcelableReader.read(data, zzmj.CREATOR);
                // A null binder is not rejected here and simply leaves callbacks null. Whether
                // that is allowed depends on the case: most inline cases later call
                // Objects.requireNonNull on callbacks, while a few never check it.
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                // Use the in-process callbacks directly, otherwise talk to them through a proxy
                if (binder != null) {
                    // queryLocalInterface returns the in-process object only when the binder lives
                    // in this process and was attached under this exact descriptor. For a remote
                    // binder it returns null, which fails the instanceof test and leads to the
                    // proxy.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).getAccessToken(request, callbacks);
                // The reply carries no result data. The outcome is delivered later through
                // callbacks, so this only reports that the transaction was handled without
                // throwing.
                reply.writeNoException();
                return true;
            }
            case 102: {
                zznh request = ParcelableReader.read(data, zznh.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                // From here the case runs inline rather than through a named method on the
                // implementation. The cast is needed to reach the implementation's apiClient
                // field.
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                // All three checks run before any object is built. A null request, an empty
                // request.m or null callbacks ends the transaction before TokenRequest exists.
                // request.n is passed on unchecked.
                Preconditions.checkNotEmpty(request.m);
                Objects.requireNonNull(callbacks, "null reference");
                // TokenRequest takes m, then n, then the constant 1, in that order.
                TokenRequest tokenRequest = new TokenRequest(request.m, request.n, 1);
                AuthApiClient apiClient = service.apiClient;
                // Each inline case wraps the callbacks in a fresh CallbackHolder that shares
                // FirebaseAuthServiceImpl.logger. Two transactions sent with the same callbacks
                // binder therefore still get separate holders.
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                // verifyToken goes straight to apiClient.api. ClientCallback receives apiClient
                // itself and the tag 5. Across the cases that use it, the tag takes the values 0,
                // 4, 5, 6, 7, 8 and 10.
                apiClient.api.verifyToken(tokenRequest, new ClientCallback(apiClient, callbackHolder, 5));
                reply.writeNoException();
                return true;
            }
            case 103: {
                zznf request = ParcelableReader.read(data, zznf.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).signInWithCustomToken(request, callbacks);
                reply.writeNoException();
                return true;
            }
            case 104: {
                zznz request = ParcelableReader.read(data, zznz.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                // Only n is read from this request for the key. m is never touched, and
                // profileChangeRequest is the only other field used.
                Preconditions.checkNotEmpty(request.n);
                Objects.requireNonNull(request.profileChangeRequest, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                // n is the key for apiClient.requestWithToken and must be non-empty. profileChangeRequest, the profile change, must
                // be non-null.
                String key = request.n;
                UserProfileChangeRequest userProfileChangeRequest = request.profileChangeRequest;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                // These re-check the same two values tested just above, so once those checks have
                // passed they cannot fail.
                Preconditions.checkNotEmpty(key);
                Objects.requireNonNull(userProfileChangeRequest, "null reference");
                // Nothing goes to apiClient.api directly here. The profile change travels inside
                // the ClientRequestCallback, together with apiClient and the holder, and that
                // callback is handed to requestWithToken along with the key.
                apiClient.requestWithToken(key, new ClientRequestCallback(apiClient, userProfileChangeRequest, callbackHolder));
                reply.writeNoException();
                return true;
            }
            case 105: {
                zzlt request = ParcelableReader.read(data, zzlt.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                // Both m and n must be non-empty. m later becomes the requestWithToken key, and n
                // becomes the string carried inside ClientStringCallback.
                Preconditions.checkNotEmpty(request.m);
                Preconditions.checkNotEmpty(request.n);
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                String key = request.m;
                String value = request.n;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                Preconditions.checkNotEmpty(key);
                Preconditions.checkNotEmpty(value);
                // ClientStringCallback is shared by codes 105, 106, 114 and 131, which differ only
                // in the trailing int. It is 2 here, 3 in 106, 0 in 114 and 1 in 131.
                apiClient.requestWithToken(key, new ClientStringCallback(apiClient, value, callbackHolder, 2));
                reply.writeNoException();
                return true;
            }
            case 106: {
                zzlv request = ParcelableReader.read(data, zzlv.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                // Same checks and argument flow as 105. Only the request type, zzlv, and the
                // ClientStringCallback tag, 3, differ.
                Preconditions.checkNotEmpty(request.m);
                Preconditions.checkNotEmpty(request.n);
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                String key = request.m;
                String value = request.n;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                Preconditions.checkNotEmpty(key);
                Preconditions.checkNotEmpty(value);
                // The key and value reach requestWithToken in the same roles as in 105: m keys the
                // call and n rides in the callback.
                apiClient.requestWithToken(key, new ClientStringCallback(apiClient, value, callbackHolder, 3));
                reply.writeNoException();
                return true;
            }
            case 107: {
                zzmb request = ParcelableReader.read(data, zzmb.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Preconditions.checkNotEmpty(request.m);
                Preconditions.checkNotEmpty(request.n);
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                String key = request.m;
                String value = request.n;
                // request.o is never checked, so it can reach AuthRequest as null or empty.
                String extra = request.o;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                Preconditions.checkNotEmpty(key);
                Preconditions.checkNotEmpty(value);
                // The four-argument AuthRequest ends with 2 here. Codes 119 and 121 pass 1 in that
                // position and send their request to signUp instead of signIn.
                AuthRequest authRequest = new AuthRequest(key, value, extra, 2);
                // Goes directly to apiClient.api.signIn with ClientCallback tag 0, with no
                // requestWithToken step in between.
                apiClient.api.signIn(authRequest, new ClientCallback(apiClient, callbackHolder, 0));
                reply.writeNoException();
                return true;
            }
            case 108: {
                zznj request = ParcelableReader.read(data, zznj.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).signInWithCredential(request, callbacks);
                reply.writeNoException();
                return true;
            }
            case 109: {
                zzml request = ParcelableReader.read(data, zzml.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                // Only request and request.m are checked. callbacks has no null check in this
                // case, so a missing binder reaches CallbackHolder as null. request.n is not
                // checked either.
                Objects.requireNonNull(request, "null reference");
                Preconditions.checkNotEmpty(request.m);
                AuthApiClient apiClient = service.apiClient;
                String key = request.m;
                String value = request.n;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                Preconditions.checkNotEmpty(key);
                // This two-argument AuthRequest pairs the checked m with the unchecked n, and
                // there is no trailing int as in the four-argument form.
                AuthRequest authRequest = new AuthRequest(key, value);
                // lookup reports through ForwardingCallback, which takes only the holder and the
                // tag 0. Unlike ClientCallback, it is not given apiClient.
                apiClient.api.lookup(authRequest, new ForwardingCallback(callbackHolder, 0));
                reply.writeNoException();
                return true;
            }
            // default sits in the middle of the switch, but Java matches cases by value regardless
            // of where they appear, so 111 and every later code still dispatch. Only codes with no
            // case land here, and they return false without writing anything to reply.
            default:
                return false;
            case 111: {
                zzmn request = ParcelableReader.read(data, zzmn.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).signInWithEmail(request, callbacks);
                reply.writeNoException();
                return true;
            }
            case 112: {
                zzmp request = ParcelableReader.read(data, zzmp.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).linkEmailCredential(request, callbacks);
                reply.writeNoException();
                return true;
            }
            case 113: {
                zznv request = ParcelableReader.read(data, zznv.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                // Only m is used. It must be non-empty, and it becomes the requestWithToken key.
                Preconditions.checkNotEmpty(request.m);
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                String key = request.m;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                Preconditions.checkNotEmpty(key);
                // Same single-key shape as 115 and 117, which pass ClientCallback tags 7 and 8
                // with their own request types. Here the tag is 4.
                apiClient.requestWithToken(key, new ClientCallback(apiClient, callbackHolder, 4));
                reply.writeNoException();
                return true;
            }
            case 114: {
                zznx request = ParcelableReader.read(data, zznx.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Preconditions.checkNotEmpty(request.m);
                Preconditions.checkNotEmpty(request.n);
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                // The field roles are swapped compared with cases 105, 106 and 131. Here m becomes
                // the value and n the key passed to apiClient.requestWithToken.
                String value = request.m;
                String key = request.n;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                // The checks follow the swapped roles: value, taken from m, is checked before key,
                // taken from n. Both must be non-empty.
                Preconditions.checkNotEmpty(value);
                Preconditions.checkNotEmpty(key);
                // Tag 0. This is the only ClientStringCallback case where the carried string comes
                // from m instead of n.
                apiClient.requestWithToken(key, new ClientStringCallback(apiClient, value, callbackHolder, 0));
                reply.writeNoException();
                return true;
            }
            case 115: {
                zzmt request = ParcelableReader.read(data, zzmt.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                // request.m must be non-empty. No other field of zzmt is read.
                Preconditions.checkNotEmpty(request.m);
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                String key = request.m;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                Preconditions.checkNotEmpty(key);
                // Same flow as 113 and 117. Only the request type and the tag, 7 here, differ.
                apiClient.requestWithToken(key, new ClientCallback(apiClient, callbackHolder, 7));
                reply.writeNoException();
                return true;
            }
            case 116: {
                zznd request = ParcelableReader.read(data, zznd.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                // Only request and callbacks must be non-null. m is not checked for empty before
                // it reaches AuthRequest.
                Objects.requireNonNull(request, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                String value = request.m;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                // The one-argument AuthRequest is built from m as read, whatever it holds.
                AuthRequest authRequest = new AuthRequest(value);
                // signIn again, as in 107, but with ClientCallback tag 10 and no token step.
                apiClient.api.signIn(authRequest, new ClientCallback(apiClient, callbackHolder, 10));
                reply.writeNoException();
                return true;
            }
            case 117: {
                zzmd request = ParcelableReader.read(data, zzmd.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Preconditions.checkNotEmpty(request.m);
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                String key = request.m;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                Preconditions.checkNotEmpty(key);
                // Tag 8. Otherwise this is the same single-key path as 113 and 115.
                apiClient.requestWithToken(key, new ClientCallback(apiClient, callbackHolder, 8));
                reply.writeNoException();
                return true;
            }
            case 119: {
                zzlx request = ParcelableReader.read(data, zzlx.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Preconditions.checkNotEmpty(request.m);
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                String key = request.m;
                // request.n is not checked and fills AuthRequest's third position, while the
                // second position is fixed to null.
                String extra = request.n;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                Preconditions.checkNotEmpty(key);
                // Compare 121, which passes a checked n second and o third with the same trailing
                // 1.
                AuthRequest authRequest = new AuthRequest(key, null, extra, 1);
                // The signUp result comes back through ForwardingCallback tag 2, without
                // apiClient.
                apiClient.api.signUp(authRequest, new ForwardingCallback(callbackHolder, 2));
                reply.writeNoException();
                return true;
            }
            case 120: {
                zzlr request = ParcelableReader.read(data, zzlr.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Preconditions.checkNotEmpty(request.m);
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                String key = request.m;
                String value = request.n;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                Preconditions.checkNotEmpty(key);
                // AssertionRequest is built with no arguments and then filled field by field. The
                // key goes through checkNotEmpty once more before it is stored in primaryId.
                AssertionRequest assertionRequest = new AssertionRequest();
                Preconditions.checkNotEmpty(key);
                assertionRequest.primaryId = key;
                // secondaryId takes request.n, which was never checked, so it can be null or
                // empty.
                assertionRequest.secondaryId = value;
                // verifyAssertion reports through ForwardingCallback tag 9.
                apiClient.api.verifyAssertion(assertionRequest, new ForwardingCallback(callbackHolder, 9));
                reply.writeNoException();
                return true;
            }
            case 121: {
                zzlz request = ParcelableReader.read(data, zzlz.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Preconditions.checkNotEmpty(request.m);
                // Both m and n must be non-empty. o is passed as read into the third position.
                Preconditions.checkNotEmpty(request.n);
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                String key = request.m;
                String value = request.n;
                String extra = request.o;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                Preconditions.checkNotEmpty(key);
                Preconditions.checkNotEmpty(value);
                AuthRequest authRequest = new AuthRequest(key, value, extra, 1);
                // signUp with ForwardingCallback tag 4. Code 119 makes the same call with tag 2
                // and a null second field.
                apiClient.api.signUp(authRequest, new ForwardingCallback(callbackHolder, 4));
                reply.writeNoException();
                return true;
            }
            case 122: {
                zzmz request = ParcelableReader.read(data, zzmz.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                // Here callbacks is checked before request, the reverse of the other inline cases.
                // Either being null ends the transaction before pendingVerifications is touched.
                Objects.requireNonNull(callbacks, "null reference");
                Objects.requireNonNull(request, "null reference");
                zzxi verificationInfo = request.verificationInfo;
                Objects.requireNonNull(verificationInfo, "null reference");
                // verificationInfo must be non-null and must carry a non-empty phoneNumber.
                // checkNotEmpty returns that string, and it keys every pendingVerifications call
                // for the rest of this case.
                String phoneNumber = Preconditions.checkNotEmpty(verificationInfo.phoneNumber);
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                // A verification for this number is already running: join it unless a restart was requested
                if (service.pendingVerifications.contains(phoneNumber)) {
                    // restartRequested requests a restart. Without it, the caller is attached to the running
                    // verification for this number and no new code request is sent.
                    if (!verificationInfo.restartRequested) {
                        // Example: two calls arrive for the same number, each with
                        // restartRequested false. The first finds no entry, is tracked and sent.
                        // The second finds the entry, attaches its own holder, writes the reply
                        // and returns without any call to apiClient.
                        service.pendingVerifications.attachCallback(callbackHolder, phoneNumber);
                        reply.writeNoException();
                        return true;
                    }
                    // The existing entry for the number is removed before the new one is tracked
                    // below, so a restart then follows the same path as a first request.
                    service.pendingVerifications.remove(phoneNumber);
                }
                // timeout and forceResend are read once and feed both useAutoRetrieval and track,
                // so the two always see the same pair.
                long timeout = verificationInfo.timeout;
                boolean forceResend = verificationInfo.forceResend;
                // Auto-retrieval data from pendingVerifications is set on autoRetrievalInfo only when
                // useAutoRetrieval accepts this timeout and forceResend pair. Otherwise autoRetrievalInfo stays as
                // it arrived.
                if (FirebaseAuthServiceImpl.useAutoRetrieval(timeout, forceResend)) {
                    // The session data is taken from pendingVerifications at this moment and goes
                    // into AutoRetrievalInfo together with the constant 3.
                    verificationInfo.autoRetrievalInfo = new AutoRetrievalInfo(service.pendingVerifications.getSessionData(), 3);
                }
                // track records the number with this holder, timeout and forceResend before
                // sendVerificationCode is called, so the entry exists by the time the request
                // leaves. If anything earlier throws, nothing has been tracked.
                service.pendingVerifications.track(phoneNumber, callbackHolder, timeout, forceResend);
                AuthApiClient apiClient = service.apiClient;
                PendingVerifications pendingVerifications = service.pendingVerifications;
                // VerificationCallback holds the same pendingVerifications, holder and number that
                // track just used. ForwardingCallback tag 5 wraps it, instead of wrapping the
                // holder directly.
                VerificationCallback verificationCallback = new VerificationCallback(pendingVerifications, callbackHolder, phoneNumber);
                Objects.requireNonNull(apiClient);
                // This checks the same phoneNumber that was already checked when it was read, so
                // it cannot fail at this point.
                Preconditions.checkNotEmpty(verificationInfo.phoneNumber);
                // The whole verificationInfo is sent, with autoRetrievalInfo replaced only when
                // useAutoRetrieval returned true.
                apiClient.api.sendVerificationCode(verificationInfo, new ForwardingCallback(verificationCallback, 5));
                reply.writeNoException();
                return true;
            }
            case 123: {
                zznn request = ParcelableReader.read(data, zznn.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).reauthenticate(request, callbacks);
                reply.writeNoException();
                return true;
            }
            case 124: {
                zzmr request = ParcelableReader.read(data, zzmr.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).signInWithPhone(request, callbacks);
                reply.writeNoException();
                return true;
            }
            case 126: {
                zzmv request = ParcelableReader.read(data, zzmv.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                // Only email must be non-empty. actionCodeSettings is optional in this case.
                Preconditions.checkNotEmpty(request.email);
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                String email = request.email;
                ActionCodeSettings actionCodeSettings = request.actionCodeSettings;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                Preconditions.checkNotEmpty(email);
                // The request type is fixed to 4 here. Code 128 takes the type from the settings,
                // and 135 uses a different constructor altogether.
                ActionCodeRequest actionCodeRequest = new ActionCodeRequest(4);
                Preconditions.checkNotEmpty(email);
                actionCodeRequest.email = email;
                // Settings are copied over only when present. With null, the request keeps
                // whatever its constructor set.
                if (actionCodeSettings != null) {
                    actionCodeRequest.actionCodeSettings = actionCodeSettings;
                }
                // Sent through apiClient.sendActionCode, with the holder itself as the callback.
                apiClient.sendActionCode(actionCodeRequest, callbackHolder);
                reply.writeNoException();
                return true;
            }
            case 127: {
                zznb request = ParcelableReader.read(data, zznb.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                // request.m is not checked for null or empty before it reaches submitCode.
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                String value = request.m;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                // submitCode takes the bare string rather than a request object. SimpleCallback
                // takes only the holder, with no tag and no apiClient.
                apiClient.api.submitCode(value, new SimpleCallback(callbackHolder));
                reply.writeNoException();
                return true;
            }
            case 128: {
                zzmx request = ParcelableReader.read(data, zzmx.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Preconditions.checkNotEmpty(request.email);
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                String email = request.email;
                ActionCodeSettings actionCodeSettings = request.actionCodeSettings;
                // o is not checked and becomes additionalData on the request.
                String extra = request.o;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                Preconditions.checkNotEmpty(email);
                // Settings must be non-null here. Their requestType field is passed to the constructor, so a
                // null actionCodeSettings throws NullPointerException.
                ActionCodeRequest actionCodeRequest = new ActionCodeRequest(actionCodeSettings.requestType);
                Preconditions.checkNotEmpty(email);
                // The email goes into targetEmail here, whereas 126 sets the email field, so the
                // two cases fill different fields of ActionCodeRequest.
                actionCodeRequest.targetEmail = email;
                actionCodeRequest.actionCodeSettings = actionCodeSettings;
                actionCodeRequest.additionalData = extra;
                // Sent straight through apiClient.api.sendActionCode with ForwardingCallback tag
                // 1, not through the apiClient.sendActionCode wrapper that 126 and 135 use.
                apiClient.api.sendActionCode(actionCodeRequest, new ForwardingCallback(callbackHolder, 1));
                reply.writeNoException();
                return true;
            }
            case 129: {
                zznl request = ParcelableReader.read(data, zznl.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).linkWithCredential(request, callbacks);
                reply.writeNoException();
                return true;
            }
            case 130: {
                zznp request = ParcelableReader.read(data, zznp.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                // The number comes from phoneNumber here. The restart flag, timeout and forceResend
                // are this request's own fields, not those of case 122.
                String phoneNumber = request.phoneNumber;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                // A verification for this number is already running: join it unless a restart was requested
                if (service.pendingVerifications.contains(phoneNumber)) {
                    if (!request.restartRequested) {
                        service.pendingVerifications.attachCallback(callbackHolder, phoneNumber);
                        reply.writeNoException();
                        return true;
                    }
                    service.pendingVerifications.remove(phoneNumber);
                }
                long timeout = request.timeout;
                boolean forceResend = request.forceResend;
                // The number is checked for empty only here, after contains, and possibly
                // attachCallback or remove, have already used it.
                Preconditions.checkNotEmpty(request.phoneNumber);
                // PhoneVerificationRequest takes m, phoneNumber, o, t and s in that order, and phoneNumber must be
                // non-empty.
                PhoneVerificationRequest phoneRequest = new PhoneVerificationRequest(request.m, request.phoneNumber, request.o, request.t, request.s);
                // Auto-retrieval uses this request's own timeout and forceResend, with the same
                // rule and session data source as 122.
                if (FirebaseAuthServiceImpl.useAutoRetrieval(timeout, forceResend)) {
                    phoneRequest.autoRetrievalInfo = new AutoRetrievalInfo(service.pendingVerifications.getSessionData(), 3);
                }
                // Tracking happens after phoneRequest is fully built and before
                // startPhoneVerification. A failure while building the request therefore leaves
                // nothing tracked for the number.
                service.pendingVerifications.track(phoneNumber, callbackHolder, timeout, forceResend);
                AuthApiClient apiClient = service.apiClient;
                PendingVerifications pendingVerifications = service.pendingVerifications;
                VerificationCallback verificationCallback = new VerificationCallback(pendingVerifications, callbackHolder, phoneNumber);
                Objects.requireNonNull(apiClient);
                // ForwardingCallback tag 6 wraps the VerificationCallback here. Code 122 uses 5
                // and 133 uses 7.
                apiClient.api.startPhoneVerification(phoneRequest, new ForwardingCallback(verificationCallback, 6));
                reply.writeNoException();
                return true;
            }
            case 131: {
                zznt request = ParcelableReader.read(data, zznt.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                // m and n are tested for empty only after the holder is created, later than in 105
                // and 106. The effect is the same, because nothing is sent before those checks.
                Objects.requireNonNull(request, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                String key = request.m;
                String value = request.n;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                Preconditions.checkNotEmpty(key);
                Preconditions.checkNotEmpty(value);
                // Tag 1. m keys the call and n rides in the callback, the same roles as in 105.
                apiClient.requestWithToken(key, new ClientStringCallback(apiClient, value, callbackHolder, 1));
                reply.writeNoException();
                return true;
            }
            case 132: {
                zzmf request = ParcelableReader.read(data, zzmf.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                String key = request.n;
                PhoneAuthCredential phoneAuthCredential = request.credential;
                // Both credential fields must be non-empty, and a null credential field throws
                // NullPointerException. The credential's sessionInfo and then smsCode follow the key into
                // PhoneCredentialRequest.
                Preconditions.checkNotEmpty(phoneAuthCredential.smsCode);
                Preconditions.checkNotEmpty(phoneAuthCredential.sessionInfo);
                // request.o is the fourth argument to PhoneCredentialRequest and is passed
                // unchecked.
                PhoneCredentialRequest credentialRequest = new PhoneCredentialRequest(key, phoneAuthCredential.sessionInfo, phoneAuthCredential.smsCode, request.o);
                // This is the same n already used as key. It goes into the request and also keys
                // the apiClient.requestWithToken call, and it is never checked for empty.
                String requestKey = request.n;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                // ClientRequestCallback carries the phone credential request here. It is the same
                // callback class that 104 uses to carry a profile change.
                apiClient.requestWithToken(requestKey, new ClientRequestCallback(apiClient, credentialRequest, callbackHolder));
                reply.writeNoException();
                return true;
            }
            case 133: {
                zznr request = ParcelableReader.read(data, zznr.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                // The number is read from the factor info's phoneNumber field, so a null multiFactorInfo throws
                // NullPointerException here before any other check.
                String phoneNumber = request.multiFactorInfo.phoneNumber;
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                // A verification for this number is already running: join it unless a restart was requested
                if (service.pendingVerifications.contains(phoneNumber)) {
                    // Same join-or-restart rule as 122 and 130, keyed by the factor's phone number
                    // and this request's restartRequested flag.
                    if (!request.restartRequested) {
                        service.pendingVerifications.attachCallback(callbackHolder, phoneNumber);
                        reply.writeNoException();
                        return true;
                    }
                    service.pendingVerifications.remove(phoneNumber);
                }
                long timeout = request.timeout;
                boolean forceResend = request.forceResend;
                PhoneMultiFactorInfo factorInfo = request.multiFactorInfo;
                // checkNotEmpty runs on the factor's number only at this point, after the
                // pendingVerifications lookups above have already used it.
                Preconditions.checkNotEmpty(factorInfo.phoneNumber);
                // Built from n, then the factor's uid and phoneNumber, then o, t and s, in that order.
                MultiFactorVerificationRequest multiFactorRequest = new MultiFactorVerificationRequest(request.n, factorInfo.uid, factorInfo.phoneNumber, request.o, request.t, request.s);
                // Auto-retrieval info attaches to multiFactorRequest under the same condition and
                // with the same constant 3 as the other two phone cases.
                if (FirebaseAuthServiceImpl.useAutoRetrieval(timeout, forceResend)) {
                    multiFactorRequest.autoRetrievalInfo = new AutoRetrievalInfo(service.pendingVerifications.getSessionData(), 3);
                }
                // As in 130, tracking follows construction of the request. If building
                // MultiFactorVerificationRequest throws, no entry is added for the number.
                service.pendingVerifications.track(phoneNumber, callbackHolder, timeout, forceResend);
                AuthApiClient apiClient = service.apiClient;
                PendingVerifications pendingVerifications = service.pendingVerifications;
                VerificationCallback verificationCallback = new VerificationCallback(pendingVerifications, callbackHolder, phoneNumber);
                Objects.requireNonNull(apiClient);
                // startMultiFactorVerification reports through ForwardingCallback tag 7 around the
                // VerificationCallback.
                apiClient.api.startMultiFactorVerification(multiFactorRequest, new ForwardingCallback(verificationCallback, 7));
                reply.writeNoException();
                return true;
            }
            case 134: {
                zzmh request = ParcelableReader.read(data, zzmh.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                AuthApiClient apiClient = service.apiClient;
                // request.n is passed on unchecked. Only the credential's smsCode and sessionInfo
                // are required to be non-empty.
                String key = request.n;
                PhoneAuthCredential phoneAuthCredential = request.credential;
                Preconditions.checkNotEmpty(phoneAuthCredential.smsCode);
                Preconditions.checkNotEmpty(phoneAuthCredential.sessionInfo);
                // ColorHelper gets the key, then the credential's sessionInfo and smsCode, the same order
                // PhoneCredentialRequest uses in case 132.
                ColorHelper colorHelper = new ColorHelper(key, phoneAuthCredential.sessionInfo, phoneAuthCredential.smsCode);
                CallbackHolder callbackHolder = new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger);
                Objects.requireNonNull(apiClient);
                // verifyPhoneCredential receives null as its first argument and the ColorHelper
                // second. ClientCallback tag 6 also holds apiClient.
                apiClient.api.verifyPhoneCredential(null, colorHelper, new ClientCallback(apiClient, callbackHolder, 6));
                reply.writeNoException();
                return true;
            }
            case 135: {
                zzob request = ParcelableReader.read(data, zzob.CREATOR);
                IBinder binder = data.readStrongBinder();
                IFirebaseAuthCallbacks callbacks = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof IFirebaseAuthCallbacks) {
                        callbacks = (IFirebaseAuthCallbacks) localInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                // callbacks is not null-checked in this case. Only request, the two strings and
                // the settings are checked before the request is built.
                Objects.requireNonNull(request, "null reference");
                ActionCodeSettings actionCodeSettings = request.actionCodeSettings;
                String key = request.m;
                String value = request.n;
                Preconditions.checkNotEmpty(key);
                Preconditions.checkNotEmpty(value);
                Objects.requireNonNull(actionCodeSettings, "null reference");
                // The constructor takes settings, then n, then m, the reverse of the order the
                // strings were read. For example, m = "a" and n = "b" give
                // ActionCodeRequest(settings, "b", "a").
                ActionCodeRequest actionCodeRequest = new ActionCodeRequest(actionCodeSettings, value, key);
                // Sent through apiClient.sendActionCode, as in case 126, with the holder created inline.
                service.apiClient.sendActionCode(actionCodeRequest, new CallbackHolder(callbacks, FirebaseAuthServiceImpl.logger));
                reply.writeNoException();
                return true;
            }
        }
    }
}
