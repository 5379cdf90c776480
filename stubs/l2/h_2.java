// Stand-in for MPAndroidChart's MarkerView (minified l2.h_2): a layout drawn at the highlighted point.
package l2;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;

public class h_2 extends RelativeLayout {
    private Chart chart;

    public h_2(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** refreshContent: lays the view out at its wrapped size */
    public void a(Entry entry, o2.d_2 highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public u2.e_2 getOffset() {
        return new u2.e_2(0f, 0f);
    }

    public void setChartView(Chart chart) {
        this.chart = chart;
    }

    /** Draws the marker at (x, y) plus its offset, kept inside the chart. */
    public void draw(Canvas canvas, float x, float y) {
        u2.e_2 offset = getOffset();
        float left = x + offset.b;
        float top = y + offset.c;
        if (chart != null) {
            left = Math.max(0, Math.min(left, chart.getWidth() - getWidth()));
            top = Math.max(0, Math.min(top, chart.getHeight() - getHeight()));
        }
        int saved = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
