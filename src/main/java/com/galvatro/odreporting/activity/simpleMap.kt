package com.galvatro.odreporting.activity

import android.Manifest
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.galvatro.odreporting.R
import java.util.Locale

class simpleMap : AppCompatActivity(), OnMapReadyCallback {
    lateinit var latLngGEo : ArrayList<Geofence>
    private lateinit var mMap: GoogleMap
    var onlyLat = 0.00
    var onlyLong = 0.00
    lateinit var geofencingClient: GeofencingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps_new)

        geofencingClient = LocationServices.getGeofencingClient(this)

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady runs later, and mMap is only assigned there.
        mapFragment.getMapAsync(this)
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Enables the zoom controls and, if location permission is granted, the
     * my-location layer, then leaves the screen.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
            googleMap.uiSettings.run {
                isZoomControlsEnabled = true
            }

        val lat  = 23.34
        val long = 74.45

        val location = LatLng(lat, long)

        // Either fine or coarse permission is enough. With neither, it returns early and skips the
        // map type and onBackPressed, so the screen stays open.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Enabling this layer without a location permission throws SecurityException, which is why
        // the check above must come first.
        mMap.isMyLocationEnabled = true

        mMap.mapType = GoogleMap.MAP_TYPE_NORMAL

        onBackPressed()
    }

    private fun getAddress(location: LatLng): String {
        val geocoder = Geocoder(this, Locale.getDefault())
        var cityName: String = try {

            val addresses: List<Address> = geocoder.getFromLocation(
                onlyLat,
                onlyLong, 1
            )
            // Only one result is requested. An empty list throws here and, like any geocoder
            // failure, is caught and gives an empty string.
            addresses[0]!!.getAddressLine(0)



        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        //Last return cityName from this method
        return cityName
    }


}
