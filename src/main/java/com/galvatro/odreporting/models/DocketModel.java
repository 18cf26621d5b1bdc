/*
 * Carries a docket number with from and to names and ids, and implements Parcelable so it can
 * travel in an Android Parcel; writeToParcel and the Parcel constructor must handle the five
 * strings in the same order. Equality and hashing depend on the docket number alone.
 */
package com.galvatro.odreporting.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DocketModel implements Parcelable {
    private String docketNo;
    private String from;
    private String fromId;
    private String toId;
    private String to;

    public DocketModel() {

    }

    /**
     * Reads in the order writeToParcel writes: docketNo, from, fromId, toId, to; reordering either
     * side would put values in the wrong fields.
     */
    protected DocketModel(Parcel in) {
        docketNo = in.readString();
        from = in.readString();
        fromId = in.readString();
        toId = in.readString();
        to = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DocketModel> CREATOR = new Creator<DocketModel>() {
        @Override
        public DocketModel createFromParcel(Parcel in) {
            return new DocketModel(in);
        }

        @Override
        public DocketModel[] newArray(int size) {
            return new DocketModel[size];
        }
    };

    public String getDocketNo() {
        return docketNo;
    }

    public void setDocketNo(String docketNo) {
        this.docketNo = docketNo;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Two models with the same docketNo are equal even when their from and to differ, so a HashSet
     * keeps one entry per docket number.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof DocketModel
                && docketNo.equals(((DocketModel) obj).docketNo);
    }

    @Override
    public int hashCode() {
        return docketNo == null ? 0 : docketNo.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(docketNo);
        dest.writeString(from);
        dest.writeString(fromId);
        dest.writeString(toId);
        dest.writeString(to);
    }
}
