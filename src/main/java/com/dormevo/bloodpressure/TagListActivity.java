/*
 * Hosts a TagListFragment in the drawer layout's container, creating it on first start and looking
 * it up after recreation, and passes activity results on to it.
 */
package com.dormevo.bloodpressure;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.report.TagListFragment;

/**
 * Activity that shows the tag list.
 */
public class TagListActivity extends DrawerAppBaseActivity {


    public TagListFragment tagListFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDrawer(savedInstanceState, R.layout.activity_drawer);
        setTitle(R.string.prefTagTitle);
        FragmentManager fm = getSupportFragmentManager();
        if (savedInstanceState == null) {

            FragmentTransaction ft = fm.beginTransaction();
            tagListFragment = new TagListFragment();

            ft.replace(R.id.container, tagListFragment);
            ft.commit();
        } else {
            // After recreation the restored fragment is taken from the container, so
            // tagListFragment is set on both paths.
            tagListFragment = (TagListFragment) fm.findFragmentById(R.id.container);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code, which relies on onCreate having set
        // tagListFragment.
        tagListFragment.onActivityResult(requestCode, resultCode, data);
    }


}
