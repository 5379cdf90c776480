/*
 * Groups sync values for several tables under one accountEmail: table names, per-table Long
 * versions, nested per-table maps of String keys to Long values, a String-to-String map and a list
 * of TransferData. All of it is set and read through plain accessors with no checks or copying.
 */
package com.dormevo.bloodpressure.bean;

import java.util.List;
import java.util.Map;

public class TransferVersion {

    private String accountEmail;
    /**
     * A primitive long, unlike the Long in TransferData, so it reads 0 when never set and can't be
     * null.
     */
    private long lastSyncTime;
    private List<String> tableList;
    private Map<String, Long> tableVersionMap;
    /**
     * The outer key is a String and the inner value a String-to-Long map; a missing outer key
     * gives null from get, not an empty map.
     */
    private Map<String, Map<String, Long>> updateVersionMap;
    private Map<String, Map<String, Long>> deleteVersionMap;

    private Map<String, String> transferDataMap;
    /**
     * Holds TransferData without a type argument, so the item type of each element isn't checked
     * here, and elements with different T can share the list.
     */
    private List<TransferData> transferDataList;

    public String getAccountEmail() {
        return accountEmail;
    }

    public Map<String, Map<String, Long>> getDeleteVersionMap() {
        return deleteVersionMap;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public List<String> getTableList() {
        return tableList;
    }

    public Map<String, Long> getTableVersionMap() {
        return tableVersionMap;
    }

    public List<TransferData> getTransferDataList() {
        return transferDataList;
    }

    public Map<String, String> getTransferDataMap() {
        return transferDataMap;
    }

    public Map<String, Map<String, Long>> getUpdateVersionMap() {
        return updateVersionMap;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public void setDeleteVersionMap(Map<String, Map<String, Long>> deleteVersionMap) {
        this.deleteVersionMap = deleteVersionMap;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setTableList(List<String> tableList) {
        this.tableList = tableList;
    }

    public void setTableVersionMap(Map<String, Long> tableVersionMap) {
        this.tableVersionMap = tableVersionMap;
    }

    public void setTransferDataList(List<TransferData> transferDataList) {
        this.transferDataList = transferDataList;
    }

    public void setTransferDataMap(Map<String, String> transferDataMap) {
        this.transferDataMap = transferDataMap;
    }

    public void setUpdateVersionMap(Map<String, Map<String, Long>> updateVersionMap) {
        this.updateVersionMap = updateVersionMap;
    }

    @Override
    public String toString() {
        // Leaves out transferDataMap and transferDataList, so their contents never appear in this
        // output.
        return "TransferVersion{" +
                "accountEmail='" + accountEmail + '\'' +
                ", lastSyncTime=" + lastSyncTime +
                ", tableList=" + tableList +
                ", tableVersionMap=" + tableVersionMap +
                ", updateVersionMap=" + updateVersionMap +
                ", deleteVersionMap=" + deleteVersionMap +
                '}';
    }
}
