/*
 * Holds a pickup request form as an Android data-binding observable that Gson also turns into
 * request JSON. Most text fields start as empty strings, so a fresh form shows blanks and
 * serializes empty values instead of nulls. Setters on @Bindable getters call
 * notifyPropertyChanged with their generated BR id, which updates the views bound to that
 * property. The other setters only store the value. setEmptyStrings clears part of the form and
 * then calls notifyChange, which refreshes every bound property at once, including the ones
 * without per-field notification. toString joins all fields, with clientBranch shown through its
 * own toString.
 */
package com.galvatro.odreporting.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.galvatro.odreporting.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPickUpModel extends BaseObservable {

    /**
     * The "" default means a form that is never edited still sends "clientCode": "" rather than
     * leaving the field out.
     */
    @SerializedName("clientCode")
    @Expose
    private String clientCode = "";

    @SerializedName("requestFrom")
    @Expose
    private String requestFrom = "";

    @SerializedName("fromPincode")
    @Expose
    private String fromPincode = "";

    @SerializedName("toPincode")
    @Expose
    private String toPincode = "";

    @SerializedName("expectedPickupDate")
    @Expose
    private String expectedPickupDate = "";

    @SerializedName("expectedPickupTime")
    @Expose
    private String expectedPickupTime = "";

    @SerializedName("contactPersonName")
    @Expose
    private String contactPersonName = "";

    @SerializedName("contactPersonMobile")
    @Expose
    private String contactPersonMobile = "";

    @SerializedName("aproxTotalWeight")
    @Expose
    private String aproxTotalWeight = "";

    @SerializedName("aproxVolumetricWeight")
    @Expose
    private String aproxVolumetricWeight = "";

    /**
     * No default, so it stays null until setClientBranch is called.
     */
    @SerializedName("clientBranch")
    @Expose
    private ClientBranch clientBranch;


    /**
     * No default either; unlike the string fields above, it is null on a fresh object and prints
     * as null in toString.
     */
    @SerializedName("totalPackets")
    @Expose
    private String totalPackets;

    /**
     * Resets only the eight fields listed; clientCode, requestFrom, totalPackets and clientBranch
     * keep their values. notifyChange tells the bound views of the reset.
     */
    public void setEmptyStrings() {
        this.aproxVolumetricWeight = "";
        this.aproxTotalWeight = "";
        this.contactPersonMobile = "";
        this.contactPersonName = "";
        this.expectedPickupTime = "";
        this.expectedPickupDate = "";
        this.toPincode = "";
        this.fromPincode = "";
        notifyChange();
    }

    @Bindable
    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
        notifyPropertyChanged(BR.clientCode);
    }

    public String getRequestFrom() {
        return requestFrom;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    @Bindable
    public String getFromPincode() {
        return fromPincode;
    }

    public void setFromPincode(String fromPincode) {
        this.fromPincode = fromPincode;
        notifyPropertyChanged(BR.fromPincode);
    }

    @Bindable
    public String getToPincode() {
        return toPincode;
    }

    public void setToPincode(String toPincode) {
        this.toPincode = toPincode;
        notifyPropertyChanged(BR.toPincode);
    }

    /**
     * Date and time have no per-field notification either. A value set in code shows in bound
     * views only after something calls notifyChange, such as setEmptyStrings.
     */
    public String getExpectedPickupDate() {
        return expectedPickupDate;
    }

    public void setExpectedPickupDate(String expectedPickupDate) {
        this.expectedPickupDate = expectedPickupDate;
    }

    public String getExpectedPickupTime() {
        return expectedPickupTime;
    }

    public void setExpectedPickupTime(String expectedPickupTime) {
        this.expectedPickupTime = expectedPickupTime;
    }

    @Bindable
    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
        notifyPropertyChanged(BR.contactPersonName);
    }

    @Bindable
    public String getContactPersonMobile() {
        return contactPersonMobile;
    }

    public void setContactPersonMobile(String contactPersonMobile) {
        this.contactPersonMobile = contactPersonMobile;
        notifyPropertyChanged(BR.contactPersonMobile);
    }

    @Bindable
    public String getAproxTotalWeight() {
        return aproxTotalWeight;
    }

    public void setAproxTotalWeight(String aproxTotalWeight) {
        this.aproxTotalWeight = aproxTotalWeight;
        notifyPropertyChanged(BR.aproxTotalWeight);
    }

    @Bindable
    public String getAproxVolumetricWeight() {
        return aproxVolumetricWeight;
    }

    public void setAproxVolumetricWeight(String aproxVolumetricWeight) {
        this.aproxVolumetricWeight = aproxVolumetricWeight;
        notifyPropertyChanged(BR.aproxVolumetricWeight);
    }

    /**
     * Both the getter and the setter must stay in step with BR.totalPackets; setEmptyStrings does
     * not clear this field.
     */
    @Bindable
    public String getTotalPackets() {
        return totalPackets;
    }

    public void setTotalPackets(String totalPackets) {
        this.totalPackets = totalPackets;
        notifyPropertyChanged(BR.totalPackets);
    }

    public ClientBranch getClientBranch() {
        return clientBranch;
    }

    /**
     * Sends no change notice; the branch appears in JSON as an object holding only its id.
     */
    public void setClientBranch(ClientBranch clientBranch) {
        this.clientBranch = clientBranch;
    }

    /**
     * String concatenation prints a null field as "null", so clientBranch and totalPackets read
     * "null" until they are set.
     */
    @Override
    public String toString() {
        return "RequestPickUpModel{" +
                "clientCode='" + clientCode + '\'' +
                ", requestFrom='" + requestFrom + '\'' +
                ", fromPincode='" + fromPincode + '\'' +
                ", toPincode='" + toPincode + '\'' +
                ", expectedPickupDate='" + expectedPickupDate + '\'' +
                ", expectedPickupTime='" + expectedPickupTime + '\'' +
                ", contactPersonName='" + contactPersonName + '\'' +
                ", contactPersonMobile='" + contactPersonMobile + '\'' +
                ", aproxTotalWeight='" + aproxTotalWeight + '\'' +
                ", aproxVolumetricWeight='" + aproxVolumetricWeight + '\'' +
                ", clientBranch=" + clientBranch +
                ", totalPackets='" + totalPackets + '\'' +
                '}';
    }

    /**
     * Holds only the branch id, as a boxed Integer that is null when it was never set.
     */
    public class ClientBranch {

        @SerializedName("id")
        @Expose
        private Integer id;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "ClientBranch{" +
                    "id=" + id +
                    '}';
        }
    }
}
