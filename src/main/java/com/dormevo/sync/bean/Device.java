package com.dormevo.sync.bean;

/**
 * Plain holder for one device record. Numeric fields start at 0 and strings at null until set.
 */
public class Device {

    private long accountId;
    private long id;
    private String androidId;
    private String model;
    private int androidVersion;


    /**
     * @return the accountId
     */
    public long getAccountId() {
        return accountId;
    }


    /**
     * @return the androidId
     */
    public String getAndroidId() {
        return androidId;
    }


    /**
     * @return the androidVersion
     */
    public int getAndroidVersion() {
        return androidVersion;
    }


    /**
     * @return the id
     */
    public long getId() {
        return id;
    }


    /**
     * @return the model
     */
    public String getModel() {
        return model;
    }


    /**
     * @param accountId the accountId to set
     */
    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }


    /**
     * @param androidId the androidId to set
     */
    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }


    /**
     * @param androidVersion the androidVersion to set
     */
    public void setAndroidVersion(int androidVersion) {
        this.androidVersion = androidVersion;
    }


    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }


    /**
     * @param model the model to set
     */
    public void setModel(String model) {
        this.model = model;
    }


    @Override
    public String toString() {
        // String fields are quoted and numbers are not. A null androidId prints as
        // androidId='null'.
        return "Device{" +
                "accountId=" + accountId +
                ", id=" + id +
                ", androidId='" + androidId + '\'' +
                ", model='" + model + '\'' +
                ", androidVersion=" + androidVersion +
                '}';
    }
}
