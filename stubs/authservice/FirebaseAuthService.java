// Stand-in for firebase-auth's IFirebaseAuthService interface.
package authservice;

public interface FirebaseAuthService {
}
