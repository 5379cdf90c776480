/*
 * Builds the settings screen from a preference XML resource and handles it in two ways: clicks
 * that open choice dialogs or other screens, and value changes stored in shared preferences. The
 * calls must come in fragment lifecycle order. onAttach stores the host SettingActivity, then
 * onCreatePreferences finds each preference and builds the ringtone, snooze and theme tables using
 * that activity. onActivityCreated creates the helper readers and registers the change listener,
 * and onResume fills every summary from stored values. A dialog choice is written with commit,
 * shown as the summary and reported to PreferenceChangeNotifier; alarm sound, snooze and vibration
 * changes also replace the alarm channel id.
 */
package app.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import billing.BillingManager;
import app.chart.PreferenceChangeNotifier;
import app.chart.Navigator;
import app.chart.PreferenceReader;
import login.LoginPreferences;
import app.util.CommonUtils;
import app.util.DateFormatter;
import app.dialog.FloatDialogOnShowListener;
import app.dialog.FloatLineDialog;
import app.dialog.IntDialogOnShowListener;
import app.dialog.IntLineDialog;
import app.settings.HealthPreferences;
import app.util.AppUtils;
import com.dormevo.bloodpressure.CategoryBloodPressureActivity;
import com.dormevo.bloodpressure.CategoryWeightActivity;
import com.dormevo.bloodpressure.HelpActivity;
import com.dormevo.bloodpressure.ProfileActivity;
import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.SettingActivity;
import com.android.billingclient.api.Purchase;
import dialog.RingtonePickerDialog;
import dialog.ChoiceDialog;
import dialog.ChoiceShowListener;
import dialog.SingleChoiceDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment of SettingActivity to show settings.
 */
