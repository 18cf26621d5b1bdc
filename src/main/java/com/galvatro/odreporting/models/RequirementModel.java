package com.galvatro.odreporting.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A transport requirement put up for bidding: route, vehicle type, weight, the bids on it and how
 * it was closed (booked by, final bid, rewarded to) and the trip terms taken over when it becomes
 * an adhoc trip, and whether its row is the one picked in the past list. Parcelable, so it travels
 * in intents and bundles; the Parcel constructor reads the fields in the order writeToParcel
 * writes them. Its natural order is newest first.
 */
public class RequirementModel implements Parcelable, Comparable<RequirementModel> {

    private int id;
    private String requirementId;
    private String createdById;
    private String createdByName;
    private String fromCityId;
    private String fromCityName;
    private String toCityId;
    private String toCityName;
    private String bookedById;
    private String bookedByName;
    private String initialBidValue;
    private String finalBidValue;
    private String leastBidValue;
    private String isCancelled;
    private String remarks;
    private String vehicleTypeId;
    private String vehicleTypeName;
    private String minGuananteeWeight;
    private String weight;
    private String forDateTime;
    private String bidAcceptedBy;
    private String finalRemarks;
    private String cancelRemarks;
    private String cancelAt;
    private String clientId;
    private String clientName;
    private String clientAmount;
    private String requirementTripId;
    private String cancelledById;
    private String finalBidId;
    private String createdAt;
    private String finalBidDateAndTime;
    private String totalBids;
    private String status;
    private String vendorBrokerName;
    private String vendorBrokerNo;
    private String termCondition;
    private String email;
    private String vendorAmount;
    private boolean mailEdit;
    private String bidAcceptedDateTime;
    private String selectedBidBidderId;
    private String adhocTrip;
    private String rewardedTO;
    private boolean selected;

    public RequirementModel() {
    }

