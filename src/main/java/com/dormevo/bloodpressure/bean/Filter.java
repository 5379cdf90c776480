/*
 * Holds a filter over readings as thirteen independent on/off flags: six measurement sites, three
 * body positions and four times of day, plus a string of tag uids. It carries this filter across
 * Android components as a Parcel. writeToParcel and the Parcel constructor must keep the same
 * order: thirteen bytes, then the string. The three isAll methods summarise each group, and the
 * static key strings name where each flag is stored.
 */
package com.dormevo.bloodpressure.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Define Filter.
 */
public class Filter implements Parcelable {

    /**
     * site.
     */
    private boolean isLeftArm, isRightArm, isLeftWrist, isRightWrist, isLeftLeg, isRightLeg;

    /**
     * position.
     */
    private boolean isSeated, isUpright, isHorizontal;

    /**
     * Time.
     */
    private boolean isMorning, isAfternoon, isNight, isMidnight;

    /**
     * Tag Ids.
     */
    private String tagUids;

    /**
     * One key string per flag plus one for the tag uids. Each holds a distinct name, so stored
     * flags do not overwrite one another.
     */
    public static String prefTagUids = "prefFilterTagUids";

    public static String prefSiteLeftArm = "prefFilterLeftArm";
    public static String prefSiteRightArm = "prefFilterRightArm";
    public static String prefSiteLeftWrist = "prefFilterLeftWrist";
    public static String prefSiteRightWrist = "prefFilterRightWrist";
    public static String prefSiteLeftLeg = "prefFilterLeftLeg";
    public static String prefSiteRightLeg = "prefFilterRightLeg";

    public static String prefPositionSeated = "prefFilterPositionSeated";
    public static String prefPositionUpright = "prefFilterPositionUpright";
    public static String prefPositionHorizontal = "prefFilterPositionHorizontal";

    public static String prefTimeMorning = "prefFilterTimeMorning";
    public static String prefTimeAfternoon = "prefFilterTimeAfternoon";
    public static String prefTimeNight = "prefFilterTimeNight";
    public static String prefTimeMidnight = "prefFilterTimeMidnight";


    /**
     * Rebuilds a Filter through the Parcel constructor. newArray gives a null-filled array of the
     * requested size.
     */
    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        public Filter createFromParcel(Parcel source) {
            return new Filter(source);
        }

        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    @Override
    public String toString() {
        return "Filter{" +
                "isLeftArm=" + isLeftArm +
                ", isRightArm=" + isRightArm +
                ", isLeftWrist=" + isLeftWrist +
                ", isRightWrist=" + isRightWrist +
                ", isLeftLeg=" + isLeftLeg +
                ", isRightLeg=" + isRightLeg +
                ", isSeated=" + isSeated +
                ", isUpright=" + isUpright +
                ", isHorizontal=" + isHorizontal +
                ", isMorning=" + isMorning +
                ", isAfternoon=" + isAfternoon +
                ", isNight=" + isNight +
                ", isMidnight=" + isMidnight +
                ", tagUids='" + tagUids + '\'' +
                '}';
    }

    /**
     * Starts with every flag false and tagUids null, so all three isAll methods return false until
     * the flags are set.
     */
    public Filter() {

    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is one byte, 1 for true and 0 for false. There is no superclass data to write
        // first, unlike the classes that extend SyncBean.
        dest.writeByte((byte) (this.isLeftArm ? 1 : 0));
        dest.writeByte((byte) (this.isRightArm ? 1 : 0));
        dest.writeByte((byte) (this.isLeftWrist ? 1 : 0));
        dest.writeByte((byte) (this.isRightWrist ? 1 : 0));
        dest.writeByte((byte) (this.isLeftLeg ? 1 : 0));
        dest.writeByte((byte) (this.isRightLeg ? 1 : 0));
        dest.writeByte((byte) (this.isSeated ? 1 : 0));
        dest.writeByte((byte) (this.isUpright ? 1 : 0));
        dest.writeByte((byte) (this.isHorizontal ? 1 : 0));
        dest.writeByte((byte) (this.isMorning ? 1 : 0));
        dest.writeByte((byte) (this.isAfternoon ? 1 : 0));
        dest.writeByte((byte) (this.isNight ? 1 : 0));
        dest.writeByte((byte) (this.isMidnight ? 1 : 0));
        // tagUids goes last, after the thirteen flag bytes, and may be null. Parcel writes a null
        // string as a marker that reads back as null.
        dest.writeString(this.tagUids);
    }

