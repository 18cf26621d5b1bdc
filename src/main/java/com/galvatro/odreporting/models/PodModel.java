/*
 * Carries a document reference and its docket as two strings and lets them be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order, and CREATOR rebuilds instances from a Parcel.
 */
package com.galvatro.odreporting.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PodModel implements Parcelable {

    private String url;
    private String docket;

    public PodModel() {
    }

    /**
     * Reads url then docket, matching the write order; swapping either side would swap the two
     * values.
     */
    protected PodModel(Parcel in) {
        url = in.readString();
        docket = in.readString();
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDocket() {
        return docket;
    }

    public void setDocket(String docket) {
        this.docket = docket;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        parcel.writeString(docket);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by the platform by reflection, so the name and the public static final modifiers must
     * stay.
     */
    public static final Creator<PodModel> CREATOR = new Creator<PodModel>() {
        @Override
        public PodModel createFromParcel(Parcel in) {
            return new PodModel(in);
        }

        @Override
        public PodModel[] newArray(int size) {
            return new PodModel[size];
        }
    };

}
