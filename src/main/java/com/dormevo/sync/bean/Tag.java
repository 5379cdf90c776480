/*
 * Synced tag with a name and colour, passed between screens as a Parcelable and copied with clone.
 * The parcel holds the SyncBean fields followed by name and color; checked stays local to the
 * object.
 */
package com.dormevo.sync.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * A record tag: name and colour. checked is the selection state in the tag dialog and is not synced.
 */
@Getter
@Setter
public class Tag extends SyncBean implements Cloneable {

    private String name;
    private int color;
    /**
     * transient keeps it out of Java serialization, and it is not parcelled either, so a tag read
     * back from a parcel is unchecked.
     */
    private transient boolean checked;

    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    public Tag() {
    }

    public Tag(Parcel in) {
        // The read order must mirror writeToParcel: base fields first, then name, then color.
        super(in);
        name = in.readString();
        color = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeInt(color);
    }

    @Override
    public Tag clone() {
        try {
            // Field-by-field copy. name is an immutable String, so the copy can be edited without
            // touching the original.
            return (Tag) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
