package com.galvatro.odreporting.models;

/**
 * A pincode of the pincode list with its delivery flags.
 */
public class PincodeModel {

    private String id;
    private String pincode;
    private boolean withInDeliveryArea;
    private boolean active;
    private boolean serviceable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setWithInDeliveryArea(boolean withInDeliveryArea) {
        this.withInDeliveryArea = withInDeliveryArea;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setServiceable(boolean serviceable) {
        this.serviceable = serviceable;
    }
}
