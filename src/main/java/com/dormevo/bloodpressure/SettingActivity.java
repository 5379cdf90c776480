/*
 * Shows the settings fragment inside the drawer layout. When the screen is destroyed, it runs a
 * subscription check if the prefChanged flag is set.
 */
package com.dormevo.bloodpressure;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.report.SettingsFragment;

/**
 * display the settings activity on the screen, and handle
 * the activity life cycle.
 */
public class SettingActivity extends DrawerAppBaseActivity {

    public void onCreate(Bundle instance) {
        initDrawer(instance, R.layout.activity_drawer);
        setTitle(R.string.menuSetting);
        // The settings fragment is added only when there is no saved state, since the fragment
        // manager restores it otherwise.
        if (instance == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            SettingsFragment fragment = new SettingsFragment();
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commit();
        }
    }

    public void onDestroy() {
        // The flag is read from the login preferences and defaults to false. The static
        // hasActiveSubscription call runs before the base class tears down.
        if (loginPrefs.sharedPreferences.getBoolean("prefChanged", false)) {
            FinanceApp.hasActiveSubscription();
        }
        super.onDestroy();
    }
}
