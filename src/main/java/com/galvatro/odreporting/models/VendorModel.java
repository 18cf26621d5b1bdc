package com.galvatro.odreporting.models;

/**
 * A vendor of the vendor list.
 */
public class VendorModel {

    private String id;
    private String name;
    private String contactNumber;
    private int noOfVehicle;
    private String contactPerson;
    private String panCardNumber;
    private String gstNumber;
    private String address;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setNoOfVehicle(int noOfVehicle) {
        this.noOfVehicle = noOfVehicle;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setPanCardNumber(String panCardNumber) {
        this.panCardNumber = panCardNumber;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
