// Stand-in for MPAndroidChart's Chart: the shared part of a small chart View (data, legend, marker, offsets,
// no-data text, tap highlighting, bitmap capture).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<D extends ChartData> extends ViewGroup {
    public static final int PAINT_INFO = 7;

    /** info paint (the no-data text) */
    public final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Legend legend = new Legend();
    D data;
    MarkerView marker;
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    /** extra left, top, right, bottom offsets in px */
    final float[] extra = new float[4];
    private boolean touchEnabled = true, highlightPerTap = true;

    Chart(Context context) {
        super(context);
        setWillNotDraw(false);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    /**
     * Only PAINT_INFO gives a paint in this stub; MPAndroidChart also returns its description
     * paint for PAINT_DESCRIPTION, which gives null here.
     */
    public Paint getPaint(int which) {
        return which == PAINT_INFO ? mInfoPaint : null;
    }

    /**
     * The description is stored but never drawn in this stub, unlike MPAndroidChart, which draws
     * an enabled description's text in a corner of the chart.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setExtraLeftOffset(float dp) {
        extra[0] = Utils.convertDpToPixel(dp);
    }

    public void setExtraTopOffset(float dp) {
        extra[1] = Utils.convertDpToPixel(dp);
    }

    public void setExtraRightOffset(float dp) {
        extra[2] = Utils.convertDpToPixel(dp);
    }

    public void setExtraBottomOffset(float dp) {
        extra[3] = Utils.convertDpToPixel(dp);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** no fling/drag in this stand-in, so there is nothing to slow down */
    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    public D getData() {
        return data;
    }

    /** The chart as drawn at its current size, on its background (white when it has none). */
    public Bitmap getChartBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        draw(canvas);
        return bitmap;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int k = 0; k < getChildCount(); k++) {
            getChildAt(k).layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            if (!TextUtils.isEmpty(noDataText)) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawChart(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lifted finger does anything here, highlighting at that point; MPAndroidChart's
        // touch listener also handles dragging, pinch-zoom and double-tap zoom, none of which this
        // stub has.
        if (!touchEnabled || data == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && highlightPerTap) {
            highlight(event.getX(), event.getY());
            invalidate();
        }
        return true;
    }

    abstract void drawChart(Canvas canvas);

    /** Highlights what lies at the tapped point, or clears the highlight. */
    abstract void highlight(float x, float y);

    /** The area left for the data once the extra offsets and the legend are taken off. */
    RectF content(float legendHeight) {
        RectF r = new RectF(extra[0], extra[1], getWidth() - extra[2], getHeight() - extra[3]);
        if (!legend.mDrawInside) {
            if (legend.mVerticalAlignment == Legend.LegendVerticalAlignment.TOP) {
                r.top += legendHeight;
            } else {
                r.bottom -= legendHeight;
            }
        }
        return r;
    }

    /** Lays out (and draws, when canvas is not null) the legend from top y; returns its height. */
    float legend(Canvas canvas, List<String> labels, List<Integer> colors, float formDp, float y) {
        if (!legend.mEnabled || labels.isEmpty()) {
            return 0;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(legend.textSize);
        float gap = Utils.convertDpToPixel(6f), form = Utils.convertDpToPixel(formDp), rowHeight = paint.getFontSpacing() * 1.2f;
        List<List<Integer>> rows = new ArrayList<>();
        List<Float> widths = new ArrayList<>();
        float width = 0;
        for (int k = 0; k < labels.size(); k++) {
            float item = form + gap / 2 + paint.measureText(labels.get(k));
            if (rows.isEmpty() || legend.mOrientation == Legend.LegendOrientation.VERTICAL || (legend.mWordWrapEnabled && width + gap + item > getWidth() - 2 * gap)) {
                rows.add(new ArrayList<>());
                widths.add(0f);
                width = -gap;
            }
            width += gap + item;
            rows.get(rows.size() - 1).add(k);
            widths.set(widths.size() - 1, width);
        }
        for (int row = 0; canvas != null && row < rows.size(); row++) {
            float x = legend.mHorizontalAlignment == Legend.LegendHorizontalAlignment.LEFT ? gap : legend.mHorizontalAlignment == Legend.LegendHorizontalAlignment.CENTER ? (getWidth() - widths.get(row)) / 2 : getWidth() - gap - widths.get(row);
            float base = y + gap / 2 + row * rowHeight + paint.getTextSize();
            for (int k : rows.get(row)) {
                paint.setColor(colors.get(k));
                canvas.drawRect(x, base - form, x + form, base, paint);
                paint.setColor(legend.mTextColor);
                canvas.drawText(labels.get(k), x + form + gap / 2, base, paint);
                x += form + gap / 2 + paint.measureText(labels.get(k)) + gap;
            }
        }
        return rows.size() * rowHeight + gap;
    }
}
