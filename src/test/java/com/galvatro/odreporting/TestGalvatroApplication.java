package com.galvatro.odreporting;

import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Test stand-in for the device's start of the app: Robolectric uses this class (Test + the manifest's application
 * name) in place of GalvatroApplication. A device creates the manifest's content providers before
 * Application.onCreate; Robolectric tests don't, so Picasso's provider, from which Picasso.get() takes its
 * context, is created here as the device would. A device's new process also starts with FileProvider's cache of
 * storage roots empty; Robolectric keeps that static between tests, so it is emptied here.
 */
public class TestGalvatroApplication extends GalvatroApplication {

    @Override
    public void onCreate() {
        ProviderInfo info = new ProviderInfo();
        info.authority = getPackageName() + ".com.squareup.picasso";
        info.name = PicassoProvider.class.getName();
        info.packageName = getPackageName();
        new PicassoProvider().attachInfo(this, info);
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
