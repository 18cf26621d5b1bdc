package com.galvatro.odreporting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.galvatro.odreporting.adapter.ViewPodAdapter;
import com.galvatro.odreporting.barcode.BarcodeScannerActivity;
import com.galvatro.odreporting.databinding.ActivityUploadPodBinding;
import com.galvatro.odreporting.models.POD;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.viewmodels.ViewPODViewModel;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The drawer's POD screen. The docket/AWB number is typed or scanned; the button asks
 * ViewPODViewModel for the number's POD images and the first one is shown in uplopad_pod, loaded
 * the way the POD list loads its rows (URL or Base64).
 */
public class UploadPodActivity extends AppCompatActivity {
    private static final int REQUEST_SCAN = 201;

    private ActivityUploadPodBinding binding;
    private ViewPODViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUploadPodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = ViewModelProviders.of(this).get(ViewPODViewModel.class);
        viewModel.getMediatorLiveData().observe(this, this::showPod);

        binding.ivBarcodeImage.setOnClickListener(v -> startActivityForResult(new Intent(this, BarcodeScannerActivity.class)
                .putExtra(BarcodeScannerActivity.INTENT_HEADER_EXTRA, "Scan docket number"), REQUEST_SCAN));
        binding.btnUploadPod.setOnClickListener(v -> {
            String awb = binding.etBarCode.getText().toString().trim();
            if (awb.isEmpty())
                DialogUtils.showAlert(this, "Please enter a valid docket number", null);
            else
                viewModel.setAwb(awb);
        });
    }

    /**
     * The response's "data" list holds the POD entries; an empty or missing list means none.
     */
    private void showPod(JSONObject response) {
        JSONArray data = response.optJSONArray("data");
        if (data == null || data.length() == 0) {
            Toast.makeText(this, "No POD found", Toast.LENGTH_SHORT).show();
            return;
        }
        // The POD's row view is not part of the data.
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getDeclaredClass() == ImageView.class;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        POD pod = gson.fromJson(data.optJSONObject(0).toString(), POD.class);
        ViewPodAdapter.loadImage(binding.uplopadPod, pod);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            Barcode barcode = data.getParcelableExtra(BarcodeScannerActivity.INTENT_RESULT_EXTRA);
            if (barcode != null)
                binding.etBarCode.setText(barcode.displayValue);
        }
    }
}
