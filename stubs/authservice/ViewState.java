// Stand-in for a minified view-state class (only app/property/PropertyAccessor names it).
package authservice;

public class ViewState {
}
