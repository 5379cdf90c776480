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

import app.billing.BillingManager;
import app.chart.AppEventLogger;
import app.chart.Navigator;
import app.chart.PreferenceReader;
import app.data.DataStore;
import app.util.DateFormatter;
import app.dialog2.FloatDialogOnShowListener;
import app.dialog2.FloatLineDialog;
import app.dialog2.IntDialogOnShowListener;
import app.dialog2.IntLineDialog;
import app.settings.HealthPreferences;
import app.util2.AppUtils;
import com.dormevo.bloodpressure.CategoryBloodPressureActivity;
import com.dormevo.bloodpressure.CategoryWeightActivity;
import com.dormevo.bloodpressure.HelpActivity;
import com.dormevo.bloodpressure.ProfileActivity;
import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.SettingActivity;
import com.android.billingclient.api.Purchase;
import dialog.RingtonePickerDialog;
import dialog2.ChoiceDialog;
import dialog2.ChoiceShowListener;
import dialog2.SingleChoiceDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment of SettingActivity to show settings.
 */
public class SettingsFragment extends androidx.preference.f_2 implements Preference.c_2,
		SharedPreferences.OnSharedPreferenceChangeListener {

	public static final int DEFAULT_VALUE = 0;

	// preference
	public PreferenceReader appSettings;
	public Preference translatorPref, profilePref, purchaseRestorePref, privacyPolicyPref;
	public Preference helpPref, dateFormatPref, appRatePref, themePref, categoryBpPref, categoryWeightPref;
    public Preference alarmSoundPref;
    public Preference targetBpPref,targetWeightPref;
    public Preference snoozeDurationPref;
	public ListPreference langPref, firstDayOfWeekPref, unitWeightPref, unitHeightPref;
	public CheckBoxPreference alarmVibrationPref;

	public String[] ringtoneTitles, ringtoneUris;
    public String[] snoozeDurationLabels;
    public int[] snoozeDurationValues;
	public String[] themeNames;
	public int[] themeValues;

	public DataStore dataStore;
	public SettingActivity activity;
    public BillingManager billingClient;
    public HealthPreferences targetValues;
	public AppEventLogger settingsTracker;

	@Override
	public void B0(Bundle savedInstanceState, String rootKey) {
		// inflate the preference hierarchy and set it as the root screen
		androidx.preference.j_2 manager = this.i0;
		if (manager == null) {
			throw new RuntimeException("This should be called after super.onCreate.");
		}
		PreferenceScreen inflated = manager.d(p(), R.xml.preference_setting, null);
		Preference root = inflated;
		if (rootKey != null) {
			root = inflated.J(rootKey);
			if (!(root instanceof PreferenceScreen)) {
				throw new IllegalArgumentException("Preference object with key " + rootKey
						+ " is not a PreferenceScreen");
			}
		}
		PreferenceScreen screen = (PreferenceScreen) root;
		androidx.preference.j_2 currentManager = this.i0;
		PreferenceGroup currentScreen = currentManager.h;
		boolean changed;
		if (screen != currentScreen) {
			if (currentScreen != null) {
				currentScreen.w();
			}
			currentManager.h = screen;
			changed = true;
		} else {
			changed = false;
		}
		if (changed && screen != null) {
			k0 = true;
			if (l0 && !n0.hasMessages(1)) {
				n0.obtainMessage(1).sendToTarget();
			}
		}

		// profile
		profilePref = g("prefProfile");
		profilePref.q = this;

		// unit height
		unitHeightPref = (ListPreference)g("prefUnitHeight");
		// unit weight
		unitWeightPref = (ListPreference)g("prefUnitWeight");

		// date format
		dateFormatPref = g("prefDateFormat");
		dateFormatPref.q = this;

		// first day of week
		firstDayOfWeekPref = (ListPreference)g("prefFirstDayOfWeek");

		// in app rate
		appRatePref = g("prefAppRate");
		appRatePref.q = this;

		// help
		helpPref = g("prefHelp");
		helpPref.q = this;

		// theme
		themePref = g("prefTheme");
		themePref.q = this;

		// purchase
		purchaseRestorePref = g("prefPurchaseRestore");
		purchaseRestorePref.q = this;

		// privacy policy
		privacyPolicyPref = g("prefPrivacyPolicy");
		privacyPolicyPref.q = this;

		// vibration setting
		alarmVibrationPref = (CheckBoxPreference)g("prefAlarmVibration");
		// lang preference;
		langPref = (ListPreference)g("prefLang");

		// system volume sound
        alarmSoundPref = g("prefAlarmSound");
        alarmSoundPref.q = this;

        // snooze duration
        snoozeDurationPref = g("prefAlarmSnoozeDuration");
        snoozeDurationPref.q = this;

		// Translator
		translatorPref = g("prefTranslator");
		translatorPref.q = this;

		// target blood pressure
		targetBpPref = g("prefTargetBP");
		targetBpPref.q = this;

		// target weight
		targetWeightPref = g("prefTargetWeight");
		targetWeightPref.q = this;

		// blood pressure category
		categoryBpPref = g("prefCategoryBP");
		categoryBpPref.q = this;

		// weight category
		categoryWeightPref = g("prefCategoryWeight");
		categoryWeightPref.q = this;

		PreferenceCategory appCat = (PreferenceCategory) g("prefCatApp");
		appCat.M(translatorPref);
		appCat.M(helpPref);

        snoozeDurationLabels = new String[] {
                G(R.string.disable),
                String.format(G(R.string.durationMinutes), 3),
                String.format(G(R.string.durationMinutes), 5),
                String.format(G(R.string.durationMinutes), 10) };
        snoozeDurationValues = new int[] {
		        0,
                3,
                5,
                10 };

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
        ringtoneTitles = titleList.toArray(new String[0]);
        ringtoneUris = uriList.toArray(new String[0]);

		themeNames = C().getStringArray(R.array.themeName);
		themeValues = C().getIntArray(R.array.themeValue);
	}

	@Override
	public void M(Bundle savedInstanceState) {
		Q = true;
		settingsTracker = new AppEventLogger(activity);
		appSettings = new PreferenceReader(activity);
        targetValues = new HealthPreferences(activity);
		dataStore= new DataStore(activity);
		i0.h.l()
                .registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void O(Activity a) {
		Q = true;
		activity = (SettingActivity) a;
	}


	@Override
	public void T() {
		if (billingClient != null) {
			billingClient.release();
		}
        i0.h.l()
                .unregisterOnSharedPreferenceChangeListener(this);
		Q = true;
	}


	@Override
	public boolean Y(MenuItem menuItem) {
		if (menuItem.getItemId() == android.R.id.home) {
			activity.finish();
			return true;
		}
		return false;
	}

	@Override
	public void a0() {
		Q = true;

        // date format
		dateFormatPref.F(
				DateFormatter.formatMillis(System.currentTimeMillis(), appSettings.getDateFormat()));

        firstDayOfWeekPref.F(firstDayOfWeekPref.K());
		unitHeightPref.F(unitHeightPref.K());
		unitWeightPref.F(unitWeightPref.K());
		langPref.F(langPref.K());
        String name = appSettings.prefs
                .getString("prefAlarmSoundTitle", "");
		alarmSoundPref.F(name);

		// Duration
		int index = AppUtils.indexOfValue(snoozeDurationValues,
                appSettings.getAlarmSnoozeDuration());
		String summary = snoozeDurationLabels[index];
		snoozeDurationPref.F(summary);

		// profile
		profilePref.F(appSettings.getProfile().getName());

		// target blood pressure
		String v = G(R.string.highLowValue);
        String highBp = androidx.appcompat.widget.k_2.k(targetValues.getHighLineBp());
        String lowBp = androidx.appcompat.widget.k_2.k(targetValues.getLowLineBp());
        targetBpPref.F(String.format(v, highBp, lowBp));

		// target weight
		String highWeight = androidx.appcompat.widget.k_2.k(targetValues.getHighLineWeight());
		String lowWeight = androidx.appcompat.widget.k_2.k(targetValues.getLowLineWeight());
		targetWeightPref.F(String.format(G(R.string.highLowValue), highWeight, lowWeight));

		// theme
		themePref.F(AppUtils.getNameForValue(themeNames, themeValues, appSettings.getTheme()));
	}

	@Override
	public boolean e(Preference preference) {
		if (preference == helpPref) {
			Intent i = new Intent();
			i.setClass(activity, HelpActivity.class);
			A0(i);
		} else if (preference == translatorPref) {
			Navigator.sendFeedbackEmail(activity, G(R.string.prefHelpTranslation));
		} else if (preference == privacyPolicyPref) {
			Context context = activity;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(context.getString(R.string.privacyPolicyUrl)));
			context.startActivity(intent);
		} else if (preference == alarmSoundPref) {
            String name = appSettings.prefs
                    .getString("prefAlarmSoundTitle", "");
            if (TextUtils.isEmpty(name)) {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                Ringtone r = RingtoneManager.getRingtone(activity, uri);
                name = r.getTitle(activity);
            }
            int index = AppUtils.indexOfName(ringtoneTitles, name);
            RingtonePickerDialog dialog;
            dialog = new RingtonePickerDialog(activity, ringtoneUris, ringtoneTitles, index);
            dialog.alertDialog.setTitle(R.string.systemSound);
            dialog.choiceListener = new ChoiceDialog.ChoiceListener() {
                @Override
                public void onChoice(Object object) {
                    int index = (Integer) object;
                    String uri = ringtoneUris[index];
                    String title = ringtoneTitles[index];
                    alarmSoundPref.F(title);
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

                    settingsTracker.logChange("prefAlarmSoundTitle");
                    settingsTracker.logChange("prefAlarmSoundUrl");
                }
            };
            dialog.alertDialog.setOnShowListener(new ChoiceShowListener(dialog));
            dialog.alertDialog.show();
		} else if (preference == snoozeDurationPref) {
            int index = AppUtils.indexOfValue(snoozeDurationValues,
                    appSettings.getAlarmSnoozeDuration());
            SingleChoiceDialog dialog;
            dialog = new SingleChoiceDialog(activity, snoozeDurationLabels, index);
            dialog.alertDialog.setTitle(R.string.prefSnoozeDuration);
            dialog.choiceListener = new ChoiceDialog.ChoiceListener() {
                @Override
                public void onChoice(Object object) {
                    int index = (Integer) object;
                    snoozeDurationPref.F(snoozeDurationLabels[index]);

                    SharedPreferences.Editor editor = appSettings.prefs.edit();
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
                    settingsTracker.logChange("prefAlarmSnoozeDuration");
                }
            };
            dialog.alertDialog.setOnShowListener(new ChoiceShowListener(dialog));
            dialog.alertDialog.show();
        } else if (preference == dateFormatPref) {
			final String[] formatValues = C().getStringArray(R.array.dateFormatValues);
			String[] formatNames = new String[formatValues.length];
			long currentTime = System.currentTimeMillis();
			for (int i = 0; i < formatValues.length; i++) {
				formatNames[i] = DateFormatter.formatMillis(currentTime, formatValues[i]);
			}
			int index = AppUtils.indexOfName(formatValues, appSettings.getDateFormat());
			SingleChoiceDialog dialog = new SingleChoiceDialog(activity, formatNames, index);
			dialog.alertDialog.setTitle(R.string.prefDialogTitleDate);
			dialog.choiceListener = new ChoiceDialog.ChoiceListener() {
				@Override
				public void onChoice(Object object) {
					int index = (Integer) object;
					String formatValue = formatValues[index];
					SharedPreferences.Editor editor = appSettings.prefs.edit();
					editor.putString("prefDateFormat", formatValue);
					editor.commit();
					dateFormatPref.F(DateFormatter.formatMillis(System.currentTimeMillis(),
							formatValue));
					// log
					settingsTracker.logChange("prefDateFormat");
				}
			};
			dialog.alertDialog.setOnShowListener(new ChoiceShowListener(dialog));
			dialog.alertDialog.show();
		} else if (preference == themePref) {
			int index = AppUtils.indexOfValue(themeValues, appSettings.getTheme());
			SingleChoiceDialog dialog;
			dialog = new SingleChoiceDialog(activity, themeNames, index);
			dialog.alertDialog.setTitle(R.string.theme);
			dialog.choiceListener = new ChoiceDialog.ChoiceListener() {
				@Override
				public void onChoice(Object object) {
					int whichButton = (Integer) object;
					SharedPreferences.Editor editor = appSettings.prefs.edit();
					editor.putInt("prefTheme", themeValues[whichButton]);
					editor.commit();
					androidx.appcompat.app.n_2.z(appSettings.getTheme());
					themePref.F(AppUtils.getNameForValue(themeNames, themeValues, appSettings.getTheme()));
				}
			};
			dialog.alertDialog.setOnShowListener(new ChoiceShowListener(dialog));
			dialog.alertDialog.show();
		} else if (preference == profilePref) {
			Activity a = activity;
			Intent intent = new Intent();
			intent.setClass(a, ProfileActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			a.startActivity(intent);
		} else if (preference == categoryBpPref) {
			Activity a = activity;
			Intent intent = new Intent();
			intent.setClass(a, CategoryBloodPressureActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			a.startActivity(intent);
		} else if (preference == categoryWeightPref) {
			Activity a = activity;
			Intent intent = new Intent();
			intent.setClass(a, CategoryWeightActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			a.startActivity(intent);
		} else if (preference == targetBpPref) {
		    int high = targetValues.getHighLineBp();
		    int low = targetValues.getLowLineBp();
            final IntLineDialog dialog = new IntLineDialog(activity, high, low);
			dialog.alertDialog.setTitle(R.string.prefTitleTargetBP);
			dialog.saveCallback = new IntLineDialog.IntSaveCallback() {};
			dialog.alertDialog.setOnShowListener(new IntDialogOnShowListener(dialog));
			dialog.alertDialog.show();
        } else if (preference == targetWeightPref) {
            float high = targetValues.getHighLineWeight();
            float low = targetValues.getLowLineWeight();
		    final FloatLineDialog dialog = new FloatLineDialog(activity, high, low);
			dialog.alertDialog.setTitle(R.string.prefTitleTargetWeight);
            dialog.saveCallback = new FloatLineDialog.FloatSaveCallback() {};
            dialog.alertDialog.setOnShowListener(new FloatDialogOnShowListener(dialog));
            dialog.alertDialog.show();
		} else if (preference == appRatePref) {
			Context context = activity;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
			if (intent.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(intent);
				SharedPreferences.Editor editor = context.getSharedPreferences(
						androidx.preference.j_2.a(context), 0).edit();
				editor.putBoolean("app_rate_dont_show_again", true);
				editor.commit();
			} else {
				Toast.makeText(context, R.string.msgIntentNotFound, Toast.LENGTH_LONG).show();
			}
		} else if (preference == purchaseRestorePref) {
			if (billingClient != null) {
				billingClient.release();
			}
			billingClient = new BillingManager(activity, new BillingListener(),
					"YOUR_BASE64_ENCODED_PUBLIC_KEY");
		}
		return true;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		if (activity.drawerLayout.n(Gravity.START)) {
			return;
		} else {
			Preference pref = g(key);
			if (pref != null) {
				if (pref == langPref) {
					settingsTracker.logChange(key);
					activity.finish();
					Navigator.start(activity);
				} else if (pref == unitWeightPref) {
					unitWeightPref.F(unitWeightPref.K());
					settingsTracker.logChange(key);
				} else if (pref == unitHeightPref) {
					unitHeightPref.F(unitHeightPref.K());
					settingsTracker.logChange(key);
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
					settingsTracker.logChange(key);
				} else if (pref == g("prefTimeFormat")) {
					settingsTracker.logChange(key);
				} else if (pref == firstDayOfWeekPref) {
					firstDayOfWeekPref
							.F(((ListPreference) pref).K());
					settingsTracker.logChange(key);
				}
			}
		}
	}

	public class BillingListener implements BillingManager.Listener {

		@Override
		public void onPurchasesUpdated(final List<Purchase> purchases) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (purchases != null && purchases.size() > 0) {
						appSettings.setUpgradeVersion(1);
						Toast.makeText(activity, R.string.msgPurchaseRestored,
								Toast.LENGTH_LONG)
								.show();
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
		public void onPurchaseError(final String event, final com.android.billingclient.api.g_2 billingResult) {
		}
	}
}
