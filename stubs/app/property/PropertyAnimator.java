// Stand-in for a library's animator that a property drives (only PropertyAccessor names it).
package app.property;

public class PropertyAnimator {
}
