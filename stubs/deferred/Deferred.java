// Stand-in for Firebase's Deferred and its DeferredHandler (minified).
package deferred;

public interface Deferred<T> {
    interface Handler<T> {
        void handle(Provider<T> provider);
    }
}
