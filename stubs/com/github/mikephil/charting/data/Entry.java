// Stand-in for MPAndroidChart's Entry: one point (x, y) with attached data.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;
    public Object mData;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.mData = data;
    }

    public float getY() {
        return y;
    }

    public float getX() {
        return x;
    }
}
