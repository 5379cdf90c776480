/*
 * Runs a two-phase table sync with the server when the Android sync framework calls onPerformSync.
 * syncTables reads each table's local version, then sends those versions with the last sync time
 * to learn which tables and uids changed on the server. For each listed table, getRequestData
 * builds a request from local deletes, conflict lists and rows newer than the last sync.
 * synchronise posts the request, and the reply is applied to the database. The server time becomes
 * the new sync time only when every table succeeds, and other devices are then notified. The
 * resulting status string is broadcast locally when the sync carried a nonzero syncType.
 */
package app.bloodpressure.remote;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;

import app.chart.BillingSync;

import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.bean.Photo;
import com.dormevo.bloodpressure.bean.Preference;
import com.dormevo.bloodpressure.bean.TransferData;
import com.dormevo.bloodpressure.bean.TransferVersion;
import com.google.gson.Gson;

import dao.BloodPressureDao;
import dao.PhotoDb;
import dao.PreferenceDao;
import dao.ReminderDao;
import dao.TagDbHelper;

import database.DbManager;
import database.SyncUpdateTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import login.LoginPreferences;

import app.util.AppUtils;

import app.util.ErrorReporter;
import app.util.HttpClient;
import app.util.NetworkUtils;

/**
 * Sync adapter that exchanges table changes with the sync server.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {

    //object for transferring data.
    public final TransferTypeResolver dataService;
    /**
     * Shared with each SyncUpdateTask that applies server replies; syncTables also stores the
     * table version map it reads here on this object.
     */
    public final DbManager localDb;

    public final Context context;

    /**
     * Source of the login email, account and device ids, and the stored server sync time that
     * getNewData uses as its lower bound.
     */
    public final LoginPreferences prefs;


    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        this.context = context;
        this.localDb = new DbManager(context);

        this.dataService = new TransferTypeResolver();
        this.prefs = new LoginPreferences(context);

        // Every construction of the adapter resets the prefChanged flag to false.
        SharedPreferences.Editor prefsEditor = prefs.sharedPreferences.edit();
        prefsEditor.putBoolean("prefChanged", false);
        prefsEditor.commit();
    }

    /**
     * Sync all tables that need to be synced.
     */
    public final String syncTables() {
        TransferVersion transferVersion = new TransferVersion();
        transferVersion.setAccountEmail(prefs.getLoginEmail());

        // read the local version of every table
        Map<String, Long> tableVersionMap = new LinkedHashMap<>();
        // Ordered by tableName, and the LinkedHashMap keeps that order in the request; an empty
        // TABLE_VERSION leaves the map empty.
        Cursor versionCursor = localDb.tableVersionDb.db
                .query(false, "TABLE_VERSION", new String[]{"tableName", "updateVersion"}, null, null, null, null,
                        "tableName", null);
        if (versionCursor.moveToFirst()) {
            do {
                tableVersionMap.put(versionCursor.getString(0), versionCursor.getLong(1));
            } while (versionCursor.moveToNext());
        }
        versionCursor.close();
        // The same map object goes both to localDb and into the request, so both see identical
        // versions for this run.
        localDb.tableVersionMap = tableVersionMap;
        transferVersion.setTableVersionMap(tableVersionMap);
        transferVersion.setLastSyncTime(prefs.getSyncTime());

        // ask the server which tables and records have changed
        Map<String, Object> serviceResult = new HashMap<>();
        try {
            Gson gson = new Gson();
            Map<String, Object> params = new HashMap<>();
            params.put("transferVersion", transferVersion);
            String json = gson.toJson(params);
            String res = dataService.httpClient
                    .post(HttpClient.SERVER_URL + "syncDataV2Service/fetchUpdateRecordVersion.action",
                            json);
            // A reply containing tableList is a TransferVersion. Anything else, such as an error
            // code, becomes the status. If the post throws, the map stays empty, serviceStatus is
            // null, the table loop is skipped and null is returned.
            if (AppUtils.containsJsonValue(res, "tableList")) {
                serviceResult.put("serviceData", gson.fromJson(res, TransferVersion.class));
                serviceResult.put("serviceStatus", "1");
            } else {
                serviceResult.put("serviceStatus", res);
            }
        } catch (Exception e) {
            ErrorReporter.reportException(e);
        }
        String serviceStatus = (String) serviceResult.get("serviceStatus");

        if ("1".equals(serviceStatus)) {
            TransferVersion transferVersionFromServer = (TransferVersion) serviceResult
                    .get("serviceData");
            List<String> needSyncList = transferVersionFromServer
                    .getTableList();
            Map<String, Map<String, Long>> updateVersionMap = transferVersionFromServer
                    .getUpdateVersionMap();
            Map<String, Map<String, Long>> delVersionMap = transferVersionFromServer
                    .getDeleteVersionMap();
            // The server's time is sent with every table request but is saved locally only after
            // all tables succeed.
            long serverTime = transferVersionFromServer.getLastSyncTime();
            boolean updateSuccess = true;
            boolean isUpdateData = false;
            for (String tableName : needSyncList) {
                //get server update version.
                Map<String, Long> serverUpdateMap = updateVersionMap
                        .get(tableName);
                //get server delete version.
                Map<String, Long> serverDelMap = delVersionMap.get(tableName);

                // local table version before this table is synced
                long oldTablesVersion = tableVersionMap.get(tableName);

                //get request transfer data.
                TransferData<Serializable> postData = getRequestData(tableVersionMap, tableName, serverDelMap, serverUpdateMap, serverTime);

                //send sync data to server and handle sync data.
                serviceResult = synchronise(postData);
                // A failed table stops the loop, and tables already applied stay applied. The sync
                // time is not advanced, so the next run again collects local rows changed since
                // the old sync time.
                serviceStatus = (String) serviceResult
                        .get("serviceStatus");

                if ("1".equals(serviceStatus)) {

                    TransferData<Serializable> needHandleData = (TransferData<Serializable>) serviceResult
                            .get("serviceData");

                    //update local databases.
                    SyncUpdateTask syncUpdateTask = new SyncUpdateTask(localDb, needHandleData);
                    // The server's changes for this one table are applied through runInTransaction
                    // before the next table is requested.
                    localDb.database.runInTransaction(syncUpdateTask);

                    //check is update server version or not.
                    if (oldTablesVersion == needHandleData.getTableVersion().longValue()) {
                        // When the version in the reply equals the local version read before
                        // syncing, the run will notify other devices. For example, local 5 and
                        // reply 5 sets the flag, while local 5 and reply 6 does not.
                        isUpdateData = true;
                    }
                } else {
                    updateSuccess = false;
                    break;
                }
            }

            if (updateSuccess) {
                // set server last sync time to client.
                prefs.setSyncTime(serverTime);

                //set last sync time.
                long currentTime = SystemClock.elapsedRealtime();
                // elapsedRealtime counts from device boot, not wall-clock time, so this stored
                // value is only comparable within the same boot.
                prefs.setElapsedTime(currentTime);

                if (isUpdateData) {
                    //notify the other devices.
                    notifyDevices(prefs.getAccountId(), prefs.getDeviceId());
                }
            }
        }


        // Returns "1" on full or partial success of the version fetch, the server's own text on a
        // rejected fetch, or null when the fetch threw.
        return serviceStatus;
    }

    /**
     * create send data.
     *
     * @param tableVersionMap  client's table version map.
     * @param tableName        table name.
     * @param serverDelMap     serverDeleteVersion map.
     * @param serverUpdateMap  serverUpdateVersion map.
     * @param serverLastSyncTime server's last sync time.
     * @return the data to send to the server.
     */
    private TransferData<Serializable> getRequestData(Map<String, Long> tableVersionMap, String tableName, Map<String, Long> serverDelMap, Map<String, Long> serverUpdateMap, long serverLastSyncTime) {

        // The request carries the table's local version and the server time, plus lists telling
        // the server what to send, restore or delete.
        TransferData<Serializable> postData = new TransferData<>();
        //set account email
        postData.setAccountEmail(prefs.getLoginEmail());
        //set tableName
        postData.setTableName(tableName);
        //set tableVersion
        long localTableVersion = tableVersionMap.get(tableName);
        postData.setTableVersion(localTableVersion);

        postData.setLastSyncTime(serverLastSyncTime);
        //get uid and version list in delete table.
        Map<String, Long> deleteServerMap = new LinkedHashMap<>();
        // Local deletion records for this table, keyed by uid and holding the version at which
        // each row was deleted.
        Cursor cursor = localDb.deleteVersionDb.db
                .query(false, "TABLE_DELETE_VERSION", new String[]{"uid", "updateVersion"},
                        "tableName=?", new String[]{tableName}, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                deleteServerMap.put(cursor.getString(0), cursor.getLong(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        //get recovery uid
        List<String> recoverDeleteClientUidList = new ArrayList<>();

        //get different uid list in delete table
        List<String> addClientUidList = new ArrayList<>();
        //get uid update
        List<String> updateClientUidList = new ArrayList<>();
        //get uid from delete client uid.
        List<String> deleteClientUidList = new ArrayList<>();
        // compare deleteVersion and updateVersion
        if (!serverDelMap.isEmpty()) {
            // For each uid the server deleted, the local row's newest update version decides the
            // outcome. Suppose the server deleted a row at 7. A local row at 9 asks the server to
            // restore it, and a local row at 7 or lower is deleted locally. With no local row,
            // nothing happens.
            List<String> serverNeedCompareDelUidList = new ArrayList<>();
            serverNeedCompareDelUidList.addAll(serverDelMap.keySet());
            Map<String, Long> clientUpdateMap = localDb.getMaxUpdateVersion(tableName, serverNeedCompareDelUidList);
            for (String uid : serverNeedCompareDelUidList) {

                Long serverDelVersion = serverDelMap.get(uid);
                Long clientUpdateVersion = clientUpdateMap.get(uid);

                // The query supplies no version for this uid, so there is nothing locally to keep
                // or delete.
                if (clientUpdateVersion == null) {
                    continue;
                } else if (clientUpdateVersion > serverDelVersion) {
                    recoverDeleteClientUidList.add(uid);
                } else {
                    deleteClientUidList.add(uid);
                }
            }
        }
        // compare server updateVersion and client delete and update.
        if (!serverUpdateMap.isEmpty()) {
            // For each uid the server updated, a missing local row is fetched as new unless it was
            // deleted locally at an equal or later version. A local row is refreshed only if the
            // server version is strictly newer.
            List<String> serverNeedCompareUpdateUidList = new ArrayList<>();
            serverNeedCompareUpdateUidList.addAll(serverUpdateMap.keySet());
            Map<String, Long> clientUpdateMap = localDb.getMaxUpdateVersion(tableName, serverNeedCompareUpdateUidList);
            for (String uid : serverNeedCompareUpdateUidList) {
                Long serverUpdateVersion = serverUpdateMap.get(uid);
                Long clientUpdateVersion = clientUpdateMap.get(uid);
                if (clientUpdateVersion == null) {
                    Long clientDeleteVersion = deleteServerMap.get(uid);
                    // With server version 12, a local delete at 10 re-adds the row; a local delete
                    // at 12 keeps it deleted, since equal versions do not count as newer.
                    if (clientDeleteVersion == null || serverUpdateVersion > clientDeleteVersion) {
                        addClientUidList.add(uid);
                    }
                } else if (serverUpdateVersion > clientUpdateVersion) {
                    updateClientUidList.add(uid);
                }

            }
        }
        List updateServerList = new ArrayList<>();
        // Local rows are selected with the stored sync time from prefs, not with the server time
        // passed in.
        updateServerList.addAll(getNewData(tableName, prefs.getSyncTime()));
        postData.setUpdateServerList(updateServerList);
        postData.setDeleteServerMap(deleteServerMap);
        postData.setRecoverDeleteServerList(recoverDeleteClientUidList);
        postData.setAddUidList(addClientUidList);
        postData.setUpdateUidList(updateClientUidList);
        postData.setDeleteClientList(deleteClientUidList);

        return postData;
    }

    /**
     * get the most update version table data.
     *
     * @param tableName table name.
     * @param lastSyncTime last sync time stored in the preferences.
     * @return list of most update data entity, or null for an unknown table.
     * The subtype of a particular list depends on the table.
     */
    private List<?> getNewData(String tableName, long lastSyncTime) {
        // Each known table is queried for rows whose updateVersion exceeds lastSyncTime.
        // lastSyncTime is a long, so concatenating it into the selection yields a plain numeric
        // comparison.
        List<Object> list;
        switch (tableName) {
            case "PREFERENCE": {
                list = new ArrayList<>();
                Cursor cursor = localDb.preferenceDb.db
                        .query(false, "PREFERENCE", PreferenceDao.COLUMNS, "updateVersion>" + lastSyncTime, null, null,
                                null, null, null);
                if (cursor.moveToFirst()) {
                    do {
                        Preference preference = new Preference();
                        // These indexes must follow the order of PreferenceDao.COLUMNS.
                        preference.setKeyName(cursor.getString(0));
                        preference.setKeyValue(cursor.getString(1));
                        preference.setType(cursor.getString(2));
                        preference.setUpdateVersion(cursor.getLong(3));
                        preference.setAccountId(cursor.getInt(4));
                        preference.setUid(cursor.getString(5));
                        list.add(preference);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                break;
            }
            case "TAG": {
                TagDbHelper tagDb = localDb.tagDb;
                list = new ArrayList<>();
                Cursor cursor = tagDb.db
                        .query(false, "TAG", TagDbHelper.COLUMNS, "updateVersion>" + lastSyncTime, null, null, null,
                                null, null);
                if (cursor.moveToFirst()) {
                    do {
                        // TAG, REMINDER and BLOOD_PRESSURE rows are built by their DAO's
                        // fromCursor, so column order is handled there.
                        list.add(tagDb.fromCursor(cursor));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                break;
            }
            case "PHOTO": {
                list = new ArrayList<>();
                Cursor cursor = localDb.photoDb.db
                        .query(false, "PHOTO", PhotoDb.COLUMNS, "updateVersion>" + lastSyncTime, null, null, null,
                                null, null);
                if (cursor.moveToFirst()) {
                    do {
                        Photo photo = new Photo();
                        // These positions must match PhotoDb.COLUMNS, which has to hold type,
                        // image, updateVersion, accountId and uid at indexes 0 to 4.
                        photo.setType(cursor.getInt(0));
                        photo.setImage(cursor.getBlob(1));
                        photo.setUpdateVersion(cursor.getLong(2));
                        photo.setAccountId(cursor.getInt(3));
                        photo.setUid(cursor.getString(4));
                        list.add(photo);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                break;
            }
            case "REMINDER": {
                ReminderDao reminderDb = localDb.reminderDb;
                list = new ArrayList<>();
                Cursor cursor = reminderDb.db
                        .query(false, "REMINDER", ReminderDao.COLUMNS, "updateVersion>" + lastSyncTime, null, null,
                                null, null, null);
                if (cursor.moveToFirst()) {
                    do {
                        list.add(reminderDb.fromCursor(cursor));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                break;
            }
            case "BLOOD_PRESSURE": {
                BloodPressureDao bloodPressureDb = localDb.bloodPressureDb;
                list = new ArrayList<>();
                Cursor cursor = bloodPressureDb.db
                        .query(false, "BLOOD_PRESSURE", BloodPressureDao.COLUMNS, "updateVersion>" + lastSyncTime,
                                null, null, null, null, null);
                if (cursor.moveToFirst()) {
                    do {
                        list.add(bloodPressureDb.fromCursor(cursor));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                break;
            }
            // A table name outside these five gives null rather than an empty list.
            default:
                list = null;
                break;
        }
        return list;
    }

    /**
     * synchronize send data to server
     *
     * @param postData send data
     * @return Return data
     */
    private Map<String, Object> synchronise(TransferData<Serializable> postData) {
        Map<String, Object> serviceResult = new HashMap<>();
        try {
            Gson gson = new Gson();
            Map<String, Object> params = new HashMap<>();
            params.put("transferData", postData);
            String json = gson.toJson(params);
            // The table name is kept so the reply can be parsed with that table's record type.
            String tableName = postData.getTableName();
            String res = dataService.httpClient
                    .post(HttpClient.SERVER_URL + "syncDataV2Service/synchronise.action", json);
            // A reply containing tableName is parsed with the generic TransferData type for the
            // table, so the records come back as that table's bean. An exception leaves the map
            // empty, and syncTables treats the resulting null status as a failure.
            if (AppUtils.containsJsonValue(res, "tableName")) {
                serviceResult.put("serviceData", gson.fromJson(res, dataService.typeForTable(tableName)));
                serviceResult.put("serviceStatus", "1");
            } else {
                serviceResult.put("serviceStatus", res);
            }
        } catch (Exception e) {
            ErrorReporter.reportException(e);
        }
        return serviceResult;
    }

    /**
     * Perform a sync for this account.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        if (NetworkUtils.isInternetReachable(context)) {
            // Bundle.getInt returns 0 when the key is absent. Periodic syncs registered with an
            // empty bundle therefore read 0, while requestSync sets the caller's type.
            int syncType = extras.getInt("syncType");
            String serviceResult = syncTables();
            //on status "10", log in again and retry once.
            if ("10".equals(serviceResult)) {
                // The retry's status replaces the first one; if the re-login fails, "10" is what
                // gets broadcast.
                if (BillingSync.reloginAccount(prefs.getAccount())) {
                    serviceResult = syncTables();
                }
            }

            if (syncType != 0) {
                Intent intent = new Intent("broadcastSync");
                // The status is added to the incoming extras, and all of them, including syncType,
                // are forwarded in the local broadcast.
                extras.putString("syncServerStatus", serviceResult);
                intent.putExtras(extras);
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        } else if (extras.getInt("syncType") != 0) {
            // Offline: the waiting screen is told, with the network message as a failed status.
            extras.putString("syncServerStatus", context.getString(R.string.networkMsgChecking));
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent("broadcastSync").putExtras(extras));
        }
    }

    /**
     * Send message the other devices.
     *
     * @param accountId device account id
     * @param clientId  device client id.
     */
    private void notifyDevices(long accountId, long clientId) {
        // Sends the account and device ids as JSON. Failures are only reported, so a failed
        // notification never changes the status syncTables returns.
        Map<String, Object> serviceResult = new HashMap<>();
        try {
            Gson gson = new Gson();
            Map<String, Object> params = new HashMap<>();
            params.put("accountId", accountId);
            params.put("deviceId", clientId);
            String json = gson.toJson(params);
            serviceResult.put("serviceStatus", dataService.httpClient
                    .post(HttpClient.SERVER_URL + "syncDataV2Service/sendMessage.action", json));
        } catch (Exception e) {
            ErrorReporter.reportException(e);
        }
    }

}
