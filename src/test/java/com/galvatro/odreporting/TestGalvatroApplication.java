package com.galvatro.odreporting;

import android.content.pm.ProviderInfo;

import com.squareup.picasso.PicassoProvider;

/**
 * Test stand-in for the device's start of the app: Robolectric uses this class (Test + the manifest's application
 * name) in place of GalvatroApplication. A device creates the manifest's content providers before
 * Application.onCreate; Robolectric tests don't, so Picasso's provider, from which Picasso.get() takes its
 * context, is created here as the device would.
 */
public class TestGalvatroApplication extends GalvatroApplication {

    @Override
    public void onCreate() {
        ProviderInfo info = new ProviderInfo();
        info.authority = getPackageName() + ".com.squareup.picasso";
        info.name = PicassoProvider.class.getName();
        info.packageName = getPackageName();
        new PicassoProvider().attachInfo(this, info);
        super.onCreate();
    }
}
