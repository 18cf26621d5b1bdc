/*
 * Holds a decoded server reply: a data payload plus a numeric response code and its description.
 */
package com.galvatro.odreporting.models.clientMeetingData

import com.google.gson.annotations.SerializedName

data class ClientVisitModel(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("responseCode")
    val responseCode: Int,
    @SerializedName("responseDescription")
    val responseDescription: String
)
