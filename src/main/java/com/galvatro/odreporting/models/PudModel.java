package com.galvatro.odreporting.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pick-up/delivery (PUD) person of the base branch: id, name and contact number, and whether it
 * is the one picked in the list. Parcelable, so the pick comes back as "RESULT_EXTRA".
 */
public class PudModel implements Parcelable {

    private long id;
    private String name;
    private String phone;
    private boolean selected;

    public PudModel(long id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }

    protected PudModel(Parcel in) {
        id = in.readLong();
        name = in.readString();
        phone = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<PudModel> CREATOR = new Creator<PudModel>() {
        @Override
        public PudModel createFromParcel(Parcel in) {
            return new PudModel(in);
        }

        @Override
        public PudModel[] newArray(int size) {
            return new PudModel[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "PudModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", selected=" + selected +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
