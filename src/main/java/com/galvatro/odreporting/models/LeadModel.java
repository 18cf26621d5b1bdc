/*
 * Holds a client or lead record: name, contacts, tax numbers, address, balances, expenses,
 * location, status, branches, images and client status options. Almost all values, including
 * amounts and counts, are kept as strings. The record travels between Android components as a
 * Parcelable: writeToParcel writes every field in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. compareTo sorts leads
 * by name, ignoring case. Setters store values without checks.
 */
package com.galvatro.odreporting.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Implementing Comparable lets a list of leads be sorted by name with Collections.sort, with no
 * separate comparator.
 */
public class LeadModel implements Parcelable, Comparable<LeadModel> {

    /**
     * Fields such as balance, amountPaid, vendorPercentage and noOfVehicle are strings, so totals
     * and comparisons need parsing first. A value like "1,200" also needs its comma handled before
     * parsing.
     */
    private String id;
    private String name;
    private String contactNo;
    private String contactPerson;
    private String panCardNumber;
    private String gstNumber;
    private String address;
    private String balance;
    private String totalInvoiceBalance;
    private String dueInvoiceBalance;
    private String createdAt;
    private String visitingCardUrl;
    private String status;
    private String amountPaid;
    private String tripReportDTO;
    private String invoice;
    private String invoices;
    private String type;
    private String noOfVehicle;
    private String operationalExpenses;
    private String nonOperationalExpenses;
    private String vendorPercentage;
    private String designation;
    private String typeOfIndustry;
    private String city;
    private String state;
    private String bidEndHrs;
    /**
     * This defaults to false and travels through the parcel as a single byte, 1 or 0.
     */
    private boolean isBidEndTimeEditable;
    private String pinCode;
    private String website;
    private String businessExperience;
    private String remark;
    private String deviceType;
    private String stateId;
    private String cityId;
    private String termCondition;
    /**
     * The wrapper can hold three states: null, true or false. The parcel keeps only two, because
     * writeToParcel maps null to false.
     */
    private Boolean isClientUpdatable;
    private String email;
    private boolean isMailEdit;
    private String clientStatus;
    private String clientStatusId;

    public boolean isMailEdit() {
        return isMailEdit;
    }

    public void setMailEdit(boolean mailEdit) {
        isMailEdit = mailEdit;
    }

    /**
     * Android locates this factory through a public static final field named CREATOR, so it must
     * keep that name and those modifiers. createFromParcel hands off to the Parcel constructor,
     * and newArray returns an array filled with nulls.
     */
    public static final Creator<LeadModel> CREATOR = new Creator<LeadModel>() {
        @Override
        public LeadModel createFromParcel(Parcel in) {
            return new LeadModel(in);
        }

        @Override
        public LeadModel[] newArray(int size) {
            return new LeadModel[size];
        }
    };

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getBidEndHrs() {
        return bidEndHrs;
    }

    public void setBidEndHrs(String bidEndHrs) {
        this.bidEndHrs = bidEndHrs;
    }

    public boolean isBidEndTimeEditable() {
        return isBidEndTimeEditable;
    }

    public void setBidEndTimeEditable(boolean bidEndTimeEditable) {
        isBidEndTimeEditable = bidEndTimeEditable;
    }

    public String getTermCondition() {
        return termCondition;
    }

    public void setTermCondition(String termCondition) {
        this.termCondition = termCondition;
    }

