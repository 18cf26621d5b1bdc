/*
 * Maps a service availability response from Gson: a status, response code and description, plus a
 * list of Datum entries. Each Datum gives one location's branch, pin code, city and description,
 * along with three Boolean flags. The JSON key for each field is its @SerializedName string, and
 * absent keys leave fields null. The class has no logic beyond getters and setters.
 */
package com.galvatro.odreporting.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceAvailibilityModel {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Starts as null and stays null when the response has no "data" key, so callers must check it
     * before iterating or calling size().
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data = null;

    /**
     * Boxed, so a missing code is null and comparing it against an int throws
     * NullPointerException.
     */
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("responseDescription")
    @Expose
    private String responseDescription;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<Datum> getData() {
        return data;
    }

    public void setData(ArrayList<Datum> data) {
        this.data = data;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }


    /**
     * One entry per returned location. Its ids are Integer and its flags are Boolean, so all of
     * them can be null.
     */
    public class Datum {

        @SerializedName("branchId")
        @Expose
        private Integer branchId;
        /**
         * Typed as Object, so Gson fills it with whatever the JSON holds: a String, a Double, a
         * Boolean, a LinkedTreeMap for an object, a List for an array, or null. Callers must check
         * its type before they use it.
         */
        @SerializedName("address")
        @Expose
        private Object address;
        @SerializedName("pinCodeId")
        @Expose
        private Integer pinCodeId;
        @SerializedName("cityName")
        @Expose
        private String cityName;
        /**
         * The pin code is a String, so leading zeros survive; pinCodeId is the separate numeric
         * id.
         */
        @SerializedName("pinCode")
        @Expose
        private String pinCode;
        /**
         * The key string "descritpion" must match the server's key exactly as written; correcting
         * its spelling alone would leave the field null.
         */
        @SerializedName("descritpion")
        @Expose
        private String descritpion;
        @SerializedName("branchName")
        @Expose
        private String branchName;
        @SerializedName("cityId")
        @Expose
        private Integer cityId;
        /**
         * These Boolean flags have three states. An `if (getServiceable())` throws
         * NullPointerException when the key was absent, while Boolean.TRUE.equals(...) treats null
         * as false.
         */
        @SerializedName("serviceable")
        @Expose
        private Boolean serviceable;
        @SerializedName("isActive")
        @Expose
        private Boolean isActive;
        @SerializedName("oda")
        @Expose
        private Boolean oda;

        public Integer getBranchId() {
            return branchId;
        }

        public void setBranchId(Integer branchId) {
            this.branchId = branchId;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Integer getPinCodeId() {
            return pinCodeId;
        }

        public void setPinCodeId(Integer pinCodeId) {
            this.pinCodeId = pinCodeId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getPinCode() {
            return pinCode;
        }

        public void setPinCode(String pinCode) {
            this.pinCode = pinCode;
        }

        public String getDescritpion() {
            return descritpion;
        }

        public void setDescritpion(String descritpion) {
            this.descritpion = descritpion;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public Integer getCityId() {
            return cityId;
        }

        public void setCityId(Integer cityId) {
            this.cityId = cityId;
        }

        public Boolean getServiceable() {
            return serviceable;
        }

        public void setServiceable(Boolean serviceable) {
            this.serviceable = serviceable;
        }

        /**
         * The getter is named getIsActive to match the field isActive.
         */
        public Boolean getIsActive() {
            return isActive;
        }

        public void setIsActive(Boolean isActive) {
            this.isActive = isActive;
        }

        /**
         * Returns the "oda" flag exactly as sent, and null when it is absent.
         */
        public Boolean getOda() {
            return oda;
        }

        public void setOda(Boolean oda) {
            this.oda = oda;
        }
    }
}
