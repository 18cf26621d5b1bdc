/*
 * Carries nine values that Gson serializes to JSON and back, the eight common vehicle, driver,
 * vendor, order, status and user fields plus a presentTime string. Every field has @Expose and a
 * @SerializedName key equal to its name. The object is filled by the full constructor or by the
 * setters and has no logic of its own, so the JSON holds exactly what was stored.
 */
package com.galvatro.odreporting.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestAdhocPresentModel {

    @Expose
    @SerializedName("vehicleNumber")
    private String vehicleNumber;
    @Expose
    @SerializedName("driverName")
    private String driverName;
    @Expose
    @SerializedName("driverNumber")
    private String driverNumber;
    @Expose
    @SerializedName("vendorName")
    private String vendorName;
    @Expose
    @SerializedName("vendorNumber")
    private String vendorNumber;
    /**
     * Boxed Integer, so it can be null; with Gson's defaults a null id is omitted from the written
     * JSON rather than sent as 0.
     */
    @Expose
    @SerializedName("fixedOrderId")
    private Integer fixedOrderId;
    @Expose
    @SerializedName("vehicleReportStatus")
    private String vehicleReportStatus;
    /**
     * Time is kept as a String; no format is parsed or enforced here, so the JSON carries whatever
     * text was set.
     */
    @Expose
    @SerializedName("presentTime")
    private String presentTime;
    @Expose
    @SerializedName("userId")
    private Integer userId;

    /**
     * No args constructor for use in serialization
     *
     */
    public RequestAdhocPresentModel() {
    }

    /**
     * Parameter order is fixed and mostly Strings: five Strings, the Integer order id, status,
     * presentTime, then userId. Swapping status and presentTime compiles and silently exchanges
     * their JSON keys.
     */
    public RequestAdhocPresentModel(String vehicleNumber, String driverName, String driverNumber, String vendorName, String vendorNumber, Integer fixedOrderId, String vehicleReportStatus, String presentTime, Integer userId) {
        super();
        this.vehicleNumber = vehicleNumber;
        this.driverName = driverName;
        this.driverNumber = driverNumber;
        this.vendorName = vendorName;
        this.vendorNumber = vendorNumber;
        this.fixedOrderId = fixedOrderId;
        this.vehicleReportStatus = vehicleReportStatus;
        this.presentTime = presentTime;
        this.userId = userId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * Every setter stores the value exactly as passed, null or empty included, without checking
     * it.
     */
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

    public Integer getFixedOrderId() {
        return fixedOrderId;
    }

    public void setFixedOrderId(Integer fixedOrderId) {
        this.fixedOrderId = fixedOrderId;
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

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
