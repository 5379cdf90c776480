/*
 * Starts the app by loading remote configuration, then either asks the user to update or sends
 * them on to login or the record list. onCreate applies config settings, stores the local
 * "latest_app_version" default, then fetches stored values if they have expired and activates
 * them. The completion listener compares the activated value with the installed version string.
 * When no newer version is found, or the fetch fails, checkLoginAndSync picks between the login
 * screen and, for a stored account, billing setup plus either a background re-login after a
 * version change or a sync request and the record list.
 */
package com.dormevo.bloodpressure;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.bloodpressure.remote.SyncAccountHelper;
import app.chart.Navigator;
import app.login.MarketRedirectListener;
import app.login.SplashExitListener;
import app.login.SplashLoginTask;
import app.login.SplashPurchaseTask;
import app.util.ErrorReporter;
import app.util.AppUtils;

import billing.BillingManager;

import com.dormevo.sync.bean.Account;
import com.android.billingclient.api.Purchase;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsCallable;
import com.google.firebase.remoteconfig.VoidResultContinuation;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.FetchIfExpiredContinuation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import version.VersionInfo;

import task.ActivityBackgroundTask;
import task.BackgroundTask;

/**
 * App splash screen.
 */
public class SplashActivity extends AppActivity {

    public static final int REQUEST_CODE = 0;

    /**
     * Created only in the logged-in branch of checkLoginAndSync, so it stays null whenever the
     * login screen is opened instead; onDestroy checks for that.
     */
    public BillingManager billingHelper;

    public FirebaseRemoteConfig remoteConfig;
    /**
     * Keys map to local default values, which are converted to strings before they are stored in
     * the defaults cache.
     */
    public HashMap<String, Object> remoteDefaults;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FirebaseUser currentUser = FirebaseAuth.getInstance().currentUser;


        // initial firebase remote config and version control
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        // checkNotDeleted runs first so the component lookup is never made on a deleted
        // FirebaseApp.
        remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // The settings come from a builder on which nothing is set.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder, null);

        // The settings are applied on the remote config executor; the returned task is not
        // awaited, so the later steps do not wait for it.
        Tasks.call(remoteConfig.executor, new SetConfigSettingsCallable(remoteConfig, settings));

        remoteDefaults = new HashMap<>();
        // When nothing has been fetched, getString falls back to this default, which equals
        // currentV in the listener, so no update dialog appears.
        remoteDefaults.put("latest_app_version", "2.10.1");

        // defaults are stored as strings
        Map<String, String> stringDefaults = new HashMap<>();
        for (Map.Entry<String, Object> entry : remoteDefaults.entrySet()) {
            Object value = entry.getValue();
            // byte[] values become text through the platform default charset; every other value is
            // stored through toString.
            if (value instanceof byte[]) {
                stringDefaults.put(entry.getKey(), new String((byte[]) value));
            } else {
                stringDefaults.put(entry.getKey(), value.toString());
            }
        }

        ConfigContainer defaultsContainer = null;
        try {
            // The strings go into a JSONObject marked with the defaults fetch time, with an empty
            // array and an empty object for the remaining parts.
            defaultsContainer = new ConfigContainer(new JSONObject(stringDefaults), ConfigContainer.DEFAULTS_FETCH_TIME, new JSONArray(), new JSONObject());
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        // If the JSON step failed, defaultsContainer is still null and nothing is written to the
        // defaults cache.
        if (defaultsContainer != null) {
            remoteConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(VoidResultContinuation.INSTANCE);
        }

        // fetch the remote values and activate them
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        // Uses the stored minimum fetch interval, or
        // ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS when none has been saved.
        long minimumFetchInterval = fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);

