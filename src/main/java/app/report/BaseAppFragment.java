/*
 * Base fragment that gives its subclasses shared preference helpers, resources and date and time
 * patterns. onAttach stores the host as an AppCompatActivity and turns on the options menu.
 * onActivityCreated then builds every helper from that activity and reads the format patterns.
 * Subclasses can use these fields only after super.onActivityCreated has returned.
 */
package app.report;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import app.base.AppFragment;
import app.chart.PreferenceChangeNotifier;
import app.chart.PreferenceReader;
import app.settings.HealthCategoryHolder;
import app.settings.HealthPreferences;
import app.util.PeriodUtils;

public abstract class BaseAppFragment extends AppFragment {

    public PreferenceChangeNotifier preferenceNotifier;
    public PreferenceReader preferenceReader;
    public HealthPreferences bpStore;
    public HealthCategoryHolder categoryHolder;
    public SharedPreferences preferences;
    public Resources resources;
    public String dateFormat;
    public String timeFormat;
    public String shortDateFormat;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        resources = getResources();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        preferenceNotifier = new PreferenceChangeNotifier(activity);
        preferenceReader = new PreferenceReader(activity);
        bpStore = new HealthPreferences(activity);
        categoryHolder = new HealthCategoryHolder(activity, 0);
        dateFormat = preferenceReader.getDateFormat();
        // Order matters here: shortDateFormat is derived from dateFormat, which must be read first.
        shortDateFormat = PeriodUtils.getShortDateFormat(resources, dateFormat);
        timeFormat = preferenceReader.getTimeFormatPattern();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not an AppCompatActivity. The stored
        // activity is what onActivityCreated later passes to every helper.
        this.activity = (AppCompatActivity) activity;
        setHasOptionsMenu(true);
    }

}
