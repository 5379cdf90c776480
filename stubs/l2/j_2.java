// Stand-in for MPAndroidChart's YAxis (minified l2.j_2) and its AxisDependency (j_2.a_2).
package l2;

public class j_2 extends l2.a_2 {
    /** draw the zero line */
    public boolean F;
    public final a_2 dependency;

    public j_2(a_2 dependency) {
        this.dependency = dependency;
    }

    public enum a_2 { LEFT, RIGHT }
}
