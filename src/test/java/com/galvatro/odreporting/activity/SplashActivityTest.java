package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent launchSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(SplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
        assertTrue(controller.get().isFinishing());
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void opensLoginWithoutStoredUserAndDashboardWithOne() {
        Intent next = launchSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Context context = RuntimeEnvironment.getApplication();
        UserModel user = UserModel.getInstance(context);
        user.setId(42);
        PreferenceUtils.saveUserModel(context, user);
        try {
            next = launchSplash();
            assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // getInstance caches the user for the whole JVM.
            UserModel.setUserModel(null);
        }
    }
}
