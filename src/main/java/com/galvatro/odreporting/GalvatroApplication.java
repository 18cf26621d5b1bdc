/*
 * Keeps a static reference to the running Application and starts Firebase when the process creates
 * it; getApplication returns null until onCreate has run.
 */
package com.galvatro.odreporting;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class GalvatroApplication extends Application {

    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        FirebaseApp.initializeApp(this);
    }

    public static Application getApplication() {
        return application;
    }
}
