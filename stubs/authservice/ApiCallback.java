// Stand-in for firebase-auth's API response callback (minified).
package authservice;

public interface ApiCallback {
}
