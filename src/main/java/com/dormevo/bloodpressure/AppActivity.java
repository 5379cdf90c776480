/*
 * Base for the app's activities. attachBaseContext runs the context through LocaleHelper before
 * the activity is attached. onCreate builds the login, settings and health preference helpers and
 * reads the date and time patterns that subclasses use for display. Every field stays null until
 * onCreate has run, so subclasses must reach it, directly or through an init helper, before
 * touching them. Back only finishes the activity.
 */
package com.dormevo.bloodpressure;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.chart.PreferenceReader;
import login.LoginPreferences;
import app.settings.HealthPreferences;
import app.util.LocaleHelper;
import app.util.PeriodUtils;

import com.dormevo.ui.UIActivity;

public abstract class AppActivity extends UIActivity {

    /**
     * Date format pattern.
     */
    public String datePattern;

    /**
     * Time format pattern.
     */
    public String timePattern;

    /**
     * Preferences stored in shared preferences.
     */
    public PreferenceReader settingsPrefs;

    /**
     * Login preferences.
     */
    public LoginPreferences loginPrefs;

    /**
     * Access resources.
     */
    public Resources resources;

    /**
     * Built in onCreate together with the other preference helpers.
     */
    public HealthPreferences healthPrefs;

    @Override
    public void attachBaseContext(Context base) {
        // The locale is applied before super attaches the context, so resources resolved later use
        // that locale.
        super.attachBaseContext(LocaleHelper.applyLocale(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resources = getResources();
        PreferenceManager.getDefaultSharedPreferences(this);
        loginPrefs = new LoginPreferences(this);
        settingsPrefs = new PreferenceReader(this);
        healthPrefs = new HealthPreferences(this);
        // datePattern holds the date pattern and timePattern the time pattern; subclasses join them
        // as "date time".
        datePattern = settingsPrefs.getDateFormat();

        PeriodUtils.getShortDateFormat(resources, datePattern);
        timePattern = settingsPrefs.getTimeFormatPattern();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
