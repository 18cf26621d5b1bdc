/*
 * Wraps one server reply for adhoc planning, made of a response code, its description and the list
 * of AdhocPlanningModel entries. Gson fills each field from the JSON key named in its
 * SerializedName annotation.
 */
package com.galvatro.odreporting.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdhocPlanningResponseModel {

    /**
     * Boxed, so it is null when the key is missing. Compare it with equals, or unbox it only after
     * a null check.
     */
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("responseDescription")
    @Expose
    private String responseDescription;
    /**
     * Stays null when the JSON lacks a data key, so a caller must null-check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<AdhocPlanningModel> data = null;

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

    public List<AdhocPlanningModel> getData() {
        return data;
    }

    public void setData(List<AdhocPlanningModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Adhocmodal{" +
                "responseCode=" + responseCode +
                ", responseDescription='" + responseDescription + '\'' +
                ", data=" + data +
                '}';
    }
}
