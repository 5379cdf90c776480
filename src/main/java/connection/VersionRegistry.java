/*
 * Deprecated registry with one eagerly created instance, a concurrent versions map, and a LogTag
 * named LibraryVersion.
 */
package connection;

import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public class VersionRegistry {

    public static final LogTag libraryVersion =
            new LogTag("LibraryVersion", "");

    public static VersionRegistry instance = new VersionRegistry();

    public ConcurrentHashMap versions = new ConcurrentHashMap<>();

}
