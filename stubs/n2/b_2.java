// Stand-in for MPAndroidChart's IndexAxisValueFormatter (minified n2.b_2): the label at the value's index.
package n2;

public class b_2 extends c_2 {
    private final String[] values;

    public b_2(String[] values) {
        this.values = values;
    }

    @Override
    public String c(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}
