/*
 * Shows one position on a map. onCreate parses a "latitude,longitude" string from the launching
 * intent into onlyLat and onlyLong, then requests the map asynchronously. onMapReady runs once the
 * map is available: it drops a marker titled with the geocoded address at that position and zooms
 * the camera to it. The two coordinate fields are the only state passed between these steps, so
 * they must be set before getMapAsync. The my-location layer is turned on only if a location
 * permission is already granted, and this screen never asks for one.
 */
package com.galvatro.odreporting.activity

import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.galvatro.odreporting.R
import java.util.ArrayList
import java.util.Locale

class MapsActivityNew : AppCompatActivity(), OnMapReadyCallback {
    lateinit var geofencingClient: GeofencingClient
    lateinit var latLngGEo: ArrayList<Geofence>
    private lateinit var mMap: GoogleMap
    /**
     * Set in onCreate, then read in onMapReady and getAddress. Stays 0.0 until parsed.
     */
    var onlyLat = 0.0;
    var onlyLong = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps_new)
        geofencingClient = LocationServices.getGeofencingClient(this)

        // Expected format: "latitude,longitude"
        val mLatLong = intent.getStringExtra("LatLong")

        Log.d("MapsLatLong", mLatLong.toString())

        // Splits at the first comma, so "12.5,77.25" gives 12.5 and 77.25. A missing extra throws
        // at the !!. A string with no comma makes indexOf return -1, so substring throws. A
        // non-numeric part throws NumberFormatException.
        onlyLat = mLatLong!!.substring(0, mLatLong.indexOf(",")).toDouble()
        onlyLong =
            mLatLong.substring(mLatLong.indexOf(",") + 1, mLatLong.length).toDouble()

        Log.d("OnlyLat", onlyLat.toString())
        Log.d("OnlyLong", onlyLong.toString())
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

    }


    override fun onMapReady(googleMap: GoogleMap) {


        mMap = googleMap
        mMap.uiSettings.isZoomControlsEnabled = true

        // Add a marker at the given position and move the camera
        val location = LatLng(onlyLat, onlyLong)
        mMap.addMarker(
            MarkerOptions().position(location)
                .title(getAddress(LatLng(onlyLat, onlyLong)))
        )
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16f))

        // Enabling the my-location layer without fine or coarse location permission throws a
        // SecurityException. So the method returns here when neither is granted, which keeps the
        // marker and camera but leaves the my-location layer and map type unset.
        if (ActivityCompat.checkSelfPermission(
                this, android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this, android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mMap.isMyLocationEnabled = true
        mMap.mapType = GoogleMap.MAP_TYPE_NORMAL


    }

    /**
     * Returns the first address line of the first geocoder result for onlyLat/onlyLong. It returns
     * an empty string when there is no result or when the lookup throws.
     */
    private fun getAddress(latLng: LatLng): String {
        val geocoder = Geocoder(this, Locale.getDefault())
        val addresses: List<Address?>?
        val address: Address?
        var addressText = ""
        try {
            addresses = geocoder.getFromLocation(onlyLat, onlyLong, 1)
            if (null != addresses && !addresses.isEmpty()) {
                address = addresses[0]

                addressText = address!!.getAddressLine(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return addressText
    }

}
