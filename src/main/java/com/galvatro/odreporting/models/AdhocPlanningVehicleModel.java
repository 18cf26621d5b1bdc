/*
 * Holds one vehicle's planning record as Gson reads it from JSON or writes it to JSON. Each field
 * is bound to the JSON key of the same name by @SerializedName, and @Expose keeps it in play when
 * Gson is built to skip unannotated fields. Times, coordinates and statuses all stay as raw text,
 * so callers do any parsing or formatting. Only onLocation is not text: as a Boolean it stays null
 * when the key is missing, rather than defaulting to false. The getters and setters only read and
 * write the fields, and toString prints every field for logging.
 */
package com.galvatro.odreporting.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A plain mutable holder with the implicit no-argument constructor, which Gson can use to build
 * instances. No field is validated or given a default here.
 */
public class AdhocPlanningVehicleModel {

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
     * The status is kept as free text, and no set of allowed values is checked here.
     */
    @SerializedName("vehicleReportStatus")
    @Expose
    private String vehicleReportStatus;
    /**
     * Each time field holds the text the JSON carried, with no format enforced, and a missing key
     * leaves it null.
     */
    @SerializedName("presentTime")
    @Expose
    private String presentTime;
    @SerializedName("startTripTime")
    @Expose
    private String startTripTime;
    @SerializedName("departureLocation")
    @Expose
    private String departureLocation;
    @SerializedName("reachedLocationTime")
    @Expose
    private String reachedLocationTime;
    @SerializedName("endTripTime")
    @Expose
    private String endTripTime;
    @SerializedName("arrivalLocation")
    @Expose
    private String arrivalLocation;
    @SerializedName("declineReason")
    @Expose
    private String declineReason;
    /**
     * Boxed so that three states survive: true, false, and null when the JSON omits the key or
     * holds null.
     */
    @SerializedName("onLocation")
    @Expose
    private Boolean onLocation;
    /**
     * Coordinates stay as strings, so a caller that needs numbers must parse them and handle null
     * or malformed text itself.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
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

    public String getVehicleReportStatus() {
        return vehicleReportStatus;
    }

    public void setVehicleReportStatus(String vehicleReportStatus) {
        this.vehicleReportStatus = vehicleReportStatus;
    }

    public String getPresentTime() {
        return presentTime;
    }

    public void setPresentTime(String presentTime) {
        this.presentTime = presentTime;
    }

    public String getStartTripTime() {
        return startTripTime;
    }

    public void setStartTripTime(String startTripTime) {
        this.startTripTime = startTripTime;
    }

    public String getDepartureLocation() {
        return departureLocation;
    }

    public void setDepartureLocation(String departureLocation) {
        this.departureLocation = departureLocation;
    }

    public String getReachedLocationTime() {
        return reachedLocationTime;
    }

    public void setReachedLocationTime(String reachedLocationTime) {
        this.reachedLocationTime = reachedLocationTime;
    }

    public String getEndTripTime() {
        return endTripTime;
    }

    public void setEndTripTime(String endTripTime) {
        this.endTripTime = endTripTime;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public void setArrivalLocation(String arrivalLocation) {
        this.arrivalLocation = arrivalLocation;
    }

    public String getDeclineReason() {
        return declineReason;
    }

    public void setDeclineReason(String declineReason) {
        this.declineReason = declineReason;
    }

    /**
     * Returns the boxed value, so unboxing it into a boolean throws NullPointerException when the
     * key was absent.
     */
    public Boolean getOnLocation() {
        return onLocation;
    }

    public void setOnLocation(Boolean onLocation) {
        this.onLocation = onLocation;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds a debug string in field order. Only the first five fields and type are wrapped in
     * single quotes, so a null there prints as 'null' while a null elsewhere prints bare as null.
     */
    @Override
    public String toString() {
        return "FixedOrdersDeviceDTOListModel{" +
                "vehicleNumber='" + vehicleNumber + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverNumber='" + driverNumber + '\'' +
                ", vendorName='" + vendorName + '\'' +
                ", vendorNumber='" + vendorNumber + '\'' +
                ", vehicleReportStatus=" + vehicleReportStatus +
                ", presentTime=" + presentTime +
                ", startTripTime=" + startTripTime +
                ", departureLocation=" + departureLocation +
                ", reachedLocationTime=" + reachedLocationTime +
                ", endTripTime=" + endTripTime +
                ", arrivalLocation=" + arrivalLocation +
                ", declineReason=" + declineReason +
                ", onLocation=" + onLocation +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", type='" + type + '\'' +
                '}';
    }
}
