// Stand-in for a library's property-key type (only PropertyAccessor names it).
package app.property;

public class PropertyKey {
}
