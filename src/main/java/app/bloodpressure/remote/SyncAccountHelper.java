package app.bloodpressure.remote;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class SyncAccountHelper {

    /**
     * Create the account for the sync adapter and set up its sync options if needed
     *
     * @param context The application context
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static Account createSyncAccount(Context context, String accountName) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // Setup runs when the account is newly added or when this flag is unset. A run interrupted
        // before the flag is saved is therefore repeated. The periodic sync interval is 8 * 60 *
        // 60 = 28800 seconds.
        boolean setupComplete = settings.getBoolean("setup_complete", false);

        // Create the account type and default account
        Account newAccountObj = new Account(accountName, "com.dormevo.bloodpressure.provider.account");

        // Get an instance of the Android account manager
        AccountManager accountManager =
                (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);

        // Set up syncing for a newly added account, or when setup has not completed yet
        if (accountManager.addAccountExplicitly(newAccountObj, null, null) || !setupComplete) {
            // Inform the system that this account supports sync
            ContentResolver.setIsSyncable(newAccountObj, "com.dormevo.bloodpressure.provider", 1);
            // Inform the system that this account is eligible for auto sync when the network is up
            ContentResolver.setSyncAutomatically(newAccountObj, "com.dormevo.bloodpressure.provider", true);
            // Recommend a schedule for automatic synchronization. The system may modify this based
            // on other scheduled syncs and network utilization.
            ContentResolver
                    .addPeriodicSync(newAccountObj, "com.dormevo.bloodpressure.provider", Bundle.EMPTY, 8 * 60 * 60);

            // save setup flag
            settings.edit().putBoolean("setup_complete", true).commit();
        }
        // Returned even when setup is skipped. Name and type alone identify the existing account.
        return newAccountObj;
    }

    /**
     * Initiate a manual sync
     */
    public static void requestSync(Context context, int type, String accountName) {
        // Each manual request passes through createSyncAccount, so the account and its sync
        // settings exist first.
        Account account = createSyncAccount(context, accountName);

        // onPerformSync reads "syncType" back, and a nonzero value makes it broadcast the result.
        Bundle extras = new Bundle();
        // set the sync type
        extras.putInt("syncType", type);
        // Force a manual sync
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        // Force the sync to start immediately
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);

        // manually initiate sync
        ContentResolver.requestSync(account, "com.dormevo.bloodpressure.provider", extras);
    }
}
