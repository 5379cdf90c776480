/*
 * Holds one row of report values as display Strings, set and read through plain accessors with no
 * checks or conversion.
 */
package com.dormevo.bloodpressure.bean;

public class ReportRecord {
    private String sys;
    private String dia;
    private String pulse;
    private String position;
    private String weight;
    private String site;
    private String note;
    private String dateTime;
    /**
     * A String, so the color's format is whatever the caller sets, and nothing here derives it
     * from sys or dia.
     */
    private String categoryColor;

    public String getCategoryColor() {
        return categoryColor;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDia() {
        return dia;
    }

    public String getNote() {
        return note;
    }

    public String getPosition() {
        return position;
    }

    public String getPulse() {
        return pulse;
    }

    public String getSite() {
        return site;
    }

    public String getSys() {
        return sys;
    }

    public String getWeight() {
        return weight;
    }

    public void setCategoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }

    public void setSite(String site) {
        this.site = site;
    }

    /**
     * Takes text, not a number, so a reading such as 120 must be formatted first; null and empty
     * strings are stored as given.
     */
    public void setSys(String sys) {
        this.sys = sys;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // The output starts with ReportBloodPressure rather than the class name and leaves out
        // position, weight and site, so those three fields never appear in it.
        return "ReportBloodPressure{" +
                "sys='" + sys + '\'' +
                ", dia='" + dia + '\'' +
                ", pulse='" + pulse + '\'' +
                ", note='" + note + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", categoryColor='" + categoryColor + '\'' +
                '}';
    }
}
