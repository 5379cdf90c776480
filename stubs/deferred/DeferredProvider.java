// Stand-in for Firebase's Deferred<T> (minified), as seen by Crashlytics.
package deferred;

public interface DeferredProvider<T> {
}
