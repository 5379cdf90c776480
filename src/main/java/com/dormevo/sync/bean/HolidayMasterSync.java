/*
 * A SyncBean subclass for a set of holidays identified by name, language, country and year,
 * holding a list of HolidayDetailSync entries. Parcelling writes the base fields and then its own
 * fields. The list is written with writeTypedList, so each detail writes itself, and it is rebuilt
 * through HolidayDetailSync.CREATOR, which ties the two classes' parcel layouts together.
 */
package com.dormevo.sync.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HolidayMasterSync extends SyncBean {

    private String name;
    private String language;
    private String country;
    /**
     * An int year that stays 0 until setYear is called.
     */
    private int year;
    /**
     * Can be null after setHolidayDetailList(null); the no-argument constructor and the Parcel
     * constructor each create their own list.
     */
    private List<HolidayDetailSync> holidayDetailList;


    public HolidayMasterSync() {
        // Starting with an empty list lets callers add entries without a null check.
        holidayDetailList = new ArrayList<>();
    }

    public String getCountry() {
        return country;
    }

    public List<HolidayDetailSync> getHolidayDetailList() {
        return holidayDetailList;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public int getYear() {
        return year;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show here.
     */
    public void setHolidayDetailList(List<HolidayDetailSync> holidayDetailList) {
        this.holidayDetailList = holidayDetailList;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setYear(int year) {
        this.year = year;
    }


    @Override
    public String toString() {
        // The inherited base fields are left out; each detail prints through
        // HolidayDetailSync.toString.
        return "HolidayMaster{" +
                "name='" + name + '\'' +
                ", language='" + language + '\'' +
                ", country='" + country + '\'' +
                ", year=" + year +
                ", holidayDetailList=" + holidayDetailList +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields, then name, language, country, year and holidayDetailList in
        // this order.
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(language);
        dest.writeString(country);
        dest.writeInt(year);
        // Parcel writes the element count and then each detail through its own writeToParcel; a
        // null list is written as -1.
        dest.writeTypedList(holidayDetailList);
    }

    /**
     * Reads follow writeToParcel's order, so an instance built from a Parcel holds the same
     * holidayDetailList entries.
     */
    public HolidayMasterSync(Parcel in) {
        super(in);
        name = in.readString();
        language = in.readString();
        country = in.readString();
        year = in.readInt();
        // Each element is rebuilt with HolidayDetailSync.CREATOR, and a written count of -1 gives
        // null here.
        holidayDetailList = in.createTypedArrayList(HolidayDetailSync.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HolidayMasterSync> CREATOR = new Parcelable.Creator<HolidayMasterSync>() {
        @Override
        public HolidayMasterSync createFromParcel(Parcel in) {
            return new HolidayMasterSync(in);
        }

        @Override
        public HolidayMasterSync[] newArray(int size) {
            return new HolidayMasterSync[size];
        }
    };
}
