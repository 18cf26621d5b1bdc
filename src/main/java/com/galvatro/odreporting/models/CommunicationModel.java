/*
 * Carries one communication record as plain text fields plus three org.json arrays and a list of
 * image strings, and offers a case-insensitive text search over part of those fields. Values enter
 * through setters and leave through getters; nothing is parsed, derived or validated here, so
 * numbers such as distances and amounts stay as whatever strings were set. isContain is the only
 * method with logic: it reads fields set earlier, so those fields must be filled before it is
 * called.
 */
package com.galvatro.odreporting.models;

import java.util.ArrayList;

import org.json.JSONArray;

public class CommunicationModel {
    /**
     * The list and the three arrays start empty rather than null, so getters return an empty
     * collection until a setter replaces them; a setter passed null puts null back.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private JSONArray masterList = new JSONArray();
    private JSONArray jsonDataList = new JSONArray();
    private JSONArray headerList = new JSONArray();
    private String visitingCard;
    private String reason;
    private String clientName;
    private String clientStatus;
    private String vendorName;
    private String contactPerson;
    private String contactPersonNo;
    /**
     * Creation date and time are held as separate strings, while createdDateTime,
     * meetingOnDateTime and meetingOffDateTime each hold a combined value; this class never keeps
     * them in step with each other.
     */
    private String createDate;
    private String createTime;
    private String conclusion;
    private String remarks;
    private String visitPlace;
    private String usersId;
    /**
     * isActive is a String, not a boolean, so checks on it compare text.
     */
    private String isActive;
    private String userName;
    private String clientType;
    private String createdBy;
    private String createdById;
    private String mode;
    /**
     * id and communicationId are separate fields with no link between them in this class; setting
     * one leaves the other unchanged.
     */
    private String id;
    /**
     * Location is held as one string; this class never splits it into latitude and longitude.
     */
    private String latLong;
    private String empCode;
    private String createdDateTime;
    private String meetingOnDateTime;
    private String address;
    private String distanceFare;
    /**
     * distanceFare, meetingDistance, meetingDuration and totalExpenseAndFareAmount are strings, so
     * any arithmetic on them needs parsing first.
     */
    private String meetingDistance;
    private String meetingOffDateTime;
    private String meetingDuration;
    private String startAddress;
    private String totalExpenseAndFareAmount;

    private String communicationId;

    public String getVisitingCard() {
        return visitingCard;
    }

    public void setVisitingCard(String visitingCard) {
        this.visitingCard = visitingCard;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list are visible here.
     */
    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public void setMasterList(JSONArray masterList) {
        this.masterList = masterList;
    }

    public void setJsonDataList(JSONArray jsonDataList) {
        this.jsonDataList = jsonDataList;
    }

    public void setHeaderList(JSONArray headerList) {
        this.headerList = headerList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this model
     * and in anything else holding the same reference.
     */
    public ArrayList<String> getImageList() {
        return imageList;
    }

    public JSONArray getMasterList() {
        return masterList;
    }

    public JSONArray getJsonDataList() {
        return jsonDataList;
    }

    public JSONArray getHeaderList() {
        return headerList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public String getMeetingOnDateTime() {
        return meetingOnDateTime;
    }

    public String getMeetingOffDateTime() {
        return meetingOffDateTime;
    }

    public String getAddress() {
        return address;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getMeetingDuration() {
        return meetingDuration;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public void setMeetingOnDateTime(String meetingOnDateTime) {
        this.meetingOnDateTime = meetingOnDateTime;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMeetingDuration(String meetingDuration) {
        this.meetingDuration = meetingDuration;
    }

    public void setMeetingOffDateTime(String meetingOffDateTime) {
        this.meetingOffDateTime = meetingOffDateTime;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getDistanceFare() {
        return distanceFare;
    }

    public void setDistanceFare(String distanceFare) {
        this.distanceFare = distanceFare;
    }

    public String getMeetingDistance() {
        return meetingDistance;
    }

    public void setMeetingDistance(String meetingDistance) {
        this.meetingDistance = meetingDistance;
    }

    public String getContactPersonNo() {
        return contactPersonNo;
    }

    public void setContactPersonNo(String contactPersonNo) {
        this.contactPersonNo = contactPersonNo;
    }

    public String getTotalExpenseAndFareAmount() {
        return totalExpenseAndFareAmount;
    }

    public void setCommunicationId(String communicationId) {
        this.communicationId = communicationId;
    }

    public String getCommunicationId() {
        return communicationId;
    }

    public void setTotalExpenseAndFareAmount(String totalExpenseAndFareAmount) {
        this.totalExpenseAndFareAmount = totalExpenseAndFareAmount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getCreatedById() {
        return createdById;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setCreatedById(String createdById) {
        this.createdById = createdById;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getVisitPlace() {
        return visitPlace;
    }

    public void setVisitPlace(String visitPlace) {
        this.visitPlace = visitPlace;
    }

    public String getUsersId() {
        return usersId;
    }

    public void setUsersId(String usersId) {
        this.usersId = usersId;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getClientType() {
        return clientType;
    }

    public String getClientStatus() {
        return clientStatus;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setClientStatus(String clientStatus) {
        this.clientStatus = clientStatus;
    }

    public String getLatLong() {
        return latLong;
    }

    public void setLatLong(String latLong) {
        this.latLong = latLong;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    /**
     * Returns true when data occurs, ignoring case, inside any of clientName, contactPerson,
     * contactPersonNo, reason, createDate, createTime, conclusion or vendorName, checked in that
     * order and stopping at the first hit. For example, with clientName North Depot, the query
     * DEPOT lowercases to depot, is found in north depot, and the method returns true at the first
     * check. An empty query is contained in every string, so it returns true at the first check
     * provided clientName is set. Fields such as remarks, visitPlace, address and userName are
     * never searched.
     */
    public boolean isContain(String data) {

        // Every field checked, and data itself, must be non-null: each is lowercased directly, so
        // a null one throws NullPointerException when its check is reached.
        if (clientName.toLowerCase().contains(data.toLowerCase())) {
            return true;
        }
        if (contactPerson.toLowerCase().contains(data.toLowerCase())) {
            return true;
        }
        if (contactPersonNo.toLowerCase().contains(data.toLowerCase())) {
            return true;
        }
        if (reason.toLowerCase().contains(data.toLowerCase())) {
            return true;
        }
        if (createDate.toLowerCase().contains(data.toLowerCase())) {
            return true;
        }
        if (createTime.toLowerCase().contains(data.toLowerCase())) {
            return true;
        }
        if (conclusion.toLowerCase().contains(data.toLowerCase())) {
            return true;
        }
        if (reason.toLowerCase().contains(data.toLowerCase())) {
            return true;
        }
        if (vendorName.toLowerCase().contains(data.toLowerCase())) {
            return true;
        }
        if (reason.toLowerCase().contains(data.toLowerCase())) {

            return true;
        }
        // Reached only when none of the checked fields contains the query.
        return false;
    }
}
