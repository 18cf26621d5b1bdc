/*
 * Holds one bid on a requirement, with its bidder, amount, vehicle type and party contact. As a
 * Parcelable it can cross Android components, and as a Comparable it is ordered by amount.
 * writeToParcel and the Parcel constructor must list fields in the same order, since the Parcel
 * stores values by position only. isSelected is left out of the Parcel, so it resets to false
 * whenever a bid is rebuilt from one.
 */
package com.galvatro.odreporting.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BidModel implements Parcelable, Comparable<BidModel> {
    private int id;
    private int bidById;
    private String bidByName;
    /**
     * The amount is kept as text, and compareTo parses it as a whole number, so it must hold
     * digits only for sorting to work.
     */
    private String bidAmount;
    private String vehicleTypeId;
    private String vehicleTypeName;
    private String partyName;
    private String partyPhone;
    private String remarks;
    private long createdAt;
    private int requirementId;
    /**
     * Selection state for the current screen only; it is not written to the Parcel.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Reads in the exact order writeToParcel writes. isSelected is absent from both, so it comes
     * back false.
     */
    protected BidModel(Parcel in) {
        id = in.readInt();
        bidById = in.readInt();
        bidByName = in.readString();
        bidAmount = in.readString();
        vehicleTypeId = in.readString();
        vehicleTypeName = in.readString();
        partyName = in.readString();
        partyPhone = in.readString();
        remarks = in.readString();
        createdAt = in.readLong();
        requirementId = in.readInt();
    }

    public BidModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBidById() {
        return bidById;
    }

    public void setBidById(int bidById) {
        this.bidById = bidById;
    }

    public String getBidByName() {
        return bidByName;
    }

    public void setBidByName(String bidByName) {
        this.bidByName = bidByName;
    }

    public String getBidAmount() {
        return bidAmount;
    }

    public void setBidAmount(String bidAmount) {
        this.bidAmount = bidAmount;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getPartyPhone() {
        return partyPhone;
    }

    public void setPartyPhone(String partyPhone) {
        this.partyPhone = partyPhone;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getRequirementId() {
        return requirementId;
    }

    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(bidById);
        dest.writeString(bidByName);
        dest.writeString(bidAmount);
        dest.writeString(vehicleTypeId);
        dest.writeString(vehicleTypeName);
        dest.writeString(partyName);
        dest.writeString(partyPhone);
        dest.writeString(remarks);
        dest.writeLong(createdAt);
        dest.writeInt(requirementId);
    }

    /**
     * Android finds this static CREATOR by name to rebuild bids, and newArray returns an array of
     * nulls.
     */
    public static final Creator<BidModel> CREATOR = new Creator<BidModel>() {
        @Override
        public BidModel createFromParcel(Parcel in) {
            return new BidModel(in);
        }

        @Override
        public BidModel[] newArray(int size) {
            return new BidModel[size];
        }
    };

    /**
     * Orders bids by ascending amount: with this bid at "100" and the other at "250", 100 - 250
     * gives -150, so this bid sorts first. A null or non-numeric amount throws
     * NumberFormatException from Long.valueOf.
     */
    @Override
    public int compareTo(BidModel bidModel) {
        return (int) (Long.valueOf(this.bidAmount) - Long.valueOf(bidModel.getBidAmount()));
    }
}
