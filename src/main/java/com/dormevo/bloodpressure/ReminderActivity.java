/*
 * Shows the reminder list inside the drawer layout and offers an add action that opens the
 * reminder editor for a new reminder.
 */
package com.dormevo.bloodpressure;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.report.ReminderListFragment;

public class ReminderActivity extends DrawerAppBaseActivity {

    @Override
    public void onCreate(Bundle instance) {
        initDrawer(instance, R.layout.activity_drawer);
        setTitle(R.string.menuReminder);
        // The list fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it.
        if (instance == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            ReminderListFragment fragment = new ReminderListFragment();
            fragment.setArguments(getIntent().getExtras());
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commit();
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add, menu);
        return true;
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuAdd) {
            Intent intent = new Intent();
            intent.setClass(this, ReminderAddActivity.class);
            // Action type 1 with a null bean makes the editor build a default reminder instead of
            // loading one to edit.
            intent.putExtra("action_type", 1);
            intent.putExtra("bean", (Parcelable) null);
            startActivity(intent);
            return true;
        } else {
            // Items other than add go to the base class.
            return super.onOptionsItemSelected(item);
        }
    }
}
