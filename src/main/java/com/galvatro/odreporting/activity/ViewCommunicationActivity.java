package com.galvatro.odreporting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvatro.odreporting.adapter.TabFragmentPagerAdapter;
import com.galvatro.odreporting.databinding.ActivityViewCommunicationBinding;
import com.galvatro.odreporting.fragment.CommunicationClientFragment;
import com.galvatro.odreporting.fragment.CommunicationVendorFragment;

/**
 * Communication history (visits and calls) of one client or vendor, opened from the
 * communication icon of a lead or vendor row. The page is the same client/vendor communication
 * fragment the communication screen uses, limited to the given id.
 */
public class ViewCommunicationActivity extends AppCompatActivity {
    private static final String EXTRA_IS_CLIENT = "is_client";
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_NAME = "name";

    public static Intent getIntent(Context context, boolean isClient, String id, String name) {
        return new Intent(context, ViewCommunicationActivity.class)
                .putExtra(EXTRA_IS_CLIENT, isClient)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_NAME, name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityViewCommunicationBinding binding = ActivityViewCommunicationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String id = getIntent().getStringExtra(EXTRA_ID);
        String name = getIntent().getStringExtra(EXTRA_NAME);
        boolean isClient = getIntent().getBooleanExtra(EXTRA_IS_CLIENT, true);

        binding.toolbar.tvToolbarTitle.setText(name);
        binding.toolbar.ivMenu.setOnClickListener(v -> onBackPressed());

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), this);
        if (isClient)
            adapter.addFragment(CommunicationClientFragment.getFragmentInstance(id), name);
        else
            adapter.addFragment(CommunicationVendorFragment.getFragmentInstance(id), name);
        binding.viewpagerClientCommunicate.setAdapter(adapter);
    }
}
