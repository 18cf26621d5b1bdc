/*
 * Carries one trip's details, fares, contacts and attached expense, docket and POD lists so it can
 * pass between Android components as a Parcelable and be sorted by trip date through Comparable.
 * writeToParcel and the Parcel constructor form a pair: the constructor reads values back in
 * exactly the order they were written, because a Parcel holds no field names. Any field added,
 * removed or moved must change identically in both. Fares, balances and dates are kept as text,
 * and getReleased is the only getter that converts its value on the way out.
 */
package com.galvatro.odreporting.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A mutable bean whose fields start as null, 0 or false and are filled through setters or rebuilt
 * from a Parcel.
 */
public class AdhocTripModel implements Parcelable, Comparable<AdhocTripModel> {
    private String tripId;
    private String deviceId;
    private String deviceType;
    private String deviceName;
    private String deviceOwnerName;
    private String deviceOwnerPhone;
    private String vendorId;
    private String vendorName;
    private String tripFrom;
    private String tripTo;
    private String requestedBy;
    /**
     * Fare amounts are stored as text, and nothing in this class parses or checks them.
     */
    private String vendorTripFare;
    private String vehicleOwnerTripFare;
    private String tripDate;
    /**
     * Contact statuses are plain ints with no range checked here, and an unset one reads back as
     * 0.
     */
    private int driverContactStatus;
    private int vendorContactStatus;

    private String createdAt;
    private String status;
    private String advanceOwnerFare;
    private String ownerBalance;
    private String tripType;
    /**
     * A boxed Boolean with three states; the Parcel code gives null, true and false separate byte
     * values so that null is not lost.
     */
    private Boolean isDuplicateTrip;
    private String userId;
    private String docketNo;
    private String awbNo;
    private String vendorBrokerName;
    private String vendorBrokerPhone;
    private String driverName;
    private String driverNo;
    private String lastLocation;
    private String advanced;
    private String userName;
    private String termCondition;
    private String email;
    private String cardUrl;
    private ArrayList<AdhocExpenseModel> expenseList;
    private ArrayList<DocketModel> docketList;

    /**
     * A flag held on the model and carried through the Parcel as a single byte.
     */
    private boolean isMailEdit;

    public boolean isMailEdit() {
        return isMailEdit;
    }

    public void setMailEdit(boolean mailEdit) {
        isMailEdit = mailEdit;
    }

    public int getDriverContactStatus() {
        return driverContactStatus;
    }

    public void setDriverContactStatus(int driverContactStatus) {
        this.driverContactStatus = driverContactStatus;
    }

    public int getVendorContactStatus() {
        return vendorContactStatus;
    }

    public void setVendorContactStatus(int vendorContactStatus) {
        this.vendorContactStatus = vendorContactStatus;
    }

    public ArrayList<PodModel> getPods() {
        return pods;
    }

    public void setPods(ArrayList<PodModel> pods) {
        this.pods = pods;
    }

