/*
 * Holds one vehicle, driver and vendor record of an order, bound to JSON by Gson. Each field's
 * @SerializedName repeats its own name, so the JSON keys match the Java names. Times, locations,
 * status, decline reason and coordinates are typed Object, so they keep whatever JSON value
 * arrived and callers must check its type. Setters store values as given, with no parsing or
 * validation.
 */
package com.galvatro.odreporting.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FixedOrdersDeviceDTOListmodel {

    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("driverNumber")
    @Expose
    private String driverNumber;
    @SerializedName("vendorName")
    @Expose
    private String vendorName;
    @SerializedName("vendorNumber")
    @Expose
    private String vendorNumber;
    /**
     * With Gson's default handling, an Object field receives a String, a Double for any JSON
     * number, a Boolean, a map or list for nested JSON, or null. A numeric time therefore arrives
     * as a Double, for example 1.0E12, and a direct cast to Long fails.
     */
    @SerializedName("vehicleReportStatus")
    @Expose
    private Object vehicleReportStatus;
    @SerializedName("presentTime")
    @Expose
    private Object presentTime;
    @SerializedName("startTripTime")
    @Expose
    private Object startTripTime;
    @SerializedName("departureLocation")
    @Expose
    private Object departureLocation;
    @SerializedName("reachedLocationTime")
    @Expose
    private Object reachedLocationTime;
    @SerializedName("endTripTime")
    @Expose
    private Object endTripTime;
    @SerializedName("arrivalLocation")
    @Expose
    private Object arrivalLocation;
    @SerializedName("declineReason")
    @Expose
    private Object declineReason;
    /**
     * This is a Boolean wrapper, so it is null when the key is missing or is JSON null. Using it
     * directly in an if statement then throws a NullPointerException on unboxing.
     */
    @SerializedName("onLocation")
    @Expose
    private Boolean onLocation;
    /**
     * The coordinates may come back as a Double or as a String, depending on how the JSON wrote
     * them. Check with instanceof before converting either one to a number.
     */
    @SerializedName("latitude")
    @Expose
    private Object latitude;
    @SerializedName("longitude")
    @Expose
    private Object longitude;

    /**
     * The field is a plain string with no fixed set of values here, so comparisons against it must
     * match the JSON text exactly.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorNumber() {
        return vendorNumber;
    }

    public void setVendorNumber(String vendorNumber) {
        this.vendorNumber = vendorNumber;
    }

    public Object getVehicleReportStatus() {
        return vehicleReportStatus;
    }

    /**
     * The setter accepts any object. When serializing, Gson writes an Object field by its runtime
     * type, so the output shape follows whatever was stored.
     */
    public void setVehicleReportStatus(Object vehicleReportStatus) {
        this.vehicleReportStatus = vehicleReportStatus;
    }

    public Object getPresentTime() {
        return presentTime;
    }

    public void setPresentTime(Object presentTime) {
        this.presentTime = presentTime;
    }

    public Object getStartTripTime() {
        return startTripTime;
    }

    public void setStartTripTime(Object startTripTime) {
        this.startTripTime = startTripTime;
    }

    public Object getDepartureLocation() {
        return departureLocation;
    }

    public void setDepartureLocation(Object departureLocation) {
        this.departureLocation = departureLocation;
    }

    public Object getReachedLocationTime() {
        return reachedLocationTime;
    }

    public void setReachedLocationTime(Object reachedLocationTime) {
        this.reachedLocationTime = reachedLocationTime;
    }

    public Object getEndTripTime() {
        return endTripTime;
    }

    public void setEndTripTime(Object endTripTime) {
        this.endTripTime = endTripTime;
    }

    public Object getArrivalLocation() {
        return arrivalLocation;
    }

    public void setArrivalLocation(Object arrivalLocation) {
        this.arrivalLocation = arrivalLocation;
    }

    public Object getDeclineReason() {
        return declineReason;
    }

    public void setDeclineReason(Object declineReason) {
        this.declineReason = declineReason;
    }

    /**
     * The getter uses the get prefix rather than is, because the field is a Boolean wrapper.
     */
    public Boolean getOnLocation() {
        return onLocation;
    }

    public void setOnLocation(Boolean onLocation) {
        this.onLocation = onLocation;
    }

    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
