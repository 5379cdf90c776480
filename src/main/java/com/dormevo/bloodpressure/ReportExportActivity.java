/*
 * Sets up the export screen with a toolbar and title, then places the export fragment in the
 * container and passes it the intent extras.
 */
package com.dormevo.bloodpressure;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.report.ReportExportFragment;

/**
 * This activity hosts {@link ReportExportFragment},
 * which fills the main UI.
 */
public class ReportExportActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initToolbar(savedInstanceState, R.layout.activity_fragment);
        setTitle(R.string.menuExport);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            Fragment fragment = new ReportExportFragment();
            fragment.setArguments(getIntent().getExtras());
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commit();
        }
    }
}
