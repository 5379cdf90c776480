/*
 * Base activity whose navigation drawer moves between the top-level screens and whose header
 * offers sign-out and manual cloud sync. Subclasses call initDrawer in place of super.onCreate. It
 * runs AppActivity.onCreate, fills the header from preferences and subscription state, and
 * registers SyncReceiver for local "broadcastSync" intents, which onDestroy unregisters. Header
 * clicks check the network, show a progress dialog and call SyncAccountHelper.requestSync with
 * type 2 or 3. SyncReceiver dismisses the dialog and handles a successful type 2 as sign-out and
 * type 3 as a completed manual sync. The static FinanceApp.selectedNavId carries the chosen item
 * across the activities that replace one another.
 */
package com.dormevo.bloodpressure;

import android.accounts.Account;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import app.util.CommonUtils;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.AppUtils;
import app.chart.Navigator;
import db.CloudSession;
import db.LogoutCallback;
import dialog.ButtonShowListener;
import dialog.MessageDialog;
import progress.SyncProgressDialog;
import app.bloodpressure.remote.SyncAccountHelper;
import app.util.DateFormatter;
import app.util.ErrorReporter;
import app.util.LocaleHolder;
import app.util.NetworkUtils;

import com.google.android.material.navigation.NavigationView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base activity with a navigation drawer whose header offers sign-in and cloud sync.
 */
