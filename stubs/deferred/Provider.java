// Stand-in for Firebase's Provider<T> (minified).
package deferred;

public interface Provider<T> {
    T get();
}
