/*
 * Hosts RecordAddFragment in a toolbar layout and forwards successful activity results to it,
 * keeping a reference to the fragment across recreation.
 */
package com.dormevo.bloodpressure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.report.RecordAddFragment;

public class RecordAddActivity extends ToolbarActivity {

    /**
     * Needed by onActivityResult; it is set in both branches of onCreate, either to a new instance
     * or to the one the fragment manager restored.
     */
    public RecordAddFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initToolbar(savedInstanceState,R.layout.activity_fragment);

        setTitle(R.string.menuRecord);
        FragmentManager fm = getSupportFragmentManager();
        if (savedInstanceState == null) {
            FragmentTransaction ft = fm.beginTransaction();
            fragment = new RecordAddFragment();
            fragment.setArguments(getIntent().getExtras());
            ft.replace(R.id.container, fragment);
            ft.commit();
        } else {
            // Reuse the fragment restored by the fragment manager
            fragment = (RecordAddFragment) fm.findFragmentById(R.id.container);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are passed on; cancelled results stop here.
        if (resultCode == Activity.RESULT_OK) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
