package com.galvatro.odreporting.models;

/**
 * The common answer of the backend: its responseCode and responseDescription, read by
 * ParsingUtils.parseBaseModel.
 */
public class BaseModel {

    private int responseCode;
    private String responseDesc;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }
}
