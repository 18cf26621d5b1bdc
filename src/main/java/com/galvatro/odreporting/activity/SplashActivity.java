package com.galvatro.odreporting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.galvatro.odreporting.databinding.ActivitySplashBinding;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.utils.PreferenceUtils;

/**
 * Launcher. After a short pause it opens the dashboard when a logged-in user is stored under
 * USER_MODEL (id other than 0), and the log-in screen otherwise. AppMessagingService also opens it
 * for plain notifications (extra "notification").
 */
public class SplashActivity extends AppCompatActivity {
    public static final long SPLASH_DELAY = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable openNext = new Runnable() {
        @Override
        public void run() {
            UserModel userModel = PreferenceUtils.getUserModel(SplashActivity.this);
            Intent intent;
            if (userModel != null && userModel.getId() != 0)
                intent = new Intent(SplashActivity.this, DashboardActivity.class);
            else
                intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());
        handler.postDelayed(openNext, SPLASH_DELAY);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(openNext);
        super.onDestroy();
    }
}
