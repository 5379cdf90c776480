package com.dormevo.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common AppCompat base of the app's screens.
 */
public abstract class UIActivity extends AppCompatActivity {
}
