/*
 * Logs an account in from the login screen on a background thread and then acts on the outcome on
 * the UI thread. doInBackground sends the account to the login service. On status "1" it stores
 * the returned identity in loginPrefs. When the install count is not 1, it also clears settings,
 * queues a table wipe, downloads every table and queues each one for saving. onPostExecute reads
 * the success and syncedAccount fields that doInBackground set, so it must run only after
 * doInBackground has finished. With both set, it seeds first-install defaults if needed, saves two
 * preference records, requests a sync and opens the record list.
 */
package app.login;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import app.bloodpressure.remote.TransferTypeResolver;
import app.bloodpressure.remote.SyncAccountHelper;
import app.chart.Navigator;
import app.chart.PreferenceChangeNotifier;
import app.health.db.DatabaseAccess;
import app.health.db.PreferenceSaveTask;
import app.health.db.ReminderStore;
import app.health.db.ClearTablesTask;
import app.health.db.SaveTransferDataTask;
import app.health.db.TagRepository;
import app.health.db.TransferDataStore;
import app.util.CommonUtils;
import app.util.ErrorReporter;
import app.util.HttpClient;
import app.util.PeriodUtils;
import app.solver.ColorHelper;
import com.dormevo.bloodpressure.LoginActivity;
import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.bean.Preference;
import com.dormevo.bloodpressure.bean.Reminder;
import com.dormevo.bloodpressure.bean.TransferData;
import com.dormevo.bloodpressure.bean.TransferVersion;
import com.dormevo.sync.bean.Account;
import com.dormevo.sync.bean.Device;
import com.dormevo.sync.bean.Tag;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import database.AppDatabase;
import dao.BaseDao;
import database.DatabaseManager;
import notify.ChangeNotifier;
import prefs.RegionSettings;
import login.LoginPreferences;
import task.BackgroundTask;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class AccountLoginTask implements BackgroundTask {

    /**
     * The credentials sent to the server; doInBackground adds the app version and the device to it
     * before the request.
     */
    public final Account account;
    public final LoginActivity activity;
    /**
     * Created in doInBackground; the table-wipe task and the per-table save tasks are all
     * submitted to its executor.
     */
    public TransferDataStore syncHelper;
    /**
     * Set only when the login status is "1"; when success is true and this is null, the server
     * rejected the login.
     */
    public Account syncedAccount;
    public boolean success;

    /**
     * success starts false, so a request that returns no status ends in the sync-failure toast.
     */
    public AccountLoginTask(LoginActivity activity, Account account) {
        this.activity = activity;
        this.account = account;
        success = false;
    }

    @Override
    public void onPostExecute() {
        if (success) {
            if (syncedAccount == null) {
                activity.loadingDialog.dismiss();
                View rootView = activity.findViewById(R.id.main_layout);
                Snackbar.make(rootView,
                        rootView.getResources().getText(R.string.msg_login_fail), Snackbar.LENGTH_SHORT
                ).show();

            } else {

                PreferenceChangeNotifier preferenceSync = new PreferenceChangeNotifier(activity);

                // An install count of 1 marks the first install for this account; only then are
                // default settings, reminders and tags created locally, because repeat installs
                // got the server's data in doInBackground.
                if (syncedAccount.getInstallCount() == 1) {
                    // apply the default values of the settings screen once
                    androidx.preference.PreferenceManager.setDefaultValues(activity, R.xml.preference_setting, false);
                    // Region defaults chosen by CommonUtils for this activity supply the units,
                    // date and time format, and first day of the week.
                    RegionSettings regionSettings = CommonUtils.getRegionDefaults(activity);
                    // Each commit() writes synchronously, so these values are stored before the
                    // preferenceSync.notifyChanged calls at the end of this block.
                    activity.settingsPrefs.prefs.edit().putString(
                            "prefUnitHeight", regionSettings.heightUnit).commit();
                    activity.settingsPrefs.prefs.edit().putString(
                            "prefUnitWeight", regionSettings.weightUnit).commit();
                    activity.settingsPrefs.prefs.edit().putString(
                            "prefUnitGlucose", regionSettings.glucoseUnit).commit();
                    activity.settingsPrefs.prefs.edit().putString(
                            "prefUnitTemperature", regionSettings.temperatureUnit).commit();
                    activity.settingsPrefs.prefs.edit().putString(
                            "prefDateFormat", regionSettings.dateFormat).commit();
                    activity.settingsPrefs.prefs.edit().putBoolean(
                            "prefTimeFormat", regionSettings.timeFormat).commit();
                    // The first day of the week is stored as text, so a value of 2 is saved as
                    // "2".
                    activity.settingsPrefs.prefs.edit().putString(
                            "prefFirstDayOfWeek", "" + regionSettings.firstDayOfWeek).commit();

                    // Opens the shared database for the seeding below; the matching close comes
                    // after both inserts.
                    DatabaseManager.getInstance().open();
                    activity.getResources();
                    PreferenceManager.getDefaultSharedPreferences(activity);
                    PreferenceManager.getDefaultSharedPreferences(activity);
                    AppDatabase appDatabase = new AppDatabase();
                    // Builds a BaseDao over the database only when this AppDatabase has none yet.
                    if (appDatabase.dao == null) {
                        appDatabase.dao = new BaseDao(appDatabase.getDatabase());
                    }
                    new LoginPreferences(activity);
                    activity.getResources();
                    PreferenceManager.getDefaultSharedPreferences(activity);
                    Resources resources = activity.getResources();

                    // default reminders, all disabled
                    ReminderStore reminderStore = new ReminderStore(activity);
                    // Week "1,2,3,4,5,6,7" repeats every day; the report reminder uses only "2",
                    // one day a week.
                    List<Reminder> reminders = new ArrayList<>();
                    Reminder measureReminder = new Reminder();
                    measureReminder.setTimeValue("17:30");
                    measureReminder.setTitle(resources.getString(R.string.reminderMeasureBloodPressure));
                    measureReminder.setHasRepeat(true);
                    measureReminder.setEnable(false);
                    measureReminder.setWeek("1,2,3,4,5,6,7");
                    reminders.add(measureReminder);
                    Reminder medicineReminder = new Reminder();
                    medicineReminder.setTimeValue("08:00");
                    medicineReminder.setTitle(resources.getString(R.string.reminderTakeMedicine));
                    medicineReminder.setHasRepeat(true);
                    medicineReminder.setEnable(false);
                    medicineReminder.setWeek("1,2,3,4,5,6,7");
                    reminders.add(medicineReminder);
                    Reminder reportReminder = new Reminder();
                    reportReminder.setTimeValue("10:00");
                    reportReminder.setTitle(resources.getString(R.string.reminderShareReport));
                    reportReminder.setHasRepeat(true);
                    reportReminder.setEnable(false);
                    reportReminder.setWeek("2");
                    reminders.add(reportReminder);
                    AppDatabase reminderDatabase = reminderStore.database;
                    try {
                        // All three inserts share one transaction; if any throws, the finally
                        // block ends the transaction without setTransactionSuccessful, so none of
                        // them is kept.
                        reminderDatabase.db.beginTransaction();
                        // One update version, derived from the stored sync time and elapsed time,
                        // is stamped on every row in this batch.
                        long version = CommonUtils.getUpdateVersion(reminderStore.settings.getSyncTime(),
                                reminderStore.settings.getElapsedTime());
                        for (Reminder item : reminders) {
                            item.setAccountId(reminderStore.settings.getAccountId());
                            item.setUpdateVersion(version);
                            reminderStore.reminderDao.insert(item);
                        }
                        reminderDatabase.db.setTransactionSuccessful();
                    } finally {
                        reminderDatabase.db.endTransaction();
                    }
                    ChangeNotifier reminderNotifier = reminderDatabase.notifier;
                    // Observers are told only after the transaction has ended, and only when a
                    // notifier is attached.
                    if (reminderNotifier != null) {
                        reminderNotifier.notifyChanged();
                    }

                    // default tags
                    TagRepository tagRepository = new TagRepository(activity);
                    // Thirteen default tags, each with its own colour resource, are inserted the
                    // same way as the reminders.
                    List<Tag> tags = new ArrayList<>();
                    Tag beforeMeals = new Tag();
                    beforeMeals.setName(resources.getString(R.string.tagBeforeMeals));
                    beforeMeals.setColor(ColorHelper.getColor(activity, R.color.color11));
                    tags.add(beforeMeals);
                    Tag afterMeals = new Tag();
                    afterMeals.setName(resources.getString(R.string.tagAfterMeals));
                    afterMeals.setColor(ColorHelper.getColor(activity, R.color.color12));
                    tags.add(afterMeals);
                    Tag bedtime = new Tag();
                    bedtime.setName(resources.getString(R.string.tagBedtime));
                    bedtime.setColor(ColorHelper.getColor(activity, R.color.color14));
                    tags.add(bedtime);
                    Tag wokeUp = new Tag();
                    wokeUp.setName(resources.getString(R.string.tagWokeUp));
                    wokeUp.setColor(ColorHelper.getColor(activity, R.color.color15));
                    tags.add(wokeUp);
                    Tag confusion = new Tag();
                    confusion.setName(resources.getString(R.string.tagConfusion));
                    confusion.setColor(ColorHelper.getColor(activity, R.color.color2));
                    tags.add(confusion);
                    Tag headache = new Tag();
                    headache.setName(resources.getString(R.string.tagHeadache));
                    headache.setColor(ColorHelper.getColor(activity, R.color.color3));
                    tags.add(headache);
                    Tag beforeMedicine = new Tag();
                    beforeMedicine.setName(resources.getString(R.string.tagBeforeMedicine));
                    beforeMedicine.setColor(ColorHelper.getColor(activity, R.color.color4));
                    tags.add(beforeMedicine);
                    Tag afterMedicine = new Tag();
                    afterMedicine.setName(resources.getString(R.string.tagAfterMedicine));
                    afterMedicine.setColor(ColorHelper.getColor(activity, R.color.color5));
                    tags.add(afterMedicine);
                    Tag beforeExercise = new Tag();
                    beforeExercise.setName(resources.getString(R.string.tagBeforeExercise));
                    beforeExercise.setColor(ColorHelper.getColor(activity, R.color.color16));
                    tags.add(beforeExercise);
                    Tag afterExercise = new Tag();
                    afterExercise.setName(resources.getString(R.string.tagAfterExercise));
                    afterExercise.setColor(ColorHelper.getColor(activity, R.color.color17));
                    tags.add(afterExercise);
                    Tag walking = new Tag();
                    walking.setName(resources.getString(R.string.tagWalking));
                    walking.setColor(ColorHelper.getColor(activity, R.color.color18));
                    tags.add(walking);
                    Tag goodMood = new Tag();
                    goodMood.setName(resources.getString(R.string.tagGoodMood));
                    goodMood.setColor(ColorHelper.getColor(activity, R.color.color19));
                    tags.add(goodMood);
                    Tag other = new Tag();
                    other.setName(resources.getString(R.string.tagOther));
                    other.setColor(ColorHelper.getColor(activity, R.color.color20));
                    tags.add(other);
                    AppDatabase tagDatabase = tagRepository.database;
                    try {
                        tagDatabase.db.beginTransaction();
                        long version = CommonUtils.getUpdateVersion(tagRepository.settings.getSyncTime(),
                                tagRepository.settings.getElapsedTime());
                        for (Tag item : tags) {
                            item.setAccountId(tagRepository.settings.getAccountId());
                            item.setUpdateVersion(version);
                            tagRepository.dao.insert(item);
                        }
                        tagDatabase.db.setTransactionSuccessful();
                    } finally {
                        tagDatabase.db.endTransaction();
                    }
                    ChangeNotifier tagNotifier = tagDatabase.notifier;
                    if (tagNotifier != null) {
                        tagNotifier.notifyChanged();
                    }
                    // The database is closed before the preferences are handed to PreferenceChangeNotifier,
                    // which does not need it open here.
                    DatabaseManager.getInstance().close();

                    // The listeners are called only after the commits above, so each key they
                    // receive already holds its region value.
                    preferenceSync.notifyChanged("prefUnitHeight");
                    preferenceSync.notifyChanged("prefUnitWeight");
                    preferenceSync.notifyChanged("prefUnitGlucose");
                    preferenceSync.notifyChanged("prefUnitTemperature");
                    preferenceSync.notifyChanged("prefDateFormat");
                    preferenceSync.notifyChanged("prefTimeFormat");
                    preferenceSync.notifyChanged("prefFirstDayOfWeek");
                }

                // The empty-string prefix makes the ids concatenate as text rather than add. For
                // example, account 12 and device 3 give "123com.dormevo.bloodpressure", not 15.
                Preference appPreference = new Preference("String",
                        "" + activity.loginPrefs.getAccountId() + activity.loginPrefs.getDeviceId()
                                + "com.dormevo.bloodpressure", "2.10.1");
                // Both records below go through the same dataAccess executor; keys combine account
                // id, device id and a suffix, so each account and device pair has its own rows.
                DatabaseAccess appDataAccess = preferenceSync.dataAccess;
                appDataAccess.executor.execute(new PreferenceSaveTask(appDataAccess, appPreference));
                // With account 12 and device 3 this key is "123databaseVersion", of type "Integer"
                // with value "1".
                Preference versionPreference = new Preference("Integer",
                        "" + activity.loginPrefs.getAccountId() + activity.loginPrefs.getDeviceId()
                                + "databaseVersion", "1");
                DatabaseAccess versionDataAccess = preferenceSync.dataAccess;
                versionDataAccess.executor.execute(new PreferenceSaveTask(versionDataAccess, versionPreference));

                // A sync is requested for the signed-in email before the record list opens;
                // finishing the login screen keeps it out of the back stack.
                SyncAccountHelper.requestSync(activity, 0, syncedAccount.getEmail());
                Navigator.openRecordList(activity);
                activity.finish();
            }
        } else {
            // Reached when the server gave no login status, or when the account's data could not
            // be downloaded on a repeat install.
            activity.loadingDialog.dismiss();
            Toast.makeText(activity, R.string.mgs_sync_fail,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Performs network calls and database work, so it must not run on the UI thread. success
     * becomes true after status "1" and then either a first install or a completed download, or
     * after any other status the server gives (a rejected login, with no syncedAccount).
     */
    @Override
    public void doInBackground() {

        // The app version and the device description travel with the login request.
        account.setAppVersion(PeriodUtils.getAppVersionName(activity));
        account.setDevice(activity.loginPrefs.getDevice());
        // Records the email as the last message for error reports from this point on.
        ErrorReporter.setLastMessage("Login email:" + account.getEmail());

        syncHelper = new TransferDataStore(activity);

        // The response map carries "serviceStatus", and on success "serviceData" holding the
        // server's Account.
        HashMap<String, Object> response = (HashMap<String, Object>) activity.accountService.login(account);
        String responseStatus = (String) response.get("serviceStatus");

        // Any other status the server gives is a rejected login: success without syncedAccount.
        // No status at all (the request failed) leaves both unchanged.
        if ("1".equals(responseStatus)) {
            syncedAccount = (Account) response.get("serviceData");
            // First install: only the identity and install count are stored, and nothing is
            // downloaded.
            if (syncedAccount.getInstallCount() == 1) {
                Device device = syncedAccount.getDevice();
                activity.loginPrefs.setLoginName(syncedAccount.getUserName());
                activity.loginPrefs.setLoginEmail(syncedAccount.getEmail());
                activity.loginPrefs.setAccountId(syncedAccount.getId());
                activity.loginPrefs.setDeviceId(device.getId());
                // commit writes synchronously, so the install count is stored before onPostExecute
                // runs.
                activity.loginPrefs.prefs.edit().putInt("prefInstallCount", syncedAccount.getInstallCount()).commit();
                success = true;
            } else {
                // On a repeat install, local settings are cleared and emptying the local tables is
                // queued before any downloaded table is queued for saving.
                activity.settingsPrefs.prefs.edit().clear().commit();
                syncHelper.executor.execute(new ClearTablesTask(syncHelper));

                // download the account's data from the server
                TransferTypeResolver syncService = activity.syncService;
                // Stays empty if the request or the parsing throws; its status is then null, so
                // success stays false.
                HashMap<String, Object> downloadResult = new HashMap<>();
                try {
                    String json = syncService.httpClient
                            .get(HttpClient.SERVER_URL + "syncDataV2Service/downloadData.action");
                    // A reply without "tableList" is kept as the status text itself, which is
                    // never "1", so success stays false.
                    if (AppUtils.containsJsonValue(json, "tableList")) {
                        Gson gson = new Gson();
                        TransferVersion version = gson.fromJson(json, TransferVersion.class);
                        ArrayList<TransferData> transferList = new ArrayList<>();
                        version.setTransferDataList(transferList);
                        List<String> tableList = version.getTableList();
                        Map transferDataMap = version.getTransferDataMap();
                        // Each table's JSON string is parsed into the type typeForTable gives for
                        // that name, and results are added in tableList order.
                        for (int i = 0; i < tableList.size(); i++) {
                            String tableName = tableList.get(i);
                            transferList.add(gson.fromJson((String) transferDataMap.get(tableName),
                                    syncService.typeForTable(tableName)));
                        }
                        downloadResult.put("serviceData", version);
                        downloadResult.put("serviceStatus", "1");
                    } else {
                        downloadResult.put("serviceStatus", json);
                    }
                } catch (Exception e) {
                    ErrorReporter.reportException(e);
                }

                if ("1".equals(downloadResult.get("serviceStatus"))) {
                    TransferVersion tv = (TransferVersion) downloadResult.get("serviceData");
                    List<TransferData> tdList = tv.getTransferDataList();
                    for (int i = 0; i < tdList.size(); i++) {
                        TransferData td = tdList.get(i);
                        // One save task per table is submitted after the ClearTablesTask already
                        // on the same executor.
                        syncHelper.executor.execute(new SaveTransferDataTask(syncHelper, td));
                    }
                    // The server's last sync time is paired with the current elapsedRealtime;
                    // getUpdateVersion later reads this pair.
                    activity.loginPrefs.setSyncTime(tv.getLastSyncTime());
                    activity.loginPrefs.setElapsedTime(SystemClock.elapsedRealtime());
                    Device device = syncedAccount.getDevice();
                    activity.loginPrefs.setLoginName(syncedAccount.getUserName());
                    activity.loginPrefs.setLoginEmail(syncedAccount.getEmail());
                    activity.loginPrefs.setAccountId(syncedAccount.getId());
                    activity.loginPrefs.setDeviceId(device.getId());
                    activity.loginPrefs.prefs.edit().putInt("prefInstallCount", syncedAccount.getInstallCount()).commit();
                    // The database opened here is closed before success is set.
                    SQLiteDatabase db = DatabaseManager.getInstance().open();

                    activity.getResources();
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                    PreferenceManager.getDefaultSharedPreferences(activity);
                    AppDatabase appDatabase = new AppDatabase();
                    if (appDatabase.dao == null) {
                        appDatabase.dao = new BaseDao(appDatabase.getDatabase());
                    }
                    new LoginPreferences(activity);
                    activity.getResources();
                    PreferenceManager.getDefaultSharedPreferences(activity);
                    activity.getResources();
                    CommonUtils.getUpdateVersion(defaultSharedPreferences.getLong("prefSyncTime", 0L),
                            defaultSharedPreferences.getLong("prefElapsedTime", 0L));

                    // Reads the stored databaseVersion row inside a transaction; the cursor is
                    // closed before the transaction ends.
                    db.beginTransaction();
                    Cursor c = db.rawQuery(
                            "select keyValue from PREFERENCE where keyName='databaseVersion'", null);
                    if (c.moveToFirst()) {
                        c.getInt(0);
                    }
                    c.close();
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    DatabaseManager.getInstance().close();
                    success = true;
                }
            }
        } else if (responseStatus != null) {
            // A non-null status other than "1" is a rejected login: success is true while
            // syncedAccount stays null.
            success = true;
        }
    }
}
