/*
 * Holds one expense record as eight strings with getters and setters. It implements Parcelable so
 * instances can travel between Android components in an Intent or Bundle. Writing and reading are
 * split between writeToParcel and the Parcel constructor, and the two must handle the fields in
 * the same order. CREATOR is the hook Android uses to rebuild an instance from a parcel.
 */
package com.galvatro.odreporting.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AdhocExpenseModel implements Parcelable {

    /**
     * Android looks up this static CREATOR by name when unparcelling. newArray only allocates an
     * array of the given size, with every slot null.
     */
    public static final Creator<AdhocExpenseModel> CREATOR = new Creator<AdhocExpenseModel>() {
        @Override
        public AdhocExpenseModel createFromParcel(Parcel in) {
            return new AdhocExpenseModel(in);
        }

        @Override
        public AdhocExpenseModel[] newArray(int size) {
            return new AdhocExpenseModel[size];
        }
    };
    /**
     * Every field, amount included, is a String, so no numeric parsing or validation happens in
     * this class.
     */
    private String id;
    private String adhocTripId;
    private String tripId;
    private String adhocTripDTO;
    private String amount;
    private String expenseCategoryName;
    private String expensesCategoryId;
    private String status;

    /**
     * No-argument constructor for building an instance field by field through the setters.
     */
    public AdhocExpenseModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, adhocTripId, tripId, adhocTripDTO,
     * amount, category name, category id, status. Adding a field to only one of the two methods
     * shifts every later value into the wrong field.
     */
    protected AdhocExpenseModel(Parcel in) {
        id = in.readString();
        adhocTripId = in.readString();
        tripId = in.readString();
        adhocTripDTO = in.readString();
        amount = in.readString();
        expenseCategoryName = in.readString();
        expensesCategoryId = in.readString();
        status = in.readString();
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract with the Parcel constructor. writeString accepts null, so
     * an unset field comes back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(adhocTripId);
        parcel.writeString(tripId);
        parcel.writeString(adhocTripDTO);
        parcel.writeString(amount);
        parcel.writeString(expenseCategoryName);
        parcel.writeString(expensesCategoryId);
        parcel.writeString(status);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdhocTripId() {
        return adhocTripId;
    }

    public void setAdhocTripId(String adhocTripId) {
        this.adhocTripId = adhocTripId;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExpenseCategoryName() {
        return expenseCategoryName;
    }

    public void setExpenseCategoryName(String expenseCategoryName) {
        this.expenseCategoryName = expenseCategoryName;
    }

    public String getExpensesCategoryId() {
        return expensesCategoryId;
    }

    public void setExpensesCategoryId(String expensesCategoryId) {
        this.expensesCategoryId = expensesCategoryId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdhocTripDTO() {
        return adhocTripDTO;
    }

    public void setAdhocTripDTO(String adhocTripDTO) {
        this.adhocTripDTO = adhocTripDTO;
    }


}
