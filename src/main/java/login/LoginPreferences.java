/*
 * Keeps the signed-in account's identity and its sync bookkeeping in the default SharedPreferences
 * inherited from BasePreferences. Each setter writes one key with a synchronous commit, and each
 * getter falls back to "" or 0 when its key was never written. The sync time and elapsed time are
 * written and read as a pair. getAccount puts together an Account from the stored name, email and
 * id, plus a Device built from the platform. This gives a caller everything it needs to send the
 * account to the server.
 */
package login;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.dormevo.sync.bean.Account;
import com.dormevo.sync.bean.Device;

import prefs.BasePreferences;

/**
 * The signed-in account and its sync state. prefSyncTime is the server time of the last sync and
 * prefElapsedTime the elapsedRealtime at that moment; CommonUtils.getUpdateVersion turns the pair into an updateVersion.
 */
public class LoginPreferences extends BasePreferences {

    public LoginPreferences(Context context) {
        super(context);
    }

    public String getLoginEmail() {
        return prefs.getString("prefLoginEmail", "");
    }

    public void setLoginEmail(String email) {
        prefs.edit().putString("prefLoginEmail", email).commit();
    }

    public void setLoginName(String name) {
        prefs.edit().putString("prefLoginName", name).commit();
    }

    public long getAccountId() {
        return prefs.getLong("prefAccountId", 0L);
    }

    public void setAccountId(long id) {
        prefs.edit().putLong("prefAccountId", id).commit();
    }

    /**
     * Stays 0 until a login stores the device id from the server's reply.
     */
    public long getDeviceId() {
        return prefs.getLong("prefDeviceId", 0L);
    }

    public void setDeviceId(long id) {
        prefs.edit().putLong("prefDeviceId", id).commit();
    }

    public long getSyncTime() {
        return prefs.getLong("prefSyncTime", 0L);
    }

    public void setSyncTime(long time) {
        prefs.edit().putLong("prefSyncTime", time).commit();
    }

    public long getElapsedTime() {
        return prefs.getLong("prefElapsedTime", 0L);
    }

    public void setElapsedTime(long time) {
        prefs.edit().putLong("prefElapsedTime", time).commit();
    }

    /**
     * Stored under prefPurchaseSku, which ErrorReporter attaches to crash reports.
     */
    public void setActiveSubscriptionId(String productId) {
        prefs.edit().putString("prefPurchaseSku", productId).commit();
    }

    /**
     * Read from the platform on every call: the secure ANDROID_ID, the model and the SDK level.
     * None of it is kept in the preferences.
     */
    public Device getDevice() {
        Device device = new Device();
        device.setAndroidId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        device.setModel(Build.MODEL);
        device.setAndroidVersion(Build.VERSION.SDK_INT);
        return device;
    }

    public Account getAccount() {
        Account account = new Account();
        // The name has no getter of its own, so it is read here straight from prefLoginName with
        // the same "" default.
        account.setUserName(prefs.getString("prefLoginName", ""));
        account.setEmail(getLoginEmail());
        account.setId(getAccountId());
        account.setDevice(getDevice());
        return account;
    }
}
