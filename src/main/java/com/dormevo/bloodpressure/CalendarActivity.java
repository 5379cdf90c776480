/*
 * Drawer screen that hosts CalendarFragment in R.id.container, gives it the launching intent's
 * extras as arguments, and forwards successful activity results to it.
 */
package com.dormevo.bloodpressure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.report.CalendarFragment;

public class CalendarActivity extends DrawerAppBaseActivity {

    public CalendarFragment calendarFragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results reach the fragment; every result still goes to super.
        if (resultCode == Activity.RESULT_OK) {
            calendarFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stands in for super.onCreate: initDrawer runs AppActivity.onCreate, sets the layout and
        // builds the drawer.
        initDrawer(savedInstanceState, R.layout.activity_drawer);

        setTitle(R.string.menuCalendar);
        FragmentManager fm = getSupportFragmentManager();
        if (savedInstanceState == null) {
            FragmentTransaction ft = fm.beginTransaction();
            calendarFragment = new CalendarFragment();
            // Pass on intent from activity into fragment
            calendarFragment.setArguments(getIntent().getExtras());
            ft.replace(R.id.container, calendarFragment);
            ft.commit();
        } else {
            // On recreation the system has already restored the fragment, so the field is looked
            // up again instead of adding a second one.
            calendarFragment = (CalendarFragment) fm.findFragmentById(R.id.container);
        }
    }
}
