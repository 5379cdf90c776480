// Stand-in for firebase-auth's backend API.
package authservice;

import app.solver.ColorHelper;

import com.google.android.gms.internal.firebase_auth_api.zzxi;

public interface AuthApi {
    void verifyToken(TokenRequest request, ApiCallback callback);

    void signIn(AuthRequest request, ApiCallback callback);

    void signUp(AuthRequest request, ApiCallback callback);

    void lookup(AuthRequest request, ApiCallback callback);

    void verifyAssertion(AssertionRequest request, ApiCallback callback);

    void sendVerificationCode(zzxi request, ApiCallback callback);

    void submitCode(String code, ApiCallback callback);

    void sendActionCode(ActionCodeRequest request, ApiCallback callback);

    void startPhoneVerification(PhoneVerificationRequest request, ApiCallback callback);

    void startMultiFactorVerification(MultiFactorVerificationRequest request, ApiCallback callback);

    void verifyPhoneCredential(Object tenant, ColorHelper request, ApiCallback callback);
}
