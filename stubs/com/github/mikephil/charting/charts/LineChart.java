// Stand-in for MPAndroidChart's LineChart: line series over an x axis with a left and a right y axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis left = new YAxis(YAxis.AxisDependency.LEFT), right = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The grid background starts on in this stub, unlike MPAndroidChart, whose line charts draw
     * none until setDrawGridBackground(true) is called.
     */
    private boolean gridBackground = true;
    /** the last drawn content area and axis ranges {xMin, xMax, leftMin, leftMax, rightMin, rightMax} */
    private RectF area;
    private final float[] ranges = new float[6];
    private Entry highlighted;
    private LineDataSet highlightedSet;

    public LineChart(Context context) {
        super(context);
    }

    /** there is no zooming here, so the y range never needs rescaling */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        gridBackground = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return left;
    }

    public YAxis getAxisRight() {
        return right;
    }

    @Override
    void drawChart(Canvas c) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (Object o : data.mDataSets) {
            labels.add(((LineDataSet) o).label);
            colors.add(((LineDataSet) o).mColors.get(0));
        }
        float form = data.mDataSets.isEmpty() ? 8f : ((LineDataSet) data.mDataSets.get(0)).mFormSize;
        float legendHeight = legend(null, labels, colors, form, 0);
        range(xAxis, null, 0f, 0);
        range(left, left.dependency, 0.1f, 2);
        range(right, right.dependency, 0.1f, 4);
        List<Float> xTicks = ticks(xAxis, ranges[0], ranges[1]);
        List<Float> leftTicks = ticks(left, ranges[2], ranges[3]);
        List<Float> rightTicks = ticks(right, ranges[4], ranges[5]);

        RectF r = content(legendHeight);
        float pad = Utils.convertDpToPixel(15f);
        paint.setTextSize(xAxis.textSize);
        boolean xTop = xAxis.mPosition == XAxis.XAxisPosition.TOP || xAxis.mPosition == XAxis.XAxisPosition.TOP_INSIDE;
        float xLabels = xAxis.mEnabled ? paint.getFontSpacing() + Utils.convertDpToPixel(4f) : 0;
        r.set(r.left + pad + labelWidth(left, leftTicks), r.top + pad + (xTop ? xLabels : 0),
                r.right - pad - labelWidth(right, rightTicks), r.bottom - (xTop ? pad : xLabels));
        area = r;

        paint.setStyle(Paint.Style.FILL);
        if (gridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(r, paint);
        }
        paint.setStrokeWidth(Utils.convertDpToPixel(1f));
        paint.setColor(Color.GRAY);
        for (float v : xAxis.mEnabled && xAxis.mDrawGridLines ? xTicks : new ArrayList<Float>()) {
            c.drawLine(x(v), r.top, x(v), r.bottom, paint);
        }
        for (float v : left.mEnabled && left.mDrawGridLines ? leftTicks : new ArrayList<Float>()) {
            c.drawLine(r.left, y(v, 2), r.right, y(v, 2), paint);
        }
        for (float v : right.mEnabled && right.mDrawGridLines ? rightTicks : new ArrayList<Float>()) {
            c.drawLine(r.left, y(v, 4), r.right, y(v, 4), paint);
        }
        if (left.mDrawLimitLineBehindData) {
            limitLines(c, left, 2);
        }
        if (right.mDrawLimitLineBehindData) {
            limitLines(c, right, 4);
        }
        int saved = c.save();
        c.clipRect(r.left, r.top - Utils.convertDpToPixel(8f), r.right, r.bottom + Utils.convertDpToPixel(8f));
        for (Object o : data.mDataSets) {
            drawSet(c, (LineDataSet) o);
        }
        c.restoreToCount(saved);
        if (!left.mDrawLimitLineBehindData) {
            limitLines(c, left, 2);
        }
        if (!right.mDrawLimitLineBehindData) {
            limitLines(c, right, 4);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(Utils.convertDpToPixel(1f));
        paint.setColor(Color.GRAY);
        if (xAxis.mEnabled && xAxis.mDrawAxisLine) {
            c.drawLine(r.left, xTop ? r.top : r.bottom, r.right, xTop ? r.top : r.bottom, paint);
        }
        if (left.mEnabled && left.mDrawAxisLine) {
            c.drawLine(r.left, r.top, r.left, r.bottom, paint);
        }
        if (right.mEnabled && right.mDrawAxisLine) {
            c.drawLine(r.right, r.top, r.right, r.bottom, paint);
        }
        paint.setTextSize(xAxis.textSize);
        paint.setColor(xAxis.mTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v : xAxis.mEnabled ? xTicks : new ArrayList<Float>()) {
            c.drawText(xAxis.label(v), x(v), xTop ? r.top - Utils.convertDpToPixel(4f) : r.bottom + paint.getFontSpacing(), paint);
        }
        axisLabels(c, left, leftTicks, 2, Paint.Align.RIGHT, r.left - Utils.convertDpToPixel(4f));
        axisLabels(c, right, rightTicks, 4, Paint.Align.LEFT, r.right + Utils.convertDpToPixel(4f));
        legend(c, labels, colors, form, legend.mVerticalAlignment == Legend.LegendVerticalAlignment.TOP ? 0 : getHeight() - legendHeight);

        if (highlighted != null && data.mDataSets.contains(highlightedSet)) {
            float px = x(highlighted.getX()), py = y(highlighted.getY(), highlightedSet.mAxisDependency == YAxis.AxisDependency.LEFT ? 2 : 4);
            paint.setColor(Color.rgb(255, 187, 115));
            if (highlightedSet.mDrawVerticalHighlightIndicator) {
                c.drawLine(px, r.top, px, r.bottom, paint);
            }
            if (highlightedSet.mDrawHorizontalHighlightIndicator) {
                c.drawLine(r.left, py, r.right, py, paint);
            }
            if (marker != null) {
                // The marker receives an empty Highlight here, not one naming the tapped entry and
                // its data set as MPAndroidChart passes.
                marker.refreshContent(highlighted, new Highlight());
                marker.draw(c, px, py);
            }
        }
    }

    /**
     * Always joins entries with straight segments and always draws a circle at each one, whatever
     * the set asks; MPAndroidChart can draw cubic, stepped or filled lines and can hide the
     * circles.
     */
    private void drawSet(Canvas c, LineDataSet set) {
        int axis = set.mAxisDependency == YAxis.AxisDependency.LEFT ? 2 : 4;
        Path path = new Path();
        for (Entry e : set.entries) {
            if (path.isEmpty()) {
                path.moveTo(x(e.getX()), y(e.getY(), axis));
            } else {
                path.lineTo(x(e.getX()), y(e.getY(), axis));
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.lineWidth);
        paint.setColor(set.mColors.get(0));
        c.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.textSize);
        for (int k = 0; k < set.entries.size(); k++) {
            Entry e = set.entries.get(k);
            float px = x(e.getX()), py = y(e.getY(), axis);
            paint.setColor(set.mCircleColors.get(k % set.mCircleColors.size()));
            c.drawCircle(px, py, set.circleRadius, paint);
            if (set.mDrawCircleHole) {
                paint.setColor(Color.WHITE);
                c.drawCircle(px, py, set.circleRadius / 2, paint);
            }
            if (set.mDrawValues) {
                paint.setColor(set.textColor);
                c.drawText(set.format(e.getY()), px, py - set.circleRadius - Utils.convertDpToPixel(2f), paint);
            }
        }
    }

    private void limitLines(Canvas c, YAxis axis, int range) {
        for (LimitLine line : axis.mEnabled ? axis.mLimitLines : new ArrayList<LimitLine>()) {
            float py = y(line.limit, range);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.lineWidth);
            paint.setColor(line.mLineColor);
            c.drawLine(area.left, py, area.right, py, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(line.textSize);
            paint.setColor(line.mTextColor);
            paint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(line.label, area.right - Utils.convertDpToPixel(4f), py - line.lineWidth - Utils.convertDpToPixel(2f), paint);
        }
    }

    private void axisLabels(Canvas c, YAxis axis, List<Float> ticks, int range, Paint.Align align, float x) {
        if (!axis.mEnabled) {
            return;
        }
        paint.setTextSize(axis.textSize);
        paint.setColor(axis.mTextColor);
        paint.setTextAlign(align);
        for (float v : ticks) {
            c.drawText(axis.label(v), x, y(v, range) + paint.getTextSize() / 3, paint);
        }
    }

    private float labelWidth(YAxis axis, List<Float> ticks) {
        float width = 0;
        paint.setTextSize(axis.textSize);
        for (float v : axis.mEnabled ? ticks : new ArrayList<Float>()) {
            width = Math.max(width, paint.measureText(axis.label(v)) + Utils.convertDpToPixel(4f));
        }
        return width;
    }

    /** Stores the axis range at ranges[at]: the set minimum/maximum, else the data's, padded by space. */
    private void range(AxisBase axis, YAxis.AxisDependency dependency, float space, int at) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Object o : data.mDataSets) {
            LineDataSet set = (LineDataSet) o;
            for (Entry e : dependency == null || set.mAxisDependency == dependency ? set.entries : new ArrayList<Entry>()) {
                float v = dependency == null ? e.getX() : e.getY();
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        if (min > max) {
            min = max = 0;
        }
        float padding = (max - min) * space;
        min = axis.min != null ? axis.min : min - padding;
        max = axis.max != null ? axis.max : max + padding;
        if (max <= min) {
            max = min + 1;
            min -= 1;
        }
        ranges[at] = min;
        ranges[at + 1] = max;
    }

    /** Label positions: about labelCount steps, rounded to a significant digit, at least the granularity. */
    private static List<Float> ticks(AxisBase axis, float min, float max) {
        List<Float> ticks = new ArrayList<>();
        double interval = significant((max - min) / (double) axis.labelCount);
        interval = Math.max(interval, axis.granularity);
        double magnitude = significant(Math.pow(10, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        for (double v = Math.ceil(min / interval) * interval; interval > 0 && v <= max + interval * 1e-4 && ticks.size() <= 100; v += interval) {
            ticks.add((float) v);
        }
        return ticks;
    }

    private static double significant(double n) {
        if (!(n > 0) || Double.isInfinite(n)) {
            return 0;
        }
        double shift = Math.pow(10, 1 - (int) Math.ceil(Math.log10(n)));
        return Math.round(n * shift) / shift;
    }

    private float x(float v) {
        return area.left + (v - ranges[0]) / (ranges[1] - ranges[0]) * area.width();
    }

    private float y(float v, int range) {
        return area.bottom - (v - ranges[range]) / (ranges[range + 1] - ranges[range]) * area.height();
    }

    @Override
    void highlight(float tapX, float tapY) {
        Entry nearest = null;
        LineDataSet nearestSet = null;
        // A tap picks the entry nearest in straight-line distance within 40 dp; MPAndroidChart
        // matches by closest x value first and accepts entries up to its default maximum highlight
        // distance of 500 dp.
        float best = Utils.convertDpToPixel(40f);
        for (Object o : area == null ? new ArrayList<>() : data.mDataSets) {
            LineDataSet set = (LineDataSet) o;
            for (Entry e : set.entries) {
                float distance = (float) Math.hypot(x(e.getX()) - tapX, y(e.getY(), set.mAxisDependency == YAxis.AxisDependency.LEFT ? 2 : 4) - tapY);
                if (distance < best) {
                    best = distance;
                    nearest = e;
                    nearestSet = set;
                }
            }
        }
        highlighted = nearest == highlighted ? null : nearest;
        highlightedSet = nearestSet;
    }
}
