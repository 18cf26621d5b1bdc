package com.galvatro.odreporting.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.databinding.ActivityMyMapBinding;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;
import java.util.Locale;

/**
 * Picks a location on a map. It opens on the "location" extra (LatLng); a tap on the map moves
 * the pick, whose address is shown in tv_location. OK returns the pick as the extras "Lat" and
 * "lang" (doubles) and "address" (String), the keys the calling forms read.
 */
public class MyMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    private ActivityMyMapBinding binding;
    private LatLng pickedLatLng;
    private String pickedAddress = "";
    private Marker marker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pickedLatLng = getIntent().getParcelableExtra("location");
        if (pickedLatLng == null)
            pickedLatLng = new LatLng(0.0, 0.0);
        setPick(pickedLatLng);
        binding.btnOk.setOnClickListener(v -> {
            Intent result = new Intent()
                    .putExtra("Lat", pickedLatLng.latitude)
                    .putExtra("lang", pickedLatLng.longitude)
                    .putExtra("address", pickedAddress);
            setResult(RESULT_OK, result);
            finish();
        });
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null)
            mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        marker = googleMap.addMarker(new MarkerOptions().position(pickedLatLng));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pickedLatLng, 16f));
        googleMap.setOnMapClickListener(latLng -> {
            setPick(latLng);
            if (marker != null)
                marker.setPosition(latLng);
        });
    }

    /**
     * Records the point and shows its coordinates. The geocoder lookup blocks, so it runs off the
     * main thread; its first address line replaces the coordinates if the point is still the pick.
     */
    void setPick(LatLng latLng) {
        pickedLatLng = latLng;
        pickedAddress = latLng.latitude + "," + latLng.longitude;
        binding.tvLocation.setText(pickedAddress);
        new Thread(() -> {
            try {
                List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    String address = addresses.get(0).getAddressLine(0);
                    runOnUiThread(() -> {
                        if (pickedLatLng == latLng) {
                            pickedAddress = address;
                            binding.tvLocation.setText(pickedAddress);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
