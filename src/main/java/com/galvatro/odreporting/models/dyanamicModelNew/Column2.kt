/*
 * Gson fills each property from the JSON key named in its @SerializedName, so one JSON field
 * description becomes one immutable Column2 value.
 */
package com.galvatro.odreporting.models.dyanamicModelNew

import com.google.gson.annotations.SerializedName

/**
 * Holds one field's label, input type, choice options, sort order and hidden, existing, mandatory
 * and required flags; mandetoryName is the only nullable property.
 */
data class Column2(
    @SerializedName("compName")
    val compName: String,
    @SerializedName("component")
    val component: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("inputType")
    val inputType: String,
    @SerializedName("isExisting")
    val isExisting: Boolean,
    @SerializedName("isHidden")
    val isHidden: Boolean,
    @SerializedName("isMandetory")
    val isMandetory: Boolean,
    @SerializedName("isRequired")
    val isRequired: Boolean,
    @SerializedName("label")
    val label: String,
    @SerializedName("mandetoryName")
    val mandetoryName: String?  = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("options")
    val options: List<String>,
    @SerializedName("order")
    val order: Int,
    @SerializedName("uid")
    val uid: String
)
