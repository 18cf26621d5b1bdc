/*
 * Holds one past order or pickup record: its order number, route pin codes, branch, contact
 * details, weights, docket numbers and proof-of-delivery details. The fields are plain, with
 * setters storing values unchanged. toString prints all sixteen fields in declaration order for
 * logging and debugging.
 */
package com.galvatro.odreporting.models;

import java.util.ArrayList;

public class HistoryModel {
    /**
     * As a primitive, the ID defaults to 0, so an unset ID cannot be told apart from an ID of 0.
     * The two date fields are Long wrappers and start null instead.
     */
    private long id;
    private String orderNumber;
    /**
     * The timestamp may be null, so unboxing it into a long throws a NullPointerException. Nothing
     * here fixes its unit.
     */
    private Long createdDate;
    private String fromPinCode;
    private String toPinCode;
    private String branchName;
    private Long pickUpDateTime;
    /**
     * The type is an int code that defaults to 0. No constants here give the codes a meaning.
     */
    private int type;
    private String contactPerson;
    private String contactPersonMobile;
    /**
     * The weights and the packet count are stored as text. Arithmetic needs parsing first, and a
     * value like "2.5kg" makes Double.parseDouble throw a NumberFormatException.
     */
    private String approxWeight;
    private String volumetricWeight;
    /**
     * With no initializer, the list stays null until setDocketList is called.
     */
    private ArrayList<String> docketList;
    private String podName;
    private String podNumber;
    private String noOfPackets;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public String getFromPinCode() {
        return fromPinCode;
    }

    public void setFromPinCode(String fromPinCode) {
        this.fromPinCode = fromPinCode;
    }

    public String getToPinCode() {
        return toPinCode;
    }

    public void setToPinCode(String toPinCode) {
        this.toPinCode = toPinCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public Long getPickUpDateTime() {
        return pickUpDateTime;
    }

    public void setPickUpDateTime(Long pickUpDateTime) {
        this.pickUpDateTime = pickUpDateTime;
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

    public String getContactPersonMobile() {
        return contactPersonMobile;
    }

    public void setContactPersonMobile(String contactPersonMobile) {
        this.contactPersonMobile = contactPersonMobile;
    }

    public String getApproxWeight() {
        return approxWeight;
    }

    public void setApproxWeight(String approxWeight) {
        this.approxWeight = approxWeight;
    }

    public String getVolumetricWeight() {
        return volumetricWeight;
    }

    public void setVolumetricWeight(String volumetricWeight) {
        this.volumetricWeight = volumetricWeight;
    }

    /**
     * The getter returns the stored list itself rather than a copy, so adding to the result
     * changes this model.
     */
    public ArrayList<String> getDocketList() {
        return docketList;
    }

    /**
     * The setter keeps the caller's list reference, so later edits by the caller show up here too.
     */
    public void setDocketList(ArrayList<String> docketList) {
        this.docketList = docketList;
    }

    public String getPodName() {
        return podName;
    }

    public void setPodName(String podName) {
        this.podName = podName;
    }

    public String getPodNumber() {
        return podNumber;
    }

    public void setPodNumber(String podNumber) {
        this.podNumber = podNumber;
    }

    public String getNoOfPackets() {
        return noOfPackets;
    }

    public void setNoOfPackets(String noOfPackets) {
        this.noOfPackets = noOfPackets;
    }

    /**
     * Any field added to the class has to be added here by hand to appear in the output.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null string prints as 'null' with
        // quotes. For example, with id 5 and order number "A1", the output begins
        // HistoryModel{id=5, orderNumber='A1', …, and the docket list prints as [d1, d2].
        return "HistoryModel{" +
                "id=" + id +
                ", orderNumber='" + orderNumber + '\'' +
                ", createdDate=" + createdDate +
                ", fromPinCode='" + fromPinCode + '\'' +
                ", toPinCode='" + toPinCode + '\'' +
                ", branchName='" + branchName + '\'' +
                ", pickUpDateTime=" + pickUpDateTime +
                ", type=" + type +
                ", contactPerson='" + contactPerson + '\'' +
                ", contactPersonMobile='" + contactPersonMobile + '\'' +
                ", approxWeight='" + approxWeight + '\'' +
                ", volumetricWeight='" + volumetricWeight + '\'' +
                ", docketList=" + docketList +
                ", podName='" + podName + '\'' +
                ", podNumber='" + podNumber + '\'' +
                ", noOfPackets='" + noOfPackets + '\'' +
                '}';
    }
}
