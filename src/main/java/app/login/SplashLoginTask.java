/*
 * Describes the device by its Android ID, model and SDK level, then logs the account in. On status
 * "1" it writes the returned name, email, account id and device id to the default shared
 * preferences. loggedAccount carries the result to onPostExecute, which either requests a sync and
 * opens the record list or shows a login-failure toast. In both cases it then closes the splash
 * screen.
 */
package app.login;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Toast;

import app.bloodpressure.remote.AccountService;
import app.bloodpressure.remote.SyncAccountHelper;
import app.chart.Navigator;
import app.health.db.DatabaseAccess;
import app.util.CommonUtils;
import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.SplashActivity;
import com.dormevo.sync.bean.Account;
import com.dormevo.sync.bean.Device;
import database.DatabaseManager;
import login.LoginPreferences;
import task.BackgroundTask;

import java.util.HashMap;

/**
 * Logs the account in from the splash screen in the background.
 */
@SuppressWarnings("unchecked")
public class SplashLoginTask implements BackgroundTask {

    public final SplashActivity activity;
    /**
     * Null for any status other than "1", including a response with no status at all.
     */
    public Account loggedAccount;
    public final Account account;

    public SplashLoginTask(SplashActivity activity, Account account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onPostExecute() {
        if (loggedAccount != null) {
            SyncAccountHelper.requestSync(activity, 0, loggedAccount.getEmail());
            Navigator.openRecordList(activity);
        } else {
            Toast.makeText(activity, R.string.msg_login_fail,
                    Toast.LENGTH_LONG).show();
        }
        // Runs after either branch, so the splash screen never stays open after a login attempt.
        activity.finish();
    }

    @Override
    public void doInBackground() {
        AccountService accountService = new AccountService();
        activity.getResources();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);

        Device device = new Device();
        String androidId;
        // If reading ANDROID_ID throws, the device is sent with a null Android ID instead of
        // aborting the login.
        try {
            androidId = Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            androidId = null;
        }
        device.setAndroidId(androidId);
        device.setModel(Build.MODEL);
        device.setAndroidVersion(Build.VERSION.SDK_INT);
        account.setDevice(device);

        HashMap<String, Object> accountRs = (HashMap<String, Object>) accountService.login(account);
        String result = (String) accountRs.get("serviceStatus");
        Account resultAccount;
        if ("1".equals(result)) {
            resultAccount = (Account) accountRs.get("serviceData");
            Device newDevice = resultAccount.getDevice();
            // Each commit writes synchronously, so all four values are stored before onPostExecute
            // runs.
            defaultSharedPreferences.edit().putString("prefLoginName", resultAccount.getUserName()).commit();
            defaultSharedPreferences.edit().putString("prefLoginEmail", resultAccount.getEmail()).commit();
            defaultSharedPreferences.edit().putLong("prefAccountId", resultAccount.getId()).commit();
            defaultSharedPreferences.edit().putLong("prefDeviceId", newDevice.getId()).commit();
        } else {
            resultAccount = null;
        }
        loggedAccount = resultAccount;

        if (resultAccount != null) {
            // Runs only after a successful login: opens the database, reads the databaseVersion
            // row inside a transaction, then closes it.
            SQLiteDatabase db = DatabaseManager.getInstance().open();
            LoginPreferences loginPrefs = new LoginPreferences(activity);
            PreferenceManager.getDefaultSharedPreferences(activity);
            new DatabaseAccess(activity);
            new LoginPreferences(activity);
            activity.getResources();
            CommonUtils.getUpdateVersion(loginPrefs.getSyncTime(), loginPrefs.getElapsedTime());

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
        }
    }
}
