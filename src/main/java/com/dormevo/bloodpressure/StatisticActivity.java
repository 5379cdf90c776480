/*
 * Shows the statistics screen: it sets the title, marks the statistic tab in the bottom navigation
 * and, on first creation only, puts a StatisticFragment into the container.
 */
package com.dormevo.bloodpressure;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.report.StatisticFragment;

/**
 * This class is to display the statistic record info.
 */
public class StatisticActivity extends DrawerBottomAppBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setTitle(R.string.menuStatistic);
        bottomNavView.getMenu().findItem(R.id.navigation_statistic).setChecked(true);
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment fragment = new StatisticFragment();
            // The launching intent's extras pass straight through as the fragment's arguments, and
            // they may be null.
            fragment.setArguments(this.getIntent().getExtras());
            ft.replace(R.id.container, fragment);
            ft.commit();
        }
    }
}
