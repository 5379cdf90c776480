/*
 * Holds every value a report layout reads, as a mutable bean with no logic of its own. Its values
 * are text such as app name, title, user details, date range and creation date, plus column and
 * section labels, a list of ReportRecord rows, five ReportStatistic lists, four show flags and two
 * chart image strings. A caller fills it through the setters, and whatever renders it reads it
 * back through the getters. No setter checks or copies its argument, so lists are shared with the
 * caller.
 */
package com.dormevo.bloodpressure.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every reference field null
 * and every flag false until a setter is called.
 */
public class ReportPdf {

    private String appName;
    private String reportTitle;
    private String userName;
    private String gender;
    /**
     * Age is kept as a String rather than a number, so any text is accepted and shown as given,
     * including an empty string or null, and no range is checked.
     */
    private String age;
    /**
     * Also a String, so a count such as 25 must be formatted by the caller before it is set, and
     * nothing here keeps it equal to the size of recordList.
     */
    private String recordNumber;
    /**
     * One preformatted String, which nothing here parses or ties to the dateTime values of the
     * rows in recordList.
     */
    private String dateRange;
    /**
     * Rows for the record section; each ReportRecord carries its values as Strings, so this list
     * holds display text, not numbers.
     */
    private List<ReportRecord> recordList;
    /**
     * Five statistic lists follow, one for each name suffix Overall, Morning, Afternoon, Night and
     * Midnight, and these suffixes match the five headerTime fields below. Each list is set and
     * read on its own, so one can be null while the others are filled.
     */
    private List<ReportStatistic> statisticListOverall;
    private List<ReportStatistic> statisticListMorning;
    private List<ReportStatistic> statisticListAfternoon;
    private List<ReportStatistic> statisticListNight;
    private List<ReportStatistic> statisticListMidnight;
    /**
     * Kept as text in whatever format the caller supplies.
     */
    private String createDate;
    private String titleStatistic;
    /**
     * The header fields from headerSys to headerDateTime hold labels whose names match the
     * ReportRecord fields sys, dia, pulse, site, position, weight, note and dateTime, so a table
     * built from recordList can take its column titles from here.
     */
    private String headerSys;
    private String headerDia;
    private String headerPulse;
    private String headerSite;
    private String headerPosition;
    private String headerWeight;
    private String headerNote;
    private String headerDateTime;
    /**
     * Labels whose suffixes match the five statisticList fields above.
     */
    private String headerTimeOverall;
    private String headerTimeMorning;
    private String headerTimeAfternoon;
    private String headerTimeNight;
    private String headerTimeMidnight;
    /**
     * The four show flags are primitive booleans, so any flag not set reads false, and a caller
     * that wants a section must set it to true.
     */
    private boolean showChartLine;
    private boolean showChartPie;
    private boolean showStatistic;
    private boolean showRecord;
    /**
     * Chart images are held as Strings and this class sets no format for them, so whoever sets
     * them and whoever reads them must agree on one.
     */
    private String lineChartImage;
    private String pieChartImage;
    private String titleRecord;
    private String titleChartLine;
    private String titleChartPie;
    /**
     * Labels whose names match ReportStatistic's strMax, strMin and strAvg; no header here is
     * named for strCount.
     */
    private String headerMax;
    private String headerMin;
    private String headerAvg;

    public String getAge() {
        return age;
    }

