/*
 * Toolbar screen that hosts CategoryWeightFragment and hands it the launching intent's extras as
 * arguments.
 */
package com.dormevo.bloodpressure;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.report.CategoryWeightFragment;

/**
 * Hosts the weight category fragment under the toolbar.
 */
public class CategoryWeightActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initToolbar(savedInstanceState, R.layout.activity_fragment);

        setTitle(R.string.prefCategoryTitleWeight);

        // Added only on first creation. After recreation the system restores the existing
        // fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment fragment = new CategoryWeightFragment();
            fragment.setArguments(getIntent().getExtras());
            ft.replace(R.id.container, fragment);
            ft.commit();
        }
    }

}
