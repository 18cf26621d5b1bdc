package com.galvatro.odreporting.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The log-in credentials (user name, password, company token) kept in the preferences for the
 * silent re-login. Parcelable; an empty one is made from an empty Parcel through CREATOR.
 */
public class CredentialModel implements Parcelable {

    private String userName;
    private String password;
    private String companyToken;

    protected CredentialModel(Parcel in) {
        userName = in.readString();
        password = in.readString();
        companyToken = in.readString();
    }

    public static final Creator<CredentialModel> CREATOR = new Creator<CredentialModel>() {
        @Override
        public CredentialModel createFromParcel(Parcel in) {
            return new CredentialModel(in);
        }

        @Override
        public CredentialModel[] newArray(int size) {
            return new CredentialModel[size];
        }
    };

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCompanyToken() {
        return companyToken;
    }

    public void setCompanyToken(String companyToken) {
        this.companyToken = companyToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(password);
        dest.writeString(companyToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
