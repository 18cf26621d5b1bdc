package com.galvatro.odreporting.models;

/**
 * A vendor. Vendors share LeadModel's members (name, contact, PAN/GST, balances, visiting card,
 * ...); this adds the local row id of the vendor table (autoID) and the vendor's most recent trip
 * as the JSON text of "recentTripDto".
 */
public class VendorsModel extends LeadModel {

    private String recentTripDto;

    public int getAutoID() {
        return getAutoId();
    }

    public void setAutoID(int autoID) {
        setAutoId(autoID);
    }

    public String getRecentTripDto() {
        return recentTripDto;
    }

    public void setRecentTripDto(String recentTripDto) {
        this.recentTripDto = recentTripDto;
    }
}
