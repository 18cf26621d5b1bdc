/*
 * Pairs a follow-up model and its id with a distance value.
 */
package com.galvatro.odreporting.models

data class SortedArrayForFollowup(
    var followupId:Int,
    var distance:Double,
    var model: FollowUpModel
)
