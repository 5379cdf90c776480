/*
 * Paints a day number centered across its width near the top third, with a light top border line
 * and a 1-pixel right edge. Size and text size come from onSizeChanged, and getFocus switches the
 * view to a highlighted look.
 */
package com.dormevo.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A simple {@link View} subclass.
 */
public class DayView extends View {
    public int width = 0;
    public int height = 0;
    public int dayNumber = 0;
    public String date;


    /**
     * Both values stay 0 until onSizeChanged or getFocus sets them.
     */
    public int textSize = 0;
    public int textColor = 0;

    public DayView(Context context, AttributeSet attrs, int dayNum) {
        super(context, attrs);
        this.dayNumber = dayNum;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDayNumber(int number) {
        dayNumber = number;
    }

    public int getDayNumber() {
        return dayNumber;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(0xfff2f2f4);

        // draw border
        canvas.drawLine(0, 0, width, 0, paint);
        canvas.drawRect(width - 1, 0, width, height, paint);

        paint.setColor(textColor);
        paint.setTextSize(textSize);
        float len = paint.measureText(String.valueOf(dayNumber));
        // Centered horizontally; the baseline is height/3 + height/9 in integer math, so a
        // 90-pixel cell gives 30 + 10 = 40.
        canvas.drawText(String.valueOf(dayNumber), (width - len) / 2, height / 3 + height / 9, paint);
    }

    public void getFocus() {
        setBackgroundColor(0xffababac);
        // The new text color only applies on the next onDraw, which invalidate requests.
        textColor = 0xff1d2832;
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Text is a third of the width: a 90-pixel-wide view gives size 30.
        textSize = w / 3;
    }
}
