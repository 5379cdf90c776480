// Stand-in for MPAndroidChart's PieChart: slices sized by value, with a hole, centre text, value labels
// (inside or outside the slices) and a legend of the entry labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a single pie data set. Entry values are summed and the legend's height is reserved first.
 * The pie is then sized from the remaining content box, and the slices, their texts, the hole
 * ring, the centre text and the legend are painted in that order. highlight reads the centre and
 * radius saved by the last drawChart, so it needs a prior draw. Touching the highlighted slice
 * again clears it.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercent, drawHole = true, drawEntryLabels = true;
    private int holeColor = Color.WHITE, circleColor = Color.WHITE, circleAlpha = 105, centerTextColor = Color.BLACK;
    private float holeRadius = 50f, circleRadius = 55f, rotation = 270f;
    private CharSequence centerText = "";
    /** the last drawn centre and radius, and the highlighted slice (-1: none) */
    private float cx, cy, radius;
    private int highlighted = -1;

    public PieChart(Context context) {
        super(context);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercent = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        circleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        circleAlpha = alpha;
    }

    /** in percent of the radius */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        circleRadius = percent;
    }

    /** where the first slice starts, in degrees clockwise from 3 o'clock */
    public void setRotationAngle(float angle) {
        rotation = angle;
    }

    /** there is no rotating by touch in this stand-in */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    @Override
    void drawChart(Canvas c) {
        PieDataSet set = data.getDataSet();
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        float sum = 0;
        for (int k = 0; k < set.entries.size(); k++) {
            labels.add(((PieEntry) set.entries.get(k)).getLabel());
            colors.add(set.mColors.get(k % set.mColors.size()));
            sum += set.entries.get(k).getY();
        }
        float legendHeight = legend(null, labels, colors, set.mFormSize, 0);
        RectF r = content(legendHeight);
        boolean outside = set.mXValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE || set.mYValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        cx = r.centerX();
        cy = r.centerY();
        radius = Math.max(0, Math.min(r.width(), r.height()) / 2 * (outside ? 0.7f : 1f) - set.mShift);
        float inner = drawHole ? radius * holeRadius / 100 : 0;
        float angle = rotation;
        for (int k = 0; k < set.entries.size(); k++) {
            float value = set.entries.get(k).getY();
            float sweep = sum == 0 ? 0 : value / sum * 360;
            double middle = Math.toRadians(angle + sweep / 2);
            float cos = (float) Math.cos(middle), sin = (float) Math.sin(middle);
            float shift = k == highlighted ? set.mShift : 0;
            float gap = set.entries.size() > 1 && radius > 0 ? (float) Math.toDegrees(set.mSliceSpace / radius) : 0;
            Path slice = new Path();
            slice.arcTo(oval(cx + cos * shift, cy + sin * shift, radius), angle + gap / 2, Math.max(0, sweep - gap));
            if (inner > 0) {
                slice.arcTo(oval(cx + cos * shift, cy + sin * shift, inner), angle + sweep - gap / 2, -Math.max(0, sweep - gap));
            } else {
                slice.lineTo(cx + cos * shift, cy + sin * shift);
            }
            slice.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors.get(k));
            c.drawPath(slice, paint);

            List<String> texts = new ArrayList<>();
            if (set.mDrawValues) {
                texts.add(set.format(usePercent ? (sum == 0 ? 0 : value / sum * 100) : value));
            }
            if (drawEntryLabels) {
                texts.add(labels.get(k));
            }
            paint.setTextSize(set.textSize);
            float line = paint.getFontSpacing();
            float tx, ty;
            if (outside) {
                float x1 = cx + cos * radius * 1.1f, y1 = cy + sin * radius * 1.1f;
                tx = x1 + (cos >= 0 ? 1 : -1) * Utils.convertDpToPixel(12f);
                ty = y1 + line / 3;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(Utils.convertDpToPixel(1f));
                paint.setColor(colors.get(k));
                c.drawLine(cx + cos * radius, cy + sin * radius, x1, y1, paint);
                c.drawLine(x1, y1, tx, y1, paint);
                tx += (cos >= 0 ? 1 : -1) * Utils.convertDpToPixel(2f);
                paint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            } else {
                tx = cx + cos * (radius + inner) / 2;
                ty = cy + sin * (radius + inner) / 2 - (texts.size() - 1) * line / 2 + line / 3;
                paint.setTextAlign(Paint.Align.CENTER);
            }
            paint.setStyle(Paint.Style.FILL);
            // Values and entry labels both take the data set's value text colour and size here,
            // whereas MPAndroidChart draws entry labels with their own paint, white by default.
            paint.setColor(set.textColor);
            for (int t = 0; t < texts.size(); t++) {
                c.drawText(texts.get(t), tx, ty + t * line, paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            float ring = radius * circleRadius / 100;
            if (ring > inner && circleAlpha > 0) {
                Path circle = new Path();
                circle.setFillType(Path.FillType.EVEN_ODD);
                circle.addCircle(cx, cy, ring, Path.Direction.CW);
                circle.addCircle(cx, cy, inner, Path.Direction.CW);
                paint.setColor(circleColor);
                paint.setAlpha(circleAlpha);
                c.drawPath(circle, paint);
            }
            paint.setColor(holeColor);
            c.drawCircle(cx, cy, inner, paint);
        }
        if (centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(Utils.convertDpToPixel(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            c.drawText(centerText.toString(), cx, cy + paint.getTextSize() / 3, paint);
        }
        legend(c, labels, colors, set.mFormSize, legend.mVerticalAlignment == Legend.LegendVerticalAlignment.TOP ? 0 : getHeight() - legendHeight);
    }

    private static RectF oval(float x, float y, float r) {
        return new RectF(x - r, y - r, x + r, y + r);
    }

    @Override
    void highlight(float x, float y) {
        PieDataSet set = data.getDataSet();
        float distance = (float) Math.hypot(x - cx, y - cy);
        int slice = -1;
        if (distance <= radius && distance >= (drawHole ? radius * holeRadius / 100 : 0)) {
            float sum = 0;
            for (int k = 0; k < set.entries.size(); k++) {
                sum += set.entries.get(k).getY();
            }
            float angle = (float) ((Math.toDegrees(Math.atan2(y - cy, x - cx)) - rotation) % 360 + 720) % 360;
            float end = 0;
            for (int k = 0; sum > 0 && k < set.entries.size() && slice < 0; k++) {
                end += set.entries.get(k).getY() / sum * 360;
                slice = angle < end ? k : -1;
            }
        }
        highlighted = slice == highlighted ? -1 : slice;
    }
}
