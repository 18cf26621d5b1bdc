/*
 * Describes one form field decoded by Gson, with its label, name, uid and component name plus
 * hidden, mandatory and required flags.
 */
package com.galvatro.odreporting.models.clientMeetingData

import com.google.gson.annotations.SerializedName

/**
 * isEdit, mandetoryName and value are typed Any, so Gson fills them with whatever JSON arrives,
 * such as a string, number, boolean, list or map.
 */
data class MeetingMasterJson(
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