public class SettingsFragment extends androidx.preference.PreferenceFragmentCompat implements Preference.OnPreferenceClickListener,
		SharedPreferences.OnSharedPreferenceChangeListener {

	public static final int DEFAULT_VALUE = 0;

	// preference
	public PreferenceReader appSettings;
	/**
	 * Each of these is found by key in onCreatePreferences, and onPreferenceClick tells them apart
	 * by reference identity, so a field must point at the instance actually shown on the screen.
	 */
	public Preference translatorPref, profilePref, purchaseRestorePref, privacyPolicyPref;
	public Preference helpPref, dateFormatPref, appRatePref, themePref, categoryBpPref, categoryWeightPref;
    public Preference alarmSoundPref;
    public Preference targetBpPref,targetWeightPref;
    public Preference snoozeDurationPref;
	/**
	 * For these list preferences the summary shows the label of the selected entry through
	 * getEntry, refreshed in onResume and again in onSharedPreferenceChanged.
	 */
	public ListPreference langPref, firstDayOfWeekPref, unitWeightPref, unitHeightPref;
	public CheckBoxPreference alarmVibrationPref;

	/**
	 * Parallel arrays built from the alarm ringtone cursor: index i of the titles always pairs
	 * with index i of the URIs, and the pickers depend on that pairing.
	 */
	public String[] ringtoneTitles, ringtoneUris;
    /**
     * Paired by index with snoozeDurationValues; the labels are shown to the user while the
     * values, in minutes, are what gets stored.
     */
    public String[] snoozeDurationLabels;
    public int[] snoozeDurationValues;
	/**
	 * Loaded from resource arrays and paired by index; the stored "prefTheme" value is also passed
	 * to setDefaultNightMode.
	 */
	public String[] themeNames;
	public int[] themeValues;

	/**
	 * These helpers are created in onActivityCreated, so they are still null while
	 * onCreatePreferences runs.
	 */
	public LoginPreferences dataStore;
	public SettingActivity activity;
    /**
     * Null until the purchase restore entry is clicked; each click replaces it, and onDestroy
     * releases it.
     */
    public BillingManager billingClient;
    public HealthPreferences targetValues;
	public PreferenceChangeNotifier settingsTracker;

	/**
	 * Runs after onAttach, so activity is already set when the ringtone list is queried below.
	 */
	@Override
	public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
		// inflate the preference hierarchy and set it as the root screen
		setPreferencesFromResource(R.xml.preference_setting, rootKey);

		// profile
		profilePref = findPreference("prefProfile");
		profilePref.setOnPreferenceClickListener(this);

		// unit height
		unitHeightPref = findPreference("prefUnitHeight");
		// unit weight
		unitWeightPref = findPreference("prefUnitWeight");

		// date format
		dateFormatPref = findPreference("prefDateFormat");
		dateFormatPref.setOnPreferenceClickListener(this);

		// first day of week
		firstDayOfWeekPref = findPreference("prefFirstDayOfWeek");

		// in app rate
		appRatePref = findPreference("prefAppRate");
		appRatePref.setOnPreferenceClickListener(this);

		// help
		helpPref = findPreference("prefHelp");
		helpPref.setOnPreferenceClickListener(this);

		// theme
		themePref = findPreference("prefTheme");
		themePref.setOnPreferenceClickListener(this);

		// purchase
		purchaseRestorePref = findPreference("prefPurchaseRestore");
		purchaseRestorePref.setOnPreferenceClickListener(this);

		// privacy policy
		privacyPolicyPref = findPreference("prefPrivacyPolicy");
		privacyPolicyPref.setOnPreferenceClickListener(this);

		// vibration setting
		alarmVibrationPref = findPreference("prefAlarmVibration");
		// lang preference;
		langPref = findPreference("prefLang");

		// system volume sound
        alarmSoundPref = findPreference("prefAlarmSound");
        alarmSoundPref.setOnPreferenceClickListener(this);

        // snooze duration
        snoozeDurationPref = findPreference("prefAlarmSnoozeDuration");
        snoozeDurationPref.setOnPreferenceClickListener(this);

		// Translator
		translatorPref = findPreference("prefTranslator");
		translatorPref.setOnPreferenceClickListener(this);

		// target blood pressure
		targetBpPref = findPreference("prefTargetBP");
		targetBpPref.setOnPreferenceClickListener(this);

		// target weight
		targetWeightPref = findPreference("prefTargetWeight");
		targetWeightPref.setOnPreferenceClickListener(this);

		// blood pressure category
		categoryBpPref = findPreference("prefCategoryBP");
		categoryBpPref.setOnPreferenceClickListener(this);

		// weight category
		categoryWeightPref = findPreference("prefCategoryWeight");
		categoryWeightPref.setOnPreferenceClickListener(this);

		// The translator and help entries are removed from the app category, so they are hidden
		// even though their fields and click listeners stay set.
		PreferenceCategory appCat = findPreference("prefCatApp");
		appCat.removePreference(translatorPref);
		appCat.removePreference(helpPref);

        // Labels and values must keep the same length and order. For example, index 2 shows the
        // minutes label formatted with 5 and stores 5, and index 0 shows "disable" and stores 0.
        snoozeDurationLabels = new String[] {
                getString(R.string.disable),
                String.format(getString(R.string.durationMinutes), 3),
                String.format(getString(R.string.durationMinutes), 5),
                String.format(getString(R.string.durationMinutes), 10) };
        snoozeDurationValues = new int[] {
		        0,
                3,
                5,
                10 };

        // Only alarm-type sounds are listed; the cursor yields one row per available alarm
        // ringtone.
        RingtoneManager manager = new RingtoneManager(activity);
        manager.setType(RingtoneManager.TYPE_ALARM);
        Cursor cursor = manager.getCursor();

        ArrayList<String> titleList = new ArrayList<>();
        ArrayList<String> uriList = new ArrayList<>();
        while (cursor.moveToNext()) {
            titleList.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
            String id = cursor.getString(RingtoneManager.ID_COLUMN_INDEX);
            String uri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX);

            // append the ID to the base URI unless it already ends with it
            if (!uri.endsWith(id)) {
                uri = uri + "/" + id;
            }
            uriList.add(uri);
        }
        // A zero-length array argument lets toArray size the result; if the cursor has no rows,
        // both arrays are empty.
        ringtoneTitles = titleList.toArray(new String[0]);
        ringtoneUris = uriList.toArray(new String[0]);

		themeNames = getResources().getStringArray(R.array.themeName);
		themeValues = getResources().getIntArray(R.array.themeValue);
	}

	/**
	 * Handed to the target line dialogs, which save through the fragment's helpers.
	 */
	public class BpLineListener implements IntLineDialog.IntSaveCallback {
		public final SettingsFragment fragment = SettingsFragment.this;
	}

	/**
	 * Same role as BpLineListener, but for the float-valued weight line dialog.
	 */
	public class WeightLineListener implements FloatLineDialog.FloatSaveCallback {
		public final SettingsFragment fragment = SettingsFragment.this;
	}

	/**
	 * The helpers need a Context, so they are created here from the attached activity. Registering
	 * the listener here means changes made before this point are not delivered; onDestroy removes
	 * it again.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		settingsTracker = new PreferenceChangeNotifier(activity);
		appSettings = new PreferenceReader(activity);
        targetValues = new HealthPreferences(activity);
		dataStore= new LoginPreferences(activity);
		getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
	}

	/**
	 * The cast throws ClassCastException if the host is not a SettingActivity, so this fragment
	 * can only live inside that activity.
	 */
	@Override
	public void onAttach(Activity a) {
		super.onAttach(a);
		activity = (SettingActivity) a;
	}


	/**
	 * Releases the billing connection and unregisters the change listener before the base class
	 * tears down.
	 */
	@Override
	public void onDestroy() {
		if (billingClient != null) {
			billingClient.destroy();
		}
        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}


	/**
	 * The home (up) button closes the whole settings activity; returning false for other items
	 * lets other handlers process them.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == android.R.id.home) {
			activity.finish();
			return true;
		}
		return false;
	}

	/**
	 * Summaries are rebuilt on every resume, so values changed in screens started from here, such
	 * as the profile, show up on return.
	 */
	@Override
	public void onResume() {
		super.onResume();

        // date format
		dateFormatPref.setSummary(
				DateFormatter.formatMillis(System.currentTimeMillis(), appSettings.getDateFormat()));

        firstDayOfWeekPref.setSummary(firstDayOfWeekPref.getEntry());
		unitHeightPref.setSummary(unitHeightPref.getEntry());
		unitWeightPref.setSummary(unitWeightPref.getEntry());
		langPref.setSummary(langPref.getEntry());
        // With no stored title the summary is blank until a sound is picked.
        String name = appSettings.prefs
                .getString("prefAlarmSoundTitle", "");
		alarmSoundPref.setSummary(name);

		// Duration
		int index = AppUtils.indexOfValue(snoozeDurationValues,
                appSettings.getAlarmSnoozeDuration());
		String summary = snoozeDurationLabels[index];
		snoozeDurationPref.setSummary(summary);

		// profile
		profilePref.setSummary(appSettings.getProfile().getName());

		// target blood pressure
		String v = getString(R.string.highLowValue);
        String highBp = CommonUtils.toText(targetValues.getHighLineBp());
        String lowBp = CommonUtils.toText(targetValues.getLowLineBp());
        targetBpPref.setSummary(String.format(v, highBp, lowBp));

		// target weight
		String highWeight = CommonUtils.toText(targetValues.getHighLineWeight());
		String lowWeight = CommonUtils.toText(targetValues.getLowLineWeight());
		targetWeightPref.setSummary(String.format(getString(R.string.highLowValue), highWeight, lowWeight));

		// theme
		themePref.setSummary(AppUtils.getNameForValue(themeNames, themeValues, appSettings.getTheme()));
	}

	/**
	 * Dispatches on which preference was clicked. Every branch falls through to return true, so
	 * the click always counts as handled.
	 */
	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (preference == helpPref) {
			Intent i = new Intent();
			i.setClass(activity, HelpActivity.class);
			startActivity(i);
		} else if (preference == translatorPref) {
			Navigator.sendFeedbackEmail(activity, getString(R.string.prefHelpTranslation));
		} else if (preference == privacyPolicyPref) {
			Context context = activity;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(context.getString(R.string.privacyPolicyUrl)));
			context.startActivity(intent);
		} else if (preference == alarmSoundPref) {
            String name = appSettings.prefs
                    .getString("prefAlarmSoundTitle", "");
            // If no title has been stored yet, the system default alarm's title is used so the
            // picker can preselect it.
            if (TextUtils.isEmpty(name)) {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                Ringtone r = RingtoneManager.getRingtone(activity, uri);
                name = r.getTitle(activity);
            }
            int index = AppUtils.indexOfName(ringtoneTitles, name);
            RingtonePickerDialog dialog;
            dialog = new RingtonePickerDialog(activity, ringtoneUris, ringtoneTitles, index);
            dialog.dialog.setTitle(R.string.systemSound);
            // Runs when a ringtone is chosen and saves its title and URI under separate keys using
            // the shared index.
            dialog.listener = new ChoiceDialog.ChoiceListener() {
                @Override
                public void onChoice(Object object) {
                    int index = (Integer) object;
                    String uri = ringtoneUris[index];
                    String title = ringtoneTitles[index];
                    alarmSoundPref.setSummary(title);
                    SharedPreferences.Editor editor = appSettings.prefs.edit();
                    editor.putString("prefAlarmSoundTitle", title);
                    editor.commit();
                    editor = appSettings.prefs.edit();
                    editor.putString("prefAlarmSoundUrl", uri);
                    editor.commit();

					// set the new channel id
					long channelIdOld = appSettings.getAlarmChannelId();
					editor = appSettings.prefs.edit();
					editor.putLong("prefAlarmChannelIdLast", channelIdOld);
					editor.commit();
					long channelIdNew = System.currentTimeMillis();
					editor = appSettings.prefs.edit();
					editor.putLong("prefAlarmChannelId", channelIdNew);
					editor.commit();

                    // Listeners are notified once for each of the two keys written.
                    settingsTracker.notifyChanged("prefAlarmSoundTitle");
                    settingsTracker.notifyChanged("prefAlarmSoundUrl");
                }
            };
            dialog.dialog.setOnShowListener(new ChoiceShowListener(dialog));
            dialog.dialog.show();
		} else if (preference == snoozeDurationPref) {
            // The dialog preselects the entry whose value matches the stored snooze minutes.
            int index = AppUtils.indexOfValue(snoozeDurationValues,
                    appSettings.getAlarmSnoozeDuration());
            SingleChoiceDialog dialog;
            dialog = new SingleChoiceDialog(activity, snoozeDurationLabels, index);
            dialog.dialog.setTitle(R.string.prefSnoozeDuration);
            dialog.listener = new ChoiceDialog.ChoiceListener() {
                @Override
                public void onChoice(Object object) {
                    int index = (Integer) object;
                    snoozeDurationPref.setSummary(snoozeDurationLabels[index]);

                    SharedPreferences.Editor editor = appSettings.prefs.edit();
                    // Stores the minutes value, not the list position: picking index 3 stores 10.
                    editor.putInt("prefAlarmSnoozeDuration", snoozeDurationValues[index]);
                    editor.commit();

					// set the new channel id
					long channelIdOld = appSettings.getAlarmChannelId();
					editor = appSettings.prefs.edit();
					editor.putLong("prefAlarmChannelIdLast", channelIdOld);
					editor.commit();
					long channelIdNew = System.currentTimeMillis();
					editor = appSettings.prefs.edit();
					editor.putLong("prefAlarmChannelId", channelIdNew);
					editor.commit();
                    settingsTracker.notifyChanged("prefAlarmSnoozeDuration");
                }
            };
            dialog.dialog.setOnShowListener(new ChoiceShowListener(dialog));
            dialog.dialog.show();
        } else if (preference == dateFormatPref) {
			// Each option label is today's date rendered in that pattern, so the user picks by
			// example while the pattern string is what gets stored.
			final String[] formatValues = getResources().getStringArray(R.array.dateFormatValues);
			String[] formatNames = new String[formatValues.length];
			long currentTime = System.currentTimeMillis();
			for (int i = 0; i < formatValues.length; i++) {
				formatNames[i] = DateFormatter.formatMillis(currentTime, formatValues[i]);
			}
			// The dialog preselects the position of the stored pattern within formatValues.
			int index = AppUtils.indexOfName(formatValues, appSettings.getDateFormat());
			SingleChoiceDialog dialog = new SingleChoiceDialog(activity, formatNames, index);
			dialog.dialog.setTitle(R.string.prefDialogTitleDate);
			dialog.listener = new ChoiceDialog.ChoiceListener() {
				@Override
				public void onChoice(Object object) {
					int index = (Integer) object;
					String formatValue = formatValues[index];
					SharedPreferences.Editor editor = appSettings.prefs.edit();
					editor.putString("prefDateFormat", formatValue);
					editor.commit();
					dateFormatPref.setSummary(DateFormatter.formatMillis(System.currentTimeMillis(),
							formatValue));
					// log
					settingsTracker.notifyChanged("prefDateFormat");
				}
			};
			dialog.dialog.setOnShowListener(new ChoiceShowListener(dialog));
			dialog.dialog.show();
		} else if (preference == themePref) {
			int index = AppUtils.indexOfValue(themeValues, appSettings.getTheme());
			SingleChoiceDialog dialog;
			dialog = new SingleChoiceDialog(activity, themeNames, index);
			dialog.dialog.setTitle(R.string.theme);
			dialog.listener = new ChoiceDialog.ChoiceListener() {
				@Override
				public void onChoice(Object object) {
					int index = (Integer) object;
					SharedPreferences.Editor editor = appSettings.prefs.edit();
					// The value is stored first and then read back through appSettings for both
					// the night-mode switch and the summary.
					editor.putInt("prefTheme", themeValues[index]);
					editor.commit();
					// Applies the chosen mode right away instead of waiting for a restart.
					androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(appSettings.getTheme());
					themePref.setSummary(AppUtils.getNameForValue(themeNames, themeValues, appSettings.getTheme()));
				}
			};
			dialog.dialog.setOnShowListener(new ChoiceShowListener(dialog));
			dialog.dialog.show();
		} else if (preference == profilePref) {
			// FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task by clearing the
			// activities above it, rather than stacking a new copy; the category entries below do
			// the same.
			Intent intent = new Intent();
			intent.setClass(activity, ProfileActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		} else if (preference == categoryBpPref) {
			Intent intent = new Intent();
			intent.setClass(activity, CategoryBloodPressureActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		} else if (preference == categoryWeightPref) {
			Intent intent = new Intent();
			intent.setClass(activity, CategoryWeightActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		} else if (preference == targetBpPref) {
		    // The dialog opens with the current high and low targets, and saving goes through the
		    // BpLineListener callback.
		    int high = targetValues.getHighLineBp();
		    int low = targetValues.getLowLineBp();
            final IntLineDialog dialog = new IntLineDialog(activity, high, low);
			dialog.dialog.setTitle(R.string.prefTitleTargetBP);
			dialog.saveCallback = new BpLineListener();
			dialog.dialog.setOnShowListener(new IntDialogOnShowListener(dialog));
			dialog.dialog.show();
        } else if (preference == targetWeightPref) {
            // The weight targets are floats, so this path uses the float dialog and its own show
            // listener.
            float high = targetValues.getHighLineWeight();
            float low = targetValues.getLowLineWeight();
		    final FloatLineDialog dialog = new FloatLineDialog(activity, high, low);
			dialog.dialog.setTitle(R.string.prefTitleTargetWeight);
            dialog.saveCallback = new WeightLineListener();
            dialog.dialog.setOnShowListener(new FloatDialogOnShowListener(dialog));
            dialog.dialog.show();
		} else if (preference == appRatePref) {
			Context context = activity;
			// Opens the store details page for this app's own package name.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
			// Only when some activity can handle the intent is it launched and
			// "app_rate_dont_show_again" set in the default preferences; otherwise a toast is
			// shown.
			if (intent.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(intent);
				SharedPreferences.Editor editor = androidx.preference.PreferenceManager.getDefaultSharedPreferences(
						context).edit();
				editor.putBoolean("app_rate_dont_show_again", true);
				editor.commit();
			} else {
				Toast.makeText(context, R.string.msgIntentNotFound, Toast.LENGTH_LONG).show();
			}
		} else if (preference == purchaseRestorePref) {
			// Any previous billing client is released before a new one is created, so at most one
			// connection is held.
			if (billingClient != null) {
				billingClient.destroy();
			}
			billingClient = new BillingManager(activity, new BillingListener(),
					"YOUR_BASE64_ENCODED_PUBLIC_KEY");
		}
		return true;
	}

	/**
	 * Changes made while the navigation drawer is open are ignored.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
			return;
		} else {
			// Keys with no matching preference on this screen give null and are skipped.
			Preference pref = findPreference(key);
			if (pref != null) {
				// A language change is reported, and then the activity is finished and the app
				// restarted so the new language applies everywhere.
				if (pref == langPref) {
					settingsTracker.notifyChanged(key);
					activity.finish();
					Navigator.restartApp(activity);
				} else if (pref == unitWeightPref) {
					unitWeightPref.setSummary(unitWeightPref.getEntry());
					settingsTracker.notifyChanged(key);
				} else if (pref == unitHeightPref) {
					unitHeightPref.setSummary(unitHeightPref.getEntry());
					settingsTracker.notifyChanged(key);
				} else if (pref == this.alarmVibrationPref) {
					// set the new channel id
					long channelIdOld = appSettings.getAlarmChannelId();
					SharedPreferences.Editor editor = appSettings.prefs.edit();
					editor.putLong("prefAlarmChannelIdLast", channelIdOld);
					editor.commit();
					long channelIdNew = System.currentTimeMillis();
					editor = appSettings.prefs.edit();
					editor.putLong("prefAlarmChannelId", channelIdNew);
					editor.commit();
					settingsTracker.notifyChanged(key);
				} else if (pref == findPreference("prefTimeFormat")) {
					settingsTracker.notifyChanged(key);
				} else if (pref == firstDayOfWeekPref) {
					firstDayOfWeekPref
							.setSummary(((ListPreference) pref).getEntry());
					settingsTracker.notifyChanged(key);
				}
			}
		}
	}

	/**
	 * Receives restore results from BillingManager and applies them to the stored upgrade state.
	 */
	public class BillingListener implements BillingManager.Listener {

		@Override
		public void onPurchasesUpdated(final List<Purchase> purchases) {
			// Posts the work to the UI thread because it shows toasts and starts a background
			// task.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Any purchase at all marks the upgrade (1), shows a confirmation and hands
					// the list to PurchaseRestoreTask. A null or empty list resets the upgrade to
					// 0.
					if (purchases != null && purchases.size() > 0) {
						appSettings.setUpgradeVersion(1);
						Toast.makeText(activity, R.string.msgPurchaseRestored,
								Toast.LENGTH_LONG)
								.show();
						new task.ActivityBackgroundTask(new PurchaseRestoreTask(SettingsFragment.this, purchases), activity)
								.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) null);
					} else {
						appSettings.setUpgradeVersion(0);
						Toast.makeText(activity, R.string.msgNoPurchaseToRestore,
								Toast.LENGTH_LONG)
								.show();
					}
				}
			});
		}

		@Override
		public void onRestoreComplete() {

		}

		@Override
		public void onPurchaseError(final String event, final com.android.billingclient.api.BillingResult billingResult) {
		}
	}
}
