// Stand-in for MPAndroidChart's ILineDataSet (minified q2.f_2).
package q2;

public interface f_2 extends e_2 {
}
