/*
 * Holds a followup id with lat and long Doubles; data-class equality compares all three.
 */
package com.galvatro.odreporting.models

data class ModelOfLatLongWithId(var followupId: Int, var lat: Double, var long: Double) {
}
