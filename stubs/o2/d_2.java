// Stand-in for MPAndroidChart's Highlight (minified o2.d_2); passed to the marker, nothing read from it.
package o2;

public class d_2 {
}
