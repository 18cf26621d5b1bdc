package com.galvatro.odreporting.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.barcode.BarcodeScannerActivity;
import com.galvatro.odreporting.databinding.ActivityTrackShipmentBinding;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.viewmodels.TrackShipmentViewModel;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.Gson;

/**
 * Tracks a docket/AWB number through TrackShipmentViewModel: the number is typed (two-way bound)
 * or scanned, the layout's track button calls trackClick, and the first shipment found opens
 * TrackingDetailsActivity. A number passed in INTENT_EXTRA_AWB_NUMBER is tracked at once.
 */
public class TrackShipmentActivity extends AppCompatActivity {
    public static final String INTENT_EXTRA_AWB_NUMBER = "intent_extra_awb_number";
    private static final int REQUEST_SCAN_AWB = 101;

    private TrackShipmentViewModel viewModel;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTrackShipmentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_track_shipment);
        viewModel = ViewModelProviders.of(this).get(TrackShipmentViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = DialogUtils.getProgressDialog(this);

        // The repository publishes its errors only into live data given to it.
        MutableLiveData<Boolean> onError = new MutableLiveData<>();
        viewModel.getTrackShipmentRepository().setOnErrorTrackShipmentMutableLiveData(onError);
        onError.observe(this, isError -> {
            viewModel.progressVisibilityMutableLiveData.setValue(false);
            Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
        });
        viewModel.progressVisibilityMutableLiveData.observe(this, visible -> {
            if (visible)
                progressDialog.show();
            else
                DialogUtils.hideProgressDialog(progressDialog);
        });
        viewModel.getTrackShipmentMediatorLiveData().observe(this, trackShipment ->
                startActivity(new Intent(this, TrackingDetailsActivity.class)
                        .putExtra(TrackingDetailsActivity.EXTRA_TRACK_SHIPMENT, new Gson().toJson(trackShipment))));

        binding.barcode.setOnClickListener(v -> startActivityForResult(new Intent(this, BarcodeScannerActivity.class)
                .putExtra(BarcodeScannerActivity.INTENT_HEADER_EXTRA, "Scan AWB number"), REQUEST_SCAN_AWB));

        String awbNumber = getIntent().getStringExtra(INTENT_EXTRA_AWB_NUMBER);
        if (awbNumber != null) {
            viewModel.awbMutableLiveData.setValue(awbNumber);
            viewModel.trackClick();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN_AWB && resultCode == RESULT_OK && data != null) {
            Barcode barcode = data.getParcelableExtra(BarcodeScannerActivity.INTENT_RESULT_EXTRA);
            if (barcode != null)
                viewModel.awbMutableLiveData.setValue(barcode.displayValue);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The next screen starts with a fresh repository, so an old result is not shown again.
        viewModel.getTrackShipmentRepository().setRepositoryToNull();
    }
}
