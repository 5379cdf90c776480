/*
 * Shows one help detail page in a toolbar layout. The title is either the general help title or
 * the user guide title, depending on a boolean extra, and all intent extras are handed to a
 * HelpDetailFragment.
 */
package com.dormevo.bloodpressure;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.report.HelpDetailFragment;

public class HelpDetailActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initToolbar(savedInstanceState, R.layout.activity_fragment);
        setTitle(R.string.menuHelp);

        Bundle bundle = getIntent().getExtras();
        // The null check covers launches with no extras; a missing "userGuide" key reads as false,
        // so the general help title stays.
        if (bundle != null && bundle.getBoolean("userGuide")) {
            setTitle(R.string.helpUserGuide);
        }

        // The fragment is created only on first launch; on recreation the restored one is reused.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            Fragment fragment = new HelpDetailFragment();
            fragment.setArguments(getIntent().getExtras());
            ft.replace(R.id.container, fragment);
            ft.commit();
        }
    }

}
