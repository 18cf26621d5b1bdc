package com.galvatro.odreporting.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city by id and name. Parcelable, so a newly added city comes back in the "data" extra and a
 * city list travels as "CITY_LIST".
 */
public class CityModel implements Parcelable {

    private int id;
    private String name;

    public CityModel() {
    }

    public CityModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected CityModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<CityModel> CREATOR = new Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel in) {
            return new CityModel(in);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
