package com.galvatro.odreporting.barcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galvatro.odreporting.databinding.ActivityBarcodeScannerBinding;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

/**
 * Scans one barcode with the back camera. The caller's INTENT_HEADER_EXTRA text is shown as the
 * header; the first barcode read is returned with RESULT_OK as the Barcode parcelable
 * INTENT_RESULT_EXTRA (callers read its displayValue).
 */
public class BarcodeScannerActivity extends AppCompatActivity {
    public static final String INTENT_HEADER_EXTRA = "intent_header_extra";
    public static final String INTENT_RESULT_EXTRA = "intent_result_extra";
    private static final int REQUEST_CAMERA = 301;

    private ActivityBarcodeScannerBinding binding;
    private CameraSource cameraSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBarcodeScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvHeader.setText(getIntent().getStringExtra(INTENT_HEADER_EXTRA));

        BarcodeDetector detector = new BarcodeDetector.Builder(this).build();
        detector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() > 0)
                    runOnUiThread(() -> onBarcode(barcodes.valueAt(0)));
            }
        });
        cameraSource = new CameraSource.Builder(this, detector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setAutoFocusEnabled(true)
                .build();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    /**
     * Returns the barcode to the caller. Later detections of the closing screen are ignored.
     */
    void onBarcode(Barcode barcode) {
        if (isFinishing())
            return;
        setResult(RESULT_OK, new Intent().putExtra(INTENT_RESULT_EXTRA, barcode));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            binding.cspBarcodeReader.start(cameraSource);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.cspBarcodeReader.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.cspBarcodeReader.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                binding.cspBarcodeReader.start(cameraSource);
            else
                finish();
        }
    }
}
