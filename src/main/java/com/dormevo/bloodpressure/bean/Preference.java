/*
 * Holds one setting as a text name, a text value and a text type. It also inherits the account,
 * uid and update version fields used for syncing, which toString prints as well.
 */
package com.dormevo.bloodpressure.bean;

import com.dormevo.sync.bean.SyncBean;

/**
 * Define Setting.
 */
public class Preference extends SyncBean {

    /**
     * key name.
     */
    private String keyName;

    /**
     * key value.
     */
    private String keyValue;

    /**
     * key type.
     */
    private String type;

    /**
     * Leaves all three strings null.
     */
    public Preference() {

    }

    /**
     * Takes type first, then name, then value, an order that differs from the field layout.
     * Swapped arguments still compile, because all three are strings.
     */
    public Preference(String type, String keyName, String keyValue) {
        this.keyName = keyName;
        this.keyValue = keyValue;
        this.type = type;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public String getType() {
        return type;
    }


    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Preference{" +
                "keyName='" + keyName + '\'' +
                ", keyValue='" + keyValue + '\'' +
                ", type='" + type + '\'' +
                ", accountId=" + accountId +
                ", uid='" + uid + '\'' +
                ", updateVersion=" + updateVersion +
                '}';
    }
}
