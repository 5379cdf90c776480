// Stand-in for Firebase's OptionalProvider; no component ever provides a value here.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;

public class OptionalProvider<T> implements Deferred<T> {
    public static final Deferred.DeferredHandler<Object> NOOP_HANDLER = provider -> { };

    public void whenAvailable(Deferred.DeferredHandler<T> handler) {
    }
}
