/*
 * Holds nine String fields for one client meeting; date and time stay plain strings and are never
 * parsed here.
 */
package com.galvatro.odreporting.models

data class NewClientMeetingModel(
    var name: String,
    var person: String,
    var number: String,
    var date: String,
    var time: String,
    var placeOfVisit: String,
    var ReasonOfVisit: String,
    var summary: String,
    var remark: String,
) {
}
