/*
 * Gson model for one form field descriptor in the first column, carrying its label, input type,
 * option list, display order and flags.
 */
package com.galvatro.odreporting.models.dynamicModel

import com.google.gson.annotations.SerializedName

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
    val mandetoryName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("options")
    val options: List<String>,
    @SerializedName("order")
    val order: Int,
    @SerializedName("uid")
    val uid: String
)
