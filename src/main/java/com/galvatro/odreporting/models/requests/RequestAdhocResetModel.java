/*
 * Carries just five values for Gson to serialize: vehicleNumber, driverName, vendorName,
 * fixedOrderId and userId, with no driver or vendor number and no status. Each field has @Expose
 * and a @SerializedName key equal to its name. It is filled by the constructor or the setters and
 * holds no logic.
 */
package com.galvatro.odreporting.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestAdhocResetModel {

    @Expose
    @SerializedName("vehicleNumber")
    private String vehicleNumber;
    @Expose
    @SerializedName("driverName")
    private String driverName;
    @Expose
    @SerializedName("vendorName")
    private String vendorName;
    /**
     * Both Integer fields are boxed, so either can be null; Gson then leaves that key out by
     * default.
     */
    @Expose
    @SerializedName("fixedOrderId")
    private Integer fixedOrderId;
    @Expose
    @SerializedName("userId")
    private Integer userId;

    /**
     * No args constructor for use in serialization
     *
     */
    public RequestAdhocResetModel() {
    }

    /**
     * Three Strings come before the two Integers, so swapping vehicleNumber and vendorName
     * compiles and sends each under the other's key.
     */
    public RequestAdhocResetModel(String vehicleNumber, String driverName, String vendorName, Integer fixedOrderId, Integer userId) {
        super();
        this.vehicleNumber = vehicleNumber;
        this.driverName = driverName;
        this.vendorName = vendorName;
        this.fixedOrderId = fixedOrderId;
        this.userId = userId;
    }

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

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public Integer getFixedOrderId() {
        return fixedOrderId;
    }

    public void setFixedOrderId(Integer fixedOrderId) {
        this.fixedOrderId = fixedOrderId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
