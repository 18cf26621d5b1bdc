package com.galvatro.odreporting.models;

/**
 * An outdoor duty (OD) trip as listed by the server or kept in the local OD tables: the client,
 * vendor or anonymous party visited, the contact, start and end of the trip and its travel mode.
 * type tells which party it is (1 client, 2 vendor, 3 others); syncing marks a stopped trip of
 * the local trips table that is still being sent.
 */
public class OutdoorsModel {

    private int id;
    private int userId;
    private int type;
    private String contactPerson;
    private String contactPersonDesignation;
    private String visitReason;
    private String startAddress;
    private String startLatLng;
    private String endAddress;
    private String endLatLng;
    private String distance;
    private String travelMode;
    private String isActive;
    private String conclusion;
    private String createBy;
    private String tripCreateDate;
    private String odEndDateTime;
    private int vendorId;
    private String vendorName;
    private String vendorCreationDateTime;
    private String vendorDesignation;
    private int clientId;
    private String clientName;
    private String clientCreationDateTime;
    private String clientDesignation;
    private String anonymousName;
    private String anonymousAddress;
    private String contactNo;
    private String anonymousRemark;
    private boolean syncing;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPersonDesignation() {
        return contactPersonDesignation;
    }

    public void setContactPersonDesignation(String contactPersonDesignation) {
        this.contactPersonDesignation = contactPersonDesignation;
    }

    public String getVisitReason() {
        return visitReason;
    }

    public void setVisitReason(String visitReason) {
        this.visitReason = visitReason;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartLatLng() {
        return startLatLng;
    }

    public void setStartLatLng(String startLatLng) {
        this.startLatLng = startLatLng;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndLatLng() {
        return endLatLng;
    }

    public void setEndLatLng(String endLatLng) {
        this.endLatLng = endLatLng;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTravelMode() {
        return travelMode;
    }

    public void setTravelMode(String travelMode) {
        this.travelMode = travelMode;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getTripCreateDate() {
        return tripCreateDate;
    }

    public void setTripCreateDate(String tripCreateDate) {
        this.tripCreateDate = tripCreateDate;
    }

    public String getOdEndDateTime() {
        return odEndDateTime;
    }

    public void setOdEndDateTime(String odEndDateTime) {
        this.odEndDateTime = odEndDateTime;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVendorCreationDateTime(String vendorCreationDateTime) {
        this.vendorCreationDateTime = vendorCreationDateTime;
    }

    public String getVendorDesignation() {
        return vendorDesignation;
    }

    public void setVendorDesignation(String vendorDesignation) {
        this.vendorDesignation = vendorDesignation;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClientCreationDateTime(String clientCreationDateTime) {
        this.clientCreationDateTime = clientCreationDateTime;
    }

    public String getClientDesignation() {
        return clientDesignation;
    }

    public void setClientDesignation(String clientDesignation) {
        this.clientDesignation = clientDesignation;
    }

    public String getAnonymousName() {
        return anonymousName;
    }

    public void setAnonymousName(String anonymousName) {
        this.anonymousName = anonymousName;
    }

    public void setAnonymousAddress(String anonymousAddress) {
        this.anonymousAddress = anonymousAddress;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setAnonymousRemark(String anonymousRemark) {
        this.anonymousRemark = anonymousRemark;
    }

    public boolean isSyncing() {
        return syncing;
    }

    public void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }
}
