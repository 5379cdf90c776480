// Stand-in for a minified property-key class (only app/property/PropertyAccessor names it).
package app.keys;

public class PropertyKey {
}
