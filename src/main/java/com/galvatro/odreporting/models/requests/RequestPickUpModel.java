/*
 * Holds the fields of a pickup request that both Android data binding and Gson read. Bound views
 * observe it through BaseObservable, while Gson maps each field to its @SerializedName key. Eight
 * getters are @Bindable, and their setters call notifyPropertyChanged so a view refreshes only
 * that property; the other four setters send no notice. setEmptyStrings resets eight text fields
 * at once, and the nested ClientBranch carries only an Integer id, serialized as an object inside
 * the request.
 */
package com.galvatro.odreporting.models.requests;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.galvatro.odreporting.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// The notifyPropertyChanged arguments are the generated data binding property ids.
public class RequestPickUpModel extends BaseObservable {

    /**
     * Stays null until setClientBranch is called, since the constructor does not set it; Gson then
     * omits the clientBranch key under its default null handling.
     */
    @SerializedName("clientBranch")
    @Expose
    private ClientBranch clientBranch;

    /**
     * Also left null by the constructor, unlike the ten strings set to empty text there, so a
     * fresh model has totalPackets null while fromPincode is empty.
     */
    @SerializedName("totalPackets")
    @Expose
    private String totalPackets;

    @SerializedName("aproxVolumetricWeight")
    @Expose
    private String aproxVolumetricWeight;
    @SerializedName("aproxTotalWeight")
    @Expose
    private String aproxTotalWeight;
    @SerializedName("contactPersonMobile")
    @Expose
    private String contactPersonMobile;
    @SerializedName("contactPersonName")
    @Expose
    private String contactPersonName;
    @SerializedName("expectedPickupTime")
    @Expose
    private String expectedPickupTime;
    @SerializedName("expectedPickupDate")
    @Expose
    private String expectedPickupDate;
    @SerializedName("toPincode")
    @Expose
    private String toPincode;
    @SerializedName("fromPincode")
    @Expose
    private String fromPincode;
    @SerializedName("requestFrom")
    @Expose
    private String requestFrom;
    @SerializedName("clientCode")
    @Expose
    private String clientCode;

    /**
     * Starts ten text fields as empty text so bound text views show nothing instead of null;
     * serializing a fresh model writes those ten keys with empty values and, by Gson's default,
     * leaves out totalPackets and clientBranch.
     */
    public RequestPickUpModel() {
        this.aproxVolumetricWeight = "";
        this.aproxTotalWeight = "";
        this.contactPersonMobile = "";
        this.contactPersonName = "";
        this.expectedPickupTime = "";
        this.expectedPickupDate = "";
        this.toPincode = "";
        this.fromPincode = "";
        this.clientCode = "";
        this.requestFrom = "";
    }

    /**
     * This clears eight form fields but keeps clientCode, requestFrom, totalPackets and
     * clientBranch. notifyChange then tells every bound view, so the form shows the cleared fields.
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

    @Bindable
    public String getTotalPackets() {
        return totalPackets;
    }

    public void setTotalPackets(String totalPackets) {
        this.totalPackets = totalPackets;
        notifyPropertyChanged(BR.totalPackets);
    }

    /**
     * Changing clientBranch sends no binding notice; it only changes what Gson and toString see.
     */
    public ClientBranch getClientBranch() {
        return clientBranch;
    }

    public void setClientBranch(ClientBranch clientBranch) {
        this.clientBranch = clientBranch;
    }

    /**
     * Prints all twelve fields, with clientBranch rendered through ClientBranch.toString, so a
     * branch with id 5 shows as clientBranch=ClientBranch{id=5} and an unset branch as
     * clientBranch=null.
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
     * Non-static inner class, so Java code must create it from an enclosing model, as model.new
     * ClientBranch(); its one field serializes as a nested object holding only the id key.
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
