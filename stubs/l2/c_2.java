// Stand-in for MPAndroidChart's Description (minified l2.c_2); it has no text set here, so nothing is drawn for it.
package l2;

public class c_2 extends b_2 {
}