    /**
     * Every read must match writeToParcel in both order and type, because a parcel carries no
     * field names. If one read is moved or mistyped, every later read is shifted, so fields get
     * the wrong values or the read fails.
     */
    protected LeadModel(Parcel in) {
        id = in.readString();
        // autoId is read as an int in second place, right after id, mirroring writeInt(autoId).
        autoId = in.readInt();
        name = in.readString();
        contactNo = in.readString();
        contactPerson = in.readString();
        panCardNumber = in.readString();
        gstNumber = in.readString();
        address = in.readString();
        balance = in.readString();
        totalInvoiceBalance = in.readString();
        dueInvoiceBalance = in.readString();
        createdAt = in.readString();
        visitingCardUrl = in.readString();
        status = in.readString();
        amountPaid = in.readString();
        tripReportDTO = in.readString();
        invoice = in.readString();
        invoices = in.readString();
        type = in.readString();
        noOfVehicle = in.readString();
        operationalExpenses = in.readString();
        nonOperationalExpenses = in.readString();
        vendorPercentage = in.readString();
        designation = in.readString();
        typeOfIndustry = in.readString();
        city = in.readString();
        state = in.readString();
        bidEndHrs = in.readString();
        // The byte maps back to a boolean, with any nonzero value read as true.
        isBidEndTimeEditable = in.readByte() != 0;
        pinCode = in.readString();
        website = in.readString();
        businessExperience = in.readString();
        remark = in.readString();
        deviceType = in.readString();
        stateId = in.readString();
        cityId = in.readString();
        // writeTypedList writes a null list as a -1 count, and createTypedArrayList then returns
        // null. So this field can come back null despite its initializer; the same holds for
        // clientStatusIdNameModels and imageList.
        branchModels = in.createTypedArrayList(BranchModel.CREATOR);
        termCondition = in.readString();
        // readBoolean gives a primitive that is then boxed, so after unparceling this field is
        // never null. A null written earlier comes back as false.
        isClientUpdatable = in.readBoolean();
        email = in.readString();
        isMailEdit = in.readByte() != 0;
        clientStatusIdNameModels = in.createTypedArrayList(ClientStatusIdNameModel.CREATOR);
        // A null image list written with writeStringList comes back as null here, not as an empty
        // list.
        imageList = in.createStringArrayList();
        clientStatus = in.readString();
        clientStatusId = in.readString();
    }

    /**
     * Java runs field initializers before the constructor body, even though these fields are
     * declared after it. The Parcel constructor's assignments therefore replace these empty lists,
     * while the no-arg constructor keeps them.
     */
    private ArrayList<BranchModel> branchModels = new ArrayList<>();
    private ArrayList <String > imageList = new ArrayList<>();
    private ArrayList<ClientStatusIdNameModel>clientStatusIdNameModels = new ArrayList<>();