    public String getAppName() {
        return appName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDateRange() {
        return dateRange;
    }

    public String getGender() {
        return gender;
    }

    public String getHeaderAvg() {
        return headerAvg;
    }

    public String getHeaderDateTime() {
        return headerDateTime;
    }

    public String getHeaderDia() {
        return headerDia;
    }

    public String getHeaderMax() {
        return headerMax;
    }

    public String getHeaderMin() {
        return headerMin;
    }

    public String getHeaderNote() {
        return headerNote;
    }

    public String getHeaderPosition() {
        return headerPosition;
    }

    public String getHeaderPulse() {
        return headerPulse;
    }

    public String getHeaderSite() {
        return headerSite;
    }

    public String getHeaderSys() {
        return headerSys;
    }

    public String getHeaderTimeAfternoon() {
        return headerTimeAfternoon;
    }

    public String getHeaderTimeMidnight() {
        return headerTimeMidnight;
    }

    public String getHeaderTimeMorning() {
        return headerTimeMorning;
    }

    public String getHeaderTimeNight() {
        return headerTimeNight;
    }

    public String getHeaderTimeOverall() {
        return headerTimeOverall;
    }

    public String getHeaderWeight() {
        return headerWeight;
    }

    public String getLineChartImage() {
        return lineChartImage;
    }

    public String getPieChartImage() {
        return pieChartImage;
    }

    /**
     * Returns the same list object that was set, not a copy, so changes a reader makes to it also
     * change what this bean holds.
     */
    public List<ReportRecord> getRecordList() {
        return recordList;
    }

    public String getRecordNumber() {
        return recordNumber;
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public List<ReportStatistic> getStatisticListAfternoon() {
        return statisticListAfternoon;
    }

    public List<ReportStatistic> getStatisticListMidnight() {
        return statisticListMidnight;
    }

    public List<ReportStatistic> getStatisticListMorning() {
        return statisticListMorning;
    }

    public List<ReportStatistic> getStatisticListNight() {
        return statisticListNight;
    }

    public List<ReportStatistic> getStatisticListOverall() {
        return statisticListOverall;
    }

    public String getTitleChartLine() {
        return titleChartLine;
    }

    public String getTitleChartPie() {
        return titleChartPie;
    }

    public String getTitleRecord() {
        return titleRecord;
    }

    public String getTitleStatistic() {
        return titleStatistic;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isShowChartLine() {
        return showChartLine;
    }

    public boolean isShowChartPie() {
        return showChartPie;
    }

    public boolean isShowRecord() {
        return showRecord;
    }

    public boolean isShowStatistic() {
        return showStatistic;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeaderAvg(String headerAvg) {
        this.headerAvg = headerAvg;
    }

    public void setHeaderDateTime(String headerDateTime) {
        this.headerDateTime = headerDateTime;
    }

    public void setHeaderDia(String headerDia) {
        this.headerDia = headerDia;
    }

    public void setHeaderMax(String headerMax) {
        this.headerMax = headerMax;
    }

    public void setHeaderMin(String headerMin) {
        this.headerMin = headerMin;
    }

    public void setHeaderNote(String headerNote) {
        this.headerNote = headerNote;
    }

    public void setHeaderPosition(String headerPosition) {
        this.headerPosition = headerPosition;
    }

    public void setHeaderPulse(String headerPulse) {
        this.headerPulse = headerPulse;
    }

    public void setHeaderSite(String headerSite) {
        this.headerSite = headerSite;
    }

    public void setHeaderSys(String headerSys) {
        this.headerSys = headerSys;
    }

    public void setHeaderTimeAfternoon(String headerTimeAfternoon) {
        this.headerTimeAfternoon = headerTimeAfternoon;
    }

    public void setHeaderTimeMidnight(String headerTimeMidnight) {
        this.headerTimeMidnight = headerTimeMidnight;
    }

    public void setHeaderTimeMorning(String headerTimeMorning) {
        this.headerTimeMorning = headerTimeMorning;
    }

    public void setHeaderTimeNight(String headerTimeNight) {
        this.headerTimeNight = headerTimeNight;
    }

    public void setHeaderTimeOverall(String headerTimeOverall) {
        this.headerTimeOverall = headerTimeOverall;
    }

    public void setHeaderWeight(String headerWeight) {
        this.headerWeight = headerWeight;
    }

    public void setLineChartImage(String lineChartImage) {
        this.lineChartImage = lineChartImage;
    }

    public void setPieChartImage(String pieChartImage) {
        this.pieChartImage = pieChartImage;
    }

    /**
     * Stores the caller's reference as is, so later edits the caller makes to that list show up
     * here, and passing null clears the rows.
     */
    public void setRecordList(List<ReportRecord> recordList) {
        this.recordList = recordList;
    }

    public void setRecordNumber(String recordNumber) {
        this.recordNumber = recordNumber;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    /**
     * Only stores the flag and does not check that lineChartImage has been set, so true with no
     * image is accepted.
     */
    public void setShowChartLine(boolean showChartLine) {
        this.showChartLine = showChartLine;
    }

    public void setShowChartPie(boolean showChartPie) {
        this.showChartPie = showChartPie;
    }

    public void setShowRecord(boolean showRecord) {
        this.showRecord = showRecord;
    }

    public void setShowStatistic(boolean showStatistic) {
        this.showStatistic = showStatistic;
    }

    public void setStatisticListAfternoon(List<ReportStatistic> statisticListAfternoon) {
        this.statisticListAfternoon = statisticListAfternoon;
    }

    public void setStatisticListMidnight(List<ReportStatistic> statisticListMidnight) {
        this.statisticListMidnight = statisticListMidnight;
    }

    public void setStatisticListMorning(List<ReportStatistic> statisticListMorning) {
        this.statisticListMorning = statisticListMorning;
    }

    public void setStatisticListNight(List<ReportStatistic> statisticListNight) {
        this.statisticListNight = statisticListNight;
    }

    /**
     * Like the other four statistic setters, this stores the reference without copying or checking
     * it.
     */
    public void setStatisticListOverall(List<ReportStatistic> statisticListOverall) {
        this.statisticListOverall = statisticListOverall;
    }

    public void setTitleChartLine(String titleChartLine) {
        this.titleChartLine = titleChartLine;
    }

    public void setTitleChartPie(String titleChartPie) {
        this.titleChartPie = titleChartPie;
    }

    public void setTitleRecord(String titleRecord) {
        this.titleRecord = titleRecord;
    }

    public void setTitleStatistic(String titleStatistic) {
        this.titleStatistic = titleStatistic;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of the fields, printing lists through their own toString and so
        // through each ReportStatistic and ReportRecord. Null fields print as null. lineChartImage
        // and pieChartImage are left out, so chart strings never appear in this output, however
        // long they are.
        return "ReportPdf{" +
                "appName='" + appName + '\'' +
                ", reportTitle='" + reportTitle + '\'' +
                ", userName='" + userName + '\'' +
                ", gender='" + gender + '\'' +
                ", age='" + age + '\'' +
                ", recordNumber='" + recordNumber + '\'' +
                ", dateRange='" + dateRange + '\'' +
                ", recordList=" + recordList +
                ", statisticListOverall=" + statisticListOverall +
                ", statisticListMorning=" + statisticListMorning +
                ", statisticListAfternoon=" + statisticListAfternoon +
                ", statisticListNight=" + statisticListNight +
                ", statisticListMidnight=" + statisticListMidnight +
                ", createDate='" + createDate + '\'' +
                ", titleStatistic='" + titleStatistic + '\'' +
                ", headerSys='" + headerSys + '\'' +
                ", headerDia='" + headerDia + '\'' +
                ", headerPulse='" + headerPulse + '\'' +
                ", headerSite='" + headerSite + '\'' +
                ", headerPosition='" + headerPosition + '\'' +
                ", headerWeight='" + headerWeight + '\'' +
                ", headerNote='" + headerNote + '\'' +
                ", headerDateTime='" + headerDateTime + '\'' +
                ", headerTimeOverall='" + headerTimeOverall + '\'' +
                ", headerTimeMorning='" + headerTimeMorning + '\'' +
                ", headerTimeAfternoon='" + headerTimeAfternoon + '\'' +
                ", headerTimeNight='" + headerTimeNight + '\'' +
                ", headerTimeMidnight='" + headerTimeMidnight + '\'' +
                ", showChartLine=" + showChartLine +
                ", showChartPie=" + showChartPie +
                ", showStatistic=" + showStatistic +
                ", showRecord=" + showRecord +
                ", titleRecord='" + titleRecord + '\'' +
                ", titleChartLine='" + titleChartLine + '\'' +
                ", titleChartPie='" + titleChartPie + '\'' +
                ", headerMax='" + headerMax + '\'' +
                ", headerMin='" + headerMin + '\'' +
                ", headerAvg='" + headerAvg + '\'' +
                '}';
    }
}
