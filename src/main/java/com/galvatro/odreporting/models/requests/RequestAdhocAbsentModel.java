/*
 * Carries eight values that Gson writes to and reads from JSON. Each field is tied by
 * @SerializedName to a key spelled like the field, and is marked @Expose so that it is kept even
 * by a Gson instance that drops unannotated fields. Callers fill it through the all-args
 * constructor or through the setters, and since the class holds no logic, each value reaches the
 * JSON exactly as it was set.
 */
package com.galvatro.odreporting.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestAdhocAbsentModel {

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
     * Boxed Integer, like userId, so an unset id stays null rather than 0; by default Gson leaves
     * null fields out of the JSON it writes.
     */
    @Expose
    @SerializedName("fixedOrderId")
    private Integer fixedOrderId;
    /**
     * Free text with no check here: any status string the caller supplies is written unchanged
     * under the vehicleReportStatus key.
     */
    @Expose
    @SerializedName("vehicleReportStatus")
    private String vehicleReportStatus;
    @Expose
    @SerializedName("userId")
    private Integer userId;

    /**
     * No args constructor for use in serialization
     *
     */
    public RequestAdhocAbsentModel() {
    }

    /**
     * Arguments must follow this order; the first five are all Strings, so swapping two of them,
     * for example driverName and driverNumber, still compiles and stores each under the other's
     * JSON key.
     */
    public RequestAdhocAbsentModel(String vehicleNumber, String driverName, String driverNumber, String vendorName, String vendorNumber, Integer fixedOrderId, String vehicleReportStatus, Integer userId) {
        super();
        this.vehicleNumber = vehicleNumber;
        this.driverName = driverName;
        this.driverNumber = driverNumber;
        this.vendorName = vendorName;
        this.vendorNumber = vendorNumber;
        this.fixedOrderId = fixedOrderId;
        this.vehicleReportStatus = vehicleReportStatus;
        this.userId = userId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * Like every setter here, this stores the value as given, null or empty included, with no
     * trimming or validation.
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

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