public class DrawerAppBaseActivity extends AppActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Created per activity in initDrawer; the sign-out path runs LogoutCallback on its executor.
     */
    public CloudSession cloudSession;

    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public NavigationView navigationView;
    public LinearLayout signInLayout;
    public LinearLayout cloudSyncLayout;

    public TextView syncDateView;

    public TextView cloudSyncView;

    /**
     * Registered in initDrawer and unregistered in onDestroy, so both must run for the same
     * activity.
     */
    public SyncReceiver syncReceiver;
    /**
     * Assigned before each requestSync so the receiver can dismiss it; stays null if this activity
     * made no request.
     */
    public SyncProgressDialog progressDialog;

    /**
     * Call instead of super.onCreate, with a layout that holds toolbar, drawer_layout and
     * nav_view. The super.onCreate here is AppActivity.onCreate, which must run first because the
     * header needs datePattern, timePattern and loginPrefs.
     */
    public void initDrawer(final Bundle savedInstanceState, int layoutId) {
        super.onCreate(savedInstanceState);

        setContentView(layoutId);

        toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        cloudSession = new CloudSession(this);

        drawerLayout =  findViewById(R.id.drawer_layout);
        navigationView =  findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Called after the listener is added so the toolbar icon matches the drawer's current open
        // or closed state.
        actionBarDrawerToggle.syncState();

        View headerLayout = navigationView.getHeaderView(0);
        TextView dateView = headerLayout.findViewById(R.id.tvDate);
        // datePattern is set in AppActivity.onCreate, which has already run above.
        String dateText = DateFormatter.reformatDate(CommonUtils.today(), datePattern) + " ";
        // today's day of week, or the unparsed date when it can't be parsed
        String dayOfWeek = CommonUtils.today();
        // today() is parsed as yyyy-MM-dd with Locale.US so the pattern parses whatever the device
        // locale is. The result is then reformatted as a short weekday name in
        // LocaleHolder.locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        if (dayOfWeek != null) {
            try {
                Date date = dateFormat.parse(dayOfWeek);
                // The holder is created when absent, before LocaleHolder.locale is read.
                if (LocaleHolder.instance == null) {
                    LocaleHolder.instance = new LocaleHolder();
                }
                dayOfWeek = new SimpleDateFormat("EEE", LocaleHolder.locale).format(date);
            } catch (ParseException e) {
                ErrorReporter.reportException(e);
            }
        } else {
            dayOfWeek = "";
        }
        dateView.setText(dateText + dayOfWeek);
        LinearLayout todayLayout = headerLayout.findViewById(R.id.llToday);
        todayLayout.setOnClickListener(this);

        signInLayout = headerLayout.findViewById(R.id.llSignIn);
        signInLayout.setOnClickListener(this);
        syncDateView = headerLayout.findViewById(R.id.tvSyncDate);
        cloudSyncView = headerLayout.findViewById(R.id.tvCloudSync);

        // With no stored login name, the header keeps the layout's default texts.
        String preLoginName = loginPrefs.prefs.getString("prefLoginName", "");
        if (!TextUtils.isEmpty(preLoginName)) {
            TextView signView = headerLayout.findViewById(R.id.tvSign);
            signView.setText(preLoginName);
            TextView emailView = headerLayout.findViewById(R.id.tvEmail);
            emailView.setText(loginPrefs.getLoginEmail());
        }

        String appVersion = getString(R.string.app_name) + " v2.10.1";
        MenuItem appVersionItem = navigationView.getMenu().findItem(R.id.navAppVersion);
        // The version label sits in the menu item's action view, not in the header.
        TextView verView = appVersionItem.getActionView().findViewById(R.id.tvAppVersion);
        verView.setText(appVersion);

        cloudSyncLayout = headerLayout.findViewById(R.id.llCloudSync);
        cloudSyncLayout.setOnClickListener(this);

        // Only subscribers see the synchronized label and the last sync time, formatted with the
        // date and time patterns joined by a space.
        if (FinanceApp.hasActiveSubscription()) {
            cloudSyncView.setText(R.string.lbSynchronized);
            long lastSyncTime = loginPrefs.getSyncTime();
            syncDateView.setText(DateFormatter.formatMillis(lastSyncTime, datePattern + " " + timePattern));
        }

        // Restores the highlight from the static id, because each navigation starts a new
        // activity.
        navigationView.setCheckedItem(FinanceApp.selectedNavId);

        // register for sync broadcasts
        IntentFilter intentFilter = new IntentFilter("broadcastSync");
        syncReceiver = new SyncReceiver();
        // Local broadcasts stay inside the app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, intentFilter);

    }

    @Override
    public void onDestroy() {
        // Paired with the registration in initDrawer.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Most items start their screen and finish this one, so only one drawer screen stays on
        // the back stack. The suggestion item opens an external view and keeps this activity.
        int id = menuItem.getItemId();
        if (id == R.id.navHome) {
            Navigator.openRecordList(this);
            finish();
        } else if (id == R.id.navigation_tag) {
            Intent intent = new Intent(this, TagListActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.navigation_calendar) {
            Intent intent = new Intent(this, CalendarActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_reminder) {
            Intent intent = new Intent(this, ReminderActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.navSetting) {
            Intent intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.navPurchase) {
            Intent intent = new Intent(this, PurchaseActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.navSuggestion) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://feedback.example/forums/blood-pressure"));
            startActivity(intent);
        } else if (id == R.id.navSupport) {
            Intent intent = new Intent(this, HelpActivity.class);
            startActivity(intent);
            finish();
        }

        // Set for every item, including the suggestion link. onBackPressed compares it with
        // navHome, so after any non-home choice Back returns to the record list.
        FinanceApp.selectedNavId = id;

        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public void onStop() {
        super.onStop();
        // Closing the drawer on stop means it is shut when the user comes back to this screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Example: on a chart screen selectedNavId holds a non-home id, so Back runs the
            // navHome branch, which opens the record list and finishes this activity. Only on the
            // home screen does Back finish directly.
            if (FinanceApp.selectedNavId != R.id.navHome) {
                MenuItem homeItem = navigationView.getMenu().findItem(R.id.navHome);
                onNavigationItemSelected(homeItem);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The two confirm dialogs differ only in text: logout_warning with a subscription,
        // exit_warning without one. Confirming shows progress and requests sync type 2 for the
        // login email.
        if (v == signInLayout) {
            if (NetworkUtils.isNetworkConnected(this)) {
                if (FinanceApp.hasActiveSubscription()) {
                    final MessageDialog dialog = new MessageDialog(this, R.string.logout_warning, true);
                    MessageDialog.ConfirmListener confirmListener = new MessageDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            progressDialog = SyncProgressDialog.show(DrawerAppBaseActivity.this, null, true, null);
                            SyncAccountHelper.requestSync(DrawerAppBaseActivity.this, 2, loginPrefs.getLoginEmail());
                        }
                    };
                    dialog.dialog.setOnShowListener(new ButtonShowListener(dialog, confirmListener));
                    dialog.dialog.show();
                } else {
                    final MessageDialog dialog = new MessageDialog(this, R.string.exit_warning, true);
                    MessageDialog.ConfirmListener confirmListener = new MessageDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            progressDialog = SyncProgressDialog.show(DrawerAppBaseActivity.this, null, true, null);
                            SyncAccountHelper.requestSync(DrawerAppBaseActivity.this, 2, loginPrefs.getLoginEmail());
                        }
                    };
                    dialog.dialog.setOnShowListener(new ButtonShowListener(dialog, confirmListener));
                    dialog.dialog.show();
                }
            } else {
                Toast toast = Toast.makeText(this, R.string.networkMsgChecking, Toast.LENGTH_LONG);
                toast.show();
            }
        } else if (v == cloudSyncLayout) {
            // Manual sync needs both a network and an active subscription; it requests type 3,
            // which SyncReceiver answers by refreshing the sync date.
            if (NetworkUtils.isNetworkConnected(this)) {
                if (FinanceApp.hasActiveSubscription()) {
                    progressDialog = SyncProgressDialog.show(DrawerAppBaseActivity.this, null, true, null);
                    SyncAccountHelper.requestSync(DrawerAppBaseActivity.this, 3, loginPrefs.getLoginEmail());
                } else {
                    Toast toast = Toast.makeText(this, R.string.msgBilIn, Toast.LENGTH_LONG);
                    toast.show();
                }
            } else {
                Toast toast = Toast.makeText(this, R.string.networkMsgChecking, Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    /**
     * Inner rather than static, so it can reach the activity's progress dialog, views and
     * preferences.
     */
    public class SyncReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The dialog is dismissed on every broadcast, whatever the outcome.
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
            int syncType = 0;
            String status = "";
            // Missing extras leave type 0 and status "", which land in the generic failure toast.
            // A null status does the same, since equals is called on the literal.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                syncType = bundle.getInt("syncType");
                status = bundle.getString("syncServerStatus");
            }
            // Status "1" means success; a "1" with a type other than 2 or 3 only dismisses the
            // dialog.
            if ("1".equals(status)) {
                if (syncType == 2) {
                    // Sign-out sequence: turn off syncing for the account on the provider
                    // authority, cancel pending and periodic syncs, and reset setup_complete. It
                    // then cancels alarms, blanks the login email, zeroes the sync and elapsed
                    // times, clears settings, and runs LogoutCallback in the background.
                    Account account = SyncAccountHelper.createSyncAccount(DrawerAppBaseActivity.this, loginPrefs.getLoginEmail());
                    ContentResolver.setIsSyncable(account, "com.dormevo.bloodpressure.provider", 0);
                    ContentResolver.cancelSync(account, "com.dormevo.bloodpressure.provider");
                    ContentResolver.removePeriodicSync(account, "com.dormevo.bloodpressure.provider", Bundle.EMPTY);

                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(DrawerAppBaseActivity.this);
                    // commit writes synchronously, so these values are stored before LoginActivity
                    // starts.
                    prefs.edit().putBoolean("setup_complete", false).commit();

                    CommonUtils.cancelAlarms(DrawerAppBaseActivity.this);

                    SharedPreferences.Editor editor = loginPrefs.prefs.edit();
                    editor.putString("prefLoginEmail", "");
                    editor.commit();

                    loginPrefs.setSyncTime(0);
                    loginPrefs.setElapsedTime(0);

                    // clear other data
                    SharedPreferences.Editor settingsEditor = settingsPrefs.prefs.edit();
                    settingsEditor.clear();
                    settingsEditor.commit();

                    cloudSession.executor.execute(new LogoutCallback(cloudSession));
                    AppUtils.logSelectContent("nav_drawer_content", "logout", "logout");

                    Intent loginIntent = new Intent();
                    loginIntent.setClass(DrawerAppBaseActivity.this, LoginActivity.class);
                    // CLEAR_TOP removes activities above an existing LoginActivity in the task,
                    // and this activity finishes as well.
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(loginIntent);
                    finish();
                } else if (syncType == 3) {
                    // Rereads the stored sync time and shows it with the same date-time pattern
                    // used in initDrawer.
                    syncDateView.setText(DateFormatter.formatMillis(loginPrefs.getSyncTime(), datePattern + " " + timePattern));
                    cloudSyncView.setText(R.string.lbSynchronized);
                    Toast toast = Toast.makeText(DrawerAppBaseActivity.this, R.string.mgs_sync_complete,
                            Toast.LENGTH_SHORT);
                    toast.show();
                    AppUtils.logSelectContent("nav_drawer_content", "manual sync", "manual sync");
                }
            } else if ("10".equals(status)) {
                Toast toast = Toast.makeText(DrawerAppBaseActivity.this, R.string.msgSyncFailRestartApp,
                        Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Toast toast = Toast.makeText(DrawerAppBaseActivity.this, R.string.mgs_sync_fail,
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }
}
