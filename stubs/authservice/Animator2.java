// Stand-in for a minified animation class (only app/property/PropertyAccessor names it).
package authservice;

public class Animator2 {
}
