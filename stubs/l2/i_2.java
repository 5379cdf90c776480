// Stand-in for MPAndroidChart's XAxis (minified l2.i_2).
package l2;

public class i_2 extends a_2 {
    /** position: 1 TOP, 2 BOTTOM, 3 BOTH_SIDED, 4 TOP_INSIDE, 5 BOTTOM_INSIDE */
    public int F = 1;
}
