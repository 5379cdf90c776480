// Stand-in for firebase-auth's IFirebaseAuthCallbacks interface (minified).
package authservice;

public interface IFirebaseAuthCallbacks {
}
