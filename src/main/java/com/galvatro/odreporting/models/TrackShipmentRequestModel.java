/*
 * Request body carrying a single docket number, which Gson reads and writes under the JSON key
 * sDocketNumber.
 */
package com.galvatro.odreporting.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackShipmentRequestModel {
    @Expose
    @SerializedName("sDocketNumber")
    private String sDocketNumber;

    /**
     * Leaves sDocketNumber null until setSDocketNumber is called.
     */
    public TrackShipmentRequestModel(){
    }

    public TrackShipmentRequestModel(String sDocketNumber){
        this.sDocketNumber = sDocketNumber;
    }

    public String getSDocketNumber() {
        return sDocketNumber;
    }

    public void setSDocketNumber(String sDocketNumber) {
        this.sDocketNumber = sDocketNumber;
    }

    @Override
    public String toString() {
        // Builds text such as TrackShipmentRequestModel{sDocketNumber='ABC1'}. A null number
        // prints as sDocketNumber='null'.
        return "TrackShipmentRequestModel{" +
                "sDocketNumber='" + sDocketNumber + '\'' +
                '}';
    }
}
