// Stand-in for Firebase's LibraryVersionComponent.
package com.google.firebase.platforminfo;

/**
 * Firebase's class also has create and fromContext factories; this stub has only the interface.
 */
public final class LibraryVersionComponent {
    public interface VersionExtractor {
        String extract(Object context);
    }
}
