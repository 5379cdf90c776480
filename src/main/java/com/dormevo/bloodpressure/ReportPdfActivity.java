/*
 * Shows the report screen under the bottom navigation with the report tab checked. It places the
 * PDF report fragment in the container on a fresh start, and the base context it runs on comes
 * from LocaleHelper.applyLocale.
 */
package com.dormevo.bloodpressure;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.report.ReportPdfFragment;
import app.util.LocaleHelper;

public class ReportPdfActivity extends DrawerBottomAppBaseActivity {
    public Context baseContext;

    @Override
    public void attachBaseContext(Context newBase) {
        // The incoming context is kept unwrapped in baseContext, while the base class receives the
        // one returned by LocaleHelper.applyLocale.
        baseContext = newBase;
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        setTitle(R.string.report);
        bottomNavView.getMenu().findItem(R.id.navigation_report).setChecked(true);

        // Only a fresh start adds the fragment; after recreation the restored one is kept.
        if (instance == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            Fragment fragment = new ReportPdfFragment();
            fragment.setArguments(getIntent().getExtras());
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commit();
        }
    }
}
