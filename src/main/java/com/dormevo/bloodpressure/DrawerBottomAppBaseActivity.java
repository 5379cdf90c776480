/*
 * Adds a bottom navigation bar under the drawer for the record list and the chart, statistic and
 * report screens. onCreate calls initDrawer with the bottom layout, so subclasses call
 * super.onCreate first and can use bottomNavView afterwards. Each tab starts its screen and
 * finishes this one, and reselecting the current tab restarts the same screen.
 */
package com.dormevo.bloodpressure;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.chart.Navigator;

public class DrawerBottomAppBaseActivity extends DrawerAppBaseActivity {

    public BottomNavigationView bottomNavView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        initDrawer(savedInstanceState, R.layout.activity_drawer_bottom);

        bottomNavView = findViewById(R.id.bottom_nav_view);
        bottomNavView.setOnNavigationItemSelectedListener(new BottomNavigationView
                .OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();

                if (id == R.id.navigation_record) {
                    // The record list is home: openRecordList selects navHome itself.
                    Navigator.openRecordList(DrawerBottomAppBaseActivity.this);
                    // Returns early, so selectedNavId is not set to this tab's id.
                    finish();
                    return true;
                }
                if (id == R.id.navigation_chart_line) {
                    startActivity(new Intent(DrawerBottomAppBaseActivity.this, ChartLineActivity.class));
                    finish();
                } else if (id == R.id.navigation_chart_pie) {
                    startActivity(new Intent(DrawerBottomAppBaseActivity.this, ChartPieActivity.class));
                    finish();
                } else if (id == R.id.navigation_statistic) {
                    startActivity(new Intent(DrawerBottomAppBaseActivity.this, StatisticActivity.class));
                    finish();
                } else if (id == R.id.navigation_report) {
                    startActivity(new Intent(DrawerBottomAppBaseActivity.this, ReportPdfActivity.class));
                    finish();
                }
                // Storing the tab id makes the drawer's Back see a non-home screen and return to
                // the record list. An id that matches no branch is stored without navigating.
                FinanceApp.selectedNavId = id;
                return true;
            }
        });
    }
}
