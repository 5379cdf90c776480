// Stand-in for MPAndroidChart's PieData (minified m2.m_2).
package m2;

import java.util.Collections;

public class m_2 extends g_2 {
    public m_2(n_2 dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public n_2 set() {
        return (n_2) i.get(0);
    }
}
