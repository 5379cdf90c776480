/*
 * Formats chart numbers in one of two modes, chosen by the constructor. The no-argument form
 * prints at most one decimal followed by " %", which the pie chart uses for slices (33.333 gives
 * "33.3 %"). The String form gives axis labels with grouping and one decimal, and plain
 * String.valueOf text for other values.
 */
package app.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class NumberValueFormatter extends ValueFormatter {

    public final int kind;
    public Object format;

    public NumberValueFormatter() {
        this.kind = 0;
        this.format = new DecimalFormat("###,###,##0.#");
    }

    public NumberValueFormatter(String type) {
        this.kind = 1;
        this.format = type;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        switch (this.kind) {
            case 0:
            default:
                return this.getFormattedValue(value);
            case 1:
                DecimalFormat decimalFormat = new DecimalFormat("#,###,##0.#");
                decimalFormat.setMaximumFractionDigits(1);
                return decimalFormat.format(value);
        }
    }

    @Override
    public String getFormattedValue(float value) {
        switch (this.kind) {
            case 0: {
                return ((DecimalFormat) this.format).format(value) + " %";
            }
            case 1:
            default: {
                return String.valueOf(value);
            }
        }
    }
}