    /**
     * Declared apart from the other fields but still parcelled, right after isMailEdit. Its place
     * in the Parcel order, not its place in the source, is what matters.
     */
    private ArrayList<PodModel> pods;

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    /**
     * A no-argument constructor for building a trip field by field through the setters.
     */
    public AdhocTripModel() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. A mismatch would shift every later
     * read onto the wrong field or the wrong type.
     */
    protected AdhocTripModel(Parcel in) {
        tripId = in.readString();
        deviceId = in.readString();
        deviceType = in.readString();
        deviceName = in.readString();
        deviceOwnerName = in.readString();
        deviceOwnerPhone = in.readString();
        vendorId = in.readString();
        vendorName = in.readString();
        tripFrom = in.readString();
        tripTo = in.readString();
        requestedBy = in.readString();
        vendorTripFare = in.readString();
        vehicleOwnerTripFare = in.readString();
        tripDate = in.readString();
        driverContactStatus = in.readInt();
        vendorContactStatus = in.readInt();
        createdAt = in.readString();
        status = in.readString();
        advanceOwnerFare = in.readString();
        ownerBalance = in.readString();
        tripType = in.readString();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value (2 as
        // written) gives false.
        byte tmpIsDuplicateTrip = in.readByte();
        isDuplicateTrip = tmpIsDuplicateTrip == 0 ? null : tmpIsDuplicateTrip == 1;
        userId = in.readString();
        docketNo = in.readString();
        awbNo = in.readString();
        vendorBrokerName = in.readString();
        vendorBrokerPhone = in.readString();
        driverName = in.readString();
        driverNo = in.readString();
        lastLocation = in.readString();
        advanced = in.readString();
        userName = in.readString();
        termCondition = in.readString();
        email = in.readString();
        cardUrl = in.readString();
        // Each list is rebuilt with its element type's CREATOR, and a list written as null comes
        // back as null rather than empty.
        expenseList = in.createTypedArrayList(AdhocExpenseModel.CREATOR);
        docketList = in.createTypedArrayList(DocketModel.CREATOR);
        // Any nonzero byte reads as true, which matches the 1 or 0 written for this flag.
        isMailEdit = in.readByte() != 0;
        pods = in.createTypedArrayList(PodModel.CREATOR);
        // remarks and released are read last because writeToParcel writes them last, after the
        // pods list.
        remarks = in.readString();
        released = in.readString();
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

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceOwnerName() {
        return deviceOwnerName;
    }

    public void setDeviceOwnerName(String deviceOwnerName) {
        this.deviceOwnerName = deviceOwnerName;
    }

    public String getDeviceOwnerPhone() {
        return deviceOwnerPhone;
    }

    public void setDeviceOwnerPhone(String deviceOwnerPhone) {
        this.deviceOwnerPhone = deviceOwnerPhone;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getTripFrom() {
        return tripFrom;
    }

    public void setTripFrom(String tripFrom) {
        this.tripFrom = tripFrom;
    }

    public String getTripTo() {
        return tripTo;
    }

    public void setTripTo(String tripTo) {
        this.tripTo = tripTo;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public String getVendorTripFare() {
        return vendorTripFare;
    }

    public void setVendorTripFare(String vendorTripFare) {
        this.vendorTripFare = vendorTripFare;
    }

    public String getVehicleOwnerTripFare() {
        return vehicleOwnerTripFare;
    }

    public void setVehicleOwnerTripFare(String vehicleOwnerTripFare) {
        this.vehicleOwnerTripFare = vehicleOwnerTripFare;
    }

    public String getTripDate() {
        return tripDate;
    }

    public void setTripDate(String tripDate) {
        this.tripDate = tripDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdvanceOwnerFare() {
        return advanceOwnerFare;
    }

    public void setAdvanceOwnerFare(String advanceOwnerFare) {
        this.advanceOwnerFare = advanceOwnerFare;
    }

    public String getOwnerBalance() {
        return ownerBalance;
    }

    public void setOwnerBalance(String ownerBalance) {
        this.ownerBalance = ownerBalance;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public Boolean getDuplicateTrip() {
        return isDuplicateTrip;
    }

    public void setDuplicateTrip(Boolean duplicateTrip) {
        isDuplicateTrip = duplicateTrip;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDocketNo() {
        return docketNo;
    }

    public void setDocketNo(String docketNo) {
        this.docketNo = docketNo;
    }

    public String getAwbNo() {
        return awbNo;
    }

    public void setAwbNo(String awbNo) {
        this.awbNo = awbNo;
    }

    public String getVendorBrokerName() {
        return vendorBrokerName;
    }

    public void setVendorBrokerName(String vendorBrokerName) {
        this.vendorBrokerName = vendorBrokerName;
    }

    public String getVendorBrokerPhone() {
        return vendorBrokerPhone;
    }

    public void setVendorBrokerPhone(String vendorBrokerPhone) {
        this.vendorBrokerPhone = vendorBrokerPhone;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public String getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(String lastLocation) {
        this.lastLocation = lastLocation;
    }

    public String getAdvanced() {
        return advanced;
    }

    public void setAdvanced(String advanced) {
        this.advanced = advanced;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public ArrayList<AdhocExpenseModel> getExpenseList() {
        return expenseList;
    }

    public void setExpenseList(ArrayList<AdhocExpenseModel> expenseList) {
        this.expenseList = expenseList;
    }

    public ArrayList<DocketModel> getDocketList() {
        return docketList;
    }

    public void setDocketList(ArrayList<DocketModel> docketList) {
        this.docketList = docketList;
    }

    /**
     * Sorts newest first by tripDate, which must hold a whole number as text. Null or non-numeric
     * text throws NumberFormatException during the sort. With this tripDate 100 and the other 200,
     * comparing 200 with 100 gives 1, so this trip goes after the later one. Equal dates give 0.
     */
    @Override
    public int compareTo(AdhocTripModel adhocTripModel) {
        return Long.compare(Long.valueOf(adhocTripModel.getTripDate()), Long.valueOf(this.tripDate));
    }

    private String remarks, released;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns released as a whole number in text, dropping any fraction toward zero: "12.7" parses
     * to 12.7f and casts to 12, giving "12", and "-3.9" gives "-3". Null or unparseable text
     * throws inside the try, prints the stack trace and yields "0". The stored string is never
     * changed, so the Parcel still carries the raw text.
     */
    public String getReleased() {
        try {
            return String.valueOf((int) Float.parseFloat(released));
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    public void setReleased(String released) {
        this.released = released;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the order the Parcel constructor reads it, using the matching Parcel
     * call for strings, ints and typed lists. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tripId);
        dest.writeString(deviceId);
        dest.writeString(deviceType);
        dest.writeString(deviceName);
        dest.writeString(deviceOwnerName);
        dest.writeString(deviceOwnerPhone);
        dest.writeString(vendorId);
        dest.writeString(vendorName);
        dest.writeString(tripFrom);
        dest.writeString(tripTo);
        dest.writeString(requestedBy);
        dest.writeString(vendorTripFare);
        dest.writeString(vehicleOwnerTripFare);
        dest.writeString(tripDate);
        dest.writeInt(driverContactStatus);
        dest.writeInt(vendorContactStatus);
        dest.writeString(createdAt);
        dest.writeString(status);
        dest.writeString(advanceOwnerFare);
        dest.writeString(ownerBalance);
        dest.writeString(tripType);
        // Encodes the boxed Boolean as 0 for null, 1 for true and 2 for false so that the reader
        // can restore all three states.
        dest.writeByte((byte) (isDuplicateTrip == null ? 0 : isDuplicateTrip ? 1 : 2));
        dest.writeString(userId);
        dest.writeString(docketNo);
        dest.writeString(awbNo);
        dest.writeString(vendorBrokerName);
        dest.writeString(vendorBrokerPhone);
        dest.writeString(driverName);
        dest.writeString(driverNo);
        dest.writeString(lastLocation);
        dest.writeString(advanced);
        dest.writeString(userName);
        dest.writeString(termCondition);
        dest.writeString(email);
        dest.writeString(cardUrl);
        // writeTypedList calls each element's own writeToParcel, so the element classes must also
        // keep their own read and write order in step.
        dest.writeTypedList(expenseList);
        dest.writeTypedList(docketList);
        dest.writeByte((byte) (isMailEdit ? 1 : 0));
        dest.writeTypedList(pods);
        dest.writeString(remarks);
        // released is written raw rather than through getReleased, so the original text, fraction
        // included, survives the round trip.
        dest.writeString(released);
    }

    /**
     * Android looks up this public static CREATOR by name when unparcelling. createFromParcel
     * hands off to the Parcel constructor, and newArray only allocates a null-filled array of the
     * given size.
     */
    public static final Creator<AdhocTripModel> CREATOR = new Creator<AdhocTripModel>() {
        @Override
        public AdhocTripModel createFromParcel(Parcel in) {
            return new AdhocTripModel(in);
        }

        @Override
        public AdhocTripModel[] newArray(int size) {
            return new AdhocTripModel[size];
        }
    };
}
