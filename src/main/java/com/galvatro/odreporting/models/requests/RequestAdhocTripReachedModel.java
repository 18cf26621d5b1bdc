/*
 * Carries eight values that Gson maps to JSON: vehicle, driver and vendor details, the order id, a
 * reachedLocationTime string and the user id. Every field has @Expose and a @SerializedName key
 * equal to its name, so renaming a key changes the JSON shape. The constructor or the setters fill
 * it, and no method computes or checks anything.
 */
package com.galvatro.odreporting.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestAdhocTripReachedModel {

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
     * Boxed Integer, so an unset id is null and, under Gson's defaults, absent from the JSON
     * written.
     */
    @Expose
    @SerializedName("fixedOrderId")
    private Integer fixedOrderId;
    /**
     * Time stored as text; the class neither parses it nor enforces a format.
     */
    @Expose
    @SerializedName("reachedLocationTime")
    private String reachedLocationTime;
    @Expose
    @SerializedName("userId")
    private Integer userId;

    /**
     * No args constructor for use in serialization
     *
     */
    public RequestAdhocTripReachedModel() {
    }

    /**
     * Five Strings precede the Integer id, then reachedLocationTime and userId; swapping two of
     * those Strings still compiles and sends each value under the wrong key.
     */
    public RequestAdhocTripReachedModel(String vehicleNumber, String driverName, String driverNumber, String vendorName, String vendorNumber, Integer fixedOrderId, String reachedLocationTime, Integer userId) {
        super();
        this.vehicleNumber = vehicleNumber;
        this.driverName = driverName;
        this.driverNumber = driverNumber;
        this.vendorName = vendorName;
        this.vendorNumber = vendorNumber;
        this.fixedOrderId = fixedOrderId;
        this.reachedLocationTime = reachedLocationTime;
        this.userId = userId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * Each setter stores its argument as given, null or empty included.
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

    public String getReachedLocationTime() {
        return reachedLocationTime;
    }

    public void setReachedLocationTime(String reachedLocationTime) {
        this.reachedLocationTime = reachedLocationTime;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
