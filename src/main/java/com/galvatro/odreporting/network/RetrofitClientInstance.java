package com.galvatro.odreporting.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one Retrofit per backend: the LTL (PTL) services and the FTL services. Both read JSON
 * bodies with Gson. ApiInterface's relative paths ("orders/...", "v3_common-web/...") have no
 * leading slash, so they are resolved under the base URL's own "ptl-api/" path; its @Url and
 * absolute paths ignore the base. Callbacks run on the main thread, as Retrofit does on an Android
 * VM (its callers set LiveData values and touch views from them); naming the executor keeps that on
 * a host whose VM does not present as Android (Robolectric).
 */
public class RetrofitClientInstance {

    private static final String LTL_BASE_URL = "https://ltl.example/ptl-api/";
    private static final String FTL_BASE_URL = "https://ftl.example/ptl-api/";

    private static Retrofit ltlInstance;
    private static Retrofit ftlInstance;

    public static synchronized Retrofit getLtlInstance() {
        if (ltlInstance == null) {
            ltlInstance = build(LTL_BASE_URL);
        }
        return ltlInstance;
    }

    public static synchronized Retrofit getFtlInstance() {
        if (ftlInstance == null) {
            ftlInstance = build(FTL_BASE_URL);
        }
        return ftlInstance;
    }

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
