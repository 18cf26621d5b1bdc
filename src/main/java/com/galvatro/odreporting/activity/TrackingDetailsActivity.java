package com.galvatro.odreporting.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.TrackingDetailsAdapter;
import com.galvatro.odreporting.databinding.ActivityTrackingDetailsBinding;
import com.galvatro.odreporting.models.ShipmentStatesModel;
import com.galvatro.odreporting.utils.Utils;
import com.galvatro.odreporting.viewmodels.TrackShipmentViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Tracking details of one shipment: its status, its state rows and, per tab, the consignor's or
 * the consignee's name, phone (call button) and address. The shipment comes from
 * TrackShipmentActivity (EXTRA_TRACK_SHIPMENT, the tracked shipment as JSON) or, from a delivery
 * push, as a docket number (extra_push_order_number) that is tracked here.
 */
public class TrackingDetailsActivity extends AppCompatActivity {
    public static final String EXTRA_TRACK_SHIPMENT = "extra_track_shipment";
    private static final int TAB_CONSIGNOR = 0;

    private ActivityTrackingDetailsBinding binding;
    private final TrackingDetailsAdapter adapter = new TrackingDetailsAdapter();
    private ShipmentStatesModel shipment;
    private TrackShipmentViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tracking_details);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.setTrackingAdapter(adapter);
        binding.setCall(() -> startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + Utils.getNonNullString(binding.getPhone())))));
        binding.tabs.addTab(binding.tabs.newTab().setText("Consignor"));
        binding.tabs.addTab(binding.tabs.newTab().setText("Consignee"));
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showParty(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        String json = getIntent().getStringExtra(EXTRA_TRACK_SHIPMENT);
        if (json != null) {
            show(json);
        } else {
            String docketNumber = getIntent().getStringExtra("extra_push_order_number");
            viewModel = ViewModelProviders.of(this).get(TrackShipmentViewModel.class);
            MutableLiveData<Boolean> onError = new MutableLiveData<>();
            viewModel.getTrackShipmentRepository().setOnErrorTrackShipmentMutableLiveData(onError);
            onError.observe(this, isError -> Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show());
            viewModel.getTrackShipmentMediatorLiveData().observe(this, trackShipment -> show(new Gson().toJson(trackShipment)));
            viewModel.awbMutableLiveData.setValue(Utils.getNonNullString(docketNumber));
            viewModel.trackClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A docket tracked here leaves the next screen a fresh repository, so its result is not shown again.
        if (viewModel != null)
            viewModel.getTrackShipmentRepository().setRepositoryToNull();
    }

    /**
     * The tracking service answers with shipment states; the tracked shipment is read as one.
     */
    private void show(String json) {
        shipment = new Gson().fromJson(json, ShipmentStatesModel.class);
        ArrayList<ShipmentStatesModel> states = new ArrayList<>();
        states.add(shipment);
        adapter.setdata(states);
        binding.setTitle(String.valueOf(shipment.getDocketNumber()));
        binding.setStatus(shipment.getStatus());
        binding.setStatusColor(ContextCompat.getColor(this, R.color.colorPrimary));
        showParty(binding.tabs.getSelectedTabPosition());
    }

    private void showParty(int tab) {
        if (shipment == null)
            return;
        if (tab == TAB_CONSIGNOR || tab < 0) {
            binding.setName(shipment.getConsignorName());
            binding.setPhone(shipment.getConignorPhNo());
            binding.setAddress(shipment.getConsignorAdress());
        } else {
            binding.setName(shipment.getConsigneeName());
            binding.setPhone(shipment.getConsigneePhNo());
            binding.setAddress(shipment.getConsigneeAdress());
        }
    }
}
