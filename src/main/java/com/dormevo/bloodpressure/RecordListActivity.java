/*
 * Shows the blood pressure records in a pager fragment and lets the user pick several of them in
 * an action mode to delete them, tag them or select a whole page. Picked records gather in
 * selectedRecords. addSelectedRecord retitles the mode, so it needs actionMode to be set, and
 * ending the mode clears the list and redraws the pager. onCreate also stores the running app
 * version, saves two preference rows after an update and counts launches toward a rating prompt.
 * onActivityResult handles a chosen file URI under request code 202 and forwards request code 14
 * to the pager.
 */
package com.dormevo.bloodpressure;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.util.CommonUtils;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dormevo.bloodpressure.bean.BloodPressure;
import com.dormevo.bloodpressure.bean.Preference;
import com.dormevo.sync.bean.Tag;
import database.AppDatabase;
import dialog.ActionDialog;
import dialog.ActionShowListener;
import dialog.ConfirmDialog;
import notify.ChangeNotifier;
import app.report.RecordListFragment;
import app.report.RecordPagerFragment;
import app.chart.AppRateDialog;
import app.chart.CrashFlagHandler;
import app.chart.MarketRateClickListener;
import app.chart.Navigator;
import app.chart.RatingChangeListener;
import app.chart.RemindLaterListener;
import dialog.TagSelectDialog;
import app.health.db.BloodPressureDataManager;
import app.health.db.DatabaseAccess;
import app.health.db.PreferenceSaveTask;
import app.health.db.TagUpdater;
import app.health.db.TagRepository;
import app.util.AppUtils;
import version.VersionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecordListActivity extends DrawerBottomAppBaseActivity {

    /**
     * Set in onCreate: either created fresh or looked up in the fragment manager after recreation.
     * Select all and onDestroyActionMode reach the current page through it.
     */
    public RecordPagerFragment pager;
    /**
     * Non-null only while multi-select is active. onDestroyActionMode resets it to null only when
     * the mode that is ending is this one.
     */
    public androidx.appcompat.view.ActionMode actionMode;

    /**
     * Records picked in the current action mode. Delete and tag act on this list, and it is
     * emptied when the mode ends.
     */
    public List<BloodPressure> selectedRecords;
    /**
     * Loaded once in onCreate. Its values feed the tag picker dialog.
     */
    public Map<String, Tag> tagMap;
    public BloodPressureDataManager recordController;

    /**
     * Adds one record and retitles the action mode with the plural count: a third pick formats the
     * rowSelect quantity string for 3 with 3. Needs actionMode to be non-null. A record added
     * twice is counted twice, since the list does not check for duplicates.
     */
    public void addSelectedRecord(BloodPressure record) {
        selectedRecords.add(record);
        actionMode.setTitle(String.format(resources.getQuantityString(R.plurals.rowSelect, selectedRecords.size()), selectedRecords.size()));
    }

    /**
     * Drives the multi-select action bar: it builds the bar's menu, dispatches its three actions
     * and tears the selection down when the mode ends.
     */
    public final class SelectionCallback implements androidx.appcompat.view.ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
            getMenuInflater().inflate(R.menu.record_long_multiple, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
            // Returning false tells the framework that the menu was not changed here.
            return false;
        }

        @Override
        public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
            // Every action needs at least one picked record. With none, a toast shows the zero
            // form of the rowSelect count and the mode stays open.
            if (selectedRecords.size() > 0) {
                if (item.getItemId() == R.id.menuDelete) {
                    ConfirmDialog dialog = new ConfirmDialog(RecordListActivity.this);
                    dialog.dialog.setTitle(R.string.warmDelete);
                    dialog.listener = new ConfirmDialog.OkListener() {
                        @Override
                        public void onOk() {
                            // Deletion only marks rows deleted. All uids share one update version,
                            // computed once, inside a single transaction. If delete throws,
                            // endTransaction still runs in finally without
                            // setTransactionSuccessful, so no row is marked.
                            AppDatabase database = recordController.database;
                            try {
                                database.db.beginTransaction();
                                long updateVersion = CommonUtils.getUpdateVersion(recordController.settings.getSyncTime(),
                                        recordController.settings.getElapsedTime());
                                for (BloodPressure record : selectedRecords) {
                                    recordController.dbHelper.delete("BLOOD_PRESSURE", record.getUid(), updateVersion);
                                }
                                database.db.setTransactionSuccessful();
                            } finally {
                                database.db.endTransaction();
                            }
                            // Listeners are notified only after the transaction has ended. A null
                            // notifier simply skips this step.
                            ChangeNotifier notifier = database.notifier;
                            if (notifier != null) {
                                notifier.notifyChanged();
                            }
                            // Finishing the mode runs onDestroyActionMode, which clears
                            // selectedRecords and refreshes the pages.
                            mode.finish();
                        }
                    };
                    dialog.dialog.show();
                } else if (item.getItemId() == R.id.menuSelectAll) {
                    // Select all covers only the page shown now, which is reached by asking the
                    // adapter for the item at the pager's current position.
                    RecordPagerFragment.RecordPagerAdapter pagerAdapter = pager.pagerAdapter;
                    ViewPager viewPager = pager.viewPager;
                    RecordListFragment currentFragment = (RecordListFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                    // Each record is flagged as picked so the list draws it selected. Then the
                    // activity's selection is replaced by a copy of this page's list, which drops
                    // picks made on other pages.
                    for (BloodPressure record : currentFragment.records) {
                        record.setPicked(true);
                    }
                    RecordListActivity activity = currentFragment.activity;
                    activity.selectedRecords = new ArrayList<>(currentFragment.records);
                    // A page of 12 records retitles the mode with the count 12.
                    activity.actionMode.setTitle(String.format(activity.resources.getQuantityString(R.plurals.rowSelect,
                            activity.selectedRecords.size()), activity.selectedRecords.size()));
                    // The adapter is refreshed last so the rows redraw with their new picked
                    // flags.
                    currentFragment.adapter.notifyDataSetChanged();
                } else if (item.getItemId() == R.id.menuTag) {
                    // The picker gets a snapshot list of the loaded tags.
                    ArrayList<Tag> list = new ArrayList<>(tagMap.values());
                    TagSelectDialog tagDialog = new TagSelectDialog(RecordListActivity.this, list, null, false);
                    tagDialog.listener = new ActionDialog.ResultListener() {
                        @Override
                        public void onResult(Object obj) {
                            // The dialog result is taken as the chosen tag string and applied to
                            // all picked records in one transaction before the mode closes.
                            String tag = (String) obj;
                            recordController.database.runInTransaction(new TagUpdater(recordController, selectedRecords, tag));
                            mode.finish();
                        }
                    };
                    tagDialog.dialog.setOnShowListener(new ActionShowListener(tagDialog));
                    tagDialog.dialog.show();
                }
            } else {
                int num = 0;
                String msg = String.format(resources.getQuantityString(R.plurals.rowSelect, num), num);
                Toast.makeText(RecordListActivity.this, msg, Toast.LENGTH_LONG).show();
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
            // The selection is cleared first so the pages redrawn below see it empty.
            selectedRecords.clear();
            // The identity check keeps an older mode that ends late from nulling out a newer one.
            if (mode == actionMode) {
                actionMode = null;
            }
            // Refreshing the pager adapter redraws the pages once the selection is gone.
            pager.pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        setTitle(R.string.menuRecord);

        // The stored last version decides the startup path. Empty means no version was ever saved;
        // a different value means the app was updated.
        VersionInfo versionInfo = new VersionInfo(this);
        if ("".equals(versionInfo.lastVersion)) {
            // Help opens only when prefInstallCount is 1, which is also the default when the key
            // is missing. The int is widened to long for the comparison.
            if (loginPrefs.sharedPreferences.getInt("prefInstallCount", 1) == 1L) {
                Navigator.openHelpDetail(this, 0, true);
            }
        } else if (!versionInfo.lastVersion.equals(versionInfo.currentVersion)) {
            PreferenceManager.getDefaultSharedPreferences(this);
            DatabaseAccess preferenceService = new DatabaseAccess(this);
            getResources();
            PreferenceManager.getDefaultSharedPreferences(this);
            // After an update, two preference rows are written, each keyed by account id plus
            // device id plus a suffix, and each in its own transaction.
            Preference appVersion = new Preference("String",
                    "" + loginPrefs.getAccountId() + loginPrefs.getDeviceId() + "com.dormevo.bloodpressure", "2.10.1");
            preferenceService.database.runInTransaction(new PreferenceSaveTask(preferenceService, appVersion));
            Preference databaseVersion = new Preference("Integer",
                    "" + loginPrefs.getAccountId() + loginPrefs.getDeviceId() + "databaseVersion", "1");
            preferenceService.database.runInTransaction(new PreferenceSaveTask(preferenceService, databaseVersion));
        }
        // The current version name and code are written on every start, so the next start compares
        // against this run.
        SharedPreferences.Editor versionEditor = versionInfo.prefs.edit();
        versionEditor.putString("PREFS_VERSION_KEY", versionInfo.currentVersion);
        versionEditor.putInt("PREFS_VERSION_CODE_KEY", versionInfo.versionCode);
        versionEditor.apply();

        bottomNavView.getMenu().findItem(R.id.navigation_record).setChecked(true);
        FragmentManager manager = getSupportFragmentManager();
        // A new pager is added only on a fresh start. After recreation the fragment manager has
        // already restored the old one, so it is looked up instead of adding a second.
        if (instance == null) {
            androidx.fragment.app.FragmentTransaction t = manager.beginTransaction();
            pager = new RecordPagerFragment();
            pager.setArguments(getIntent().getExtras());
            t.replace(R.id.container, pager);
            t.commit();
        } else {
            pager = (RecordPagerFragment) manager.findFragmentById(R.id.container);
        }
        // The action mode callbacks read these three fields.
        recordController = new BloodPressureDataManager(this);
        tagMap = new TagRepository(this).getTagMap();
        selectedRecords = new ArrayList<>();

        // Prompt for a rating once enough launches and days have passed
        AppRateDialog dialog = new AppRateDialog(this);
        dialog.daysUntilPrompt = 1L;
        dialog.launchesUntilPrompt = 3L;
        dialog.ignoreCrash = false;
        // The prompt logic runs unless the user chose never to see it again, or a crash was
        // flagged while ignoreCrash is false.
        if (!dialog.preferences.getBoolean("app_rate_dont_show_again", false)
                && (!dialog.preferences.getBoolean("app_rate_app_has_crashed", false) || dialog.ignoreCrash)) {
            if (!dialog.ignoreCrash) {
                // The crash-flag handler wraps the current default handler. The type check keeps
                // repeated starts from stacking one wrapper on another.
                Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                if (!(defaultHandler instanceof CrashFlagHandler)) {
                    Thread.setDefaultUncaughtExceptionHandler(new CrashFlagHandler(defaultHandler, this));
                }
            }
            SharedPreferences.Editor rateEditor = dialog.preferences.edit();
            // Each start that gets this far counts one launch, and the first such start records
            // its time. Example: first start at time T, third start at T plus two days gives a
            // count of 3 and a time past T plus one day, so the prompt shows.
            long launchCount = dialog.preferences.getLong("app_rate_launch_count", 0L) + 1L;
            rateEditor.putLong("app_rate_launch_count", launchCount);
            long firstLaunch = dialog.preferences.getLong("app_rate_date_firstlaunch", 0L);
            if (firstLaunch == 0L) {
                firstLaunch = System.currentTimeMillis();
                rateEditor.putLong("app_rate_date_firstlaunch", firstLaunch);
            }
            if (launchCount >= dialog.launchesUntilPrompt) {
                if (System.currentTimeMillis() >= dialog.daysUntilPrompt * DateUtils.DAY_IN_MILLIS + firstLaunch) {
                    // A stored rating of 4 or more shows a message that cannot be cancelled, with
                    // a positive button handled by MarketRateClickListener. Otherwise a
                    // star-rating layout is shown with a remind-later button.
                    if (dialog.preferences.getFloat("app_rate_five_star", 0.0F) >= 4.0F) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false)
                                .setMessage(R.string.appRateGooglePlayFiveStarMessage)
                                .setOnCancelListener(dialog);
                        builder.setPositiveButton(R.string.appRatePositive, new MarketRateClickListener(dialog));
                        builder.create().show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View view = LayoutInflater.from(this).inflate(R.layout.app_rate_stars, null);
                        ((TextView) view.findViewById(R.id.text_content))
                                .setText(getString(R.string.appRateFiveStarMessage));
                        ((RatingBar) view.findViewById(R.id.ratingBar))
                                .setOnRatingBarChangeListener(new RatingChangeListener(dialog));
                        builder.setNeutralButton(R.string.appRateNeutral, new RemindLaterListener(dialog));
                        builder.setView(view);
                        dialog.dialog = builder.create();
                        dialog.dialog.show();
                    }
                }
            }
            // The launch count and first-launch time are written synchronously, whether or not a
            // dialog was shown.
            rateEditor.commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result other than RESULT_OK is ignored.
        if (resultCode == RESULT_OK) {
            // For request code 202, the returned URI must have the extension csv, compared
            // exactly, and pass checkImportFile before the import screen opens. Any other
            // extension shows an error toast.
            if (requestCode == 202) {
                Uri uri = intent.getData();
                String ext = CommonUtils.getFileExtension(this, uri);
                if (ext.equals("csv")) {
                    boolean result = AppUtils.checkImportFile(this, uri);
                    if (result) {
                        Navigator.openRecordImport(this, uri);
                    }
                } else {
                    Toast.makeText(this, R.string.errorImportCSVFile, Toast.LENGTH_LONG).show();
                }

            } else if (requestCode == 14) {
                // Request code 14 is passed on to the pager fragment unchanged.
                pager.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }
}
