// Stand-in for firebase-auth's API response callback.
package authservice;

public interface ApiCallback {
}
