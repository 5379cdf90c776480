/*
 * Mutable data holder for one account: user name, email, login time, id, app version, a nested
 * Device, server auth code, sku, install count and a list of GooglePurchase records. Each field
 * has a plain getter and setter with no checks, and toString prints the fields for logging.
 */
package com.dormevo.sync.bean;

import java.util.List;

public class Account {

    private String userName;
    private String email;
    private long loginTime;
    /**
     * A long id that stays 0 until setId is called.
     */
    private long id;
    private String appVersion;
    /**
     * Stays null until set; toString prints it through Device.toString.
     */
    private Device device;
    private String serverAuthCode;
    private String sku;
    /**
     * An int count that stays 0 until set; nothing here stops it from going negative.
     */
    private int installCount;
    /**
     * Held by reference: the getter returns the same list the setter stored, so edits made through
     * either side show in both. It stays null until set.
     */
    private List<GooglePurchase> googlePurchaseList;

    public String getAppVersion() {
        return appVersion;
    }

    public Device getDevice() {
        return device;
    }

    public String getEmail() {
        return email;
    }

    public List<GooglePurchase> getGooglePurchaseList() {
        return googlePurchaseList;
    }

    public long getId() {
        return id;
    }

    public int getInstallCount() {
        return installCount;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public String getSku() {
        return sku;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGooglePurchaseList(List<GooglePurchase> googlePurchaseList) {
        this.googlePurchaseList = googlePurchaseList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInstallCount(int installCount) {
        this.installCount = installCount;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setServerAuthCode(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Every field except id appears in the output. appVersion, sku and serverAuthCode print
        // without quotes, and a null field prints as null.
        return "Account{" +
                ", userName='" + userName + '\'' +
                ", email='" + email + '\'' +
                ", loginTime=" + loginTime +
                ", appVersion=" + appVersion +
                ", sku=" + sku +
                ", device=" + device +
                ", serverAuthCode=" + serverAuthCode +
                ", googlePurchaseList=" + googlePurchaseList +
                ", installCount=" + installCount +
                '}';
    }

}
