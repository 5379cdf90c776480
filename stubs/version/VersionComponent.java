// Stand-in for Firebase's LibraryVersionComponent (minified).
package version;

public final class VersionComponent {
    public interface Extractor {
        String extract(Object context);
    }
}
