/*
 * Shows the help screen inside the navigation drawer layout by placing a HelpFragment in the
 * container and passing along whatever extras started the activity.
 */
package com.dormevo.bloodpressure;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.report.HelpFragment;

public class HelpActivity extends DrawerAppBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDrawer(savedInstanceState, R.layout.activity_drawer);
        setTitle(R.string.menuHelp);

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing instance, so its state is kept.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            Fragment fragment = new HelpFragment();
            fragment.setArguments(getIntent().getExtras());
            ft.replace(R.id.container, fragment);
            ft.commit();
        }
    }
}
