package com.galvatro.odreporting.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One branch (address) of a client. Parcelable, so it travels in the "branch" extra and inside
 * LeadModel's branch list. The Parcel constructor reads the fields in the order writeToParcel
 * writes them.
 */
public class BranchModel implements Parcelable {

    private String id;
    private String name;
    private String address;
    private String lat;
    private String lon;
    private String gst;
    private String pan;
    private String state;
    private String stateId;
    private String city;
    private String cityId;
    private boolean isDefault;

    public BranchModel() {
    }

    protected BranchModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        address = in.readString();
        lat = in.readString();
        lon = in.readString();
        gst = in.readString();
        pan = in.readString();
        state = in.readString();
        stateId = in.readString();
        city = in.readString();
        cityId = in.readString();
        isDefault = in.readByte() != 0;
    }

    public static final Creator<BranchModel> CREATOR = new Creator<BranchModel>() {
        @Override
        public BranchModel createFromParcel(Parcel in) {
            return new BranchModel(in);
        }

        @Override
        public BranchModel[] newArray(int size) {
            return new BranchModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * True for the client's default branch ("isDefaultBranch").
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(lat);
        dest.writeString(lon);
        dest.writeString(gst);
        dest.writeString(pan);
        dest.writeString(state);
        dest.writeString(stateId);
        dest.writeString(city);
        dest.writeString(cityId);
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
