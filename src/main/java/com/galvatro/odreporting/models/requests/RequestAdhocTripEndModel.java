/*
 * Carries eight values that Gson turns into JSON: vehicle, driver and vendor details, the order
 * id, an endTripTime string and the user id, with no status field. Each field is @Expose with a
 * @SerializedName key matching its name, so the key spellings are part of the JSON contract.
 * Values arrive through the full constructor or the setters and pass through unchanged.
 */
package com.galvatro.odreporting.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestAdhocTripEndModel {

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
     * Boxed Integer, null until set; Gson's default writing omits a null field rather than sending
     * 0.
     */
    @Expose
    @SerializedName("fixedOrderId")
    private Integer fixedOrderId;
    /**
     * The end time is plain text; no format is parsed or checked here.
     */
    @Expose
    @SerializedName("endTripTime")
    private String endTripTime;
    @Expose
    @SerializedName("userId")
    private Integer userId;

    /**
     * No args constructor for use in serialization
     *
     */
    public RequestAdhocTripEndModel() {
    }

    /**
     * Five Strings lead the parameter list, then the Integer id, endTripTime and userId; swapping
     * two of the leading Strings compiles and misplaces their JSON keys.
     */
    public RequestAdhocTripEndModel(String vehicleNumber, String driverName, String driverNumber, String vendorName, String vendorNumber, Integer fixedOrderId, String endTripTime, Integer userId) {
        super();
        this.vehicleNumber = vehicleNumber;
        this.driverName = driverName;
        this.driverNumber = driverNumber;
        this.vendorName = vendorName;
        this.vendorNumber = vendorNumber;
        this.fixedOrderId = fixedOrderId;
        this.endTripTime = endTripTime;
        this.userId = userId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * Setters keep whatever value they are given, null included, with no validation.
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

    public String getEndTripTime() {
        return endTripTime;
    }

    public void setEndTripTime(String endTripTime) {
        this.endTripTime = endTripTime;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
