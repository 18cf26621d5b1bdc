/*
 * Uses the same initUI, initListener, setData order as the layout-based base, but nothing runs on
 * its own. A subclass must call onBindingCreated itself once its binding and views exist. Also
 * exposes the stored user's id.
 */
package com.galvatro.odreporting.activity;

import android.animation.LayoutTransition;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.galvatro.odreporting.utils.PreferenceUtils;

public abstract class BaseBindingActivity extends AppCompatActivity {

    private static final String TAG = "BaseBindingActivity";

    public void onBindingCreated() {

        initUI();
        initListener();
        setData();
    }

    public abstract void initUI();

    public abstract void setData();

    public abstract void initListener();

    public void animateLayoutChanges(View view) {
        Log.d(TAG, "animateLayoutChanges: ");
        LayoutTransition layoutTransition = new LayoutTransition();
        // The CHANGING transition type exists only from API 16, so older devices get just the
        // default appear and disappear animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        }
        ((ViewGroup) view).setLayoutTransition(layoutTransition);
    }

    public int getUserId() {
        return PreferenceUtils.getUserModel(this).getId();
    }

}
