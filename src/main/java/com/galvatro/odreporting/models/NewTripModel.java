/*
 * Holds the details of a trip being entered (client, contact person, start date, time and places,
 * vehicle mode) as nine nullable strings, so it can be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in one fixed order and the Parcel constructor reads
 * them back in that same order. CREATOR is the entry point the platform uses to rebuild the
 * object, through that constructor. The getters and setters only store and return the values and
 * do no checks.
 */
package com.galvatro.odreporting.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NewTripModel implements Parcelable {

    private String clientName;
    private String clientContactPerson;
    private String contactPersonDesignation;
    private String contactPersonContact;

    private String startDate;
    private String startTime;
    private String startLocationName;
    private String endLocationName;
    private String vehicleMode;

    public NewTripModel() {
    }

    /**
     * Reads the nine strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side without the other shifts every later value into the wrong
     * field.
     */
    protected NewTripModel(Parcel in) {
        clientName = in.readString();
        clientContactPerson = in.readString();
        contactPersonDesignation = in.readString();
        contactPersonContact = in.readString();
        startDate = in.readString();
        startTime = in.readString();
        startLocationName = in.readString();
        endLocationName = in.readString();
        vehicleMode = in.readString();
    }

    /**
     * The platform finds this field by reflection when it unparcels the object, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<NewTripModel> CREATOR = new Creator<NewTripModel>() {
        @Override
        public NewTripModel createFromParcel(Parcel in) {
            return new NewTripModel(in);
        }

        @Override
        public NewTripModel[] newArray(int size) {
            return new NewTripModel[size];
        }
    };



    /**
     * Returns 0 because the only content is strings and no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used, since plain strings need no special handling. A null field
     * is written as a null string and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(clientName);
        parcel.writeString(clientContactPerson);
        parcel.writeString(contactPersonDesignation);
        parcel.writeString(contactPersonContact);
        parcel.writeString(startDate);
        parcel.writeString(startTime);
        parcel.writeString(startLocationName);
        parcel.writeString(endLocationName);
        parcel.writeString(vehicleMode);
    }


    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientContactPerson() {
        return clientContactPerson;
    }

    public void setClientContactPerson(String clientContactPerson) {
        this.clientContactPerson = clientContactPerson;
    }

    public String getContactPersonDesignation() {
        return contactPersonDesignation;
    }

    public void setContactPersonDesignation(String contactPersonDesignation) {
        this.contactPersonDesignation = contactPersonDesignation;
    }

    public String getContactPersonContact() {
        return contactPersonContact;
    }

    public void setContactPersonContact(String contactPersonContact) {
        this.contactPersonContact = contactPersonContact;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartLocationName() {
        return startLocationName;
    }

    public void setStartLocationName(String startLocationName) {
        this.startLocationName = startLocationName;
    }

    public String getEndLocationName() {
        return endLocationName;
    }

    public void setEndLocationName(String endLocationName) {
        this.endLocationName = endLocationName;
    }

    public String getVehicleMode() {
        return vehicleMode;
    }

    public void setVehicleMode(String vehicleMode) {
        this.vehicleMode = vehicleMode;
    }
}
