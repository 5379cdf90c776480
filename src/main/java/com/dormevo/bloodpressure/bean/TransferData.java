/*
 * Carries, for one tableName and accountEmail, batches of changed items of type T and lists of
 * String keys, split by field name into server-side and client-side groups, with a Long
 * lastSyncTime and tableVersion. It has no logic: a caller fills whichever lists apply through the
 * setters, and another part reads them back through the getters. Lists and the map are stored and
 * returned by reference, and any field not set stays null.
 */
package com.dormevo.bloodpressure.bean;

import java.util.List;
import java.util.Map;

/**
 * T is fixed per instance, so all four item lists in one object share one element type.
 */
public class TransferData<T> {

    private String accountEmail;
    private String tableName;

    /**
     * Boxed Long, so these are null when unset, and unboxing a null into a long, for example by
     * comparing it with a long, throws NullPointerException.
     */
    private Long lastSyncTime;
    private Long tableVersion;

    /**
     * The add and update lists carry whole items of type T, while the delete lists carry only
     * String values.
     */
    private List<T> addServerList;
    private List<T> updateServerList;
    private List<String> deleteServerList;
    /**
     * Maps a String to a Long alongside deleteServerList, and nothing here keeps its keys equal to
     * that list's entries.
     */
    private Map<String, Long> deleteServerMap;
    private List<String> recoverDeleteServerList;

    private List<T> addClientList;
    private List<T> updateClientList;
    private List<String> deleteClientList;

    /**
     * Two String lists whose names parallel the add and update lists; nothing links their order or
     * size to those lists.
     */
    private List<String> addUidList;
    private List<String> updateUidList;

    public String getAccountEmail() {
        return accountEmail;
    }

    public List<T> getAddClientList() {
        return addClientList;
    }

    public List<T> getAddServerList() {
        return addServerList;
    }

    public List<String> getAddUidList() {
        return addUidList;
    }

    public List<String> getDeleteClientList() {
        return deleteClientList;
    }

    public List<String> getDeleteServerList() {
        return deleteServerList;
    }

    public Map<String, Long> getDeleteServerMap() {
        return deleteServerMap;
    }

    public Long getLastSyncTime() {
        return lastSyncTime;
    }

    public List<String> getRecoverDeleteServerList() {
        return recoverDeleteServerList;
    }

    public String getTableName() {
        return tableName;
    }

    public Long getTableVersion() {
        return tableVersion;
    }

    public List<T> getUpdateClientList() {
        return updateClientList;
    }

    public List<T> getUpdateServerList() {
        return updateServerList;
    }

    public List<String> getUpdateUidList() {
        return updateUidList;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public void setAddClientList(List<T> addClientList) {
        this.addClientList = addClientList;
    }

    public void setAddServerList(List<T> addServerList) {
        this.addServerList = addServerList;
    }

    public void setAddUidList(List<String> addUidList) {
        this.addUidList = addUidList;
    }

    public void setDeleteClientList(List<String> deleteClientList) {
        this.deleteClientList = deleteClientList;
    }

    public void setDeleteServerList(List<String> deleteServerList) {
        this.deleteServerList = deleteServerList;
    }

    public void setDeleteServerMap(Map<String, Long> deleteServerMap) {
        this.deleteServerMap = deleteServerMap;
    }

    public void setLastSyncTime(Long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setRecoverDeleteServerList(List<String> recoverDeleteServerList) {
        this.recoverDeleteServerList = recoverDeleteServerList;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTableVersion(Long tableVersion) {
        this.tableVersion = tableVersion;
    }

    public void setUpdateClientList(List<T> updateClientList) {
        this.updateClientList = updateClientList;
    }

    public void setUpdateServerList(List<T> updateServerList) {
        this.updateServerList = updateServerList;
    }

    public void setUpdateUidList(List<String> updateUidList) {
        this.updateUidList = updateUidList;
    }

    @Override
    public String toString() {
        // Lists and the map print through their own toString, so T's toString decides how items
        // look, and null fields print as null.
        return "TransferData{" +
                "accountEmail='" + accountEmail + '\'' +
                ", tableName='" + tableName + '\'' +
                ", lastSyncTime=" + lastSyncTime +
                ", tableVersion=" + tableVersion +
                ", addServerList=" + addServerList +
                ", updateServerList=" + updateServerList +
                ", deleteServerList=" + deleteServerList +
                ", deleteServerMap=" + deleteServerMap +
                ", recoverDeleteServerList=" + recoverDeleteServerList +
                ", addClientList=" + addClientList +
                ", updateClientList=" + updateClientList +
                ", deleteClientList=" + deleteClientList +
                ", addUidList=" + addUidList +
                ", updateUidList=" + updateUidList +
                '}';
    }
}
