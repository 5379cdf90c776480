/*
 * Trend screen: a drawer activity with bottom navigation whose container holds a LineChartFragment
 * that receives the intent's extras.
 */
package com.dormevo.bloodpressure;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.report.LineChartFragment;

public class ChartLineActivity extends DrawerBottomAppBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first, because the parent onCreate calls initDrawer and assigns bottomNavView.
        super.onCreate(savedInstanceState);

        setTitle(R.string.menuTrend);
        bottomNavView.getMenu().findItem(R.id.navigation_chart_line).setChecked(true);
        // Only on first creation; recreation keeps the restored fragment.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment fragment = new LineChartFragment();
            fragment.setArguments(getIntent().getExtras());
            ft.replace(R.id.container, fragment);
            ft.commit();
        }
    }
}