    /**
     * Reads the thirteen bytes in write order, treating any non-zero byte as true, then reads the
     * tag string. Reordering one side alone shifts every later flag.
     */
    public Filter(Parcel in) {
        this.isLeftArm = in.readByte() != 0;
        this.isRightArm = in.readByte() != 0;
        this.isLeftWrist = in.readByte() != 0;
        this.isRightWrist = in.readByte() != 0;
        this.isLeftLeg = in.readByte() != 0;
        this.isRightLeg = in.readByte() != 0;
        this.isSeated = in.readByte() != 0;
        this.isUpright = in.readByte() != 0;
        this.isHorizontal = in.readByte() != 0;
        this.isMorning = in.readByte() != 0;
        this.isAfternoon = in.readByte() != 0;
        this.isNight = in.readByte() != 0;
        this.isMidnight = in.readByte() != 0;
        this.tagUids = in.readString();
    }

    public boolean isLeftArm() {
        return isLeftArm;
    }

    public void setLeftArm(boolean leftArm) {
        isLeftArm = leftArm;
    }

    public boolean isRightArm() {
        return isRightArm;
    }

    public void setRightArm(boolean rightArm) {
        isRightArm = rightArm;
    }

    public boolean isLeftWrist() {
        return isLeftWrist;
    }

    public void setLeftWrist(boolean leftWrist) {
        isLeftWrist = leftWrist;
    }

    public boolean isRightWrist() {
        return isRightWrist;
    }

    public void setRightWrist(boolean rightWrist) {
        isRightWrist = rightWrist;
    }

    public boolean isLeftLeg() {
        return isLeftLeg;
    }

    public void setLeftLeg(boolean leftLeg) {
        isLeftLeg = leftLeg;
    }

    public boolean isRightLeg() {
        return isRightLeg;
    }

    public void setRightLeg(boolean rightLeg) {
        isRightLeg = rightLeg;
    }

    public boolean isSeated() {
        return isSeated;
    }

    public void setSeated(boolean seated) {
        isSeated = seated;
    }

    public boolean isUpright() {
        return isUpright;
    }

    public void setUpright(boolean upright) {
        isUpright = upright;
    }

    public boolean isHorizontal() {
        return isHorizontal;
    }

    public void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
    }

    public boolean isMorning() {
        return isMorning;
    }

    public void setMorning(boolean morning) {
        isMorning = morning;
    }

    public boolean isAfternoon() {
        return isAfternoon;
    }

    public void setAfternoon(boolean afternoon) {
        isAfternoon = afternoon;
    }

    public boolean isNight() {
        return isNight;
    }

    public void setNight(boolean night) {
        isNight = night;
    }

    public boolean isMidnight() {
        return isMidnight;
    }

    public void setMidnight(boolean midnight) {
        isMidnight = midnight;
    }

    public String getTagUids() {
        return tagUids;
    }

    public void setTagUids(String tagUids) {
        this.tagUids = tagUids;
    }

    /**
     * True only when all six sites are set. If even one is false, for example right leg cleared,
     * the result is false. A caller therefore cannot tell no site chosen from some sites chosen
     * with this method alone.
     */
    public boolean isAllSite() {
        return isLeftArm && isRightArm && isLeftWrist && isRightWrist && isLeftLeg && isRightLeg;
    }

    /**
     * Same rule for the three positions: seated, upright and horizontal must all be true.
     */
    public boolean isAllPosition() {
        return isSeated && isUpright && isHorizontal;
    }

    /**
     * Same rule for the four time slots. Morning, afternoon and night set with midnight unset
     * gives false.
     */
    public boolean isAllTime() {
        return isMorning && isAfternoon && isNight && isMidnight;
    }
}
