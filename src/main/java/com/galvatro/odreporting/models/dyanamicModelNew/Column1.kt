/*
 * Holds one input entry as Gson reads it: its label, input type, options, display order, and
 * required, mandatory and hidden flags.
 */
package com.galvatro.odreporting.models.dyanamicModelNew

import com.google.gson.annotations.SerializedName

/**
 * Only mandetoryName is nullable, but Gson sets fields by reflection, so any other key missing
 * from the JSON can still leave null in a non-null property.
 */
data class Column1(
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
    @SerializedName("isMandetory")
    val isMandetory: Boolean,
    @SerializedName("isRequired")
    val isRequired: Boolean,
    @SerializedName("label")
    val label: String,
    @SerializedName("mandetoryName")
    val mandetoryName: String?,
    @SerializedName("isHidden")
    val isHidden: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("options")
    val options: List<String>,
    @SerializedName("order")
    val order: Int,
    @SerializedName("uid")
    val uid: String
)
