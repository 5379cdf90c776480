/*
 * Holds one reminder, together with inherited sync fields, and passes it between Android
 * components as a Parcel. A reminder has a title, a message, time text, repeat and enabled flags,
 * a week string, a long alarm trigger and an int alarm id. The superclass writes its fields first.
 * The Parcel constructor reads them back through super(in) before reading this class's own fields
 * in the same order.
 */
package com.dormevo.bloodpressure.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dormevo.sync.bean.SyncBean;

/**
 * Define reminder.
 */
public class Reminder extends SyncBean {

    /**
     * Title.
     */
    private String title;

    /**
     * Message.
     */
    private String message;

    /**
     * TimeValue.
     */
    private String timeValue;

    /**
     * HasRepeat.
     */
    private boolean hasRepeat;

    /**
     * Enable.
     */
    private boolean enable;

    /**
     * Week.
     */
    private String week;

    /**
     * Alarm trigger.
     */
    private long alarmTrigger;

    /**
     * Alarm Id.
     */
    private int alarmId;

    /**
     * Rebuilds through the Parcel constructor. newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<Reminder> CREATOR = new Parcelable.Creator<Reminder>() {
        public Reminder createFromParcel(Parcel source) {
            return new Reminder(source);
        }

        public Reminder[] newArray(int size) {
            return new Reminder[size];
        }
    };

    /**
     * Prints hasRepeat under the label repeat, and wraps the numeric alarmTrigger and alarmId in
     * quotes. Anything reading this output should not expect the field names or plain numbers.
     */
    @Override
    public String toString() {
        return "Reminder{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", timeValue=" + timeValue +
                ", repeat=" + hasRepeat +
                ", enable=" + enable +
                ", week=" + week +
                ", alarmTrigger='" + alarmTrigger + '\'' +
                ", alarmId='" + alarmId + '\'' +
                ", accountId=" + accountId +
                ", uid='" + uid + '\'' +
                ", updateVersion=" + updateVersion +
                '}';
    }

    public Reminder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data comes first. After it the order is string, string, string, byte, byte,
        // string, long, int, and the reader mirrors it exactly.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.timeValue);
        // Booleans go out as bytes 1 or 0 and come back true for any non-zero byte.
        dest.writeByte((byte) (this.hasRepeat ? 1 : 0));
        dest.writeByte((byte) (this.enable ? 1 : 0));
        dest.writeString(this.week);
        dest.writeLong(this.alarmTrigger);
        dest.writeInt(this.alarmId);
    }

    /**
     * Any change to field order in writeToParcel must be made here at the same position, or later
     * fields pick up the wrong bytes.
     */
    public Reminder(Parcel in) {
        super(in);
        this.title = in.readString();
        this.message = in.readString();
        this.timeValue = in.readString();
        this.hasRepeat = in.readByte() != 0;
        this.enable = in.readByte() != 0;
        this.week = in.readString();
        this.alarmTrigger = in.readLong();
        this.alarmId = in.readInt();
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public boolean isHasRepeat() {
        return hasRepeat;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setHasRepeat(boolean hasRepeat) {
        this.hasRepeat = hasRepeat;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public long getAlarmTrigger() {
        return alarmTrigger;
    }

    /**
     * alarmTrigger is a long and alarmId an int. Both default to 0 and are stored without checks.
     */
    public void setAlarmTrigger(long alarmTrigger) {
        this.alarmTrigger = alarmTrigger;
    }

    public String getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(String timeValue) {
        this.timeValue = timeValue;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }
}