    /**
     * The list getters return the live lists, not copies, so callers that change them change this
     * lead.
     */
    public ArrayList<BranchModel> getBranchModels() {
        return branchModels;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public ArrayList<ClientStatusIdNameModel> getclientStatusIdNameModels() {
        return clientStatusIdNameModels;
    }

    /**
     * The list setters keep the caller's list reference and accept null, which the parcel then
     * carries as a null list.
     */
    public void setBranchModels(ArrayList<BranchModel> branchModels) {
        this.branchModels = branchModels;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public void setClientStatusIdNameModels(ArrayList<ClientStatusIdNameModel> clientStatusIdNameModels) {
        this.clientStatusIdNameModels = clientStatusIdNameModels;
    }

    /**
     * After this constructor, every String and the isClientUpdatable flag are null, the boolean
     * flags are false, autoId is 0, and the three lists are empty.
     */
    public LeadModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    /**
     * The setter is named setIsClientUpdatable, pairing with getIsClientUpdatable. It stores the
     * wrapper as given, including null.
     */
    public void setIsClientUpdatable(Boolean isClientUpdatable) {
        this.isClientUpdatable = isClientUpdatable;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public Boolean getIsClientUpdatable() {
        return isClientUpdatable;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getPanCardNumber() {
        return panCardNumber;
    }

    public void setPanCardNumber(String panCardNumber) {
        this.panCardNumber = panCardNumber;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTotalInvoiceBalance() {
        return totalInvoiceBalance;
    }

    public void setTotalInvoiceBalance(String totalInvoiceBalance) {
        this.totalInvoiceBalance = totalInvoiceBalance;
    }

    public String getDueInvoiceBalance() {
        return dueInvoiceBalance;
    }

    public void setDueInvoiceBalance(String dueInvoiceBalance) {
        this.dueInvoiceBalance = dueInvoiceBalance;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getBusinessExperience() {
        return businessExperience;
    }

    public void setBusinessExperience(String businessExperience) {
        this.businessExperience = businessExperience;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getTripReportDTO() {
        return tripReportDTO;
    }

    public void setTripReportDTO(String tripReportDTO) {
        this.tripReportDTO = tripReportDTO;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getInvoices() {
        return invoices;
    }

    public void setInvoices(String invoices) {
        this.invoices = invoices;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNoOfVehicle() {
        return noOfVehicle;
    }

    public void setNoOfVehicle(String noOfVehicle) {
        this.noOfVehicle = noOfVehicle;
    }

    public String getOperationalExpenses() {
        return operationalExpenses;
    }

    public void setOperationalExpenses(String operationalExpenses) {
        this.operationalExpenses = operationalExpenses;
    }

    public String getNonOperationalExpenses() {
        return nonOperationalExpenses;
    }

    public void setNonOperationalExpenses(String nonOperationalExpenses) {
        this.nonOperationalExpenses = nonOperationalExpenses;
    }

    public String getVendorPercentage() {
        return vendorPercentage;
    }

    public void setVendorPercentage(String vendorPercentage) {
        this.vendorPercentage = vendorPercentage;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getTypeOfIndustry() {
        return typeOfIndustry;
    }

    public String getClientStatus() {
        return clientStatus;
    }

    public String getClientStatusId() {
        return clientStatusId;
    }

    public void setTypeOfIndustry(String typeOfIndustry) {
        this.typeOfIndustry = typeOfIndustry;
    }

    public void setClientStatus(String clientStatus) {
        this.clientStatus = clientStatus;
    }

    public void setClientStatusId(String clientStatusId) {
        this.clientStatusId = clientStatusId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * autoId is an int that defaults to 0, and it is parceled in second position.
     */
    public int getAutoId() {
        return autoId;
    }

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    private int autoId;

    public String getVisitingCardUrl() {
        return visitingCardUrl;
    }

    public void setVisitingCardUrl(String visitingCardUrl) {
        this.visitingCardUrl = visitingCardUrl;
    }

    /**
     * Names are compared ignoring case, so "acme" sorts before "Beta", and "ACME" against "acme"
     * gives 0. A null name on either side throws a NullPointerException: getName() returns null on
     * the left, and compareToIgnoreCase rejects a null argument on the right.
     */
    @Override
    public int compareTo(LeadModel o) {
        return getName().compareToIgnoreCase(o.getName());
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The method returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // Order must match the Parcel constructor.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(autoId);
        dest.writeString(name);
        dest.writeString(contactNo);
        dest.writeString(contactPerson);
        dest.writeString(panCardNumber);
        dest.writeString(gstNumber);
        dest.writeString(address);
        dest.writeString(balance);
        dest.writeString(totalInvoiceBalance);
        dest.writeString(dueInvoiceBalance);
        dest.writeString(createdAt);
        dest.writeString(visitingCardUrl);
        dest.writeString(status);
        dest.writeString(amountPaid);
        dest.writeString(tripReportDTO);
        dest.writeString(invoice);
        dest.writeString(invoices);
        dest.writeString(type);
        dest.writeString(noOfVehicle);
        dest.writeString(operationalExpenses);
        dest.writeString(nonOperationalExpenses);
        dest.writeString(vendorPercentage);
        dest.writeString(designation);
        dest.writeString(typeOfIndustry);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(bidEndHrs);
        // The flag is written as a byte, 1 or 0, which the constructor reads back with != 0.
        dest.writeByte((byte) (isBidEndTimeEditable ? 1 : 0));
        dest.writeString(pinCode);
        dest.writeString(website);
        dest.writeString(businessExperience);
        dest.writeString(remark);
        dest.writeString(deviceType);
        dest.writeString(stateId);
        dest.writeString(cityId);
        // writeTypedList writes the list size, then writes each element through its own
        // writeToParcel. The constructor reads the list back with BranchModel.CREATOR, so both
        // sides must agree on that element type.
        dest.writeTypedList(branchModels);
        dest.writeString(termCondition);
        // Boolean.TRUE.equals turns both null and false into false, which avoids an unboxing
        // NullPointerException but loses the difference between null and false.
        dest.writeBoolean(Boolean.TRUE.equals(isClientUpdatable));
        dest.writeString(email);
        dest.writeByte((byte) (isMailEdit ? 1 : 0));
        dest.writeTypedList(clientStatusIdNameModels);
        // The string list goes after the status list and before clientStatus, the same position
        // that createStringArrayList reads from in the constructor.
        dest.writeStringList(imageList);
        dest.writeString(clientStatus);
        dest.writeString(clientStatusId);
    }
}
