package com.galvatro.odreporting.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.galvatro.odreporting.databinding.ActivityWebViewLiveTrackBinding;

/**
 * Shows a user's travelled route for one day as a web page, opened from the route button of a
 * client visit. The extras filterUserId, fromDate, toDate, userId, hrmsUserId and companyId are
 * passed on to the page as query parameters.
 */
public class WebViewLiveTrack extends AppCompatActivity {
    public static final String LIVE_TRACK_URL = "http://staging.company.example/portal/live-track";
    private static final String[] PARAMS = {"filterUserId", "fromDate", "toDate", "userId", "hrmsUserId", "companyId"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebViewLiveTrackBinding binding = ActivityWebViewLiveTrackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        Uri.Builder builder = Uri.parse(LIVE_TRACK_URL).buildUpon();
        for (String param : PARAMS)
            builder.appendQueryParameter(param, getIntent().getStringExtra(param));
        binding.webView.loadUrl(builder.build().toString());
    }
}
