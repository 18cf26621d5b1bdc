/*
 * Describes one configurable field with its label, name, uid, value, and visibility and required
 * flags, all mapped by Gson from JSON keys.
 */
package com.galvatro.odreporting.models.clientMeetingData

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys, misspellings included, must match the server's JSON exactly, or Gson
 * does not fill that field.
 */
data class DynamicHeader(
    @SerializedName("compName")
    val compName: String,
    @SerializedName("isEdit")
    val isEdit: Any,
    @SerializedName("isHidden")
    val isHidden: Boolean,
    @SerializedName("isMandetory")
    val isMandetory: Boolean,
    @SerializedName("isRequired")
    val isRequired: Boolean,
    @SerializedName("label")
    val label: String,
    @SerializedName("mandetoryName")
    val mandetoryName: Any,
    @SerializedName("name")
    val name: String,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("value")
    val value: Any
)
