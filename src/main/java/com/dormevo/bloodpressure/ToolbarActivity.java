package com.dormevo.bloodpressure;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * Screen with a toolbar whose home (up) button closes it.
 */
public abstract class ToolbarActivity extends AppActivity {

    public Toolbar toolbar;

    /**
     * Subclasses call this in place of super.onCreate.
     */
    public void initToolbar(Bundle savedInstanceState, int layoutId) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
