/*
 * Gives every subclass a fixed setup order. Inflating a layout through setContentView switches the
 * app to light mode, then runs initUI, initListener and setData in that order, so views are looked
 * up before listeners are attached and before data loading touches them.
 */
package com.galvatro.odreporting.activity;

import android.animation.LayoutTransition;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        initUI();
        initListener();
        setData();
    }

    public abstract void initUI();

    public abstract void setData();

    public abstract void initListener();

    /**
     * The view must be a ViewGroup or the cast throws ClassCastException. Enabling CHANGING adds
     * resize animations to the default appear and disappear ones.
     */
    public void animateLayoutChanges(View view) {
        Log.d(TAG, "animateLayoutChanges: ");
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        ((ViewGroup) view).setLayoutTransition(layoutTransition);
    }
}
