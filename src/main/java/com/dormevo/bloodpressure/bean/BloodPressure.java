/*
 * Holds one blood pressure reading with its date and time text, category, tags, notes, site,
 * position, pulse and optional weight, height and BMI, and carries it between Android components
 * as a Parcel. The superclass writes its sync fields first. writeToParcel then adds this class's
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. CREATOR
 * joins the two sides. The accessors only store and return values, without checks.
 */
package com.dormevo.bloodpressure.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dormevo.sync.bean.SyncBean;

/**
 * Define Blood Pressure.
 */
public class BloodPressure extends SyncBean {

    /**
     * Record date.
     */
    public String recordDate;

    /**
     * Record time.
     */
    public String recordTime;

    /**
     * Category Id.
     */
    public int categoryId;

    /**
     * Tag uids.
     */
    public String tagUids;

    /**
     * Notes.
     */
    public String notes;

    /**
     * Systolic value.
     */
    private int sysValue;

    /**
     * Diastolic value .
     */
    private int diaValue;

    /**
     * pulse.
     */
    private int pulseValue;

    /**
     * Site Id.
     */
    private int siteId;

    /**
     * Position Id.
     */
    private int positionId;

    /**
     * Weight value.
     */
    private float weightValue;

    /**
     * Height value.
     */
    private float heightValue;

    /**
     * Bmi value.
     */
    private float bmi;

    /**
     * Weight category Id.
     */
    private int categoryIdWeight;

    /**
     * Picked.
     */
    public boolean isPicked;

    /**
     * Data Type.
     */
    private int dataType;

    /**
     * Key strings for the stored site and position choices. Unlike the three keys below they are
     * not final, so code can reassign them and every later reader then sees the new key.
     */
    public static String prefSiteId = "prefSiteId";
    public static String prefPositionId = "prefPositionId";
    public static final String prefDiaValue = "prefDiaValue";
    public static final String prefPulseValue = "prefPulseValue";
    public static final String prefSysValue = "prefSysValue";

    /**
     * Android uses this to rebuild instances from a Parcel. createFromParcel defers to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<BloodPressure> CREATOR = new Parcelable.Creator<BloodPressure>() {
        public BloodPressure createFromParcel(Parcel source) {
            return new BloodPressure(source);
        }

        public BloodPressure[] newArray(int size) {
            return new BloodPressure[size];
        }
    };

    /**
     * Lists every own field plus the inherited accountId, uid and updateVersion. Notes and tag
     * uids are printed in full, so the output carries the user's free text.
     */
    @Override
    public String toString() {
        return "BloodPressure{" +
                "recordDate='" + recordDate + '\'' +
                ", recordTime='" + recordTime + '\'' +
                ", categoryId=" + categoryId +
                ", tagUids='" + tagUids + '\'' +
                ", notes='" + notes + '\'' +
                ", sysValue=" + sysValue +
                ", diaValue=" + diaValue +
                ", pulseValue=" + pulseValue +
                ", siteId=" + siteId +
                ", positionId=" + positionId +
                ", weightValue=" + weightValue +
                ", heightValue=" + heightValue +
                ", bmi=" + bmi +
                ", categoryIdWeight=" + categoryIdWeight +
                ", isPicked=" + isPicked +
                ", dataType=" + dataType +
                ", accountId=" + accountId +
                ", uid='" + uid + '\'' +
                ", updateVersion=" + updateVersion +
                '}';
    }

    /**
     * Leaves ints at 0, floats at 0.0, isPicked false and strings null until setters or the public
     * fields fill them.
     */
    public BloodPressure() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its sync fields first, so the Parcel constructor must call
        // super(in) before reading any of its own fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.recordDate);
        dest.writeString(this.recordTime);
        dest.writeInt(this.categoryId);
        dest.writeString(this.tagUids);
        dest.writeString(this.notes);
        // From here the order is the wire contract: five ints, three floats, an int, a byte and an
        // int. Adding or moving a field means changing the read side at the same position, or
        // every later value shifts.
        dest.writeInt(this.sysValue);
        dest.writeInt(this.diaValue);
        dest.writeInt(this.pulseValue);
        dest.writeInt(this.siteId);
        dest.writeInt(this.positionId);
        dest.writeFloat(this.weightValue);
        dest.writeFloat(this.heightValue);
        // BMI is written exactly as stored. Nothing in this class derives it from weightValue and
        // heightValue, so callers must keep the three consistent.
        dest.writeFloat(this.bmi);
        dest.writeInt(this.categoryIdWeight);
        // isPicked travels as byte 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (this.isPicked ? 1 : 0));
        dest.writeInt(this.dataType);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A mismatch can silently put
     * values into the wrong fields.
     */
    public BloodPressure(Parcel in) {
        super(in);
        this.recordDate = in.readString();
        this.recordTime = in.readString();
        this.categoryId = in.readInt();
        this.tagUids = in.readString();
        this.notes = in.readString();
        this.sysValue = in.readInt();
        this.diaValue = in.readInt();
        this.pulseValue = in.readInt();
        this.siteId = in.readInt();
        this.positionId = in.readInt();
        this.weightValue = in.readFloat();
        this.heightValue = in.readFloat();
        this.bmi = in.readFloat();
        this.categoryIdWeight = in.readInt();
        this.isPicked = in.readByte() != 0;
        this.dataType = in.readInt();
    }

    /**
     * Several fields are public as well as exposed through accessors, so state can change without
     * these methods. The setters store values unchecked, including zero or negative readings.
     */
    public int getCategoryId() {
        return categoryId;
    }

    public String getTagUids() {
        return tagUids;
    }

    public String getNotes() {
        return notes;
    }

    public int getSiteId() {
        return siteId;
    }

    public int getPositionId() {
        return positionId;
    }

    public int getSysValue() {
        return sysValue;
    }

    public int getDiaValue() {
        return diaValue;
    }

    public int getPulseValue() {
        return pulseValue;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setSysValue(int sysValue) {
        this.sysValue = sysValue;
    }

    public void setPulseValue(int pulseValue) {
        this.pulseValue = pulseValue;
    }

    public void setDiaValue(int diaValue) {
        this.diaValue = diaValue;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setTagUids(String tagUids) {
        this.tagUids = tagUids;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    /**
     * Weight, height and BMI are floats that default to 0.0. No units or ranges are enforced here.
     */
    public float getWeightValue() {
        return weightValue;
    }

    public void setWeightValue(float weightValue) {
        this.weightValue = weightValue;
    }

    public float getHeightValue() {
        return heightValue;
    }

    public void setHeightValue(float heightValue) {
        this.heightValue = heightValue;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public int getCategoryIdWeight() {
        return categoryIdWeight;
    }

    public void setCategoryIdWeight(int categoryIdWeight) {
        this.categoryIdWeight = categoryIdWeight;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public static Parcelable.Creator<BloodPressure> getCREATOR() {
        return CREATOR;
    }

    public boolean isPicked() {
        return isPicked;
    }

    public void setPicked(boolean picked) {
        isPicked = picked;
    }
}