        // The chain reads the cached fetched configs, fetches again only when they are older than
        // the interval, drops the fetch result, then activates; binding the listener to this
        // activity means it is not delivered after the activity stops.
        fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new FetchIfExpiredContinuation(fetchHandler, minimumFetchInterval))
                .onSuccessTask(VoidResultContinuation.INSTANCE)
                .onSuccessTask(remoteConfig.executor, new ActivateContinuation(remoteConfig, 0))
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // An unsuccessful task, for example a failed network fetch, skips the version
                // check and goes straight to checkLoginAndSync, so startup is not blocked.
                if (task.isSuccessful()) {
                    boolean updated = task.getResult().booleanValue();


                    String currentV = "2.10.1";
                    remoteConfig.getString("latest_app_version");
                    String remoteV = remoteConfig.getString("latest_app_version");


                    // Both versions pass through padVersionParts before a string compareTo; only a
                    // strictly greater remote value shows the dialog, so equal versions continue
                    // to login.
                    if (AppUtils.padVersionParts(remoteV).compareTo(AppUtils.padVersionParts(currentV)) > 0) {
                        String msg = String.format(
                                getString(R.string.updateVersionMsg), currentV, remoteV);

                        // The dialog cannot be cancelled, so it closes only through its buttons:
                        // confirm goes to MarketRedirectListener and cancel to SplashExitListener.
                        AlertDialog dialog = new AlertDialog.Builder(SplashActivity.this)
                                .setIcon(R.drawable.splash_icon)
                                .setTitle(R.string.lastSyncTime)
                                .setMessage(msg)
                                .setPositiveButton(R.string.btnConfirm, new MarketRedirectListener(SplashActivity.this))
                                .setNegativeButton(R.string.btnCancel, new SplashExitListener(SplashActivity.this))
                                .setCancelable(false)
                                .show();
                    } else {


                        // check login
                        checkLoginAndSync();

                    }

                } else {
                    // check login
                    checkLoginAndSync();

                }
            }
        });


    }


    public final void checkLoginAndSync() {

        // check login
        Account account = loginPrefs.getAccount();
        account.toString();

        // An empty email or an id of 0 counts as not logged in, and the login screen is then
        // started with FLAG_ACTIVITY_CLEAR_TOP.
        if (TextUtils.isEmpty(account.getEmail()) || account.getId() == 0) {

            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else {
            // Records the login email as the last message given to ErrorReporter.
            ErrorReporter.setLastMessage("Login email:" + account.getEmail());

            // PurchaseCallback receives the billing manager's results; only purchase updates lead
            // to any work.
            billingHelper = new BillingManager(this, new PurchaseCallback(),
                    "YOUR_BASE64_ENCODED_PUBLIC_KEY");

            VersionInfo versionInfo = new VersionInfo(this);

            // When the version stored at the last start differs from the installed one, the account
            // logs in again in the background; otherwise a sync is requested and the list opens.
            if (!versionInfo.lastVersion.equals(versionInfo.currentVersion)) {
                // SplashLoginTask runs for this account on the thread pool through
                // ActivityBackgroundTask, with no parameters passed.
                ActivityBackgroundTask loginTask = new ActivityBackgroundTask(new SplashLoginTask(SplashActivity.this, account), this);
                loginTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) null);

            } else {

                // Requests a sync for the stored email, then opens the record list and finishes
                // the splash screen so it is removed from the back stack.
                SyncAccountHelper.requestSync(this, 0, account.getEmail());

                Navigator.openRecordList(this);
                finish();
            }

        }
    }

    /**
     * Only onPurchasesUpdated does anything; billing results and setup completion are ignored.
     */
    private class PurchaseCallback implements BillingManager.BillingCallback {

        @Override
        public void onBillingResult(String productId, com.android.billingclient.api.BillingResult result) {


        }


        @Override
        public void onPurchasesUpdated(List<Purchase> purchaseList) {

            // Each purchase list update starts a new SplashPurchaseTask on the parallel thread
            // pool, so updates that arrive close together can run at the same time.
            new ActivityBackgroundTask(new SplashPurchaseTask(SplashActivity.this, purchaseList), SplashActivity.this)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) null);

        }

        @Override
        public void onSetupFinished() {

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // billingHelper is null when the login screen was opened, or when the config callback
        // never reached checkLoginAndSync.
        if (billingHelper != null) {
            billingHelper.destroy();
        }
    }

}
