// Stand-in for datatransport's Transformer (minified).
package transport;

public interface Transformer {
    Object apply(Object input);
}
