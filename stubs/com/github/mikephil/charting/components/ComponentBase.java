// Stand-in for MPAndroidChart's ComponentBase: enabled flag, text size and colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    public boolean mEnabled = true;
    public int mTextColor = Color.BLACK;
    public float textSize = Utils.convertDpToPixel(10f);

    /** size in dp, kept within 6 to 24 */
    public void setTextSize(float size) {
        textSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, size)));
    }
}
