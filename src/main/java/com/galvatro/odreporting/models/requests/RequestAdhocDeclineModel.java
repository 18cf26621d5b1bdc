/*
 * Carries nine values that Gson maps to and from JSON: the same eight as the absent-report body
 * plus a declineReason text. Every field has @Expose and a @SerializedName key matching its name,
 * so the JSON keys follow these spellings exactly. Values are set either all at once by the full
 * constructor or one at a time by the setters; nothing here computes, checks or converts them.
 */
package com.galvatro.odreporting.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestAdhocDeclineModel {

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
     * Boxed Integer, so a missing id stays null; Gson's default output then omits the fixedOrderId
     * key instead of writing 0.
     */
    @Expose
    @SerializedName("fixedOrderId")
    private Integer fixedOrderId;
    @Expose
    @SerializedName("vehicleReportStatus")
    private String vehicleReportStatus;
    /**
     * Plain text with no length or content check; an empty or null reason is sent as set, or left
     * out entirely when null under Gson's default null handling.
     */
    @Expose
    @SerializedName("declineReason")
    private String declineReason;
    @Expose
    @SerializedName("userId")
    private Integer userId;

    /**
     * No args constructor for use in serialization
     *
     */
    public RequestAdhocDeclineModel() {
    }

    /**
     * Order matters: five Strings, then the Integer order id, then two Strings (status, then
     * reason), then userId. Swapping vehicleReportStatus and declineReason compiles and sends each
     * under the other's key.
     */
    public RequestAdhocDeclineModel(String vehicleNumber, String driverName, String driverNumber, String vendorName, String vendorNumber, Integer fixedOrderId, String vehicleReportStatus, String declineReason, Integer userId) {
        super();
        this.vehicleNumber = vehicleNumber;
        this.driverName = driverName;
        this.driverNumber = driverNumber;
        this.vendorName = vendorName;
        this.vendorNumber = vendorNumber;
        this.fixedOrderId = fixedOrderId;
        this.vehicleReportStatus = vehicleReportStatus;
        this.declineReason = declineReason;
        this.userId = userId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * Setters store their argument unchanged, null included; no setter validates or trims its
     * input.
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

    public String getDeclineReason() {
        return declineReason;
    }

    public void setDeclineReason(String declineReason) {
        this.declineReason = declineReason;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
