// Stand-in for Firebase's OptionalProvider no-op handler (minified).
package components;

import deferred.Deferred;

public final class ComponentHolders {
    public static final Deferred.Handler<Object> EMPTY_HANDLER = provider -> { };
}
