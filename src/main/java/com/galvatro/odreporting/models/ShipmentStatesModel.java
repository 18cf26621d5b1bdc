/*
 * Holds one shipment tracking entry as Gson maps it from JSON: each @Expose field is bound to the
 * JSON key named in its @SerializedName, and the getters and setters read and write those fields
 * directly with no checks or conversion. Most identifier, pin code and location fields are typed
 * Object, so their runtime type depends on the JSON value Gson meets. The two date-time fields are
 * Long and the text fields String. Two extra fields, barVisible and colorCode, carry no
 * annotations and hold values that callers set after parsing.
 */
package com.galvatro.odreporting.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShipmentStatesModel {

    @Expose
    @SerializedName("consigneeAdress")
    private String consigneeAdress;
    @Expose
    @SerializedName("consigneeName")
    private String consigneeName;
    @Expose
    @SerializedName("consignorAdress")
    private String consignorAdress;
    @Expose
    @SerializedName("consignorName")
    private String consignorName;
    /**
     * Typed Object, so Gson's default mapping picks the Java type from the JSON value: a bare
     * number such as 560001 arrives as a Double 560001.0, a quoted "560001" as a String, and null
     * or a missing key leaves null. Callers must check the type before casting.
     */
    @Expose
    @SerializedName("toPinCode")
    private Object toPinCode;
    @Expose
    @SerializedName("fromPinCode")
    private Object fromPinCode;
    @Expose
    @SerializedName("conignorPhNo")
    private String conignorPhNo;
    @Expose
    @SerializedName("consigneePhNo")
    private String consigneePhNo;
    /**
     * Long rather than long, so a JSON null or a missing key leaves this null instead of 0, and
     * unboxing the getter result without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("actualDateTime")
    private Long actualDateTime;
    @Expose
    @SerializedName("currentTime")
    private String currentTime;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("docketNumber")
    private Object docketNumber;
    @Expose
    @SerializedName("statusId")
    private Object statusId;
    /**
     * Under Gson's default mapping a JSON object here becomes a LinkedTreeMap rather than a typed
     * model, so its entries are read by key.
     */
    @Expose
    @SerializedName("statusDTO")
    private Object statusDTO;
    @Expose
    @SerializedName("id")
    private Object id;
    @Expose
    @SerializedName("docketId")
    private Object docketId;
    @Expose
    @SerializedName("actualLocation")
    private String actualLocation;
    @Expose
    @SerializedName("displayDateTime")
    private Long displayDateTime;
    @Expose
    @SerializedName("displayLocation")
    private String displayLocation;
    @Expose
    @SerializedName("truckCurrentLocation")
    private Object truckCurrentLocation;
    @Expose
    @SerializedName("truckCurrentLocationDateTime")
    private Object truckCurrentLocationDateTime;
    /**
     * Bound to a different JSON key from currentLocationName below, and the two fields are
     * independent: a payload may fill either, both or neither.
     */
    @Expose
    @SerializedName("currenLocationName")
    private Object currenLocationName;
    @Expose
    @SerializedName("currentLocationName")
    private Object currentLocationName;

    private boolean barVisible;
    private int colorCode;

    public boolean isBarVisible() {
        return barVisible;
    }

    public void setBarVisible(boolean barVisible) {
        this.barVisible = barVisible;
    }

    /**
     * Overloaded with setActualDateTime(long) further down. Java picks this one for a Long
     * argument or a null literal, and the primitive version for an argument such as 1000L. Both
     * store the same boxed value.
     */
    public void setActualDateTime(Long actualDateTime) {
        this.actualDateTime = actualDateTime;
    }

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getDocketId() {
        return docketId;
    }

    public void setDocketId(Object docketId) {
        this.docketId = docketId;
    }

    public Object getTruckCurrentLocation() {
        return truckCurrentLocation;
    }

    public void setTruckCurrentLocation(Object truckCurrentLocation) {
        this.truckCurrentLocation = truckCurrentLocation;
    }

    public Object getTruckCurrentLocationDateTime() {
        return truckCurrentLocationDateTime;
    }

    public void setTruckCurrentLocationDateTime(Object truckCurrentLocationDateTime) {
        this.truckCurrentLocationDateTime = truckCurrentLocationDateTime;
    }

    public Object getCurrenLocationName() {
        return currenLocationName;
    }

    public void setCurrenLocationName(Object currenLocationName) {
        this.currenLocationName = currenLocationName;
    }

    public Object getCurrentLocationName() {
        return currentLocationName;
    }

    public void setCurrentLocationName(Object currentLocationName) {
        this.currentLocationName = currentLocationName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDisplayLocation() {
        return displayLocation;
    }

    public void setDisplayLocation(String displayLocation) {
        this.displayLocation = displayLocation;
    }

    public String getActualLocation() {
        return actualLocation;
    }

    public void setActualLocation(String actualLocation) {
        this.actualLocation = actualLocation;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public Object getDocketNumber() {
        return docketNumber;
    }

    public void setDocketNumber(Object docketNumber) {
        this.docketNumber = docketNumber;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneeAdress() {
        return consigneeAdress;
    }

    public void setConsigneeAdress(String consigneeAdress) {
        this.consigneeAdress = consigneeAdress;
    }

    public String getConsignorName() {
        return consignorName;
    }

    public void setConsignorName(String consignorName) {
        this.consignorName = consignorName;
    }

    public String getConsignorAdress() {
        return consignorAdress;
    }

    public void setConsignorAdress(String consignorAdress) {
        this.consignorAdress = consignorAdress;
    }

    public String getConignorPhNo() {
        return conignorPhNo;
    }

    public void setConignorPhNo(String conignorPhNo) {
        this.conignorPhNo = conignorPhNo;
    }

    public String getConsigneePhNo() {
        return consigneePhNo;
    }

    public void setConsigneePhNo(String consigneePhNo) {
        this.consigneePhNo = consigneePhNo;
    }

    public Object getToPinCode() {
        return toPinCode;
    }

    public void setToPinCode(Object toPinCode) {
        this.toPinCode = toPinCode;
    }

    public Object getFromPinCode() {
        return fromPinCode;
    }

    public void setFromPinCode(Object fromPinCode) {
        this.fromPinCode = fromPinCode;
    }

    public Long getActualDateTime() {
        return actualDateTime;
    }

    /**
     * Autoboxes the primitive, so after this call actualDateTime is never null.
     */
    public void setActualDateTime(long actualDateTime) {
        this.actualDateTime = actualDateTime;
    }

    public Long getDisplayDateTime() {
        return displayDateTime;
    }

    public void setDisplayDateTime(Long displayDateTime) {
        this.displayDateTime = displayDateTime;
    }

    public Object getStatusId() {
        return statusId;
    }

    public void setStatusId(Object statusId) {
        this.statusId = statusId;
    }

    public Object getStatusDTO() {
        return statusDTO;
    }

    public void setStatusDTO(Object statusDTO) {
        this.statusDTO = statusDTO;
    }

}
