// Stand-in for a library's view-state type (only PropertyAccessor names it).
package app.property;

public class ViewState {
}
