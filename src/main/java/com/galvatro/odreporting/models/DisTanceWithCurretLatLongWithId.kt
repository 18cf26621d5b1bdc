/*
 * A mutable pair that links a followupId to a Double distance.
 */
package com.galvatro.odreporting.models

data class DisTanceWithCurretLatLongWithId(
    var followupId:Int,
    var distance:Double
)
