package com.galvatro.odreporting.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the data-binding screens (CheckServiceAvailabilty, HistoryActivity,
 * RequestPickUpActivity). A subclass sets its content view in onCreate and then calls
 * loadActivity, which runs the hooks in a fixed order: views, data (view models), toolbar,
 * listeners, observers.
 */
public abstract class NewBaseActivity extends AppCompatActivity {

    public void loadActivity() {
        initUI();
        setData();
        setToolbar();
        // The subclasses answer android.R.id.home with onBackPressed, so the toolbar shows the up
        // arrow.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initListener();
        setObservers();
    }

    public abstract void initUI();

    public abstract void setData();

    public abstract void setToolbar();

    public abstract void initListener();

    public abstract void setObservers();
}
