// Stand-in for firebase-auth's IFirebaseAuthService interface (minified).
package authservice;

public interface FirebaseAuthService {
}
