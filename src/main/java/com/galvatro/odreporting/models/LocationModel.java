package com.galvatro.odreporting.models;

/**
 * A stored GPS fix of a trip: trip number, time stamp and coordinates as text.
 */
public class LocationModel {

    private String tripNo;
    private String timeStamp;
    private String lat;
    private String lon;

    public String getTripNo() {
        return tripNo;
    }

    public void setTripNo(String tripNo) {
        this.tripNo = tripNo;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
