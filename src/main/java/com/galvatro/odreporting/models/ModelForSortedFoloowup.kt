/*
 * Ties a FollowUpModel to a followup id and lat and long Doubles, so entries can be sorted.
 */
package com.galvatro.odreporting.models

data class ModelForSortedFoloowup(
    var followupId: Int,
    var lat: Double,
    var long: Double,
    var model: FollowUpModel
) {


}