    protected RequirementModel(Parcel in) {
        id = in.readInt();
        requirementId = in.readString();
        createdById = in.readString();
        createdByName = in.readString();
        fromCityId = in.readString();
        fromCityName = in.readString();
        toCityId = in.readString();
        toCityName = in.readString();
        bookedById = in.readString();
        bookedByName = in.readString();
        initialBidValue = in.readString();
        finalBidValue = in.readString();
        leastBidValue = in.readString();
        isCancelled = in.readString();
        remarks = in.readString();
        vehicleTypeId = in.readString();
        vehicleTypeName = in.readString();
        minGuananteeWeight = in.readString();
        weight = in.readString();
        forDateTime = in.readString();
        bidAcceptedBy = in.readString();
        finalRemarks = in.readString();
        cancelRemarks = in.readString();
        cancelAt = in.readString();
        clientId = in.readString();
        clientName = in.readString();
        clientAmount = in.readString();
        requirementTripId = in.readString();
        cancelledById = in.readString();
        finalBidId = in.readString();
        createdAt = in.readString();
        finalBidDateAndTime = in.readString();
        totalBids = in.readString();
        status = in.readString();
        vendorBrokerName = in.readString();
        vendorBrokerNo = in.readString();
        termCondition = in.readString();
        email = in.readString();
        vendorAmount = in.readString();
        mailEdit = in.readByte() != 0;
        bidAcceptedDateTime = in.readString();
        selectedBidBidderId = in.readString();
        adhocTrip = in.readString();
        rewardedTO = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<RequirementModel> CREATOR = new Creator<RequirementModel>() {
        @Override
        public RequirementModel createFromParcel(Parcel in) {
            return new RequirementModel(in);
        }

        @Override
        public RequirementModel[] newArray(int size) {
            return new RequirementModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRequirementId(String requirementId) {
        this.requirementId = requirementId;
    }

    public String getCreatedById() {
        return createdById;
    }

    public void setCreatedById(String createdById) {
        this.createdById = createdById;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getFromCityId() {
        return fromCityId;
    }

    public void setFromCityId(String fromCityId) {
        this.fromCityId = fromCityId;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public void setFromCityName(String fromCityName) {
        this.fromCityName = fromCityName;
    }

    public String getToCityId() {
        return toCityId;
    }

    public void setToCityId(String toCityId) {
        this.toCityId = toCityId;
    }

    public String getToCityName() {
        return toCityName;
    }

    public void setToCityName(String toCityName) {
        this.toCityName = toCityName;
    }

    public String getBookedById() {
        return bookedById;
    }

    public void setBookedById(String bookedById) {
        this.bookedById = bookedById;
    }

    public String getBookedByName() {
        return bookedByName;
    }

    public void setBookedByName(String bookedByName) {
        this.bookedByName = bookedByName;
    }

    public String getInitialBidValue() {
        return initialBidValue;
    }

    public void setInitialBidValue(String initialBidValue) {
        this.initialBidValue = initialBidValue;
    }

    public String getFinalBidValue() {
        return finalBidValue;
    }

    public void setFinalBidValue(String finalBidValue) {
        this.finalBidValue = finalBidValue;
    }

    public String getLeastBidValue() {
        return leastBidValue;
    }

    public void setLeastBidValue(String leastBidValue) {
        this.leastBidValue = leastBidValue;
    }

    public void setIsCancelled(String isCancelled) {
        this.isCancelled = isCancelled;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    public String getMinGuananteeWeight() {
        return minGuananteeWeight;
    }

    public void setMinGuananteeWeight(String minGuananteeWeight) {
        this.minGuananteeWeight = minGuananteeWeight;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getForDateTime() {
        return forDateTime;
    }

    public void setForDateTime(String forDateTime) {
        this.forDateTime = forDateTime;
    }

    public String getBidAcceptedBy() {
        return bidAcceptedBy;
    }

    public void setBidAcceptedBy(String bidAcceptedBy) {
        this.bidAcceptedBy = bidAcceptedBy;
    }

    public String getFinalRemarks() {
        return finalRemarks;
    }

    public void setFinalRemarks(String finalRemarks) {
        this.finalRemarks = finalRemarks;
    }

    public void setCancelRemarks(String cancelRemarks) {
        this.cancelRemarks = cancelRemarks;
    }

    public void setCancelAt(String cancelAt) {
        this.cancelAt = cancelAt;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientAmount() {
        return clientAmount;
    }

    public void setClientAmount(String clientAmount) {
        this.clientAmount = clientAmount;
    }

    public void setRequirementTripId(String requirementTripId) {
        this.requirementTripId = requirementTripId;
    }

    public void setCancelledById(String cancelledById) {
        this.cancelledById = cancelledById;
    }

    public String getFinalBidId() {
        return finalBidId;
    }

    public void setFinalBidId(String finalBidId) {
        this.finalBidId = finalBidId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFinalBidDateAndTime(String finalBidDateAndTime) {
        this.finalBidDateAndTime = finalBidDateAndTime;
    }

    public String getTotalBids() {
        return totalBids;
    }

    public void setTotalBids(String totalBids) {
        this.totalBids = totalBids;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVendorBrokerName() {
        return vendorBrokerName;
    }

    public void setVendorBrokerName(String vendorBrokerName) {
        this.vendorBrokerName = vendorBrokerName;
    }

    public String getVendorBrokerNo() {
        return vendorBrokerNo;
    }

    public void setVendorBrokerNo(String vendorBrokerNo) {
        this.vendorBrokerNo = vendorBrokerNo;
    }

    public String getTermCondition() {
        return termCondition;
    }

    public void setTermCondition(String termCondition) {
        this.termCondition = termCondition;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getVendorAmount() {
        return vendorAmount;
    }

    public void setVendorAmount(String vendorAmount) {
        this.vendorAmount = vendorAmount;
    }

    public boolean isMailEdit() {
        return mailEdit;
    }

    public void setMailEdit(boolean mailEdit) {
        this.mailEdit = mailEdit;
    }

    public String getBidAcceptedDateTime() {
        return bidAcceptedDateTime;
    }

    public void setBidAcceptedDateTime(String bidAcceptedDateTime) {
        this.bidAcceptedDateTime = bidAcceptedDateTime;
    }

    public String getSelectedBidBidderId() {
        return selectedBidBidderId;
    }

    public void setSelectedBidBidderId(String selectedBidBidderId) {
        this.selectedBidBidderId = selectedBidBidderId;
    }

    public String getAdhocTrip() {
        return adhocTrip;
    }

    public void setAdhocTrip(String adhocTrip) {
        this.adhocTrip = adhocTrip;
    }

    public String getRewardedTO() {
        return rewardedTO;
    }

    public void setRewardedTO(String rewardedTO) {
        this.rewardedTO = rewardedTO;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Newest first: orders by createdAt (epoch milliseconds as text), the later requirement
     * before the earlier one. createdAt must hold a whole number; null or other text throws
     * NumberFormatException.
     */
    @Override
    public int compareTo(RequirementModel requirementModel) {
        return Long.compare(Long.parseLong(requirementModel.getCreatedAt()), Long.parseLong(createdAt));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(requirementId);
        dest.writeString(createdById);
        dest.writeString(createdByName);
        dest.writeString(fromCityId);
        dest.writeString(fromCityName);
        dest.writeString(toCityId);
        dest.writeString(toCityName);
        dest.writeString(bookedById);
        dest.writeString(bookedByName);
        dest.writeString(initialBidValue);
        dest.writeString(finalBidValue);
        dest.writeString(leastBidValue);
        dest.writeString(isCancelled);
        dest.writeString(remarks);
        dest.writeString(vehicleTypeId);
        dest.writeString(vehicleTypeName);
        dest.writeString(minGuananteeWeight);
        dest.writeString(weight);
        dest.writeString(forDateTime);
        dest.writeString(bidAcceptedBy);
        dest.writeString(finalRemarks);
        dest.writeString(cancelRemarks);
        dest.writeString(cancelAt);
        dest.writeString(clientId);
        dest.writeString(clientName);
        dest.writeString(clientAmount);
        dest.writeString(requirementTripId);
        dest.writeString(cancelledById);
        dest.writeString(finalBidId);
        dest.writeString(createdAt);
        dest.writeString(finalBidDateAndTime);
        dest.writeString(totalBids);
        dest.writeString(status);
        dest.writeString(vendorBrokerName);
        dest.writeString(vendorBrokerNo);
        dest.writeString(termCondition);
        dest.writeString(email);
        dest.writeString(vendorAmount);
        dest.writeByte((byte) (mailEdit ? 1 : 0));
        dest.writeString(bidAcceptedDateTime);
        dest.writeString(selectedBidBidderId);
        dest.writeString(adhocTrip);
        dest.writeString(rewardedTO);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
