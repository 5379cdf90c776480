/*
 * Holds one named summary of max, min, avg and count, kept both as numbers and as separately set
 * Strings.
 */
package com.dormevo.bloodpressure.bean;

public class ReportStatistic {

    /**
     * The numeric fields and their str counterparts are independent: setMax(120f) leaves
     * getStrMax() null until setStrMax is called, so a caller must set both forms to keep them in
     * step.
     */
    private float max;
    private float min;
    private float avg;
    /**
     * An unset number reads 0, which a reader can't tell apart from a real zero; count is an int
     * while the other three are float.
     */
    private int count;

    private String name;
    private String strMax;
    private String strMin;
    private String strAvg;
    private String strCount;

    public float getAvg() {
        return avg;
    }

    public int getCount() {
        return count;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public String getName() {
        return name;
    }

    public String getStrAvg() {
        return strAvg;
    }

    public String getStrCount() {
        return strCount;
    }

    public String getStrMax() {
        return strMax;
    }

    public String getStrMin() {
        return strMin;
    }

    public void setAvg(float avg) {
        this.avg = avg;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStrAvg(String strAvg) {
        this.strAvg = strAvg;
    }

    public void setStrCount(String strCount) {
        this.strCount = strCount;
    }

    public void setStrMax(String strMax) {
        this.strMax = strMax;
    }

    public void setStrMin(String strMin) {
        this.strMin = strMin;
    }

    @Override
    public String toString() {
        // Prints both forms of each value side by side, so any mismatch between them shows up
        // here.
        return "ReportStatistic{" +
                "max=" + max +
                ", min=" + min +
                ", avg=" + avg +
                ", count=" + count +
                ", name='" + name + '\'' +
                ", strMax='" + strMax + '\'' +
                ", strMin='" + strMin + '\'' +
                ", strAvg='" + strAvg + '\'' +
                ", strCount='" + strCount + '\'' +
                '}';
    }
}
