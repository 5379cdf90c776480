// Stand-in for Firebase's OptionalProvider (minified); no component ever provides a value here.
package components;

import deferred.Deferred;
import deferred.DeferredProvider;

public class LazyProvider<T> implements DeferredProvider<T> {
    public void whenAvailable(Deferred.Handler<T> handler) {
    }
}
