package com.galvatro.odreporting.constants;

/**
 * Constant Class for Vehicle Status
 */
public interface VehicleStatus {

    /**
     * Interface fields are implicitly public static final. The values are exact upper-case
     * strings.
     */
    String ABSENT = "ABSENT";
    String PRESENT = "PRESENT";
    String DECLINE = "DECLINE";
}
