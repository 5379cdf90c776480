/*
 * A SyncBean subclass for one holiday entry: a start date string, a name and a calendarUid. When
 * parcelled it writes the base fields first and then its three strings. The Parcel constructor
 * reads them back in that order, and CREATOR builds instances from that constructor.
 */
package com.dormevo.sync.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HolidayDetailSync extends SyncBean {

    /**
     * Stored as a plain String; it is never parsed or checked for format.
     */
    private String startDate;
    private String name;
    private String calendarUid;

    /**
     * Declaring the Parcel constructor removes the implicit default one, so this keeps the
     * no-argument form; all fields start null.
     */
    public HolidayDetailSync() {
    }

    public String getCalendarUid() {
        return calendarUid;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setCalendarUid(String calendarUid) {
        this.calendarUid = calendarUid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }


    @Override
    public String toString() {
        // Only this class's fields are printed; the inherited uid, accountId and updateVersion are
        // left out.
        return "HolidayDetail{" +
                ", calendarUid=" + calendarUid +
                ", startDate=" + startDate +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, so the Parcel constructor must call super(in) before reading
        // the three strings.
        super.writeToParcel(dest, flags);
        dest.writeString(startDate);
        dest.writeString(name);
        dest.writeString(calendarUid);
    }

    public HolidayDetailSync(Parcel in) {
        // Reads must follow writeToParcel's order exactly: startDate, name, calendarUid. A change
        // to one side needs the same change to the other.
        super(in);
        startDate = in.readString();
        name = in.readString();
        calendarUid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * HolidayMasterSync passes this creator when it rebuilds its detail list.
     */
    public static final Parcelable.Creator<HolidayDetailSync> CREATOR = new Parcelable.Creator<HolidayDetailSync>() {
        @Override
        public HolidayDetailSync createFromParcel(Parcel in) {
            return new HolidayDetailSync(in);
        }

        @Override
        public HolidayDetailSync[] newArray(int size) {
            return new HolidayDetailSync[size];
        }
    };
}
