/*
 * Parcelable base for synced records, holding accountId, uid and updateVersion. writeToParcel
 * writes them in that order and the Parcel constructor reads them back in the same order.
 * Subclasses call super first on both sides and append their own fields after these, so this
 * layout sets the start of every subclass parcel.
 */
package com.dormevo.sync.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SyncBean implements Parcelable {


    /**
     * These fields are public, so any code can change them without going through the setters.
     */
    public long updateVersion;
    public long accountId;

    public String uid;

    public SyncBean() {
    }

    public long getAccountId() {
        return accountId;
    }

    public String getUid() {
        return uid;
    }


    public long getUpdateVersion() {
        return updateVersion;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateVersion(long updateVersion) {
        this.updateVersion = updateVersion;
    }

    @Override
    public String toString() {
        return "SyncBean{" +
                "accountId=" + accountId +
                ", updateVersion=" + updateVersion +
                ", uid=" + uid +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (accountId, uid, updateVersion) differs from the declaration order; the
        // Parcel constructor follows this order, not the declarations.
        dest.writeLong(accountId);
        dest.writeString(uid);
        dest.writeLong(updateVersion);
    }


    public SyncBean(Parcel in) {
        accountId = in.readLong();
        uid = in.readString();
        updateVersion = in.readLong();
    }

    /**
     * Builds a plain SyncBean that reads only the three base fields, so each subclass declares its
     * own CREATOR to get its own type back.
     */
    public static final Parcelable.Creator<SyncBean> CREATOR = new Parcelable.Creator<SyncBean>() {
        @Override
        public SyncBean createFromParcel(Parcel in) {
            return new SyncBean(in);
        }

        @Override
        public SyncBean[] newArray(int size) {
            return new SyncBean[size];
        }
    };
}
