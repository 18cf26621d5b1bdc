/*
 * Carries one labelled form value decoded by Gson, where every field, including value, is a
 * String.
 */
package com.galvatro.odreporting.models.clientMeetingData

import com.google.gson.annotations.SerializedName

data class JsonData(
    @SerializedName("compName")
    val compName: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("value")
    val value: String
)
