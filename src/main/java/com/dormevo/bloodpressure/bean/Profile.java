/*
 * Holds the user's name, height, gender code and birthdate as a plain object. It implements
 * neither Parcelable nor the sync base class, so it has no Parcel support. The static keys at the
 * end name where each field is stored.
 */
package com.dormevo.bloodpressure.bean;

/**
 * Define Profile.
 */
public class Profile {

    /**
     * Name.
     */
    private String name;

    /**
     * Height.
     */
    private float height;

    /**
     * gender.
     */
    private int gender;

    /**
     * birthdate.
     */
    private String birthdate;

    /**
     * Leaves name and birthdate null, and height and gender at 0.
     */
    public Profile() {

    }

    public String getName() {
        return name;
    }

    public float getHeight() {
        return height;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    @Override
    public String toString() {
        return "Profile{" +
                "name='" + name + '\'' +
                ", height=" + height +
                ", gender=" + gender +
                ", birthdate='" + birthdate + '\'' +
                '}';
    }

    /**
     * Constant key names, one per field. As static final string literals they are compiled into
     * callers.
     */
    public final static String prefProfileName = "prefProfileName";
    public final static String prefProfileHeight = "prefProfileHeight";
    public final static String prefProfileGender = "prefProfileGender";
    public final static String prefProfileBirthdate = "prefProfileBirthdate";
}
