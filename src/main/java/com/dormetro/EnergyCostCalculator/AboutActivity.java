/*
 * Shows the about screen by applying AppTheme and then inflating the about layout, an order needed
 * so the inflated views take that theme.
 */
package com.dormetro.EnergyCostCalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * About screen, opened from the options menu: the app's name and what it does.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Change Theme
        setTheme(R.style.AppTheme);

        // Show About View
        setContentView(R.layout.activity_about);
    }
}
