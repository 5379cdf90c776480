// Stand-in for MPAndroidChart's IDataSet (minified q2.e_2).
package q2;

public interface e_2 {
    /** setValueFormatter */
    void Q(n2.c_2 formatter);

    /** setValueTextSize in dp */
    void s0(float size);
}
