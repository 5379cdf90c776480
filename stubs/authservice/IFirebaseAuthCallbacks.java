// Stand-in for firebase-auth's IFirebaseAuthCallbacks interface.
package authservice;

public interface IFirebaseAuthCallbacks {
}
